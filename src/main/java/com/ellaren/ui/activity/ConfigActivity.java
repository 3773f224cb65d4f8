/*
 * A settings screen that builds its DI component, injects five presenters and a navigator, and
 * gives three of them the User carried in the intent. configPresenter then loads the list items,
 * which come back through showItems and fill the RecyclerView. handleMenuAction sends numbered
 * actions to a presenter call, the store, the terms, or a password or recovery dialog. Presenter
 * results return through the view callbacks, which hide the loading state and show a toast. An
 * editor panel slides in and out on a rebound spring, whose listener is registered only while the
 * activity is attached to a window.
 */
package com.ellaren.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.DomainModule;
import com.ellaren.di.ReportBindingsModule;
import com.ellaren.di.UserEditModule;
import com.ellaren.di.UserSaveModule;
import com.ellaren.di.component.ActivityComponentBuilder;
import com.ellaren.di.component.ConfigComponent;
import com.ellaren.core.view.FontText;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.core.SupportNavigator;
import com.ellaren.util.DividerDecoration;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.ViewUtils;
import com.ellaren.domain.model.User;
import com.ellaren.ui.presenter.AccountStatusPresenter;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.UserContract;
import com.ellaren.ui.presenter.UserEditContract;
import com.ellaren.ui.presenter.UserSaveContract;
import com.ellaren.ui.dialog.ChangePasswordDialog;
import com.ellaren.ui.dialog.RecoveryEmailDialog;
import com.ellaren.ui.renderers.camera.ConfigRendererFactory;
import com.ellaren.ui.view.toast.ToastListener;
import com.ellaren.ui.view.toast.ToastView;
import com.ellaren.ui.view.toast.builder.ToastBuilder;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

