/*
 * Builds renderers for a video list. The small video layout gets a small renderer with the display
 * mode, and the big video layout gets a big renderer that also receives the adapter callback.
 * Other ids return null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.adapter.AdapterCallback;
import com.ellaren.ui.renderers.item.VideoBigRenderer;
import com.ellaren.ui.renderers.item.VideoSmallRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class VideoRendererFactory implements RendererFactory {

    private int displayMode;
    /**
     * Passed only to VideoBigRenderer; small video rows are built without it.
     */
    private AdapterCallback adapter;

    public VideoRendererFactory(int displayMode, AdapterCallback adapter){
        this.displayMode = displayMode;
        this.adapter = adapter;
    }

    @Override
    public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_video:
                // The small renderer receives only the display mode, so it has no access to the
                // adapter callback.
                viewRenderer = new VideoSmallRenderer(displayMode);
                break;
            case R.layout.adapter_video_big:
                viewRenderer = new VideoBigRenderer(displayMode, adapter);
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
