package com.ellaren.di.component;

import com.ellaren.di.AlbumBindingModule;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.ui.fragment.MapFragment;

import dagger.Component;

/**
 * The component of MapFragment.
 */
@Component(dependencies = AppComponent.class, modules = {AlbumBindingModule.class,
        AnalyticsModule.class})
public interface MapComponent {

    void inject(MapFragment fragment);
}
