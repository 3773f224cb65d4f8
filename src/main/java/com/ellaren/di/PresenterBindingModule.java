/*
 * Dagger module whose single method binds ScreenContract to ScreenPresenter by returning the
 * argument unchanged.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ScreenContract;
import com.ellaren.ui.presenter.ScreenPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterBindingModule {

    @Provides
    ScreenContract bindPresenter(ScreenPresenter presenter) {
        return presenter;
    }

}
