package com.ellaren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

import java.util.ArrayList;

/**
 * Renderer adapter whose rows can remove themselves. The renderer builder is given after
 * construction, because the renderers it makes need this adapter.
 */
public class AdapterCallback<T extends Renderable> extends RecyclerView.Adapter<RenderViewHolder> {

    private final ArrayList<T> items;
    private RendererBuilder builder;
    private LayoutInflater inflater;

    public AdapterCallback(ArrayList<T> items) {
        this.items = items;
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

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return builder.instantiate(viewType).create().onCreateViewHolder(parent, inflater, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RenderViewHolder holder, int position) {
        T item = items.get(position);
        holder.setItem(item);
        holder.onBindView(item);
    }

    @Override
    public void onViewRecycled(RenderViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getRenderableResourceId(position);
    }
}
