package com.ellaren.di;

import com.ellaren.domain.presenter.SilentLogoutContract;
import com.ellaren.domain.presenter.SilentLogoutPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class LogoutModule {

    /**
     * Returns the same presenter object, seen through the SilentLogoutContract interface.
     */
    @Provides
    SilentLogoutContract provideLogoutUseCase(SilentLogoutPresenter presenter) {
        return presenter;
    }

}
