package com.ellaren.webrtc.signaling;

import android.graphics.Bitmap;

import com.ellaren.webrtc.media.YuvFrame;

import org.webrtc.VideoRenderer;

public class FrameRenderer implements VideoRenderer.Callbacks {

    private VideoRenderer.Callbacks delegate;
    private volatile YuvFrame captured;
    private boolean frameRequested = false;

    public synchronized void setDelegate(VideoRenderer.Callbacks delegate) {
        this.delegate = delegate;
    }

    /**
     * Keeps a copy of the frame for captureBitmap once a capture was requested, and passes every frame on to
     * the view.
     */
    @Override
    public synchronized void renderFrame(VideoRenderer.I420Frame frame) {
        if (frameRequested) {
            try {
                captured = new YuvFrame(frame);
            } catch (Exception e) {
                captured = null;
            }
        }
        if (delegate != null) {
            delegate.renderFrame(frame);
        }
    }

    /**
     * Waits for a frame that converts without an exception, trying again every 10 ms for about
     * two seconds. Null when none came, which the screenshot reports as a failure.
     */
    public Bitmap captureBitmap() {
        Bitmap jpgBitmap = null;
        boolean requestSuccess;
        int triesLeft = 200;
        // retries until the frame converts without an exception or the tries run out
        do {
            requestSuccess = false;
            try {
                frameRequested = true;
                YuvFrame frame = captured;
                jpgBitmap = frame.toBitmap();
                requestSuccess = true;
            } catch (Exception e) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
            }
        } while (!requestSuccess && --triesLeft > 0);
        return jpgBitmap;
    }
}
