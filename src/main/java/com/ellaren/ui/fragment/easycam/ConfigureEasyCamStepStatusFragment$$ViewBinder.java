/*
 * Binds the status step's logo and text views by id in bind and sets both fields back to null in
 * unbind. A missing or wrongly typed view makes bind fail rather than leave a field null.
 */
package com.ellaren.ui.fragment.easycam;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class ConfigureEasyCamStepStatusFragment$$ViewBinder<T extends ConfigureEasyCamStepStatusFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
