// Stand-in for libstreaming's MediaStream (net.majorkernelpanic.streaming, not published): the
// base of a track, with the encoder mode it streams with.
package net.majorkernelpanic.streaming;

public abstract class MediaStream {

    public static final byte MODE_MEDIARECORDER_API = 0x01;
    public static final byte MODE_MEDIACODEC_API = 0x02;
    public static final byte MODE_MEDIACODEC_API_2 = 0x05;

    protected byte mode = MODE_MEDIARECORDER_API;

    public void setStreamingMethod(byte mode) {
        this.mode = mode;
    }
}
