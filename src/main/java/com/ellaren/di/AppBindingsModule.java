/*
 * Maps four interfaces to the classes that implement them: StreamContract, WidgetContract,
 * StreamView and Navigator. Each method returns its injected argument as is.
 */
package com.ellaren.di;

import com.ellaren.core.Navigator;
import com.ellaren.core.StreamNavigator;
import com.ellaren.domain.presenter.StreamView;
import com.ellaren.ui.presenter.StreamContract;
import com.ellaren.ui.presenter.StreamPresenter;
import com.ellaren.ui.presenter.StreamWidgetPresenter;
import com.ellaren.ui.presenter.WidgetContract;
import dagger.Module;
import dagger.Provides;

@Module
public class AppBindingsModule {
    @Provides StreamContract bindPanel(StreamPresenter presenter) {
        return presenter;
    }

    @Provides WidgetContract bindWidget(StreamWidgetPresenter presenter) {
        return presenter;
    }

    /**
     * Takes the domain StreamPresenter by its full name, because the imported StreamPresenter is
     * the ui class bound to StreamContract above.
     */
    @Provides StreamView bindDevice(com.ellaren.domain.presenter.StreamPresenter presenter) {
        return presenter;
    }

    @Provides Navigator bindSettings(StreamNavigator navigator) {
        return navigator;
    }
}
