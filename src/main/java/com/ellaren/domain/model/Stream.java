/*
 * Streaming configuration: a name and server, normal and low video profiles (resolution, frame
 * rate, bitrate), an audio sampling rate and bitrate, and a connection type. Jackson fills it from
 * JSON keys that match the field names, except that the audio values come from "samplingRate" and
 * "bitrate". Stream$$Parcelable copies it across Parcels through the full constructor. The string
 * constants repeat the same keys for callers that build or read maps, and isNull treats a stream
 * with no name or server as empty.
 */
package com.ellaren.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

@Parcel
public class Stream {

    public static final String TAG = "stream";

    public static final String STREAM_NAME = "streamName";

    public static final String STREAM_SERVER = "streamServer";

    /**
     * Profile keys; each one equals its field name and its JSON property.
     */
    public static final String NORMAL_RES_X = "normalResX";
    public static final String NORMAL_RES_Y = "normalResY";
    public static final String LOW_RES_X = "lowResX";
    public static final String LOW_RES_Y = "lowResY";

    public static final String NORMAL_FPS = "normalFps";
    public static final String LOW_FPS = "lowFps";

    public static final String NORMAL_BITRATE = "normalBitrate";
    public static final String LOW_BITRATE = "lowBitrate";

    public static final String CONNECTION_TYPE = "connectionType";

    /**
     * The audio keys differ from the field names: AUDIO_SAMPLING_RATE is "samplingRate" and
     * AUDIO_BITRATE is "bitrate", matching the JSON annotations below.
     */
    public static final String AUDIO_SAMPLING_RATE = "samplingRate";

    public static final String AUDIO_BITRATE = "bitrate";

    @JsonProperty("streamName")
    String streamName;
    @JsonProperty("streamServer")
    String streamServer;

    /**
     * Normal profile width and height, paired with the low profile values below; nothing here
     * checks their range.
     */
    @JsonProperty("normalResX")
    int normalResX;
    @JsonProperty("normalResY")
    int normalResY;

    @JsonProperty("lowResX")
    int lowResX;
    @JsonProperty("lowResY")
    int lowResY;

    @JsonProperty("normalFps")
    int normalFps;
    @JsonProperty("lowFps")
    int lowFps;

    @JsonProperty("normalBitrate")
    int normalBitrate;
    @JsonProperty("lowBitrate")
    int lowBitrate;

    /**
     * JSON "samplingRate" maps to this differently named field, and likewise "bitrate" maps to
     * audioBitrate.
     */
    @JsonProperty("samplingRate")
    int audioSamplingRate;

    @JsonProperty("bitrate")
    int audioBitrate;

    @JsonProperty("connectionType")
    int connectionType;

    /**
     * Leaves both strings null and every int at 0, so isNull returns true until a name and server
     * are set.
     */
    public Stream() {}

    /**
     * Argument order matches the order in which Stream$$Parcelable reads values, so the two must
     * be kept in step.
     */
    public Stream(@JsonProperty("streamName") String streamName,
                  @JsonProperty("streamServer") String streamServer,
                  @JsonProperty("normalResX") int normalResX,
                  @JsonProperty("normalResY") int normalResY,
                  @JsonProperty("lowResX") int lowResX,
                  @JsonProperty("lowResY") int lowResY,
                  @JsonProperty("normalFps") int normalFps,
                  @JsonProperty("lowFps") int lowFps,
                  @JsonProperty("normalBitrate") int normalBitrate,
                  @JsonProperty("lowBitrate") int lowBitrate,
                  @JsonProperty("samplingRate") int audioSamplingRate,
                  @JsonProperty("bitrate") int audioBitrate,
                  @JsonProperty("connectionType") int connectionType) {
        this.streamName = streamName;
        this.streamServer = streamServer;
        this.normalResX = normalResX;
        this.normalResY = normalResY;
        this.lowResX = lowResX;
        this.lowResY = lowResY;
        this.normalFps = normalFps;
        this.lowFps = lowFps;
        this.normalBitrate = normalBitrate;
        this.lowBitrate = lowBitrate;
        this.audioSamplingRate = audioSamplingRate;
        this.audioBitrate = audioBitrate;
        this.connectionType = connectionType;
    }

    public String getStreamName() {
        return streamName;
    }

    /**
     * The setters store values as given, with no validation, so zero or negative numbers are
     * accepted.
     */
    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getStreamServer() {
        return streamServer;
    }

    public void setStreamServer(String streamServer) {
        this.streamServer = streamServer;
    }

    public int getNormalResX() {
        return normalResX;
    }

    public void setNormalResX(int normalResX) {
        this.normalResX = normalResX;
    }

    public int getNormalResY() {
        return normalResY;
    }

    public void setNormalResY(int normalResY) {
        this.normalResY = normalResY;
    }

    public int getLowResX() {
        return lowResX;
    }

    public void setLowResX(int lowResX) {
        this.lowResX = lowResX;
    }

    public int getLowResY() {
        return lowResY;
    }

    public void setLowResY(int lowResY) {
        this.lowResY = lowResY;
    }

    public int getNormalFps() {
        return normalFps;
    }

    public void setNormalFps(int normalFps) {
        this.normalFps = normalFps;
    }

    public int getLowFps() {
        return lowFps;
    }

    public void setLowFps(int lowFps) {
        this.lowFps = lowFps;
    }

    public int getNormalBitrate() {
        return normalBitrate;
    }

    public void setNormalBitrate(int normalBitrate) {
        this.normalBitrate = normalBitrate;
    }

    public int getLowBitrate() {
        return lowBitrate;
    }

    public void setLowBitrate(int lowBitrate) {
        this.lowBitrate = lowBitrate;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getAudioSamplingRate() {
        return audioSamplingRate;
    }

    public void setAudioSamplingRate(int audioSamplingRate) {
        this.audioSamplingRate = audioSamplingRate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    /**
     * Returns true when either the name or the server is null; an empty string counts as set. The
     * argument must not be null, since its getters are called directly.
     */
    public static boolean isNull(Stream stream) {
        return stream.getStreamName() == null || stream.getStreamServer() == null;
    }
}
