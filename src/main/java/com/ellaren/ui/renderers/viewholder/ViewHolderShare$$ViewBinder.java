/*
 * Finds the share row's logo image and app name views by id and stores them in ViewHolderShare's
 * fields. Either view being absent or of the wrong type throws with the quoted description, and
 * unbind sets both fields back to null.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ViewHolderShare$$ViewBinder<T extends ViewHolderShare> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share, "field 'appLogo'");
    target.appLogo = finder.castView(view, R.id.share, "field 'appLogo'");
    view = finder.findRequiredView(source, R.id.app_name, "field 'appName'");
    target.appName = finder.castView(view, R.id.app_name, "field 'appName'");
  }

  @Override public void unbind(T target) {
    target.appLogo = null;
    target.appName = null;
  }
}
