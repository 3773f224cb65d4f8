/*
 * Creates each cell by inflating the given layout unattached and wrapping it in a ViewHolderState;
 * the renderer has no fields.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderState;

public class StateRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderState(cell);
  }
}
