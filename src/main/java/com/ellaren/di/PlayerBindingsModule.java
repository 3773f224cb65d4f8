/*
 * Binds the ui ShareContract to the ui SharePresenter, and the domain ShareContract to the domain
 * SharePresenter. Both methods return the injected instance.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ShareContract;
import com.ellaren.ui.presenter.SharePresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class PlayerBindingsModule {
    @Provides ShareContract bindView(SharePresenter presenter) {
        return presenter;
    }

    @Provides com.ellaren.domain.presenter.ShareContract bindDomain(com.ellaren.domain.presenter.SharePresenter presenter) {
        return presenter;
    }
}
