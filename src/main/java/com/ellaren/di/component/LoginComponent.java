package com.ellaren.di.component;

import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.LoginModule;
import com.ellaren.ui.activity.NoAccountStreamActivity;

import dagger.Component;

/**
 * The component of NoAccountStreamActivity.
 */
@Component(dependencies = AppComponent.class, modules = {FeatureBindingModule.class,
        LoginModule.class, AnalyticsModule.class})
public interface LoginComponent {

    void inject(NoAccountStreamActivity activity);
}
