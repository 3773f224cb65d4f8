/*
 * Dagger module that binds AccountStatusPresenter to AccountStatusPresenterImpl and LogoutContract
 * to LogoutPresenter, each method returning its argument as the interface type.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.LogoutContract;
import com.ellaren.domain.presenter.LogoutPresenter;
import com.ellaren.ui.presenter.AccountStatusPresenter;
import com.ellaren.ui.presenter.AccountStatusPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportBindingModule {

    @Provides
    AccountStatusPresenter bindReportPresenter(AccountStatusPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    LogoutContract bindReportUseCase(LogoutPresenter presenter) {
        return presenter;
    }

}
