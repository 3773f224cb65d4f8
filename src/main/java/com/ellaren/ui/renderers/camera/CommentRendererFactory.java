/*
 * Returns a new CommentRenderer for the comment row layout id and null for any other id; the
 * factory holds no state, so one instance can be shared.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.CommentRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class CommentRendererFactory implements RendererFactory {

    @Override
    public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_comment:
                viewRenderer = new CommentRenderer();
                break;
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
