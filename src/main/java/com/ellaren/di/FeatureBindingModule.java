/*
 * Dagger module tying four interfaces to implementations: CredentialsPresenter,
 * FacebookLoginPresenter, LoginContract and ServiceRequestContract map to
 * CredentialsPresenterImpl, FacebookLoginPresenterImpl, LoginPresenter and
 * ServiceRequestPresenter. Each method returns its argument unchanged, and
 * FeaturePresenterFactory, FeatureViewFactory, FeatureRepositoryFactory and FeatureUseCaseFactory
 * call these methods by name, so renaming one requires updating its factory.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.LoginContract;
import com.ellaren.domain.presenter.LoginPresenter;
import com.ellaren.domain.presenter.ServiceRequestContract;
import com.ellaren.domain.presenter.ServiceRequestPresenter;
import com.ellaren.ui.presenter.CredentialsPresenter;
import com.ellaren.ui.presenter.CredentialsPresenterImpl;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.FacebookLoginPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class FeatureBindingModule {

    @Provides
    CredentialsPresenter bindFeaturePresenter(CredentialsPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    FacebookLoginPresenter bindFeatureView(FacebookLoginPresenterImpl view) {
        return view;
    }

    @Provides
    LoginContract bindFeatureRepository(LoginPresenter repository) {
        return repository;
    }

    @Provides
    ServiceRequestContract bindFeatureUseCase(ServiceRequestPresenter usecase) {
        return usecase;
    }

}
