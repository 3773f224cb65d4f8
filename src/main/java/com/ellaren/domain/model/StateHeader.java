/*
 * Section header row carrying a name, shown with the adapter_header_city layout.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class StateHeader implements Renderable {

    /**
     * Public and also returned by getName, so it can be changed from outside.
     */
    public String name;

    public StateHeader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_header_city;
    }
}
