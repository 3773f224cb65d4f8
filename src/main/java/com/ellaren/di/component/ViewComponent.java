package com.ellaren.di.component;

import com.ellaren.di.NetworkBindingsModule;
import com.ellaren.di.PlayerBindingsModule;
import com.ellaren.ui.view.BottomSheet;
import com.ellaren.ui.view.SearchView;

import dagger.Component;

/**
 * The component of SearchView and BottomSheet.
 */
@Component(dependencies = AppComponent.class, modules = {NetworkBindingsModule.class,
        PlayerBindingsModule.class})
public interface ViewComponent {

    void inject(SearchView view);

    void inject(BottomSheet view);
}
