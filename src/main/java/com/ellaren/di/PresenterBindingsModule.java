/*
 * Binds three interfaces to their presenters: CameraDetailView, the ui NearbyCamerasContract and
 * the domain.cameras NearbyCamerasContract. Each method returns the injected presenter unchanged.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraDetailPresenter;
import com.ellaren.domain.presenter.CameraDetailView;
import com.ellaren.ui.presenter.NearbyCamerasContract;
import com.ellaren.ui.presenter.NearbyCamerasPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class PresenterBindingsModule {
    @Provides CameraDetailView bindRoute(CameraDetailPresenter presenter) {
        return presenter;
    }

    @Provides NearbyCamerasContract bindView(NearbyCamerasPresenter presenter) {
        return presenter;
    }

    /**
     * Both types are written in full because the imports name the ui classes with the same simple
     * names.
     */
    @Provides com.ellaren.domain.cameras.NearbyCamerasContract bindDomain(com.ellaren.domain.cameras.NearbyCamerasPresenter presenter) {
        return presenter;
    }
}
