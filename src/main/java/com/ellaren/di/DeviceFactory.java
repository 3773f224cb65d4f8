/*
 * Supplies StreamView by taking the domain StreamPresenter from the provider and passing it
 * through AppBindingsModule.bindDevice, which returns the same object typed as the interface.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.StreamPresenter;
import com.ellaren.domain.presenter.StreamView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceFactory implements Factory<StreamView> {
    private final AppBindingsModule module;

    private final Provider<StreamPresenter> provider;

    public DeviceFactory(AppBindingsModule module, Provider<StreamPresenter> provider) {  
        // These run only with assertions enabled, so in a normal run they do not stop a null
        // argument.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public StreamView get() {  
        StreamView provided = module.bindDevice(provider.get());
        // Reached only when the presenter is null.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<StreamView> create(AppBindingsModule module, Provider<StreamPresenter> provider) {  
        return new DeviceFactory(module, provider);
    }
}
