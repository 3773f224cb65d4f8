/*
 * Dagger module whose two @Provides methods return their argument unchanged, binding
 * CitiesContract to CitiesPresenter and StatesContract to StatesPresenter.
 */
package com.ellaren.di;

import com.ellaren.domain.states.StatesContract;
import com.ellaren.domain.states.StatesPresenter;
import com.ellaren.ui.presenter.CitiesContract;
import com.ellaren.ui.presenter.CitiesPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class UiDomainModule {

    @Provides
    CitiesContract provideUiView(CitiesPresenter presenter) {
        return presenter;
    }

    @Provides
    StatesContract provideStatesContract(StatesPresenter presenter) {
        return presenter;
    }
}
