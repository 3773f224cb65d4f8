/*
 * Each get call pulls one presenter from the provider and runs it through
 * ControlBindingsModule.bindDomain. The static create method is how callers obtain a factory over
 * a given module and provider.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.PopularCamerasContract;
import com.ellaren.domain.cameras.PopularCamerasPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the domain PopularCamerasContract from the domain.cameras
 * PopularCamerasPresenter. ViewControlFactory takes the ui class of that same simple name instead.
 */
public final class ControlFactory implements Factory<PopularCamerasContract> {
    private final ControlBindingsModule module;

    private final Provider<PopularCamerasPresenter> provider;

    public ControlFactory(ControlBindingsModule module, Provider<PopularCamerasPresenter> provider) {  
        // This is enforced only with assertions enabled. Without them, null is stored and the
        // first get throws a NullPointerException when it dereferences it.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public PopularCamerasContract get() {  
        PopularCamerasContract provided = module.bindDomain(provider.get());
        // Guards against a null presenter coming from the provider.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PopularCamerasContract> create(ControlBindingsModule module, Provider<PopularCamerasPresenter> provider) {  
        return new ControlFactory(module, provider);
    }
}
