/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderVideo. The width and height
 * passed to the holder are computed once from the screen width and reused for every cell.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderVideo;

public class VideoSmallRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int width;
  private int height;

  public VideoSmallRenderer(int screenWidth) {
    // For a 1080 screen, the height is 540 * 9 / 18 = 270 and the width is 1080 / 2.5 = 432, with
    // each result truncated to an int.
    this.height = (screenWidth / 2) * 9 / 18;
    this.width = (int) ((double) screenWidth / 2.5d);
  }

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderVideo(cell, width, height);
  }
}
