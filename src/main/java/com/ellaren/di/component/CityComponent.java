package com.ellaren.di.component;

import com.ellaren.di.UiDomainModule;
import com.ellaren.ui.fragment.CityFragment;

import dagger.Component;

/**
 * The component of CityFragment.
 */
@Component(dependencies = AppComponent.class, modules = UiDomainModule.class)
public interface CityComponent {

    void inject(CityFragment fragment);
}
