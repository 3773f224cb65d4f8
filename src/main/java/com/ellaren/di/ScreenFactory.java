/*
 * Supplies FavoriteCamerasPresenter: each get takes a FavoriteCamerasPresenterImpl from the
 * provider and returns it via ScreenBindingsModule.bindView. GatewayFactory uses the same module
 * for CamerasContract.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.FavoriteCamerasPresenter;
import com.ellaren.ui.presenter.FavoriteCamerasPresenterImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<FavoriteCamerasPresenter> {
    private final ScreenBindingsModule module;

    private final Provider<FavoriteCamerasPresenterImpl> provider;

    public ScreenFactory(ScreenBindingsModule module, Provider<FavoriteCamerasPresenterImpl> provider) {  
        // Active only when assertions are enabled. Without them a null is stored and fails inside
        // get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public FavoriteCamerasPresenter get() {  
        FavoriteCamerasPresenter provided = module.bindView(provider.get());
        // Only a null implementation from the provider reaches here.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<FavoriteCamerasPresenter> create(ScreenBindingsModule module, Provider<FavoriteCamerasPresenterImpl> provider) {  
        return new ScreenFactory(module, provider);
    }
}
