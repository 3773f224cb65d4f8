/*
 * Dagger module for an activity scope that binds AccountPresenter to AccountPresenterImpl,
 * MenuView to MenuPresenter and an unqualified Navigator to LoginNavigator.
 */
package com.ellaren.di;

import android.app.Activity;

import com.ellaren.domain.presenter.MenuPresenter;
import com.ellaren.domain.presenter.MenuView;
import com.ellaren.core.LoginNavigator;
import com.ellaren.core.Navigator;
import com.ellaren.ui.presenter.AccountPresenter;
import com.ellaren.ui.presenter.AccountPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityScopeModule {

    private final Activity activity;

    public ActivityScopeModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    AccountPresenter bindScopePresenter(AccountPresenterImpl view) {
        return view;
    }

    @Provides
    MenuView bindScopeUseCase(MenuPresenter usecase) {
        return usecase;
    }

    /**
     * ActivityModule also provides an unqualified Navigator, so installing both modules in one
     * component would give Dagger a duplicate binding.
     */
    @Provides
    Navigator bindScopeHost(LoginNavigator host) {
        return host;
    }
}
