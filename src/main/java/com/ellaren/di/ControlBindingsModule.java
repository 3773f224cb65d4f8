/*
 * Binds the ui CameraListContract to the ui PopularCamerasPresenter, and the domain
 * PopularCamerasContract to the domain.cameras PopularCamerasPresenter, which is named in full to
 * tell the two apart.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.PopularCamerasContract;
import com.ellaren.ui.presenter.CameraListContract;
import com.ellaren.ui.presenter.PopularCamerasPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class ControlBindingsModule {
    @Provides CameraListContract bindView(PopularCamerasPresenter presenter) {
        return presenter;
    }

    @Provides PopularCamerasContract bindDomain(com.ellaren.domain.cameras.PopularCamerasPresenter presenter) {
        return presenter;
    }
}
