package com.ellaren.webrtc.signaling;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * A WebRTC camera's screenshot before its first frame. Plain JUnit, so the time limit holds.
 */
public class FrameRendererTest {

    // The screenshot fails instead of waiting for good.
    @Test(timeout = 20000)
    public void aScreenshotBeforeAnyFrameGivesNoBitmap() {
        assertNull(new FrameRenderer().captureBitmap());
    }
}
