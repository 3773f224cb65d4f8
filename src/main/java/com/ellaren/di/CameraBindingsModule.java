/*
 * Binds StateListContract to the domain StateListPresenter and StatesContract to the ui
 * StatesPresenter. Each method returns the injected presenter unchanged as its interface.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.StateListContract;
import com.ellaren.domain.presenter.StateListPresenter;
import com.ellaren.ui.presenter.StatesContract;
import com.ellaren.ui.presenter.StatesPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class CameraBindingsModule {
    @Provides StateListContract bindDomain(StateListPresenter presenter) {
        return presenter;
    }

    @Provides StatesContract bindView(StatesPresenter presenter) {
        return presenter;
    }
}
