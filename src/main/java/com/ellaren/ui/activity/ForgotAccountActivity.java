package com.ellaren.ui.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.dialog.DualMessageDialog;
import com.ellaren.util.Logger;

/**
 * Activity where the user enters the e-mail address of a forgotten account
 */
public class ForgotAccountActivity extends DialogActivity {

    /**
     * Tinted by the watcher: the field's brand color while the e-mail field has text, white when
     * it is empty.
     */
    @Bind(R.id.image_view_email)
    ImageView mImageEmail;
    @Bind(R.id.email)
    EditText mEmail;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.icon_title)
    TextView title;

    private String email;
    private FontText changeButton;

    /**
     * Tints the e-mail icon and enables the change button in the toolbar while the e-mail field is not empty
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any character counts as non-empty, even whitespace. The button is disabled again
            // only once the field is fully cleared.
            if (s.length() > 0) {
                tintImage(getResources().getColor(R.color.razzmatazz), mImageEmail);
                changeButton.setTextColor(getResources().getColor(R.color.razzmatazz));
                // changeButton is assigned only in onCreateOptionsMenu, so the menu must be
                // inflated before the first text change.
                changeButton.setEnabled(true);
            } else {
                // With MULTIPLY, a white filter leaves the icon's own colors unchanged.
                tintImage(getResources().getColor(R.color.white), mImageEmail);
                changeButton.setTextColor(getResources().getColor(R.color.silver_chalice));
                changeButton.setEnabled(false);
            }
        }
    };

    @OnClick(R.id.forgot_account_container)
    void onContainerClick() {
        hideKeyboardAsync();
    }

    /**
     * Click listener for the change button in the toolbar - hide keyboard
     */
    private View.OnClickListener changeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboardAsync();
        }
    };

    /**
     * Hides the keyboard and closes the screen
     */
    private DualMessageDialog.Listener closeCallback = new DualMessageDialog.Listener() {
        @Override
        public void onCancel() {
            try {
                // If hiding the keyboard fails, the error is only logged and the screen still
                // closes.
                hideKeyboard(ForgotAccountActivity.this);
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Runs after setupToolbar. When the activity is recreated, the saved state wins over the
        // intent extras.
        readEmailFromIntent(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The pre-filled e-mail is set before the watcher is added, so it neither tints the icon
        // nor enables the button.
        if (email != null)
            mEmail.setText(email);
        mEmail.setFocusableInTouchMode(true);
        mEmail.requestFocus();
        // Focus and a click on the field come before forcing the keyboard, so the keyboard opens
        // on the e-mail field.
        mEmail.performClick();
        mEmail.addTextChangedListener(emailWatcher);
        // Every view under the content root except EditTexts gets a touch listener that hides the
        // keyboard.
        setupUI(getWindow().getDecorView().findViewById(android.R.id.content));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login, menu);
        MenuItem itemCheck = menu.findItem(R.id.action_login);
        // If the menu has no action_login item, changeButton stays null.
        if (null != itemCheck) {
            changeButton = (FontText) MenuItemCompat.getActionView(itemCheck).findViewById(R.id.icon_title);
            // toUpperCase uses the default locale.
            changeButton.setText(getResources().getString(R.string.change).toUpperCase());
            changeButton.setOnClickListener(changeClickListener);
        }
        return true;
    }

    /**
     * Helper for changing the image filter
     *
     * @param color     The color for the image
     * @param imageView The image you want to change
     */
    private void tintImage(int color, ImageView imageView) {
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Sets up the UI with a touch listener for native feeling of killing the keyboard
     *
     * @param view The view you want to apply the touch listener - ViewGroup majority of the time
     */
    public void setupUI(View view) {
        // EditTexts are skipped so that touching the field does not close its own keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(ForgotAccountActivity.this);
                    // Returning false leaves the touch unconsumed, so the view still gets its
                    // clicks.
                    return false;
                }
            });
        }
        //If it is ViewGroup we iterate its children
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursion covers the whole tree as it is now. Views added later get no listener.
                setupUI(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Sets up the toolbar with its title and the home button
     */
    private void setupToolbar() {
        if (null != toolbar) {
            // Show the title in the toolbar
            title.setVisibility(View.VISIBLE);
            title.setText(getResources().getString(R.string.forgot_password));
            title.setAlpha(1.0f);

            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Read the email from the intent extras, or from the saved state when there is one
     */
    private void readEmailFromIntent(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle)
                email = bundle.getString("email");
        } else {
            email = (String) savedInstanceState.getSerializable("email");
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboardAsync();
        // The keyboard is hidden before super closes the screen.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                hideKeyboardAsync();
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
