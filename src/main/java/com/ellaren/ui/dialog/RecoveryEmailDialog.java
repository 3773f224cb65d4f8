/*
 * Collects an email address for password recovery and passes it to the host. A ConfigActivity host
 * gets sendRecoveryEmail; any other host is treated as AuthActivity and gets recoverPassword.
 */
package com.ellaren.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.ui.activity.AuthActivity;
import com.ellaren.ui.activity.ConfigActivity;

public class RecoveryEmailDialog extends BaseDialog {
    @Bind(R.id.edittext_email) EditText email;

    @OnClick(R.id.dialog_button_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_button_ok)
    void onOkClick() {
        // Empty input shows the empty_edittext error and leaves the dialog open. For example, a
        // blank field never reaches the activity.
        if(email != null && email.getText().length() == 0){
            email.setError(getResources().getString(R.string.empty_edittext));
        }else{
            FragmentActivity activity = getActivity();
            // A host that is neither activity type throws ClassCastException on the AuthActivity
            // cast.
            if (activity instanceof ConfigActivity) {
                ((ConfigActivity) activity).sendRecoveryEmail(email != null ? email.getText().toString() : null);
            } else {
                ((AuthActivity) activity).recoverPassword(email != null ? email.getText().toString() : null);
            }
            // Dismisses only after the address has been handed over.
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recovery_email;
    }

    @Override
    protected void setupViews(View layout) { }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }
}
