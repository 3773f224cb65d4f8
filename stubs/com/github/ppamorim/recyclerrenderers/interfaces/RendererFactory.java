/*
 * Stand-in for RecyclerRenderers' RendererFactory (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * gives the renderer for an item's layout id.
 */
package com.github.ppamorim.recyclerrenderers.interfaces;

import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public interface RendererFactory {

    Renderer getRenderer(int resourceId);
}
