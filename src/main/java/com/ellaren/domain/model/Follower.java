/*
 * Holds a follower's id, name and image for a list row shown with the adapter_follower layout;
 * name and image start as empty strings and the id starts at 0.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class Follower implements Renderable {

    int followerId;
    String name;
    String image;

    public Follower() {
        this.name = "";
        this.image = "";
    }

    public int getFollowerId() {
        return followerId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public boolean equals(Object obj) {
        // Two followers are equal when their ids match, whatever their names or images; hashCode
        // returns that same id, so hashed collections agree with equals.
        return obj instanceof Follower && followerId == ((Follower) obj).getFollowerId();
    }

    @Override
    public int hashCode() {
        return followerId;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_follower;
    }
}
