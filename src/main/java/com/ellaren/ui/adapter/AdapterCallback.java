package com.ellaren.ui.adapter;

import android.view.LayoutInflater;

import com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

/**
 * Renderer adapter whose rows can remove themselves. The renderer builder is given after
 * construction, because the renderers it makes need this adapter.
 */
public class AdapterCallback<T extends Renderable> extends RendererAdapter<T> {

    public AdapterCallback(ArrayList<T> items) {
        super(items, null, null);
    }

    public void setViewHolderFactory(RendererBuilder builder, LayoutInflater inflater) {
        this.builder = builder;
        this.inflater = inflater;
    }

    /**
     * Drops the item shown at the given position.
     */
    public void removeItem(T item, int position) {
        if (items.remove(item)) {
            notifyItemRemoved(position);
        }
    }
}
