/*
 * Binds NavigationView to the domain RegisterPresenter, named in full, and DetailContract to the
 * imported ui RegisterPresenter. Each method returns its injected instance.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.NavigationView;
import com.ellaren.ui.presenter.DetailContract;
import com.ellaren.ui.presenter.RegisterPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class StorageBindingsModule {
    @Provides NavigationView bindDomain(com.ellaren.domain.presenter.RegisterPresenter presenter) {
        return presenter;
    }

    @Provides DetailContract bindView(RegisterPresenter presenter) {
        return presenter;
    }
}
