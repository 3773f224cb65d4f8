// Stand-in for libstreaming's VideoStream (net.majorkernelpanic.streaming, not published; a
// device: no camera is opened): keeps the camera facing, flash and quality the session asks for.
// Motion detection (the forked library's addition): there is no camera to deliver preview frames,
// so whoever stands in for it (a test) hands them to onPreviewFrame, as the camera's preview
// callback would; each frame is compared with the one before and the detection callback is told
// whether they differ.
package net.majorkernelpanic.streaming.video;

import java.util.Arrays;

import net.majorkernelpanic.streaming.MediaStream;

public class VideoStream extends MediaStream {

    private int cameraId = 0;
    private boolean flashEnabled = false;
    private VideoQuality quality;
    private int focusRequests = 0;
    private DetectionCallback detectionCallback;
    private byte[] lastFrame;

    public void setVideoQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public VideoQuality getVideoQuality() {
        return quality;
    }

    public void switchCamera() {
        cameraId = cameraId == 0 ? 1 : 0;
        // the front camera has no flash
        if (cameraId == 1) flashEnabled = false;
    }

    public int getCamera() {
        return cameraId;
    }

    public void toggleFlash() {
        flashEnabled = !flashEnabled;
    }

    public boolean getFlashState() {
        return flashEnabled;
    }

    public void autoFocus() {
        focusRequests++;
    }

    public void setDetectionCallback(DetectionCallback detectionCallback) {
        this.detectionCallback = detectionCallback;
    }

    /** A preview frame from the camera: movement is a frame that differs from the one before. */
    public void onPreviewFrame(byte[] frame) {
        if (lastFrame != null && detectionCallback != null)
            detectionCallback.onDetection(!Arrays.equals(lastFrame, frame));
        lastFrame = frame.clone();
    }
}
