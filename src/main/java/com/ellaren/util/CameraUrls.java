package com.ellaren.util;

import android.content.Context;

import com.ellaren.domain.model.Camera;

import java.text.Normalizer;

public class CameraUrls {

    /**
     * The link that opens this camera in the app (the camera deep link BaseActivity handles).
     */
    public static String buildCameraUrl(Context context, Camera camera) {
        return "brandalpha://brandalpha.example/camera/" + camera.getRemoteId();
    }

    /**
     * The camera's HLS address, or "" for a null camera or one without a stream url.
     */
    public static String getStreamUrlOrEmpty(Camera camera) {
        return camera != null && camera.getStreamUrl() != null ? camera.getStreamUrl() : "";
    }

    /**
     * Example: "Praça São João" gives "Praca Sao Joao".
     */
    public static String stripAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Example: "Praça São João-16-12-2026" gives "praca-sao-joao-16-12-2026", safe as a file name.
     */
    public static String slugify(String text) {
        return stripAccents(text).toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }
}
