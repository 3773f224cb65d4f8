/*
 * Binds AnalyticsContract to AnalyticsPresenter, so a request for the contract receives the
 * presenter instance itself.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {

    @Provides
    AnalyticsContract provideAnalyticsView(AnalyticsPresenter presenter) {
        return presenter;
    }

}
