/*
 * Stand-in for RecyclerRenderers' RenderViewHolder (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * a RecyclerView holder that keeps the item it shows.
 */
package com.github.ppamorim.recyclerrenderers.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

public abstract class RenderViewHolder<T extends Renderable> extends RecyclerView.ViewHolder {

    private T item;

    public RenderViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public abstract void onBindView(T item);

    public void onViewRecycled() {
    }

    public void onViewAttachedToWindow() {
    }
}
