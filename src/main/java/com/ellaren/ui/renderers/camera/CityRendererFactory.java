/*
 * Builds renderers for a city list: the header layout gets a state header renderer and the
 * state/city layout gets a city renderer; other ids give null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.CityRenderer;
import com.ellaren.ui.renderers.item.StateHeaderRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class CityRendererFactory implements RendererFactory {

    @Override
    public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_header_city:
                viewRenderer = new StateHeaderRenderer();
                break;
            // CityStateRendererFactory maps this same layout id to StateRenderer, so the factory
            // an adapter uses decides how this row is drawn.
            case R.layout.adapter_state_city:
                viewRenderer = new CityRenderer();
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
