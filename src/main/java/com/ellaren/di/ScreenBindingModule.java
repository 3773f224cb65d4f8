/*
 * Dagger module binding DeepLinkCameraContract to DeepLinkCameraPresenter and CameraByIdContract
 * to CameraByIdPresenter; ScreenPresenterFactory and ScreenUseCaseFactory call these two methods
 * by name.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraByIdContract;
import com.ellaren.domain.presenter.CameraByIdPresenter;
import com.ellaren.ui.presenter.DeepLinkCameraContract;
import com.ellaren.ui.presenter.DeepLinkCameraPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ScreenBindingModule {

    @Provides
    DeepLinkCameraContract bindScreenPresenter(DeepLinkCameraPresenter presenter) {
        return presenter;
    }

    @Provides
    CameraByIdContract bindScreenUseCase(CameraByIdPresenter presenter) {
        return presenter;
    }

}
