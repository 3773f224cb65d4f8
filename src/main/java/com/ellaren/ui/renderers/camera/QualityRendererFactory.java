/*
 * Builds QualityRenderer rows for the quality layout id and hands each one the listener given at
 * construction, so a renderer can report a quality value through onQualityChanged. Other ids
 * return null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.QualityRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class QualityRendererFactory implements RendererFactory {

    /**
     * Callback passed to each QualityRenderer; it receives a quality value as an int.
     */
    public interface QualityListener {
        void onQualityChanged(int quality);
    }

    /**
     * The same listener instance is shared by every renderer this factory creates.
     */
    private QualityListener listener;

    public QualityRendererFactory(QualityListener listener){
        this.listener = listener;
    }

    @Override public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_quality:
                viewRenderer = new QualityRenderer(listener);
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
