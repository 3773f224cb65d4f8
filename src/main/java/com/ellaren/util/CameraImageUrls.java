/*
 * Builds image URLs for a camera's placeholder and snapshot, and for a private video's snapshot.
 * Each method returns an empty string when its input is null. The path segment is "p2p" for P2P
 * cameras and the camera's plan otherwise, and ".stream" is stripped from directory names.
 */
package com.ellaren.util;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Video;

public class CameraImageUrls {

    public static String placeholderUrl(Camera camera) {
        if (camera != null) {
            String fname = camera.getStreamName().replace(".stream", "");
            return "https://cdn.example/placeholder/" + (camera.getIsP2P() ? "p2p" : camera.getPlan()) + "/" + fname + "/" + fname + ".jpg";
        } else {
            return "";
        }
    }

    public static String shotUrl(Camera camera, String shotResolution) {
        if (camera != null && shotResolution != null) {
            // P2P stream names get ".stream" appended, so for P2P "cam1" and resolution "720" the
            // directory is "cam1" but the file is "cam1.stream_720.jpg".
            String streamName = camera.getStreamName() + (camera.getIsP2P() ? ".stream" : "");
            return "https://cdn.example/shot/" + (camera.getIsP2P() ? "p2p" : camera.getPlan()) + "/" + streamName.replace(".stream", "") + "/" + streamName + "_" + shotResolution + ".jpg";
        } else {
            return "";
        }
    }

    public static String placeholderUrlOrEmpty(Camera newCam) {
        return newCam != null ? placeholderUrl(newCam) : "";
    }

    public static String privateShotUrl(Video video) {
        if (video != null) {
            return "https://cdn.example/private/shot/" + video.getCamera().get("stream_name").asText().replace(".stream", "") + "/" + video.getToken() + ".jpg";
        } else {
            return "";
        }
    }
}
