/*
 * Stand-in for RecyclerRenderers' MultiRendererAdapter (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * a renderer adapter over a list of mixed Renderable items.
 */
package com.github.ppamorim.recyclerrenderers.adapter;

import android.view.LayoutInflater;

import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public class MultiRendererAdapter extends RendererAdapter<Renderable> {

    public MultiRendererAdapter(ArrayList<Renderable> items, RendererBuilder builder, LayoutInflater inflater) {
        super(items, builder, inflater);
    }
}
