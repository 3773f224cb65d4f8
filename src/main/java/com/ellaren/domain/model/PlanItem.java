/*
 * Single plan entry whose name is read from the JSON "name" key and shown as a list row with the
 * adapter_single_text layout.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class PlanItem implements Renderable {

    @JsonProperty("name")
    String name;

    public String getName() {
        return name;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_single_text;
    }
}
