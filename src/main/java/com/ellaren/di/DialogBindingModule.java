/*
 * Dagger module that binds VideoContract to ShareFacebookPresenter and builds a
 * ShareFacebookDialog.
 */
package com.ellaren.di;

import com.ellaren.ui.dialog.ShareFacebookDialog;
import com.ellaren.ui.presenter.ShareFacebookPresenter;
import com.ellaren.ui.presenter.VideoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DialogBindingModule {

    @Provides
    VideoContract bindDialogPresenter(ShareFacebookPresenter presenter) {
        return presenter;
    }

    /**
     * Unscoped and calling new, so every request yields a fresh dialog.
     */
    @Provides
    ShareFacebookDialog provideShareFacebookDialog() {
        return new ShareFacebookDialog();
    }
}
