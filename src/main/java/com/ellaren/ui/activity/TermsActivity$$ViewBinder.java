/*
 * Binds the terms screen's toolbar and title views into the activity's fields. bind throws if
 * either ID is missing from the layout, and unbind clears both fields.
 */
package com.ellaren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;

public class TermsActivity$$ViewBinder<T extends TermsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.title = (FontText) finder.castView((View) finder.findRequiredView(source, R.id.icon_title, "field 'title'"), R.id.icon_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
  }
}
