package com.ellaren.di;

import com.ellaren.domain.states.StatesContract;
import com.ellaren.domain.states.StatesPresenter;
import com.ellaren.ui.presenter.StatesContract2;
import com.ellaren.ui.presenter.StatesPresenter2;
import dagger.Module;
import dagger.Provides;

/**
 * Each method returns the presenter unchanged, so each interface resolves to whatever instance its
 * presenter binding supplies.
 */
@Module
public class UiDomainModule {

    @Provides
    StatesContract2 provideUiView(StatesPresenter2 presenter) {
        return presenter;
    }

    @Provides
    StatesContract provideStatesContract(StatesPresenter presenter) {
        return presenter;
    }
}
