/*
 * Supplies CamerasContract: get asks the provider for a CamerasPresenter and returns the result of
 * ScreenBindingsModule.bindDomain, which is that presenter viewed as the interface.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.CamerasContract;
import com.ellaren.domain.cameras.CamerasPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatewayFactory implements Factory<CamerasContract> {
    private final ScreenBindingsModule module;

    private final Provider<CamerasPresenter> provider;

    public GatewayFactory(ScreenBindingsModule module, Provider<CamerasPresenter> provider) {  
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public CamerasContract get() {  
        CamerasContract provided = module.bindDomain(provider.get());
        // Since bindDomain returns its argument, a null here means the provider produced null, and
        // the call fails rather than injecting null.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CamerasContract> create(ScreenBindingsModule module, Provider<CamerasPresenter> provider) {  
        return new GatewayFactory(module, provider);
    }
}
