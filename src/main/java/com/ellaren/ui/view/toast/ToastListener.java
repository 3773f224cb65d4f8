package com.ellaren.ui.view.toast;

/**
 * Follows a ToastView: shown, hidden, gone, and the progress (0 hidden, 1 shown) of its slide.
 */
public interface ToastListener {

    void onShow();

    void onHide();

    void onDismiss();

    void onProgress(float progress);
}
