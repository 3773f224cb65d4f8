/*
 * Dagger module binding ForgotPasswordContract to ForgotPasswordPresenter and TokenVerifyContract
 * to TokenVerifyPresenter, both marked @Singleton.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.TokenVerifyContract;
import com.ellaren.domain.presenter.TokenVerifyPresenter;
import com.ellaren.ui.presenter.ForgotPasswordContract;
import com.ellaren.ui.presenter.ForgotPasswordPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SingletonBindingModule {

    @Provides
    @Singleton
    ForgotPasswordContract bindSingletonPresenter(ForgotPasswordPresenter presenter) {
        return presenter;
    }

    @Provides
    @Singleton
    TokenVerifyContract bindSingletonRepository(TokenVerifyPresenter repository) {
        return repository;
    }

}
