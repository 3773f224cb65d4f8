/*
 * Contract for a video view that is told when deletion finishes; the video must be set before
 * attaching.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Video;
import com.ellaren.ui.base.ContextProvider;

public interface VideoContract {

    interface VideoView extends ContextProvider {
        void onDeleted();
    }

    void setVideo(Video video);
    void attachView(VideoView view);
}
