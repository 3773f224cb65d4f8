/*
 * Stand-in for RecyclerRenderers' RendererBuilder (com.github.ppamorim:recyclerrenderers, served on JitPack only):
 * asks its factory for the renderer of a layout id.
 */
package com.github.ppamorim.recyclerrenderers.builder;

import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class RendererBuilder {

    private final RendererFactory factory;
    private int resourceId;

    public RendererBuilder(RendererFactory factory) {
        this.factory = factory;
    }

    public RendererBuilder instantiate(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public Renderer create() {
        Renderer renderer = factory.getRenderer(resourceId);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for layout " + resourceId);
        }
        return renderer;
    }
}
