/*
 * Collects the old, new and confirmation passwords and validates them. When every check passes, it
 * gives the old and new passwords to the hosting ConfigActivity's updateProfile and closes.
 */
package com.ellaren.ui.dialog;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.ui.activity.ConfigActivity;

public class ChangePasswordDialog extends BaseDialog {

    @Bind(R.id.edittext_password_old)
    AppCompatEditText passwordOld;
    @Bind(R.id.edittext_password_new)
    AppCompatEditText passwordNew;
    @Bind(R.id.edittext_password_confirm)
    AppCompatEditText passwordConfirm;

    @OnClick(R.id.dialog_button_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_button_ok)
    void onOkClick() {
        // Every check runs even after one fails, so all invalid fields show their error at once.
        Boolean isValid = true;
        String oldPassword = null;
        String newPassword = null;
        String confirmPassword = null;
        // Values are trimmed, so input of only spaces counts as empty and surrounding spaces are
        // never sent.
        oldPassword = readText(passwordOld).trim();
        newPassword = readText(passwordNew).trim();
        confirmPassword = readText(passwordConfirm).trim();

        if (oldPassword.length() == 0) {
            passwordOld.setError(getResources().getString(R.string.empty_edittext));
            isValid = false;
        }
        if (newPassword.length() == 0) {
            passwordNew.setError(getResources().getString(R.string.empty_edittext));
            isValid = false;
        }
        // The comparison happens after trimming: new 'abc' with confirm 'abc ' passes, while 'abc'
        // against 'abd' marks the confirm field.
        if (!confirmPassword.equals(newPassword)) {
            passwordConfirm.setError(getResources().getString(R.string.invalid_password));
            isValid = false;
        }

        // On failure the dialog stays open with the errors shown; the cast requires the host to be
        // a ConfigActivity.
        if (isValid) {
            ((ConfigActivity) getActivity()).updateProfile(oldPassword, newPassword);
            dismiss();
        }
    }

    private String readText(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_password;
    }

    @Override
    protected void setupViews(View view) {

    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size);
    }

}
