/*
 * Binds two interfaces to implementations: ChannelListPresenter to ChannelListPresenterImpl and
 * MosaicView to MosaicPresenter. Each method returns the injected instance unchanged.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.MosaicPresenter;
import com.ellaren.domain.presenter.MosaicView;
import com.ellaren.ui.presenter.ChannelListPresenter;
import com.ellaren.ui.presenter.ChannelListPresenterImpl;
import dagger.Module;
import dagger.Provides;

@Module
public class AdapterBindingsModule {
    @Provides ChannelListPresenter bindView(ChannelListPresenterImpl presenter) {
        return presenter;
    }

    @Provides MosaicView bindDomain(MosaicPresenter presenter) {
        return presenter;
    }
}
