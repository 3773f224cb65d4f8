/*
 * Supplies NavigationView: get draws a domain RegisterPresenter from the provider and returns it
 * through StorageBindingsModule.bindDomain. ViewStorageFactory does the same for the ui
 * RegisterPresenter and DetailContract.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.NavigationView;
import com.ellaren.domain.presenter.RegisterPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<NavigationView> {
    private final StorageBindingsModule module;

    private final Provider<RegisterPresenter> provider;

    public StorageFactory(StorageBindingsModule module, Provider<RegisterPresenter> provider) {  
        // Enforced only with assertions enabled. Otherwise a null argument is stored and fails on
        // the first get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public NavigationView get() {  
        NavigationView provided = module.bindDomain(provider.get());
        // bindDomain returns its input, so this fires only for a null presenter.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<NavigationView> create(StorageBindingsModule module, Provider<RegisterPresenter> provider) {  
        return new StorageFactory(module, provider);
    }
}
