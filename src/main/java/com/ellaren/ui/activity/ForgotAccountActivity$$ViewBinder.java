/*
 * Looks up the forgot-account screen's views by ID, stores four of them in the activity's fields,
 * and sends taps on the container to onContainerClick. bind must run before the activity uses
 * those fields, and unbind clears them afterwards.
 */
package com.ellaren.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotAccountActivity$$ViewBinder<T extends ForgotAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the ID is not in the layout, and castView
    // throws if the view is not the declared type.
    target.mEmail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'mEmail'"), R.id.email, "field 'mEmail'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_title, "field 'title'"), R.id.icon_title, "field 'title'");
    target.mImageEmail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_view_email, "field 'mImageEmail'"), R.id.image_view_email, "field 'mImageEmail'");
    view = (View) finder.findRequiredView(source, R.id.forgot_account_container, "method 'onContainerClick'");
    // The listener is debounced, so a quick second tap is ignored until the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onContainerClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the container's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.mEmail = null;
    target.toolbar = null;
    target.title = null;
    target.mImageEmail = null;
  }
}
