/*
 * Returns a new EasyCamDeviceRenderer for the device row layout id and null otherwise; the factory
 * is stateless.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.EasyCamDeviceRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class EasycamRendererFactory implements RendererFactory {
    @Override public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_easycam_device:
                viewRenderer = new EasyCamDeviceRenderer();
                break;
            // Any other id, including 0, falls through to null.
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
