/*
 * Dagger module that binds three interfaces to concrete types. Each @Provides method returns the
 * injected object unchanged, so Navigator resolves to SupportNavigator, UserContract to
 * UserPresenter, and ConfigContract to ConfigPresenter.
 */
package com.ellaren.di;

import com.ellaren.core.Navigator;
import com.ellaren.core.SupportNavigator;
import com.ellaren.domain.presenter.ConfigContract;
import com.ellaren.domain.presenter.ConfigPresenter;
import com.ellaren.ui.presenter.UserContract;
import com.ellaren.ui.presenter.UserPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class DomainModule {

    @Provides
    Navigator provideNavigator(SupportNavigator navigator) {
        return navigator;
    }

    @Provides
    UserContract provideUserContract(UserPresenter presenter) {
        return presenter;
    }

    @Provides
    ConfigContract provideConfigContract(ConfigPresenter presenter) {
        return presenter;
    }
}
