package com.ellaren.webrtc.media;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.VideoRenderer;

/**
 * The colour rule behind a WebRTC camera's screenshot: planes 1 and 2 of an I420 frame are U and
 * V, and the bitmap's pixels are ARGB.
 */
@RunWith(RobolectricTestRunner.class)
public class YuvFrameTest {

    @Test
    public void aRedFrameGivesARedBitmap() {
        // Y 76, U 85, V 255 is BT.601 red.
        int pixel = new YuvFrame(frame(76, 85, 255)).toBitmap().getPixel(1, 1);
        assertEquals(254, Color.red(pixel), 2);
        assertEquals(0, Color.green(pixel), 2);
        assertEquals(0, Color.blue(pixel), 2);
    }

    private static VideoRenderer.I420Frame frame(int y, int u, int v) {
        return new VideoRenderer.I420Frame(2, 2, 0, new int[] {2, 1, 1},
                new ByteBuffer[] {plane(y, 4), plane(u, 1), plane(v, 1)});
    }

    private static ByteBuffer plane(int value, int size) {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) value);
        return ByteBuffer.wrap(bytes);
    }
}
