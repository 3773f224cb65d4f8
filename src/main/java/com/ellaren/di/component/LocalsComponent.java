package com.ellaren.di.component;

import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.CameraBindingsModule;
import com.ellaren.ui.fragment.LocalsFragment;

import dagger.Component;

/**
 * The component of LocalsFragment.
 */
@Component(dependencies = AppComponent.class, modules = {CameraBindingsModule.class,
        AnalyticsModule.class})
public interface LocalsComponent {

    void inject(LocalsFragment fragment);
}
