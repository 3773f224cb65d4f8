/*
 * Wires the cancel, rate and later buttons of PlaystoreDialog to its cancel, accept and later
 * methods through debounced click listeners.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlaystoreDialog$$ViewBinder<T extends PlaystoreDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The buttons are looked up only to attach listeners; none is stored on the dialog, but each
    // id must still exist.
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_rate, "method 'accept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accept();
      }
    });
    view = finder.findRequiredView(source, R.id.button_later, "method 'later'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.later();
      }
    });
  }

  /**
   * Empty because bind stores no view references to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
