package com.ellaren.di.component;

import com.ellaren.EllarenApplication;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.ActivityScopeModule;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.AppModule;
import com.ellaren.di.AttachableModule;
import com.ellaren.di.BindingModule;
import com.ellaren.di.CameraDetailModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.LogoutModule;
import com.ellaren.di.ScreenBindingModule;
import com.ellaren.di.SettingsBindingModule;
import com.ellaren.di.SingletonBindingModule;
import com.ellaren.di.SyncModule;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.TutorialActivity;
import com.ellaren.ui.presenter.ForgotPasswordContract;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application's component. The other components take it as their dependency and get the
 * app-wide executor, main thread and push-token presenter from it.
 */
@Singleton
@Component(modules = {AppModule.class, SingletonBindingModule.class, ActivityModule.class,
        ActivityScopeModule.class, ScreenBindingModule.class, SettingsBindingModule.class,
        SyncModule.class, BindingModule.class, LogoutModule.class, CameraDetailModule.class,
        AnalyticsModule.class, FeatureBindingModule.class, AttachableModule.class})
public interface AppComponent {

    void inject(EllarenApplication application);

    void inject(BaseActivity activity);

    void inject(TutorialActivity activity);

    ThreadExecutor threadExecutor();

    MainThread mainThread();

    ForgotPasswordContract forgotPasswordContract();
}
