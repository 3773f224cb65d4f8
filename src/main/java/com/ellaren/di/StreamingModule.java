package com.ellaren.di;

import com.ellaren.ui.presenter.CommentsContract;
import com.ellaren.ui.presenter.CommentsPresenter;
import dagger.Module;
import dagger.Provides;

@Module
public class StreamingModule {

    /**
     * Returns the same presenter object, seen through the CommentsContract interface.
     */
    @Provides
    CommentsContract provideCommentsView(CommentsPresenter presenter) {
        return presenter;
    }

}
