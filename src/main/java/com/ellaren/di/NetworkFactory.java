/*
 * Each get call fetches a presenter from the provider and returns it through
 * NetworkBindingsModule.bindDomain. The create method wraps a module and a provider in a new
 * factory and does nothing else.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraListContract;
import com.ellaren.domain.presenter.CameraListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the domain CameraListContract from the domain CameraListPresenter. ViewNetworkFactory
 * takes the ui class of that name and produces CameraSearchContract.
 */
public final class NetworkFactory implements Factory<CameraListContract> {
    private final NetworkBindingsModule module;

    private final Provider<CameraListPresenter> provider;

    public NetworkFactory(NetworkBindingsModule module, Provider<CameraListPresenter> provider) {  
        // Assertions are disabled unless the runtime turns them on. Only then does a null module
        // or provider fail here instead of inside get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public CameraListContract get() {  
        CameraListContract provided = module.bindDomain(provider.get());
        // Only a null from the provider can reach this branch.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CameraListContract> create(NetworkBindingsModule module, Provider<CameraListPresenter> provider) {  
        return new NetworkFactory(module, provider);
    }
}
