/*
 * Supplies MenuView by taking a MenuPresenter from the provider and passing it to
 * ActivityScopeModule.bindScopeUseCase. ViewSettingsFactory uses the same module's
 * bindScopePresenter for AccountPresenter.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.MenuPresenter;
import com.ellaren.domain.presenter.MenuView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<MenuView> {
    private final ActivityScopeModule module;

    private final Provider<MenuPresenter> provider;

    public SettingsFactory(ActivityScopeModule module, Provider<MenuPresenter> provider) {  
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public MenuView get() {  
        MenuView provided = module.bindScopeUseCase(provider.get());
        // Whatever bindScopeUseCase returns, a null result is refused here with a
        // NullPointerException rather than injected into a MenuView field.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MenuView> create(ActivityScopeModule module, Provider<MenuPresenter> provider) {  
        return new SettingsFactory(module, provider);
    }
}
