package com.ellaren.di.component;

import com.ellaren.di.AdapterBindingsModule;
import com.ellaren.ui.fragment.MosaicFragment;

import dagger.Component;

/**
 * The component of MosaicFragment.
 */
@Component(dependencies = AppComponent.class, modules = AdapterBindingsModule.class)
public interface MosaicComponent {

    void inject(MosaicFragment fragment);
}
