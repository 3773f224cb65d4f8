/*
 * Header row for a video list that holds a user, title, URL, position and ViewMarker listener,
 * shown with the adapter_video_header layout. Every value is fixed in the constructor and exposed
 * only through getters.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.ellaren.ui.base.ViewMarker;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class VideoHeader implements Renderable {

    private User user;
    private String title;
    private String url;
    /**
     * Stored separately from the position argument of getRenderableResourceId, which that method
     * ignores.
     */
    private int position;
    private ViewMarker listener;

    public VideoHeader(User user, String title, String url, int position, ViewMarker listener) {
        this.user = user;
        this.title = title;
        this.url = url;
        this.position = position;
        this.listener = listener;
    }

    public User getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The getter name differs from the field: it returns the listener passed to the constructor.
     */
    public ViewMarker getVideoHeaderInterface() {
        return listener;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_video_header;
    }
}
