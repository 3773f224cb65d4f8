/*
 * ButterKnife binder that finds the logo and text views by id in the source and assigns them to
 * the fragment's fields; unbind sets both fields to null.
 */
package com.ellaren.ui.fragment.tutorial;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // missing either view fails at bind time.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.text, "field 'fontText'");
    target.fontText = finder.castView(view, R.id.text, "field 'fontText'");
  }

  @Override public void unbind(T target) {
    target.logo = null;
    target.fontText = null;
  }
}
