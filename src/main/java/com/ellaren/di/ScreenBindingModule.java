package com.ellaren.di;

import com.ellaren.domain.presenter.CameraByIdContract;
import com.ellaren.domain.presenter.CameraByIdPresenter;
import com.ellaren.ui.presenter.CameraDetailContract2;
import com.ellaren.ui.presenter.CameraDetailPresenter2;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each contract to its one presenter class; callers injecting the contract never see the
 * concrete type.
 */
@Module
public class ScreenBindingModule {

    @Provides
    CameraDetailContract2 bindScreenPresenter(CameraDetailPresenter2 presenter) {
        return presenter;
    }

    @Provides
    CameraByIdContract bindScreenUseCase(CameraByIdPresenter presenter) {
        return presenter;
    }

}
