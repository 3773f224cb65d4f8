/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderCameraTimeline. The holder
 * gets a width and height fixed in the constructor from the width argument.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderCameraTimeline;

public class CameraTimelineRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int height;
  private int width;

  public CameraTimelineRenderer(int width) {
    // A width of 1080 gives height 270 (a quarter) and width 540 (a half), both truncated.
    this.height = width / 4;
    this.width = width / 2;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderCameraTimeline(cell, width, height);
  }
}
