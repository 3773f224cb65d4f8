/*
 * Inflates the supplied layout without attaching it to the parent and wraps it in a
 * ViewHolderUser. The explicit constructor only calls the base constructor.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderUser;

public class UserRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  public UserRenderer() {
    super();
  }

  @Override
  public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderUser(cell);
  }
}
