package com.ellaren.di;

import com.ellaren.domain.presenter.LogoutContract2;
import com.ellaren.domain.presenter.LogoutPresenter2;
import dagger.Module;
import dagger.Provides;

@Module
public class LogoutModule {

    /**
     * Returns the same presenter object, seen through the LogoutContract2 interface.
     */
    @Provides
    LogoutContract2 provideLogoutUseCase(LogoutPresenter2 presenter) {
        return presenter;
    }

}
