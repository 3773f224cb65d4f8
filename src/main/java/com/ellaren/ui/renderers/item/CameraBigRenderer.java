/*
 * Inflates the layout id it is given, without attaching it to the parent, and wraps it in a
 * ViewHolderCameraBig. The holder gets a height that is computed once in the constructor and
 * shared by every cell.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderCameraBig;

public class CameraBigRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  private int height;

  public CameraBigRenderer(int width) {
    // Integer math gives half the width, truncated: 1080 gives 9720 / 18 = 540.
    this.height = width * 9 / 18;
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderCameraBig(cell, height);
  }
}
