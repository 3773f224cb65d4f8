/*
 * Supplies MosaicView by asking the provider for a MosaicPresenter and passing it through
 * AdapterBindingsModule.bindDomain, which returns it unchanged. The static create method is how
 * callers build a factory from a module and a provider.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.MosaicPresenter;
import com.ellaren.domain.presenter.MosaicView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthFactory implements Factory<MosaicView> {
    private final AdapterBindingsModule module;

    private final Provider<MosaicPresenter> provider;

    public AuthFactory(AdapterBindingsModule module, Provider<MosaicPresenter> provider) {  
        // These checks run only when Java assertions are enabled. Otherwise a null module or
        // provider is stored and fails later in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public MosaicView get() {  
        MosaicView provided = module.bindDomain(provider.get());
        // bindDomain returns its argument, so this fires only for a null presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MosaicView> create(AdapterBindingsModule module, Provider<MosaicPresenter> provider) {  
        return new AuthFactory(module, provider);
    }
}
