/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderDaysTimeline. The width and
 * height given to the holder are computed once from the constructor's width.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderDaysTimeline;

public class DaysTimelineRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int height;
  private int width;

  public DaysTimelineRenderer(int width) {
    // Uses integer division, so a width of 1080 yields height 270 and width 540, and odd widths
    // lose their remainder.
    this.height = width / 4;
    this.width = width / 2;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderDaysTimeline(cell, width, height);
  }
}
