/*
 * Wires a ViewHolderComment to its layout: bind looks up the container, comment text and user name
 * views by id and stores each, cast to the field's type, on the target. unbind clears the same
 * three fields so the holder drops its view references.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ViewHolderComment$$ViewBinder<T extends ViewHolderComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so all
    // three views must exist in the inflated row.
    view = finder.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.comment_container, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.comment, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.comment, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.username, "field 'userName'");
    target.userName = finder.castView(view, R.id.username, "field 'userName'");
  }

  @Override public void unbind(T target) {
    target.commentContainer = null;
    target.commentView = null;
    target.userName = null;
  }
}
