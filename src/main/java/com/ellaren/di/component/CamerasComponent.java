package com.ellaren.di.component;

import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.DHModule;
import com.ellaren.ui.fragment.CityCamerasFragment;

import dagger.Component;

/**
 * The component of CityCamerasFragment.
 */
@Component(dependencies = AppComponent.class, modules = {DHModule.class, AnalyticsModule.class})
public interface CamerasComponent {

    void inject(CityCamerasFragment fragment);
}
