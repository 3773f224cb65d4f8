package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

/**
 * One settings row: a row id (1 to 4), its label and its icon.
 */
public class Config implements Renderable {

    private int id;
    private String name;
    private int icon;

    public Config(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    /**
     * The row id, 1 to 4, which tells the settings screen what the row does.
     */
    public int getAction() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getRenderableResourceId(int adapter) {
        return R.layout.adapter_config;
    }
}
