/*
 * Shows a confirm/cancel dialog. On confirm it passes the profile and chat ids from its arguments
 * to the hosting StreamingActivity and closes; on cancel it only closes. The ids are read in
 * onCreate, so they must be in the arguments bundle before the dialog is created.
 */
package com.ellaren.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.activity.StreamingActivity;

/**
 * The dialog to confirm blocking a user in the chat
 */
public class BlockUserChatDialog extends BaseDialog {

    @Bind(R.id.cancel_blockuserchat)
    FontText cancelButton;

    @Bind(R.id.send_blockuserchat)
    FontText sendButton;

    /**
     * Both ids stay 0 without an arguments bundle, and Bundle.getInt also yields 0 for a missing
     * key.
     */
    private int profileId = 0;
    private int chatId = 0;


    @OnClick(R.id.cancel_blockuserchat)
    void cancelBlockUser() {
        dismiss();
    }

    @OnClick(R.id.send_blockuserchat)
    void sendBlockUser() {
        blockUser();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bundle args = getArguments();
        if (args != null) {
            profileId = args.getInt("profile_id");
            chatId = args.getInt("_id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blockuser;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

    @Override
    protected void setupViews(View view) {}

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



    /**
     * Returns the hosting activity's application context instead of the fragment's own context.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    /**
     * Block user in chat
     */
    private void blockUser() {

        ((StreamingActivity)getActivity()).setCameraSize(profileId, chatId);


        // The dialog is dismissed only after the activity call returns, and the cast requires the
        // host to be a StreamingActivity.
        dismiss();

    }
}
