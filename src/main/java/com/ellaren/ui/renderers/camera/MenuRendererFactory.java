/*
 * Builds renderers for a menu list: the user header layout maps to UserRenderer and the menu row
 * layout maps to CameraRenderer. Other ids return null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.CameraRenderer;
import com.ellaren.ui.renderers.item.UserRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class MenuRendererFactory implements RendererFactory {
    @Override public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.header_user:
                viewRenderer = new UserRenderer();
                break;
            // Menu rows are drawn by CameraRenderer rather than by a renderer named for the menu.
            case R.layout.adapter_menu:
                viewRenderer = new CameraRenderer();
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
