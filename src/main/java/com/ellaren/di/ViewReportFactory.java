/*
 * Supplies ChannelContract by taking a ChannelPresenter from the provider and passing it through
 * ReportBindingsModule.bindView. ReportFactory uses the same module's bindDomain for
 * ValidationView.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.ChannelPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewReportFactory implements Factory<ChannelContract> {
    private final ReportBindingsModule module;

    private final Provider<ChannelPresenter> provider;

    public ViewReportFactory(ReportBindingsModule module, Provider<ChannelPresenter> provider) {  
        // Assertions run only when enabled, so a null argument is normally stored and fails later
        // in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public ChannelContract get() {  
        ChannelContract provided = module.bindView(provider.get());
        // Reached only for a null presenter from the provider.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ChannelContract> create(ReportBindingsModule module, Provider<ChannelPresenter> provider) {  
        return new ViewReportFactory(module, provider);
    }
}
