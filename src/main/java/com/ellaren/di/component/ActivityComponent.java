package com.ellaren.di.component;

import com.ellaren.di.ActivityModule;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.AppBindingsModule;
import com.ellaren.di.DialogBindingModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.LocationModule;
import com.ellaren.di.PresenterBindingsModule;
import com.ellaren.di.ReportBindingsModule;
import com.ellaren.di.ScreenBindingsModule;
import com.ellaren.di.StorageBindingsModule;
import com.ellaren.di.StreamingModule;
import com.ellaren.di.ViewBindingModule;
import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.ui.fragment.DetailsFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;

import dagger.Component;

/**
 * The component of the activities built on the application's AppComponent, and of the fragments
 * BaseActivity hosts.
 */
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class,
        ViewBindingModule.class, AppBindingsModule.class, StreamingModule.class,
        DialogBindingModule.class, AnalyticsModule.class, FeatureBindingModule.class,
        StorageBindingsModule.class, ReportBindingsModule.class, LocationModule.class,
        PresenterBindingsModule.class, ScreenBindingsModule.class})
public interface ActivityComponent {

    void inject(AuthActivity activity);

    void inject(StreamingActivity activity);

    void inject(DetailsFragment fragment);

    void inject(MyCamerasFragment fragment);
}
