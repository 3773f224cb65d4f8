// Stand-in for libstreaming's AudioQuality (net.majorkernelpanic.streaming, not published): the
// sampling rate and bit rate of the audio track.
package net.majorkernelpanic.streaming.audio;

public class AudioQuality {

    public int samplingRate = 0;
    public int bitRate = 0;

    public AudioQuality(int samplingRate, int bitRate) {
        this.samplingRate = samplingRate;
        this.bitRate = bitRate;
    }
}
