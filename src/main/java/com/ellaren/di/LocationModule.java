/*
 * Declares two bindings: LocationContract resolves to a LocationPresenter and
 * CameraLocationContract to a CameraLocationPresenter. Each method returns its argument as the
 * interface type, with no wrapping.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraLocationContract;
import com.ellaren.domain.presenter.CameraLocationPresenter;
import com.ellaren.ui.presenter.LocationContract;
import com.ellaren.ui.presenter.LocationPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class LocationModule {

    @Provides
    LocationContract provideLocationView(LocationPresenter presenter) {
        return presenter;
    }

    @Provides
    CameraLocationContract provideCameraLocationUseCase(CameraLocationPresenter presenter) {
        return presenter;
    }

}
