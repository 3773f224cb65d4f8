/*
 * Inflates the supplied layout unattached and wraps it in a ViewHolderNavigation. The explicit
 * constructor only calls the base constructor, so the renderer holds no state and passes no sizes.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderNavigation;

public class CameraRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  public CameraRenderer() {
    super();
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderNavigation(cell);
  }
}
