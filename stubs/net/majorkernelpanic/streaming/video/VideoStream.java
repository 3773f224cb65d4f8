// Stand-in for libstreaming's VideoStream (net.majorkernelpanic.streaming, not published; a
// device: no camera is opened): keeps the camera facing, flash and quality the session asks for.
package net.majorkernelpanic.streaming.video;

import net.majorkernelpanic.streaming.MediaStream;

public class VideoStream extends MediaStream {

    private int cameraId = 0;
    private boolean flashEnabled = false;
    private VideoQuality quality;
    private int focusRequests = 0;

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
}
