/*
 * Holds a header title for a config list and always renders with adapter_config_header; the
 * no-argument constructor leaves the name null.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class ConfigHeader implements Renderable {

    private String name;

    public ConfigHeader(){
    }

    public ConfigHeader(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    @Override
    public int getRenderableResourceId(int adapter) {
        return R.layout.adapter_config_header;
    }
}
