package com.ellaren.di.component;

import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.PresenterBindingModule;
import com.ellaren.ui.activity.ConfigureEasyCamActivity;

import dagger.Component;

/**
 * The component of ConfigureEasyCamActivity.
 */
@Component(dependencies = AppComponent.class, modules = {FeatureBindingModule.class,
        PresenterBindingModule.class, AnalyticsModule.class})
public interface EasyCamComponent {

    void inject(ConfigureEasyCamActivity activity);
}
