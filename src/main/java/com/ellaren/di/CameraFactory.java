/*
 * Supplies StateListContract: each get call takes a StateListPresenter from the provider and hands
 * it to CameraBindingsModule.bindDomain, which returns it typed as the interface.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.StateListContract;
import com.ellaren.domain.presenter.StateListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraFactory implements Factory<StateListContract> {
    private final CameraBindingsModule module;

    private final Provider<StateListPresenter> provider;

    public CameraFactory(CameraBindingsModule module, Provider<StateListPresenter> provider) {  
        // Assertions are off unless the runtime enables them, so a null argument can slip through
        // here.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public StateListContract get() {  
        StateListContract provided = module.bindDomain(provider.get());
        // bindDomain returns its argument, so this fires only when the provider yields null.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<StateListContract> create(CameraBindingsModule module, Provider<StateListPresenter> provider) {  
        return new CameraFactory(module, provider);
    }
}
