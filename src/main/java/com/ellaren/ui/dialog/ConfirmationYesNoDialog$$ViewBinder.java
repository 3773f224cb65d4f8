/*
 * Binds the confirm, cancel and title views of ConfirmationYesNoDialog and routes the two button
 * clicks to confirmDialog and cancelDialog through debounced listeners. Unbind clears all three
 * fields.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;

public class ConfirmationYesNoDialog$$ViewBinder<T extends ConfirmationYesNoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is both cast into the field and given the click listener, so a single lookup
    // serves both bindings.
    view = finder.findRequiredView(source, R.id.confirm_dialog, "field 'confirmButton' and method 'confirmDialog'");
    target.confirmButton = finder.castView(view, R.id.confirm_dialog, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_dialog, "field 'cancelButton' and method 'cancelDialog'");
    target.cancelButton = finder.castView(view, R.id.cancel_dialog, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    // The title view is looked up last and gets no listener; the dialog fills in its text itself.
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_dialog, "field 'titleText'"), R.id.title_dialog, "field 'titleText'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the listeners remain on the button views.
    target.confirmButton = null;
    target.cancelButton = null;
    target.titleText = null;
  }
}
