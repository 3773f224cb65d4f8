/*
 * Stand-in for RecyclerRenderers' Renderer (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * makes the view holder of one layout.
 */
package com.github.ppamorim.recyclerrenderers.renderer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public abstract class Renderer {

    public abstract RenderViewHolder onCreateViewHolder(ViewGroup viewGroup, LayoutInflater inflater, int resourceId);
}
