/*
 * Binds AttachableContract to AttachablePresenter; the method returns its argument unchanged, so
 * both types refer to one object.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.AttachableContract;
import com.ellaren.ui.presenter.AttachablePresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class AttachableModule {

    @Provides
    AttachableContract provideAttachableView(AttachablePresenter presenter) {
        return presenter;
    }

}
