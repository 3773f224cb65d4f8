/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderCameraSmall. The width and
 * height passed to the holder are computed once from the screen width and reused for each cell.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderCameraSmall;

public class CameraSmallRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int width;
  private int height;

  public CameraSmallRenderer(int screenWidth) {
    this.width = (int) ((double) screenWidth / 2.5d);
    // Halving first truncates before the multiply: a 1081 screen gives 540 * 9 / 18 = 270, and its
    // width is 1081 / 2.5 cast down to 432.
    this.height = (screenWidth / 2) * 9 / 18;
  }

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderCameraSmall(cell, width, height);
  }
}
