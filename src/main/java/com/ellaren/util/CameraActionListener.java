/*
 * Callback pair reporting whether a camera request succeeded or why it failed.
 */
package com.ellaren.util;

public interface CameraActionListener {
    void onSuccess();
    void onError(ErrorType type);

    public enum ErrorType {
        DISABLED_FOR_USER, UNKNOW_ERROR
    }
}
