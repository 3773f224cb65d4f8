/*
 * Every get call asks the provider for one presenter and returns it through
 * NetworkBindingsModule.bindView. The static create method builds the factory from a module and a
 * provider.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CameraSearchContract;
import com.ellaren.ui.presenter.CameraListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies CameraSearchContract from the ui CameraListPresenter. NetworkFactory binds the domain
 * class of the same simple name to a different interface.
 */
public final class ViewNetworkFactory implements Factory<CameraSearchContract> {
    private final NetworkBindingsModule module;

    private final Provider<CameraListPresenter> provider;

    public ViewNetworkFactory(NetworkBindingsModule module, Provider<CameraListPresenter> provider) {  
        // These run only when assertions are enabled. Otherwise a null module or provider surfaces
        // as a NullPointerException in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public CameraSearchContract get() {  
        CameraSearchContract provided = module.bindView(provider.get());
        // bindView returns its argument, so only a null presenter reaches this.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CameraSearchContract> create(NetworkBindingsModule module, Provider<CameraListPresenter> provider) {  
        return new ViewNetworkFactory(module, provider);
    }
}
