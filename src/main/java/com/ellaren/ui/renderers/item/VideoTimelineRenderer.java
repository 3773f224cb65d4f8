/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderFixedCameraTimeline, the
 * same holder type and sizing rule used by FixedCameraTimelineRenderer. The sizes are derived once
 * from the constructor's width.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderFixedCameraTimeline;

public class VideoTimelineRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int height;
  private int width;

  public VideoTimelineRenderer(int width) {
    // A width of 1080 yields height 270 and width 540 through integer division.
    this.height = width / 4;
    this.width = width / 2;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderFixedCameraTimeline(cell, width, height);
  }
}
