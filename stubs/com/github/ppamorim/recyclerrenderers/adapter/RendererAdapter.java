/*
 * Stand-in for RecyclerRenderers' RendererAdapter (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * the view type of an item is the layout it names; the builder's renderer inflates it and the holder binds the item.
 */
package com.github.ppamorim.recyclerrenderers.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

import java.util.ArrayList;

public class RendererAdapter<T> extends RecyclerView.Adapter<RenderViewHolder> {

    protected final ArrayList<T> items;
    protected RendererBuilder builder;
    protected LayoutInflater inflater;

    public RendererAdapter(ArrayList<T> items, RendererBuilder builder, LayoutInflater inflater) {
        this.items = items;
        this.builder = builder;
        this.inflater = inflater;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return builder.instantiate(viewType).create().onCreateViewHolder(parent, inflater, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RenderViewHolder holder, int position) {
        Renderable item = (Renderable) items.get(position);
        holder.setItem(item);
        holder.onBindView(item);
    }

    @Override
    public void onViewRecycled(RenderViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public void onViewAttachedToWindow(RenderViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((Renderable) items.get(position)).getRenderableResourceId(position);
    }

    @SuppressWarnings("unchecked")
    public void add(Renderable item, int position) {
        items.add(position, (T) item);
        notifyItemInserted(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
