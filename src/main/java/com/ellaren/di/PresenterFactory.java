/*
 * Supplies the ui NearbyCamerasContract by passing the ui NearbyCamerasPresenter from the provider
 * through PresenterBindingsModule.bindView. PolicyFactory covers the domain.cameras types of the
 * same names.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.NearbyCamerasContract;
import com.ellaren.ui.presenter.NearbyCamerasPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<NearbyCamerasContract> {
    private final PresenterBindingsModule module;

    private final Provider<NearbyCamerasPresenter> provider;

    public PresenterFactory(PresenterBindingsModule module, Provider<NearbyCamerasPresenter> provider) {  
        // Checked only with assertions on. Otherwise a null is kept and surfaces in get.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override 
    public NearbyCamerasContract get() {  
        NearbyCamerasContract provided = module.bindView(provider.get());
        // Reached only if the provider returns null, since bindView returns its argument.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<NearbyCamerasContract> create(PresenterBindingsModule module, Provider<NearbyCamerasPresenter> provider) {  
        return new PresenterFactory(module, provider);
    }
}
