/*
 * Maps a row layout id to a new renderer for a camera list. Big and small camera rows receive the
 * display mode passed to the constructor, and the header row takes no arguments. Any other layout
 * id yields null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.CameraBigRenderer;
import com.ellaren.ui.renderers.item.CameraHeaderRenderer;
import com.ellaren.ui.renderers.item.CameraSmallRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class CameraRendererFactory implements RendererFactory {

    /**
     * Passed unchanged to every big and small renderer this factory creates.
     */
    private int displayMode;

    public CameraRendererFactory(int displayMode){
        this.displayMode = displayMode;
    }

    @Override
    public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        // The layout id serves as the view type, and each call builds a fresh renderer instance
        // rather than reusing one.
        switch (i) {
            case R.layout.adapter_camera_big:
                viewRenderer = new CameraBigRenderer(displayMode);
                break;
            case R.layout.adapter_camera_header:
                viewRenderer = new CameraHeaderRenderer();
                break;
            case R.layout.adapter_camera_small:
                viewRenderer = new CameraSmallRenderer(displayMode);
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
