/*
 * Dagger factory for ShareFacebookDialog with no provider dependency: each get() calls
 * DialogBindingModule.provideShareFacebookDialog, which constructs a new dialog every time.
 */
package com.ellaren.di;

import com.ellaren.ui.dialog.ShareFacebookDialog;

import dagger.internal.Factory;

public final class ShareFacebookDialogFactory implements Factory<ShareFacebookDialog> {
  private final DialogBindingModule module;

  public ShareFacebookDialogFactory(DialogBindingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareFacebookDialog get() {
    ShareFacebookDialog dialog = module.provideShareFacebookDialog();
    // Cannot be null while the module method just calls new; the check keeps the non-null contract
    // if that method changes.
    if (dialog == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dialog;
  }

  public static Factory<ShareFacebookDialog> create(DialogBindingModule module) {
    return new ShareFacebookDialogFactory(module);
  }
}
