// Stand-in for libstreaming's SessionBuilder (net.majorkernelpanic.streaming, not published; the
// detection callback is the forked library's addition): collects the settings and builds a Session.
package net.majorkernelpanic.streaming;

import android.content.Context;

import net.majorkernelpanic.streaming.audio.AudioQuality;
import net.majorkernelpanic.streaming.gl.SurfaceView;
import net.majorkernelpanic.streaming.video.DetectionCallback;
import net.majorkernelpanic.streaming.video.VideoQuality;
import net.majorkernelpanic.streaming.video.VideoStream;

public class SessionBuilder {

    public static final int VIDEO_NONE = 0;
    public static final int VIDEO_H264 = 1;
    public static final int VIDEO_H263 = 2;
    public static final int AUDIO_NONE = 0;
    public static final int AUDIO_AMRNB = 3;
    public static final int AUDIO_AAC = 5;

    private static volatile SessionBuilder instance = null;

    private Context context;
    private int audioEncoder = AUDIO_AMRNB;
    private int videoEncoder = VIDEO_H263;
    private AudioQuality audioQuality;
    private VideoQuality videoQuality;
    private SurfaceView surfaceView;
    private DetectionCallback detectionCallback;
    private int orientation = 0;
    private Session.Callback callback;

    public static SessionBuilder getInstance() {
        if (instance == null) {
            synchronized (SessionBuilder.class) {
                if (instance == null) instance = new SessionBuilder();
            }
        }
        return instance;
    }

    public Session build() {
        VideoStream video = null;
        if (videoEncoder != VIDEO_NONE) {
            video = new VideoStream();
            video.setVideoQuality(videoQuality);
            video.setDetectionCallback(detectionCallback);
        }
        return new Session(video, audioEncoder != AUDIO_NONE ? audioQuality : null, callback);
    }

    public SessionBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public SessionBuilder setAudioEncoder(int encoder) {
        this.audioEncoder = encoder;
        return this;
    }

    public SessionBuilder setAudioQuality(AudioQuality quality) {
        this.audioQuality = quality;
        return this;
    }

    public SessionBuilder setVideoEncoder(int encoder) {
        this.videoEncoder = encoder;
        return this;
    }

    public SessionBuilder setVideoQuality(VideoQuality quality) {
        this.videoQuality = quality;
        return this;
    }

    public SessionBuilder setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public SessionBuilder setDetectionCallback(DetectionCallback detectionCallback) {
        this.detectionCallback = detectionCallback;
        return this;
    }

    public SessionBuilder setPreviewOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SessionBuilder setCallback(Session.Callback callback) {
        this.callback = callback;
        return this;
    }
}
