package com.ellaren.di.component;

import com.ellaren.di.ActivityModule;
import com.ellaren.di.DomainModule;
import com.ellaren.di.ReportBindingModule;
import com.ellaren.di.ReportBindingsModule;
import com.ellaren.di.UserEditModule;
import com.ellaren.di.UserSaveModule;
import com.ellaren.ui.activity.ConfigActivity;

import dagger.Component;

/**
 * ActivityComponent that also serves ConfigActivity; ActivityComponentBuilder builds it for both
 * AuthActivity and ConfigActivity.
 */
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, DomainModule.class,
        UserSaveModule.class, UserEditModule.class, ReportBindingsModule.class,
        ReportBindingModule.class})
public interface ConfigComponent extends ActivityComponent {

    void inject(ConfigActivity activity);
}
