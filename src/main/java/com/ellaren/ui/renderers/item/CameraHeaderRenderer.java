/*
 * Builds each cell by inflating the supplied layout id without attaching it to the parent, then
 * wrapping the view in a ViewHolderCameraHeader; the renderer keeps no state of its own.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderCameraHeader;

public class CameraHeaderRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderCameraHeader(cell);
  }
}
