/*
 * Supplies the ui CameraListContract by taking the ui PopularCamerasPresenter from the provider
 * and passing it through ControlBindingsModule.bindView. It is the ui counterpart of
 * ControlFactory.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CameraListContract;
import com.ellaren.ui.presenter.PopularCamerasPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewControlFactory implements Factory<CameraListContract> {
    private final ControlBindingsModule module;

    private final Provider<PopularCamerasPresenter> provider;

    public ViewControlFactory(ControlBindingsModule module, Provider<PopularCamerasPresenter> provider) {  
        // These asserts matter only with assertions enabled. In a normal run a null argument is
        // kept until get dereferences it.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public CameraListContract get() {  
        CameraListContract provided = module.bindView(provider.get());
        // bindView returns its input, so a null presenter is the only way to reach this.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CameraListContract> create(ControlBindingsModule module, Provider<PopularCamerasPresenter> provider) {  
        return new ViewControlFactory(module, provider);
    }
}
