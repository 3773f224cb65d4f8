/*
 * Binds the four views of the user header into ViewHolderUser: the logged-in and logged-out
 * containers, the user image and the name text. Each is looked up by id and cast to its field's
 * type, and a missing or mismatched view throws with the quoted description. unbind nulls all four
 * fields.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewHolderUser$$ViewBinder<T extends ViewHolderUser> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logged_view, "field 'loggedView'");
    target.loggedView = finder.castView(view, R.id.logged_view, "field 'loggedView'");
    view = finder.findRequiredView(source, R.id.not_logged_view, "field 'notLoggedView'");
    target.notLoggedView = finder.castView(view, R.id.not_logged_view, "field 'notLoggedView'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'roundedUserImage'");
    target.roundedUserImage = finder.castView(view, R.id.user_image, "field 'roundedUserImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'username'");
    target.username = finder.castView(view, R.id.user_name, "field 'username'");
  }

  @Override public void unbind(T target) {
    target.loggedView = null;
    target.notLoggedView = null;
    target.roundedUserImage = null;
    target.username = null;
  }
}
