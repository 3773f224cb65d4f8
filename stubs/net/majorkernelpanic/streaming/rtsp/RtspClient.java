// Stand-in for libstreaming's RtspClient (net.majorkernelpanic.streaming, not published; the
// status callback is the forked library's addition). A device stand-in: no connection is opened;
// a stream with a session, server and path is accepted (status 200), one without fails.
package net.majorkernelpanic.streaming.rtsp;

import android.os.Handler;
import android.os.Looper;

import net.majorkernelpanic.streaming.Session;

public class RtspClient {

    public static final int ERROR_CONNECTION_FAILED = 0x01;
    public static final int ERROR_WRONG_CREDENTIALS = 0x03;
    public static final int ERROR_CONNECTION_LOST = 0x04;
    public static final int MESSAGE_CONNECTION_RECOVERED = 0x05;
    public static final int TRANSPORT_UDP = 0x00;
    public static final int TRANSPORT_TCP = 0x01;

    public interface Callback {
        void onRtspUpdate(int message, Exception exception);

        void onStatusUpdate(int status);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Session session;
    private Callback callback;
    private String host;
    private int port;
    private String path;
    private int transportMode = TRANSPORT_UDP;
    private boolean streaming = false;

    public void setSession(Session session) {
        this.session = session;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setStreamPath(String path) {
        this.path = path;
    }

    public void setTransportMode(int mode) {
        this.transportMode = mode;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void startStream() {
        if (session == null || host == null || host.isEmpty() || port <= 0 || path == null) {
            final Exception error = new IllegalStateException("No session or server address set");
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onRtspUpdate(ERROR_CONNECTION_FAILED, error);
                }
            });
            return;
        }
        streaming = true;
        session.start();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStatusUpdate(200);
            }
        });
    }

    public void stopStream() {
        if (session != null) session.stop();
        streaming = false;
    }

    private void post(Runnable runnable) {
        if (callback != null) mainHandler.post(runnable);
    }
}
