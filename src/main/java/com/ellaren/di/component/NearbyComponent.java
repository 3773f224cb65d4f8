package com.ellaren.di.component;

import com.ellaren.di.PresenterBindingsModule;
import com.ellaren.ui.fragment.camera.NearbyFragment;

import dagger.Component;

/**
 * The component of NearbyFragment.
 */
@Component(dependencies = AppComponent.class, modules = PresenterBindingsModule.class)
public interface NearbyComponent {

    void inject(NearbyFragment fragment);
}
