/*
 * Builds a new StateRenderer for the adapter_state_city layout id and returns null for every other
 * id; the factory keeps no state.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.StateRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class CityStateRendererFactory implements RendererFactory {

    @Override
    public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            // CityRendererFactory maps this same layout id to a city renderer instead.
            case R.layout.adapter_state_city:
                viewRenderer = new StateRenderer();
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
