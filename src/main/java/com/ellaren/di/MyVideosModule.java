package com.ellaren.di;

import com.ellaren.ui.presenter.VideoListContract;
import com.ellaren.ui.presenter.VideoListPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class MyVideosModule {

    @Provides
    VideoListContract provideVideoListView(VideoListPresenter presenter) {
        return presenter;
    }

    /**
     * Fully qualified because the imported ui.presenter types share these simple names.
     * Unqualified, they would resolve to the view types.
     */
    @Provides
    com.ellaren.domain.cameras.VideoListContract provideVideoListUseCase(com.ellaren.domain.cameras.VideoListPresenter presenter) {
        return presenter;
    }

}
