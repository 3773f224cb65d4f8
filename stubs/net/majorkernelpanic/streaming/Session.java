// Stand-in for libstreaming's Session (net.majorkernelpanic.streaming, not published; a device:
// no camera or microphone is opened): holds the tracks and reports preview and start/stop to its
// callback on the main thread.
package net.majorkernelpanic.streaming;

import android.os.Handler;
import android.os.Looper;

import net.majorkernelpanic.streaming.audio.AudioQuality;
import net.majorkernelpanic.streaming.video.VideoQuality;
import net.majorkernelpanic.streaming.video.VideoStream;

public class Session {

    public interface Callback {
        void onBitrateUpdate(long bitrate);

        void onSessionError(int reason, int streamType, Exception e);

        void onPreviewStarted();

        void onSessionConfigured();

        void onSessionStarted();

        void onSessionStopped();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoStream videoStream;
    private final AudioQuality audioQuality;
    private final Callback callback;
    private boolean previewStarted = false;
    private boolean streaming = false;

    Session(VideoStream videoStream, AudioQuality audioQuality, Callback callback) {
        this.videoStream = videoStream;
        this.audioQuality = audioQuality;
        this.callback = callback;
    }

    public VideoStream getVideoTrack() {
        return videoStream;
    }

    public void setVideoQuality(VideoQuality quality) {
        videoStream.setVideoQuality(quality);
    }

    public void startPreview() {
        previewStarted = true;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPreviewStarted();
            }
        });
    }

    public void stopPreview() {
        previewStarted = false;
    }

    public void switchCamera() {
        videoStream.switchCamera();
        if (previewStarted) startPreview();
    }

    public void toggleFlash() {
        videoStream.toggleFlash();
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void start() {
        streaming = true;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSessionConfigured();
                callback.onSessionStarted();
            }
        });
    }

    public void stop() {
        if (!streaming) return;
        streaming = false;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSessionStopped();
            }
        });
    }

    private void post(Runnable runnable) {
        if (callback != null) mainHandler.post(runnable);
    }
}
