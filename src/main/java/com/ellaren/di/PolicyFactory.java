/*
 * Supplies the domain.cameras NearbyCamerasContract by passing a presenter from the provider
 * through PresenterBindingsModule.bindDomain. PresenterFactory uses the same module's bindView for
 * the ui interface of the same simple name.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.NearbyCamerasContract;
import com.ellaren.domain.cameras.NearbyCamerasPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PolicyFactory implements Factory<NearbyCamerasContract> {
    private final PresenterBindingsModule module;

    private final Provider<NearbyCamerasPresenter> provider;

    public PolicyFactory(PresenterBindingsModule module, Provider<NearbyCamerasPresenter> provider) {  
        // Effective only with assertions enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public NearbyCamerasContract get() {  
        NearbyCamerasContract provided = module.bindDomain(provider.get());
        // bindDomain hands back its argument, so this is triggered only by a null presenter from
        // the provider.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<NearbyCamerasContract> create(PresenterBindingsModule module, Provider<NearbyCamerasPresenter> provider) {  
        return new PolicyFactory(module, provider);
    }
}
