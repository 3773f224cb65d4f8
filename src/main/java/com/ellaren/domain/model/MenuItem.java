package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

/**
 * One drawer entry. The type (1 home, 2 map, 3 states, 4 cameras, 5 favourites, 6 settings,
 * 7 dashboard) is what BaseActivity switches on; the id only tells entries apart.
 */
public class MenuItem implements Renderable {

    private int id;
    private String name;
    private int icon;
    private int type;

    public MenuItem(int id, String name, int icon, int type) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getRenderableResourceId(int position) {
        return R.layout.adapter_menu;
    }
}
