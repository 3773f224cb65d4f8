/*
 * Asks the user to confirm a premium purchase for a camera. Confirm dismisses the dialog and
 * passes the camera and its owner's profile id to the host activity's purchasePremium. Cancel only
 * dismisses.
 */
package com.ellaren.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.OnClick;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;

public class PremiumDialog extends BaseDialog {

    private Camera camera;
    private int userId;

    /**
     * Must be called before confirm is pressed. The profile id is read here through
     * camera.getUser(), so a null camera throws at this point.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        this.userId = camera.getUser().getProfileId();
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity.
        return getActivity().getApplicationContext();
    }

    @OnClick(R.id.btn_premium_cancel)
    void onCancelPremium() {
        dismiss();
    }

    @OnClick(R.id.btn_premium_confirm)
    void onConfirmPremium() {
        // Dismisses first, then casts the host to BaseActivity; any other kind of host activity
        // throws ClassCastException.
        dismiss();
        ((BaseActivity) getActivity()).purchasePremium(camera, userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_premium;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

    @Override
    protected void setupViews(View layout) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
