/*
 * Keeps the QualityListener given at construction and hands that same instance to each
 * ViewHolderQuality it creates from the inflated, unattached layout. The listener is stored
 * without a null check, so a null is passed through to every holder.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.camera.QualityRendererFactory.QualityListener;
import com.ellaren.ui.renderers.viewholder.ViewHolderQuality;

public class QualityRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private QualityListener listener;

  public QualityRenderer(QualityListener listener) {
    this.listener = listener;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderQuality(cell, listener);
  }
}
