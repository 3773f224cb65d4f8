/*
 * Maps a row layout id to a new renderer for a list that mixes camera rows, video rows and
 * timeline rows. Each call creates a fresh renderer. Every renderer except the camera and video
 * headers receives the display mode stored at construction. Ids that are not listed yield null.
 */
package com.ellaren.ui.renderers.camera;

import br.com.virtualcamera.R;

import com.ellaren.ui.renderers.item.CameraBigRenderer;
import com.ellaren.ui.renderers.item.CameraHeaderRenderer;
import com.ellaren.ui.renderers.item.CameraSmallBorderRenderer;
import com.ellaren.ui.renderers.item.CameraTimelineRenderer;
import com.ellaren.ui.renderers.item.DaysTimelineRenderer;
import com.ellaren.ui.renderers.item.FixedCameraTimelineRenderer;
import com.ellaren.ui.renderers.item.VideoBigRenderer;
import com.ellaren.ui.renderers.item.VideoHeaderRenderer;
import com.ellaren.ui.renderers.item.VideoTimelineRenderer;
import com.github.ppamorim.recyclerrenderers.interfaces.RendererFactory;
import com.github.ppamorim.recyclerrenderers.renderer.Renderer;

public class CameraVideoRendererFactory implements RendererFactory {

    /**
     * Handed to seven of the nine renderers below; the two header renderers are built without it.
     */
    private int displayMode;

    public CameraVideoRendererFactory(int displayMode){
        this.displayMode = displayMode;
    }


    @Override
    public Renderer getRenderer(int i) {
        Renderer viewRenderer;
        switch (i) {
            case R.layout.adapter_camera_big:
                viewRenderer = new CameraBigRenderer(displayMode);
                break;
            case R.layout.adapter_camera_header:
                viewRenderer = new CameraHeaderRenderer();
                break;
            case R.layout.adapter_camera_small:
                // Unlike CameraRendererFactory, this factory draws the small camera layout id with
                // the bordered small renderer.
                viewRenderer = new CameraSmallBorderRenderer(displayMode);
                break;
            case R.layout.adapter_camera_timeline:
                viewRenderer = new CameraTimelineRenderer(displayMode);
                break;
            case R.layout.adapter_fixed_camera_timeline:
                viewRenderer = new FixedCameraTimelineRenderer(displayMode);
                break;
            case R.layout.adapter_days_timeline:
                viewRenderer = new DaysTimelineRenderer(displayMode);
                break;
            case R.layout.adapter_video_big:
                // Built with the display mode only, whereas VideoRendererFactory also passes an
                // adapter callback for the same layout id.
                viewRenderer = new VideoBigRenderer(displayMode);
                break;
            case R.layout.adapter_video_header:
                viewRenderer = new VideoHeaderRenderer();
                break;
            case R.layout.adapter_video_timeline:
                viewRenderer = new VideoTimelineRenderer(displayMode);
                break;
            // Ids not listed here, such as adapter_video, fall through to null.
            default:
                viewRenderer = null;
                break;
        }
        return viewRenderer;
    }
}
