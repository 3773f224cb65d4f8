/*
 * Stand-in for RecyclerRenderers' Renderable (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * an item of a renderer list names the layout that shows it.
 */
package com.github.ppamorim.recyclerrenderers.interfaces;

public interface Renderable {

    int getRenderableResourceId(int position);
}
