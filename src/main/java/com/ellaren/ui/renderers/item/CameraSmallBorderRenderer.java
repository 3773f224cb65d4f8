/*
 * Builds cells from the adapter_camera_small_border layout resource whatever layout argument is
 * passed. It wraps each one in a ViewHolderCameraSmall, using a width and height derived once from
 * the screen width.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.viewholder.ViewHolderCameraSmall;

public class CameraSmallBorderRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int width;
  private int height;

  public CameraSmallBorderRenderer(int screenWidth) {
    // For a 1080 screen, the width is 1080 / 2.5 = 432 and the height is 540 * 9 / 18 = 270.
    this.width = (int) ((double) screenWidth / 2.5d);
    this.height = (screenWidth / 2) * 9 / 18;
  }

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(R.layout.adapter_camera_small_border, viewGroup, false);
    return new ViewHolderCameraSmall(cell, width, height);
  }
}
