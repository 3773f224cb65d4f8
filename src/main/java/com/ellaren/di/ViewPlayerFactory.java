/*
 * Supplies the ui ShareContract: get takes a ui SharePresenter from the provider and returns it
 * through PlayerBindingsModule.bindView. It mirrors PlayerFactory, which handles the domain types.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ShareContract;
import com.ellaren.ui.presenter.SharePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewPlayerFactory implements Factory<ShareContract> {
    private final PlayerBindingsModule module;

    private final Provider<SharePresenter> provider;

    public ViewPlayerFactory(PlayerBindingsModule module, Provider<SharePresenter> provider) {  
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public ShareContract get() {  
        ShareContract provided = module.bindView(provider.get());
        // bindView hands back its argument, so this fires only when the provider returns null,
        // rather than letting null be injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ShareContract> create(PlayerBindingsModule module, Provider<SharePresenter> provider) {  
        return new ViewPlayerFactory(module, provider);
    }
}
