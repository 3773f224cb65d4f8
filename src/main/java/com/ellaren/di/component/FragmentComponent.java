package com.ellaren.di.component;

import com.ellaren.di.ProfileBindingModule;
import com.ellaren.ui.fragment.camera.FavoriteFragment;

import dagger.Component;

/**
 * The component of FavoriteFragment.
 */
@Component(dependencies = AppComponent.class, modules = ProfileBindingModule.class)
public interface FragmentComponent {

    void inject(FavoriteFragment fragment);
}