import org.parceler.Parcels;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConfigActivity extends SwipeBackActivity implements AccountStatusPresenter.AccountStatusView,
    ChannelContract.ChannelView, UserEditContract.UserEditView, UserSaveContract.UserSaveView,
    UserContract.View2 {

  @Inject AccountStatusPresenter menuPresenter;
  @Inject UserContract configPresenter;
  @Inject UserSaveContract passwordPresenter;
  @Inject ChannelContract recoveryEmailPresenter;
  @Inject UserEditContract profilePresenter;
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.icon_title) FontText title;
  @Bind(R.id.recycler_config) RecyclerView recyclerView;
  @Bind(R.id.container_editor) FrameLayout containerEditor;
  @Inject SupportNavigator navigator;

  /**
   * Created on first use by getEditorSpring. At 0 the editor sits toolbarHeight below its place
   * and the toolbar is opaque; at 1 the editor is in place and the toolbar is invisible.
   */
  private Spring editorSpring;
  private ToastView toast;
  private int toolbarHeight;

  @Override protected int getLayoutId() {
    return R.layout.activity_config;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    // Injection runs before super.onCreate, so every @Inject field is already set when the base
    // class's onCreate runs.
    getActivityComponent().inject(this);

    super.onCreate(savedInstanceState);

    // All views are attached before any presenter receives the user or is asked to load.
    menuPresenter.attachView(this);
    configPresenter.setView(this);
    passwordPresenter.attachView(this);
    recoveryEmailPresenter.attachView(this);
    profilePresenter.attachView(this);

    ViewUtils.setupToolbar(this, toolbar);
    ViewUtils.setTextOrHide(title, getResources().getString(R.string.config),
        android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white));

    LayoutManagers.createLinearLayout(this, recyclerView);

    toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height_inverted);
    recyclerView.addItemDecoration(new DividerDecoration(getResources()));

    // recoveryEmailPresenter and menuPresenter never receive this user. The other three presenters
    // all get the same instance.
    User user = Parcels.unwrap(getIntent().getParcelableExtra("User"));

    configPresenter.setUser(user);
    passwordPresenter.setUser(user);
    profilePresenter.setUser(user);

    configPresenter.loadData();
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // getEditorSpring creates the spring on its first call. Pairing addListener with
    // removeListener on detach stops spring updates from reaching the views once the window is
    // gone.
    getEditorSpring().addListener(springListener);
  }

  @Override public void onDetachedFromWindow() {
    getEditorSpring().removeListener(springListener);
    super.onDetachedFromWindow();
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {

    return super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    boolean result;

    switch (item.getItemId()) {

      // The toolbar's up arrow goes through onBackPressed, so it closes the screen the same way
      // the back key does.
      case android.R.id.home:
        onBackPressed();

        result = true;
        break;

      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  @Override public void onBackPressed() {
    closeActivity();
  }

  @Override public boolean isActive() {
    return !isFinishing();
  }

  @Override public void showItems(ArrayList<com.github.ppamorim.recyclerrenderers.interfaces.Renderable> items) {

    // Each call builds a new adapter from items and replaces the old one. A reload after
    // cancelling the editor therefore rebuilds the whole list.
    recyclerView.setAdapter(
        new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(items,
            new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new ConfigRendererFactory()),
            LayoutInflater.from(this)));
    expand();
  }

  @Override public void isMessageShowing() {
    hideLoading();
    closeActivity();
    // This screen is already closing, so the success text is posted on the default EventBus
    // instead of being shown in a toast here.
    de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(1,
        getResources().getString(R.string.logout_success)));
  }

  @Override public void showUnlinked() {
    hideLoading();
    showMessage(getResources().getString(R.string.error_title));
  }

  /**
   * Returns the application context, so a presenter that keeps it does not keep this activity.
   */
  @Override public Context getContext() {
    return getApplicationContext();
  }

  @Override public void showSaveSuccess() {
    hideLoading();
    showMessage(R.string.updated_user);
  }

  @Override public void showSaveError() {
    hideLoading();
    showMessage(R.string.error_update_user);
  }

  @Override public void onPasswordRecoverSuccess() {
    showMessage(R.string.password_recover_success);
    hideLoading();
  }

  @Override public void onRecoverError() {
    showMessage(R.string.error_recover);
    hideLoading();
  }

  @Override public void showSuccess() {
    showMessage(R.string.password_updated);
    hideLoading();
  }

  /**
   * Only the exact code PROFILE_CHANGE_PASSWORD_ERROR_WRONG_PASS selects the
   * wrong-current-password text; any other code gets the generic password error. A null errorCode
   * throws at equals.
   */
  @Override public void showError(String errorCode) {

    int text;

    if (errorCode.equals("PROFILE_CHANGE_PASSWORD_ERROR_WRONG_PASS")) {
      text = R.string.invalid_actual_password;
    } else {
      text = R.string.error_password_updated;
    }

    showMessage(text);
    hideLoading();
  }

  public void showMessage(int messageId) {
    showToast(messageId, R.color.mine_shaft, R.color.white, 4000);
  }

  /**
   * messageRes is the text. messageId is a colour resource, passed to textColorRes.
   */
  public void showToast(int messageRes, int backgroundId, int messageId, final int duration) {
    // The toast field is replaced on every call. The local copy makes the posted runnable show
    // this toast, even if a later call has replaced the field before it runs.
    final ToastView currentToast = toast = new ToastBuilder(this).init()
        .backgroundColor(getResources().getColor(backgroundId))
        .text(getResources().getString(messageRes))
        .gravity(Gravity.START | Gravity.LEFT)
        .padding(16, 16, 16, 16)
        .textColorRes(messageId)
        .tension(30.0)
        .friction(10.0)
        .listener(toastListener)
        .build();
    // Showing waits for the view's message queue and is skipped if the activity has started
    // finishing.
    currentToast.post(new Runnable() {
      @Override public void run() {
        if (!isFinishing()) {
          currentToast.show(duration);
        }
      }
    });
  }

  /**
   * Only codes 1 to 4 do anything; any other value falls through the switch.
   */
  public void handleMenuAction(int menuAction) {
    switch (menuAction) {

      // The loading state started here is cleared in isMessageShowing or showUnlinked, whichever
      // result menuPresenter reports.
      case 4:
        hideKeyboard();
        showLoading();
        menuPresenter.loadData();
        break;

      case 3:
        navigator.openStore();
        break;

      case 2:
        closeActivity();
        // opens the terms only after the close has started and while the screen is still alive
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            if (isActive()) {
              navigator.openTerms();
            }
          }
        }, 250);
        break;

      case 1:
        // without a loaded user only a recovery e-mail can be requested
        if (configPresenter.getUser() == null) {
          showRecoveryEmailDialog();
        } else {
          showChangePasswordDialog();
        }
        break;
    }
  }

  public void onReset() {

  }

  /**
   * Reloading after hiding the editor brings fresh items through showItems.
   */
  @OnClick(R.id.cancel_editor) void onCancelEditor() {
    hideEditor();
    configPresenter.loadData();
  }

  /**
   * Loading is hidden later by whichever result callback passwordPresenter calls.
   */
  @OnClick(R.id.save) void onSaveEditor() {
    showLoading();
    passwordPresenter.loadData();
  }

  /**
   * The spring starts only from exactly 0. If a close is halfway, say at 0.4 heading to 0, this
   * call changes nothing and the editor keeps closing.
   */
  public void showEditor(String editText1, String editText2,
      String editText3) {

    passwordPresenter.saveUser(editText1, editText2, editText3);

    if (getEditorProgress() == 0) {
      getEditorSpring().setCurrentValue(0).setEndValue(1);
    }
  }

  /**
   * Mirrors showEditor: only a fully open editor at 1 starts closing, so a call during the opening
   * slide does nothing.
   */
  public void hideEditor() {
    if (getEditorProgress() == 1) {
      getEditorSpring().setCurrentValue(1).setEndValue(0);
    }
  }

  private double getEditorProgress() {
    return getEditorSpring().getCurrentValue();
  }

  private void showChangePasswordDialog() {

    ChangePasswordDialog dialog = new ChangePasswordDialog();
    dialog.show(getSupportFragmentManager(),
        dialog.getClass().getName());
  }

  private void showRecoveryEmailDialog() {

    RecoveryEmailDialog dialog = new RecoveryEmailDialog();
    dialog.show(getSupportFragmentManager(),
        dialog.getClass().getName());
  }

  /**
   * Credentials are set before loadData so the presenter loads with the new name.
   */
  public void updateProfile(String currentName, String newName) {

    showLoading();
    profilePresenter.setCredentials(currentName, newName);
    profilePresenter.loadData();
  }

  /**
   * A null email is ignored and no loading state is shown. A non-null one is passed to the
   * presenter as its channel id.
   */
  public void sendRecoveryEmail(String email) {

    if (email != null) {
      showLoading();
      recoveryEmailPresenter.setChannelId(email);
      recoveryEmailPresenter.loadData();
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // Listeners, callbacks and other things...
  //////////////////////////////////////////////////////////////////////////////

  private ToastListener toastListener = new ToastListener() {

    @Override public void onProgress(float progress) {

    }

    @Override public void onShow() {

    }

    @Override public void onHide() {

    }

    @Override public void onDismiss() {

    }
  };

  /**
   * Creates a new SpringSystem and spring only once and reuses them after that. Bounciness 0 lets
   * the editor settle without overshoot.
   */
  private Spring getEditorSpring() {
    if (editorSpring == null) {
      editorSpring = SpringSystem.create()
          .createSpring()
          .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 20));
    }
    return editorSpring;
  }

  // slides the editor in from below the toolbar while fading the toolbar out
  private SimpleSpringListener springListener = new SimpleSpringListener() {
    @Override public void onSpringUpdate(Spring spring) {
      super.onSpringUpdate(spring);
      // Both values move linearly with the spring. With toolbarHeight 112, a spring value of 0
      // gives an offset of 112 and alpha 1, 0.5 gives 56 and 0.5, and 1 gives 0 and 0.
      float mappedValue =
          (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1,
              toolbarHeight, 0);
      float alphaValue =
          (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, 0);

      containerEditor.setTranslationY(mappedValue);
      toolbar.setAlpha(alphaValue);
    }
  };

  /*---------------------------------------------------------------------------
   * Dependency injection things...
   */

  private ConfigComponent activityComponent;

  /**
   * Built on the first call and cached. The first call comes from onCreate before super.onCreate,
   * so getApplication must already return the EllarenApplication.
   */
  private ConfigComponent getActivityComponent() {

    if (activityComponent == null) {

      activityComponent =
          ActivityComponentBuilder.builder()
              .applicationComponent(((EllarenApplication) getApplication()).getComponent())
              .activityModule(new ActivityModule(this))
              .domainModule(new DomainModule())
              .userSaveModule(new UserSaveModule())
              .userEditModule(new UserEditModule())
              .reportBindingsModule(new ReportBindingsModule())
              .build();
    }

    return activityComponent;
  }
}
