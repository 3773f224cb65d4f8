package com.ellaren.di;

import com.ellaren.domain.presenter.CamerasByCityContract;
import com.ellaren.domain.presenter.CamerasByCityPresenter;
import com.ellaren.ui.presenter.CamerasContract;
import com.ellaren.ui.presenter.CityCameraPresenter;
import dagger.Module;
import dagger.Provides;

/**
 * Each method returns its argument unchanged. Each presenter must implement the interface it is
 * returned as, or this will not compile.
 */
@Module
public class DHModule {

    @Provides
    CamerasContract provideCamerasView(CityCameraPresenter presenter) {
        return presenter;
    }

    @Provides
    CamerasByCityContract provideCamerasByCityUseCase(CamerasByCityPresenter presenter) {
        return presenter;
    }

}
