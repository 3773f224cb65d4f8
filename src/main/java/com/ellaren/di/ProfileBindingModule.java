/*
 * Dagger module binding FavoriteCamerasView to FavoriteCamerasPresenter2 and
 * FavoriteCamerasContract to the domain.cameras FavoriteCamerasPresenter; the two presenter
 * classes live in different packages and serve different interfaces.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.FavoriteCamerasContract;
import com.ellaren.domain.cameras.FavoriteCamerasPresenter;
import com.ellaren.ui.presenter.FavoriteCamerasPresenter2;
import com.ellaren.ui.presenter.FavoriteCamerasView;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileBindingModule {

    @Provides
    FavoriteCamerasView bindProfilePresenter(FavoriteCamerasPresenter2 presenter) {
        return presenter;
    }

    @Provides
    FavoriteCamerasContract bindProfileGateway(FavoriteCamerasPresenter presenter) {
        return presenter;
    }

}
