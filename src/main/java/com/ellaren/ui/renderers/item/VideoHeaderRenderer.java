/*
 * Inflates the layout id it receives without attaching it to the parent and returns it wrapped in
 * a ViewHolderVideoHeader; the renderer keeps no state.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderVideoHeader;

public class VideoHeaderRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderVideoHeader(cell);
  }
}
