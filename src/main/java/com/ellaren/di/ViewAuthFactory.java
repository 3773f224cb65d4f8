/*
 * Supplies ChannelListPresenter by taking a ChannelListPresenterImpl from the provider and
 * returning it through AdapterBindingsModule.bindView. AuthFactory uses the same module's
 * bindDomain for MosaicView.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ChannelListPresenter;
import com.ellaren.ui.presenter.ChannelListPresenterImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewAuthFactory implements Factory<ChannelListPresenter> {
    private final AdapterBindingsModule module;

    private final Provider<ChannelListPresenterImpl> provider;

    public ViewAuthFactory(AdapterBindingsModule module, Provider<ChannelListPresenterImpl> provider) {  
        // Java assertions are off by default, so these checks guard against null only in runs that
        // enable them.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public ChannelListPresenter get() {  
        ChannelListPresenter provided = module.bindView(provider.get());
        // bindView returns its argument, so only a null implementation triggers this.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ChannelListPresenter> create(AdapterBindingsModule module, Provider<ChannelListPresenterImpl> provider) {  
        return new ViewAuthFactory(module, provider);
    }
}
