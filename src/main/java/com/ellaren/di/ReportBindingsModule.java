/*
 * Binds ValidationView to the domain ValidationPresenter and ChannelContract to the ui
 * ChannelPresenter. Each method returns the injected presenter as the interface.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ValidationPresenter;
import com.ellaren.domain.presenter.ValidationView;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.ChannelPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class ReportBindingsModule {
    @Provides ValidationView bindDomain(ValidationPresenter presenter) {
        return presenter;
    }

    @Provides ChannelContract bindView(ChannelPresenter presenter) {
        return presenter;
    }
}
