/*
 * Renderable row pairing a title and a Date with a Camera, shown with the adapter_days_timeline
 * layout. The no-argument constructor leaves all three null, and this class has no setters to fill
 * them later.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.Date;

public class TimelineDay implements Renderable {

    private String title;
    private Date date;
    private Camera camera;

    public TimelineDay() {}

    public TimelineDay(Camera camera, Date date, String title) {
        this.title = title;
        this.date = date;
        this.camera = camera;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_days_timeline;
    }
}
