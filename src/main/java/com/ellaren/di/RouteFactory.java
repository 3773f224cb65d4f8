/*
 * Supplies CameraDetailView by taking a CameraDetailPresenter from the provider and passing it
 * through PresenterBindingsModule.bindRoute. PolicyFactory and PresenterFactory use the same
 * module.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraDetailPresenter;
import com.ellaren.domain.presenter.CameraDetailView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteFactory implements Factory<CameraDetailView> {
    private final PresenterBindingsModule module;

    private final Provider<CameraDetailPresenter> provider;

    public RouteFactory(PresenterBindingsModule module, Provider<CameraDetailPresenter> provider) {  
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public CameraDetailView get() {  
        CameraDetailView provided = module.bindRoute(provider.get());
        // bindRoute returns its argument, so this throws only when the provider yields null, which
        // keeps null out of injected fields.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CameraDetailView> create(PresenterBindingsModule module, Provider<CameraDetailPresenter> provider) {  
        return new RouteFactory(module, provider);
    }
}
