/*
 * Shows the user's profile as editable fields and tells the host ConfigActivity whether the edits
 * differ from the stored User. onBindView fills the fields from the ConfigUser and attaches one
 * shared TextWatcher. Each text change then runs saveIfChanged, which compares the field text with
 * the User and calls either hideEditor or showEditor with the new values. Tapping the photo or the
 * edit control calls the activity's onReset.
 */
package com.ellaren.ui.renderers.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaren.domain.model.ConfigUser;
import com.ellaren.domain.model.User;
import com.ellaren.ui.activity.ConfigActivity;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderConfigUser extends RenderViewHolder<ConfigUser> {

  @Bind(R.id.name) EditText name;
  @Bind(R.id.email) EditText email;
  @Bind(R.id.username) EditText username;
  @Bind(R.id.user_image) SimpleDraweeView simpleDraweeView;

  /**
   * Holds the User from the last bind and serves as the baseline for saveIfChanged; while it is
   * null, no comparison happens.
   */
  private User user;

  @OnClick({ R.id.user_image, R.id.edit }) void onEditPhotoClick() {
    ((ConfigActivity) getContext()).onReset();
  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void afterTextChanged(Editable s) {
    }

    // Runs on every change in any watched field, so the activity's editor tracks the current text
    // as it is typed.
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      saveIfChanged();
    }
  };

  public ViewHolderConfigUser(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void onBindView(ConfigUser object) {
    user = object.getUser();

    if (user != null) {
      name.setText(user.getName().trim());

      if (!user.isFromFacebook()) {
        email.setText(user.getEmail().trim());
      } else {
        // Facebook users get no email field; saveIfChanged then keeps the stored email because the
        // view is not VISIBLE.
        email.setVisibility(View.GONE);
      }

      ViewUtils.loadImage(simpleDraweeView, user.getImage());
      name.addTextChangedListener(textWatcher);
      email.addTextChangedListener(textWatcher);

      // The nickname is only editable in the ellaren build
      if ("virtualcamera".equals("ellaren")) {
        username.setText(user.getNickname());
        username.addTextChangedListener(textWatcher);
        username.setVisibility(View.VISIBLE);
      } else {
        username.setVisibility(View.GONE);
      }
    }
  }

  private void saveIfChanged() {
    if (user != null) {

      String  originalName        = user.getName();
      String  originalEmail       = user.getEmail();
      String  originalUsername    = user.getNickname();

      String nextName = name.getText().toString();
      // A hidden field is never filled, so it keeps the User's value.
      String nextEmail = email.getVisibility() == View.VISIBLE ? email.getText().toString() : originalEmail;
      String nextUsername = username.getVisibility() == View.VISIBLE ? username.getText().toString() : originalUsername;

      // Null nicknames become empty strings so that String.equals can compare them and an empty
      // field matches a missing nickname.
      if (originalUsername == null) {
        originalUsername = "";
      }

      if (nextUsername == null) {
        nextUsername = "";
      }

      // Example: stored name "abc", email and username fields hidden, and a null nickname. Field
      // text "abc" makes all three values match, so hideEditor runs. Typing "abcd" calls
      // showEditor("abcd", storedEmail, "").
      if (originalName.equals(nextName) &&
          TextUtils.equals(originalEmail, nextEmail) && originalUsername.equals(nextUsername)) {
        ((ConfigActivity) getContext()).hideEditor();
      } else {
        ((ConfigActivity) getContext()).showEditor(nextName, nextEmail, nextUsername);
      }
    }
  }
}
