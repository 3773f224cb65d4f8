package com.ellaren.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The share sheet of the streaming screen: one row of share targets for the camera being
 * broadcast (setCameraId, once the stream is published).
 */
public class HorizontalBottomSheet extends BottomSheet {

    /**
     * Implemented by the screen that holds the sheet.
     */
    public interface BottomSheetCallback {
        void onUrlReceived(String videoUrl);
    }

    private BottomSheetCallback callback;
    private int cameraId;

    public HorizontalBottomSheet(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public void setCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * The camera link the sheet shows is handed on to the screen, which shares and copies it.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        if (callback != null) callback.onUrlReceived(message);
    }

    /**
     * Loads the targets again for the current camera.
     */
    public void reset() {
        loadShares(cameraId);
    }

    public void open() {
        show();
    }

    public void close() {
        dismiss();
    }
}
