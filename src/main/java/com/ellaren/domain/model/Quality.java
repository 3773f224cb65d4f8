/*
 * Quality option pairing a name with an android.hardware.Camera.Size and a selected flag, shown as
 * a list row with the adapter_quality layout.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public class Quality implements Renderable {

    private String name;
    private android.hardware.Camera.Size size;

    /**
     * The only field with a setter, so it is the only state that changes after creation.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public android.hardware.Camera.Size getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_quality;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares names only, so two options with the same name but different sizes
        // count as equal.
        return o instanceof Quality && this.getName().equals(((Quality) o).getName());
    }
}
