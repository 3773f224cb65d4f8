/*
 * Wraps a User so it can appear as a row in a renderer list, always rendered with the
 * adapter_config_user layout; the User is held by reference.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class ConfigUser implements Renderable {

    private User user;

    public ConfigUser(User user){
        this.user = user;
    }

    public User getUser(){
        return this.user;
    }

    @Override
    public int getRenderableResourceId(int adapter) {
        return R.layout.adapter_config_user;
    }
}
