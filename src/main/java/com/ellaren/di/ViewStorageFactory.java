/*
 * Supplies DetailContract: get takes the ui RegisterPresenter from the provider and returns it
 * through StorageBindingsModule.bindView. StorageFactory handles the domain class of the same
 * name.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.DetailContract;
import com.ellaren.ui.presenter.RegisterPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewStorageFactory implements Factory<DetailContract> {
    private final StorageBindingsModule module;

    private final Provider<RegisterPresenter> provider;

    public ViewStorageFactory(StorageBindingsModule module, Provider<RegisterPresenter> provider) {  
        // Enforced only with assertions enabled. Otherwise null is stored and fails in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public DetailContract get() {  
        DetailContract provided = module.bindView(provider.get());
        // bindView returns its argument, so only a null presenter from the provider triggers this.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<DetailContract> create(StorageBindingsModule module, Provider<RegisterPresenter> provider) {  
        return new ViewStorageFactory(module, provider);
    }
}
