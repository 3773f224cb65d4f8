/*
 * Carries the values for a camera header row: owner, title, location, hashtags, an optional remote
 * id and a BaseMarker callback. It always renders with the adapter_camera_header layout.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.ellaren.ui.base.BaseMarker;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public class CameraHeader implements Renderable {

    private User user;
    private String location;
    private String title;
    private int cameraCount;
    private BaseMarker cameraHeaderInterface;
    private ArrayList<String> hashtags;
    /**
     * Boxed so it can be null; getRemoteId returns it unchanged, so unboxing a null into an int
     * throws.
     */
    private Integer remoteId;

    public CameraHeader(User user, String title, String location, Integer remoteId, int cameraCount,
                        BaseMarker cameraHeaderInterface, ArrayList<String> hashtags){
        this.user = user;
        this.title = title;
        this.location = location;
        this.cameraCount = cameraCount;
        this.cameraHeaderInterface = cameraHeaderInterface;
        this.hashtags = hashtags;
        this.remoteId = remoteId;
    }

    public User getUser() {
        return this.user;
    }

    public String getTitle(){
        return this.title;
    }

    public String getLocation(){
        return this.location;
    }

    /**
     * Returns the stored list itself as a raw ArrayList, so caller changes show up in this header
     * and element types go unchecked.
     */
    public ArrayList getHashtags(){
        return this.hashtags;
    }

    public BaseMarker getCameraHeaderInterface(){
        return this.cameraHeaderInterface;
    }

    @Override
    public int getRenderableResourceId(int adapter) {
        return R.layout.adapter_camera_header;
    }

    public Integer getRemoteId(){
        return this.remoteId;
    }

}
