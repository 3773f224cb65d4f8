package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;
import java.util.List;

/**
 * One dashboard block: a title, its type and the cameras it shows.
 */
public class MosaicItem implements Renderable {

    private String title;
    private int type;
    private ArrayList<Camera> cameras;

    public MosaicItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Camera> getCameras() {
        return cameras;
    }

    public void setCameras(ArrayList<Camera> cameras) {
        this.cameras = cameras;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_mosaic;
    }
}
