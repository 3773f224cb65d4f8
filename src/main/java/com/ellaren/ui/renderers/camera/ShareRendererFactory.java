/*
 * Returns a new ShareRenderer for the share row layout id and null for any other id; the factory
 * keeps no state.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.ShareRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class ShareRendererFactory implements RendererFactory {
    @Override public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_share:
                viewRenderer = new ShareRenderer();
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
