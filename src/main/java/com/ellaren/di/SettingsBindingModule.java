/*
 * Dagger module binding SessionPresenter to SessionPresenterImpl and FavoriteContract to
 * FavoritePresenter, each by returning the injected implementation unchanged.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.FavoriteContract;
import com.ellaren.domain.presenter.FavoritePresenter;
import com.ellaren.ui.presenter.SessionPresenter;
import com.ellaren.ui.presenter.SessionPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsBindingModule {

    @Provides
    SessionPresenter bindSettingsPresenter(SessionPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    FavoriteContract bindSettingsUseCase(FavoritePresenter presenter) {
        return presenter;
    }

}
