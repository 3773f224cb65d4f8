package com.ellaren.di.component;

import com.ellaren.di.ControlBindingsModule;
import com.ellaren.ui.fragment.camera.PopularFragment;

import dagger.Component;

/**
 * The component of PopularFragment.
 */
@Component(dependencies = AppComponent.class, modules = ControlBindingsModule.class)
public interface PopularComponent {

    void inject(PopularFragment fragment);
}
