/*
 * Declares two bindings: CameraDetailContract resolves to a CameraDetailPresenter and
 * CameraContract to a CameraJsonPresenter. Each method returns its argument unchanged, so the
 * contract is the presenter object itself.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraContract;
import com.ellaren.domain.presenter.CameraJsonPresenter;
import com.ellaren.ui.presenter.CameraDetailContract;
import com.ellaren.ui.presenter.CameraDetailPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class CameraDetailModule {

    @Provides
    CameraDetailContract provideCameraDetailView(CameraDetailPresenter presenter) {
        return presenter;
    }

    @Provides
    CameraContract provideCameraUseCase(CameraJsonPresenter presenter) {
        return presenter;
    }

}
