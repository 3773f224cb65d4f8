package com.ellaren.di;

import com.ellaren.domain.presenter.CameraListContract;
import com.ellaren.ui.presenter.CameraSearchContract;
import com.ellaren.ui.presenter.CameraListPresenter;
import dagger.Module;
import dagger.Provides;

/**
 * Unscoped pass-through bindings.
 */
@Module
public class NetworkBindingsModule {
    @Provides CameraSearchContract bindView(CameraListPresenter presenter) {
        return presenter;
    }

    /**
     * Fully qualified, since the imported CameraListPresenter is the ui class bound to
     * CameraSearchContract.
     */
    @Provides CameraListContract bindDomain(com.ellaren.domain.presenter.CameraListPresenter presenter) {
        return presenter;
    }
}
