/*
 * Video record mapped from JSON (id, title, description, token, shot, start and finish times, and
 * a raw "Camera" node), plus local state: a selected flag, a view type, a User, a related Camera
 * and a stored URL. resolveStreamUrl builds a URL from the token and the node's stream_name, and
 * the getFormated methods turn the start and finish times into display strings through DateUtils
 * and SimpleDateFormat. getRenderableResourceId picks one of three layouts from viewType, so the
 * same object can appear in different list styles.
 */
package com.ellaren.domain.model;

import br.com.virtualcamera.R;

import com.ellaren.util.CameraImageUrls;
import com.ellaren.util.DateUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Video implements Renderable {

    @JsonProperty("id")
    int videoId;

    @JsonProperty("title")
    String title;

    @JsonProperty("description")
    String description;

    @JsonProperty("token")
    String token;

    /**
     * Not annotated for JSON; set through setUrl or the copy constructor and returned by
     * resolveStreamUrl as the fallback.
     */
    private String url;

    @JsonProperty("shot")
    String shot;

    /**
     * start and finish are treated as millisecond timestamps by new Date(start) and by the
     * duration and elapsed-time math.
     */
    @JsonProperty("start")
    long start;

    @JsonProperty("finish")
    long finish;

    /**
     * Kept as an untyped JsonNode; only its "stream_name" key is read here.
     */
    @JsonProperty("Camera")
    JsonNode cameraInfo;

    private boolean selected;

    /**
     * Defaults to 1, which selects adapter_video_big; 2 and 3 select the two timeline layouts.
     */
    private int viewType = 1;

    private User user;
    private Camera relatedCamera;

    public Video() {
        this.selected = false;
    }

    /**
     * Shallow copy: the User, Camera and JsonNode references are shared with the source, and
     * viewType is not copied, so the copy starts at 1.
     */
    public Video(Video video) {
        this.videoId = video.getVideoId();
        this.title = video.getTitle();
        this.description = video.getDescription();
        this.token = video.getToken();
        this.url = video.getUrl();
        this.shot = video.getShot();
        this.start = video.getStart();
        this.finish = video.getFinish();
        this.cameraInfo = video.getCamera();
        this.selected = video.isSelected();
        this.user = video.getUser();
        this.relatedCamera = video.getRelatedCamera();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Camera getRelatedCamera() {
        return relatedCamera;
    }

    public void setRelatedCamera(Camera relatedCamera) {
        this.relatedCamera = relatedCamera;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShot() {
        return shot;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getFinish() {
        return finish;
    }

    public void setFinish(long finish) {
        this.finish = finish;
    }

    // Builds the private video URL from the camera's stream name; otherwise falls back to the stored URL when asked to
    public String resolveStreamUrl(Boolean fromCache) {
        // Needs a token and a stream_name in the camera node; otherwise the fromCache flag decides
        // between null and the stored URL.
        if (token != null && cameraInfo != null && cameraInfo.has("stream_name")) {
            String streamName = cameraInfo.get("stream_name").asText();
            // Drops ".stream" and everything after its first occurrence, so "cam1.stream" becomes
            // "cam1".
            if (streamName.contains(".stream")) {
                streamName = streamName.split("\\.stream")[0];
            }
            // Joins the trimmed stream name and the token into a path that ends in ".mp4".
            return "https://videos.example/private/" + streamName + "/" + token + ".mp4";
        } else if (!fromCache) {
            return null;
        }
        return getUrl();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVideoId() {
        return videoId;
    }

    public JsonNode getCamera() {
        return cameraInfo;
    }

    public String getFormatedDuration() {
        // Duration is finish minus start, narrowed to int before formatting; start 1000 and finish
        // 61000 pass 60000.
        return DateUtils.formatDuration((int) (finish - start));
    }

    public String getFormatedTimeElapsed() {
        // Elapsed time is now minus finish, recomputed on each call.
        return DateUtils.formatElapsed(new Date().getTime() - finish);
    }

    public String getFormatedStartDate() {
        Date startDate = new Date(start);
        // Full date and time in the default time zone, with a new formatter built on each call.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return format.format(startDate);
    }

    public String getFormatedStartDateShort() {
        Date today = new Date();
        Date startDate = new Date(start);
        DateFormat todayFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Compares the day, month and year strings of now and of the start; on the same day only
        // the time such as 14:05 is shown, on any other day the date and time are shown.
        if (todayFormat.format(today).equals(todayFormat.format(startDate))) {
            DateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(startDate);
        }
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return format.format(startDate);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getRenderableResourceId(int position) {
        // 2 selects adapter_video_timeline, 3 selects adapter_fixed_camera_timeline, and any other
        // value, including the default 1, selects adapter_video_big; the position argument is
        // ignored.
        return viewType == 2 ? R.layout.adapter_video_timeline
            : viewType == 3 ? R.layout.adapter_fixed_camera_timeline : R.layout.adapter_video_big;
    }

    public String getStreamPath() {
        // Returns an empty string when the camera node has no stream_name, otherwise defers to
        // CameraImageUrls.privateShotUrl with this video; cameraInfo must be set before this is
        // called.
        return cameraInfo.has("stream_name") ? CameraImageUrls.privateShotUrl(this) : "";
    }
}
