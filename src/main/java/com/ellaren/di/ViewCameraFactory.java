/*
 * Supplies StatesContract: get takes a StatesPresenter from the provider and returns it through
 * CameraBindingsModule.bindView. CameraFactory uses the same module's bindDomain.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.StatesContract;
import com.ellaren.ui.presenter.StatesPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewCameraFactory implements Factory<StatesContract> {
    private final CameraBindingsModule module;

    private final Provider<StatesPresenter> provider;

    public ViewCameraFactory(CameraBindingsModule module, Provider<StatesPresenter> provider) {  
        // Checked only when assertions are enabled. Otherwise null is stored and fails in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public StatesContract get() {  
        StatesContract provided = module.bindView(provider.get());
        // Reached only if the provider gives null, since bindView returns its argument, so null is
        // never injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<StatesContract> create(CameraBindingsModule module, Provider<StatesPresenter> provider) {  
        return new ViewCameraFactory(module, provider);
    }
}
