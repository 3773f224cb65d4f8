/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderMosaic. The holder receives
 * a single height that is computed once from the constructor's width.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderMosaic;

public class MosaicRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int height;

  public MosaicRenderer(int width) {
    // Yields half the width, truncated: 720 gives 6480 / 18 = 360.
    this.height = width * 9 / 18;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderMosaic(cell, height);
  }
}
