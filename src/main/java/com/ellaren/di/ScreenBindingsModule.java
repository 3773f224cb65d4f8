/*
 * Binds FavoriteCamerasPresenter to FavoriteCamerasPresenterImpl and CamerasContract to the
 * domain.cameras CamerasPresenter. Each method returns the injected instance unchanged as its
 * interface.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.CamerasContract;
import com.ellaren.domain.cameras.CamerasPresenter;
import com.ellaren.ui.presenter.FavoriteCamerasPresenter;
import com.ellaren.ui.presenter.FavoriteCamerasPresenterImpl;
import dagger.Module;
import dagger.Provides;

@Module
public class ScreenBindingsModule {
    @Provides FavoriteCamerasPresenter bindView(FavoriteCamerasPresenterImpl presenter) {
        return presenter;
    }

    @Provides CamerasContract bindDomain(CamerasPresenter presenter) {
        return presenter;
    }
}
