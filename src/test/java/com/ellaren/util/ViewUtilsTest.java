package com.ellaren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import br.com.virtualcamera.R;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Camera;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The text, image and URL rules the lists and the player rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void emptyTextHidesTheLabelAndCountShowsWithoutTotal() {
        FontText label = new FontText(activity);
        ViewUtils.setTextOrHide(label, "");
        assertEquals(View.GONE, label.getVisibility());

        ViewUtils.setTextOrHide(label, ViewUtils.formatProgress(4, -1));
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("4", label.getText().toString());
    }

    @Test
    public void missingShotFallsBackToThePlaceholder() {
        SimpleDraweeView image = new SimpleDraweeView(activity);
        ViewUtils.loadImageWithFallback(image, "", "res:///2130837594");
        assertNotNull(image.getDrawable());

        ViewUtils.loadImage(image, "res:///not-an-id");
        assertNull(image.getDrawable());
    }

    @Test
    public void cameraLinksAndThumbnails() {
        Camera camera = new Camera();
        camera.setRemoteId(42);
        camera.setStreamName("abc");
        camera.setPlan("free");
        camera.setIsP2P(true);

        assertEquals("brandalpha://brandalpha.example/camera/42", CameraUrls.buildCameraUrl(activity, camera));
        assertEquals("", CameraUrls.getStreamUrlOrEmpty(camera));
        assertEquals("https://cdn.example/shot/p2p/abc/abc.stream_640.jpg", CameraImageUrls.shotUrl(camera, "640"));
    }
}
