/*
 * Supplies the domain ShareContract: get takes a domain SharePresenter from the provider and
 * passes it through PlayerBindingsModule.bindDomain. ViewPlayerFactory does the same for the ui
 * types.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.ShareContract;
import com.ellaren.domain.presenter.SharePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerFactory implements Factory<ShareContract> {
    private final PlayerBindingsModule module;

    private final Provider<SharePresenter> provider;

    public PlayerFactory(PlayerBindingsModule module, Provider<SharePresenter> provider) {  
        // These asserts catch null only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public ShareContract get() {  
        ShareContract provided = module.bindDomain(provider.get());
        // The module returns its argument, so this fires only for a null presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ShareContract> create(PlayerBindingsModule module, Provider<SharePresenter> provider) {  
        return new PlayerFactory(module, provider);
    }
}
