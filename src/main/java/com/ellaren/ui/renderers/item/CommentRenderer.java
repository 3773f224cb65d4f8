/*
 * Inflates the layout id it receives, leaving it unattached to the parent, and returns it wrapped
 * in a ViewHolderComment; no sizes or listeners are passed.
 */
package com.ellaren.ui.renderers.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaren.ui.renderers.viewholder.ViewHolderComment;

public class CommentRenderer extends com.github.ppamorim.recyclerrenderers.renderer.Renderer {

  @Override public com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater,
      int layout) {
    View cell = inflater.inflate(layout, viewGroup, false);
    return new ViewHolderComment(cell);
  }
}
