/*
 * Binds the send and cancel views of BlockUserChatDialog and routes their clicks to the dialog's
 * sendBlockUser and cancelBlockUser methods. Unbind clears both view fields.
 */
package com.ellaren.ui.dialog;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellaren.core.view.FontText;

public class BlockUserChatDialog$$ViewBinder<T extends BlockUserChatDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so both
    // ids must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.send_blockuserchat, "field 'sendButton' and method 'sendBlockUser'");
    target.sendButton = finder.castView(view, R.id.send_blockuserchat, "field 'sendButton'");
    // The debouncing listener suppresses rapid repeated clicks, so one tap triggers one block
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBlockUser();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_blockuserchat, "field 'cancelButton' and method 'cancelBlockUser'");
    target.cancelButton = finder.castView(view, R.id.cancel_blockuserchat, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBlockUser();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.sendButton = null;
    target.cancelButton = null;
  }
}
