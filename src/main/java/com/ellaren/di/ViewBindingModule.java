/*
 * Dagger module with three pass-through bindings: the ui.presenter TimelineContract to
 * TimelinePresenter, VideoListContract to VideoListPresenter, and the domain.cameras
 * TimelineContract to its TimelinePresenter.
 */
package com.ellaren.di;

import com.ellaren.domain.cameras.VideoListContract;
import com.ellaren.domain.cameras.VideoListPresenter;
import com.ellaren.ui.presenter.TimelineContract;
import com.ellaren.ui.presenter.TimelinePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewBindingModule {

    @Provides
    TimelineContract bindViewPresenter(TimelinePresenter presenter) {
        return presenter;
    }

    @Provides
    VideoListContract bindBillingUseCase(VideoListPresenter presenter) {
        return presenter;
    }

    /**
     * Fully qualified names are needed because the imports already use the same simple names from
     * ui.presenter.
     */
    @Provides
    com.ellaren.domain.cameras.TimelineContract bindBillingGateway(
            com.ellaren.domain.cameras.TimelinePresenter presenter) {
        return presenter;
    }
}
