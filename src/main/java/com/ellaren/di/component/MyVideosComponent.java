package com.ellaren.di.component;

import com.ellaren.di.MyVideosModule;
import com.ellaren.ui.fragment.camera.MyVideosFragment;

import dagger.Component;

/**
 * The component of MyVideosFragment.
 */
@Component(dependencies = AppComponent.class, modules = MyVideosModule.class)
public interface MyVideosComponent {

    void inject(MyVideosFragment fragment);
}
