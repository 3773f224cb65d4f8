/*
 * Returns a new MosaicRenderer built with the stored display mode for every id, so unlike the
 * other factories it never returns null.
 */
package com.ellaren.ui.renderers.camera;

public class SingleRendererFactory implements com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory {

    private int displayMode;


    public SingleRendererFactory(int displayMode){
        this.displayMode = displayMode;
    }
    @Override
    public com.github.ppamorim.recyclerrenderers.renderer.Renderer getRenderer(int i) {
        // The id argument is ignored.
        return new com.ellaren.ui.renderers.item.MosaicRenderer(displayMode);
    }
}
