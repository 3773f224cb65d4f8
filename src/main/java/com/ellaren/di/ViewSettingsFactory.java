/*
 * Supplies AccountPresenter by taking an AccountPresenterImpl from the provider and passing it
 * through ActivityScopeModule.bindScopePresenter. SettingsFactory uses the same module for
 * MenuView.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.AccountPresenter;
import com.ellaren.ui.presenter.AccountPresenterImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewSettingsFactory implements Factory<AccountPresenter> {
    private final ActivityScopeModule module;

    private final Provider<AccountPresenterImpl> provider;

    public ViewSettingsFactory(ActivityScopeModule module, Provider<AccountPresenterImpl> provider) {  
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public AccountPresenter get() {  
        AccountPresenter provided = module.bindScopePresenter(provider.get());
        // Whatever bindScopePresenter returns is checked here, so a null result throws instead of
        // being injected as an AccountPresenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AccountPresenter> create(ActivityScopeModule module, Provider<AccountPresenterImpl> provider) {  
        return new ViewSettingsFactory(module, provider);
    }
}
