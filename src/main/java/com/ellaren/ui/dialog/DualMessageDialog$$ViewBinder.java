/*
 * Binds the title text, content text and cancel image button of DualMessageDialog. No click
 * handlers are attached here; the dialog sets its own.
 */
package com.ellaren.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;

public class DualMessageDialog$$ViewBinder<T extends DualMessageDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each id must exist in the inflated layout, or the lookup fails with the quoted description.
    target.mText = finder.castView(finder.findRequiredView(source, R.id.dialog_title, "field 'mText'"), R.id.dialog_title, "field 'mText'");
    target.mTextContent = finder.castView(finder.findRequiredView(source, R.id.dialog_content, "field 'mTextContent'"), R.id.dialog_content, "field 'mTextContent'");
    target.mCancel = finder.castView(finder.findRequiredView(source, R.id.dialog_button_cancel, "field 'mCancel'"), R.id.dialog_button_cancel, "field 'mCancel'");
  }

  @Override
  public void unbind(T target) {
    // Clears all three view references.
    target.mText = null;
    target.mTextContent = null;
    target.mCancel = null;
  }
}
