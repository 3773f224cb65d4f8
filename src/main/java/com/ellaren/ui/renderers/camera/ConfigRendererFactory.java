/*
 * Builds renderers for a settings list with three row kinds: plain config rows, section headers
 * and a user row. The factory keeps no state, none of its renderers take arguments, and ids
 * outside the three return null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.ConfigHeaderRenderer;
import com.ellaren.ui.renderers.item.ConfigRenderer;
import com.ellaren.ui.renderers.item.ConfigUserRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class ConfigRendererFactory implements RendererFactory {
    @Override public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        // Each call returns a new renderer instance, never a shared one.
        switch (i) {
            case R.layout.adapter_config:
                viewRenderer = new ConfigRenderer();
                break;
            case R.layout.adapter_config_header:
                viewRenderer = new ConfigHeaderRenderer();
                break;
            case R.layout.adapter_config_user:
                viewRenderer = new ConfigUserRenderer();
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
