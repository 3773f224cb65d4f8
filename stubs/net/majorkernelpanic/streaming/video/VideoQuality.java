// Stand-in for libstreaming's VideoQuality (net.majorkernelpanic.streaming, not published): the
// resolution, frame rate and bit rate of the video track.
package net.majorkernelpanic.streaming.video;

public class VideoQuality {

    public int resX = 0;
    public int resY = 0;
    public int framerate = 0;
    public int bitrate = 0;

    public VideoQuality(int resX, int resY, int framerate, int bitrate) {
        this.resX = resX;
        this.resY = resY;
        this.framerate = framerate;
        this.bitrate = bitrate;
    }
}
