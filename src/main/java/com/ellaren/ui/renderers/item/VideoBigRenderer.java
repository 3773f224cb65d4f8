/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderVideoBig. The holder gets
 * the full width, half of it as the height, and an optional AdapterCallback, all fixed in the
 * constructor.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.adapter.AdapterCallback;
import com.ellaren.ui.renderers.viewholder.ViewHolderVideoBig;

public class VideoBigRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int width;
  private int height;
  private AdapterCallback adapter;

  public VideoBigRenderer(int width) {
    // Delegating with null means holders built through this constructor receive a null callback.
    this(width, null);
  }

  public VideoBigRenderer(int width, AdapterCallback adapter) {
    // A width of 1080 gives a height of 540; the width itself is kept unchanged.
    this.height = width / 2;
    this.width = width;
    this.adapter = adapter;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderVideoBig(cell, width, height, adapter);
  }
}
