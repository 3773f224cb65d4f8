/*
 * Binds the duration and viewer-count text fields of a StreamingStatsFragment and routes clicks on
 * dialog_button_ok to onOkClick. unbind clears only the two fields, because the click handler is
 * not kept in a field.
 */
package com.ellaren.ui.fragment;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StreamingStatsFragment$$ViewBinder<T extends StreamingStatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_duration, "field 'txtDuration'");
    target.txtDuration = finder.castView(view, R.id.txt_duration, "field 'txtDuration'");
    view = finder.findRequiredView(source, R.id.txt_count_views, "field 'txtCountViews'");
    target.txtCountViews = finder.castView(view, R.id.txt_count_views, "field 'txtCountViews'");
    view = finder.findRequiredView(source, R.id.dialog_button_ok, "method 'onOkClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not call
    // onOkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtDuration = null;
    target.txtCountViews = null;
  }
}
