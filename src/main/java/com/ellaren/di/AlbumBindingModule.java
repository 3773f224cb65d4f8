/*
 * Dagger module that binds CameraClusterPresenter to CameraClusterPresenterImpl and
 * CameraMapContract to CameraMapPresenter; each method returns its argument unchanged, so the
 * implementations' own injection decides how they are built.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraMapContract;
import com.ellaren.domain.presenter.CameraMapPresenter;
import com.ellaren.ui.presenter.CameraClusterPresenter;
import com.ellaren.ui.presenter.CameraClusterPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class AlbumBindingModule {

    @Provides
    CameraClusterPresenter bindAlbumPresenter(CameraClusterPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    CameraMapContract bindAlbumUseCase(CameraMapPresenter presenter) {
        return presenter;
    }

}
