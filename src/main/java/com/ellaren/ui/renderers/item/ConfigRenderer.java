/*
 * Inflates the supplied layout with the parent's layout params but unattached, and wraps it in a
 * ViewHolderConfig; the renderer carries no state.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderConfig;

public class ConfigRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderConfig(cell);
  }
}
