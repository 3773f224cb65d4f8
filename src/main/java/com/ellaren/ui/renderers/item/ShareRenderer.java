/*
 * Creates each cell by inflating the supplied layout without attaching it to the parent and
 * wrapping it in a ViewHolderShare; the renderer keeps no state.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderShare;

public class ShareRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderShare(cell);
  }
}
