/*
 * Runs the sign-in screen with login and register tabs, and acts as the view for five injected
 * presenters that it attaches in onCreate. An email login, registration, social login or password
 * recovery shows loading and starts a presenter load. The presenters answer through showSignedIn,
 * showError, showCancelled or the recovery callbacks. A spring drives a parallax header: expand
 * raises the image container and the pager together, and collapse, triggered by header taps,
 * touches on a pager and back, lowers them. On a 404 error, a question dialog can repeat the last
 * action recorded in position. A successful sign-in returns the data to the caller, posts bus
 * events and finishes.
 */
package com.ellaren.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.StorageBindingsModule;
import com.ellaren.di.component.ActivityComponent;
import com.ellaren.di.component.ActivityComponentBuilder;
import com.ellaren.core.view.ParallaxImageView;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.domain.model.User;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.ChannelContract;
import com.ellaren.ui.presenter.CredentialsPresenter;
import com.ellaren.ui.presenter.DetailContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.dialog.QuestionDialog;
import com.ellaren.ui.dialog.RecoveryEmailDialog;
import com.ellaren.ui.fragment.LoginFragment;
import com.ellaren.ui.fragment.RegisterFragment;
import com.ellaren.ui.view.toast.ToastView;
import com.ellaren.ui.view.toast.ToastListener;
import com.ellaren.ui.view.toast.builder.ToastBuilder;
import com.ellaren.util.CameraBaseActivity;
import com.ellaren.util.ViewUtils;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.nineoldandroids.view.ViewHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.parceler.Parcels;

import javax.inject.Inject;

public class AuthActivity
        extends CameraBaseActivity
        implements CredentialsPresenter.CredentialsView, FacebookLoginPresenter.FacebookLoginView,
        ChannelContract.ChannelView, DetailContract.DetailView, AnalyticsContract.AnalyticsView {

  @Bind(R.id.image_container) FrameLayout imageContainer;
  @Bind(R.id.smart_tab_layout) SmartTabLayout smartTabLayout;
  @Bind(R.id.view_pager) ViewPager viewPager;
  @Bind(R.id.background) ParallaxImageView background;
  @Bind(R.id.logo) ImageView logo;
  @Bind(R.id.toolbar) Toolbar toolbar;
  /**
   * All five presenters are injected in onCreate and get this activity as their view; only the
   * first three also save and restore state.
   */
  @Inject CredentialsPresenter loginPresenter;
  @Inject FacebookLoginPresenter socialPresenter;
  @Inject DetailContract registerPresenter;
  @Inject ChannelContract recoveryPresenter;
  @Inject AnalyticsContract passwordPresenter;

  // Internal Data
  private ActivityComponent component;
  private ToastView snackbar;
  private Spring spring;
  /**
   * Starts on the login tab and is overwritten by the IsLogin extra in onCreate.
   */
  private boolean isLoginMode = true;
  /**
   * Distance in pixels that the header slides up at full expansion; setupParallax sets it after
   * layout, and it is zero until then.
   */
  private int parallaxOffset;
  /**
   * Read from the type extra: zero posts a greeting after sign-in, and any other value is
   * forwarded in a MessageEvent with code 2.
   */
  private int loginType;
  /**
   * A single instance is created on first need and reused for every retry question.
   */
  private QuestionDialog questionDialog;
  private ToastListener snackbarCallback = new ToastListener() {
    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onProgress(float v) {

    }

    @Override
    public void onDismiss() {

    }
  };
  /**
   * setupUI attaches this to every ViewPager so that any touch there collapses the header.
   */
  private View.OnTouchListener touchListener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {

      collapse();

      // Returning false leaves the event unconsumed, so the pager still scrolls.
      return false;
    }
  };
  private QuestionDialog.QuestionCallback dialogListener = new QuestionDialog.QuestionCallback() {
    @Override
    public void onConfirm() {

      // position holds the last action started (0 email login, 1 register, 2 social), so
      // confirming repeats it with the values the presenters still hold.
      switch (position) {

        case 0:
          loginWithEmail(loginPresenter.getEmail(), loginPresenter.getPassword());
          break;
        case 1:
          registerWithEmail(registerPresenter.getTitle(), registerPresenter.getSubtitle(),
                  registerPresenter.getUrl());
          break;
        case 2:
          loginWithSocial();
          break;
      }
    }

    @Override
    public void onCancel() {
    }
  };

  private SimpleSpringListener springListener = new SimpleSpringListener() {

    @Override
    public void onSpringUpdate(Spring spring) {
      super.onSpringUpdate(spring);

      // Maps the spring value 0..1 onto 0..parallaxOffset: with an offset of 304, a value of 0.5
      // gives 152, and both views move up by 152 px.
      float moveFactor =
              (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0,
                      parallaxOffset);

      ViewHelper.setTranslationY(imageContainer, -moveFactor);
      ViewHelper.setTranslationY(viewPager, -moveFactor);

      // The two literals differ, so this test is false and the logo is hidden on every update.
      if ("brandbeta".equals("brandalpha")) {
        ViewHelper.setAlpha(logo,
                (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 1, 0));
      } else {
        logo.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Any tap on the header views wired by the generated binder collapses the header.
   */
  @OnClick({
          R.id.image_container, R.id.smart_tab_layout, R.id.background, R.id.logo,
          R.id.toolbar
  }) void onClickTopBar() {

    collapse();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_auth;
  }

  @Override
  protected android.support.v7.app.ActionBarDrawerToggle getDrawerToggle() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachView, because the presenter fields are null until then.
    getComponent().inject(this);
    loginPresenter.attachView(this);
    socialPresenter.attachView(this);
    registerPresenter.attachView(this);
    recoveryPresenter.attachView(this);
    passwordPresenter.attachView(this);

    // Check wich tabs to display
    Intent intent = getIntent();
    // Both extras are removed after reading, so a later pass over this Intent finds no IsLogin and
    // keeps the field defaults.
    if (intent.hasExtra("IsLogin")) {
      isLoginMode = intent.getBooleanExtra("IsLogin", true);
      intent.removeExtra("IsLogin");
      loginType = intent.getIntExtra("type", 0);
      intent.removeExtra("type");
    }

    // On a first launch savedInstanceState is null; the presenters receive it as it is.
    loginPresenter.restoreState(savedInstanceState);
    registerPresenter.restoreState(savedInstanceState);
    socialPresenter.restoreState(savedInstanceState);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // The literals differ, so the else branch runs: the logo is hidden and the toolbar is set up
    // through setupToolbarWithHome with false.
    if ("brandbeta".equals("brandalpha")) {

      ViewUtils.setupToolbar(this, toolbar);
    } else {

      logo.setVisibility(View.GONE);
      ViewUtils.setupToolbarWithHome(this, toolbar, false);
    }

    setupTabs();
    // Walks the whole tree from the window's content root, so every ViewPager in the layout gets
    // touchListener.
    setupUI(getWindow().getDecorView().findViewById(android.R.id.content));
    loadBackground();

    setupParallax();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    socialPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    // The presenters write their state before super saves the view hierarchy into the same bundle.
    loginPresenter.saveState(savedInstanceState);
    registerPresenter.saveState(savedInstanceState);
    socialPresenter.saveState(savedInstanceState);
    super.onSaveInstanceState(savedInstanceState);
  }

  // Back navigation logic
  @Override
  public void onBackPressed() {
    collapse();

    // The literals differ, so super is never called: back only collapses the header and the
    // activity stays open.
    if ("brandbeta".equals("brandalpha")) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;

    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar's home button acts as back, so it also only collapses.
        onBackPressed();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }

    return handled;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The first call creates the spring. The listener is removed again on detach, so spring
    // updates stop touching the views.
    getSpring().addListener(springListener);
  }

  @Override
  public void onDetachedFromWindow() {
    getSpring().removeListener(springListener);
    super.onDetachedFromWindow();
  }

  @Override
  public void onPasswordRecoverSuccess() {
    showMessage2(R.string.password_recover_success);
    hideLoading();
  }

  @Override
  public void onRecoverError() {
    showMessage2(R.string.error_recover);
    hideLoading();
  }

  public void showMessage2(int message) {
    // Uses a dark background and white text, and passes a duration of 4000 to show.
    showSnackbar(message, R.color.mine_shaft, R.color.white, 4000);
  }

  public void showSnackbar(int message, int background, int textColor, final int duration) {

    // Each call builds a new toast and replaces the previous one in the snackbar field.
    snackbar = new ToastBuilder(this).init()
            .backgroundColor(getResources().getColor(background))
            .text(getResources().getString(message))
            .gravity(3)
            .padding(16, 16, 16, 16)
            .textColorRes(textColor)
            .tension(30.0)
            .friction(10.0)
            .listener(snackbarCallback)
            .build();

    // Showing is posted to run later and is skipped if the activity is finishing by then, so no
    // toast appears over a closing screen.
    snackbar.post(new Runnable() {
      @Override
      public void run() {

        if (!AuthActivity.this.isFinishing()) {
          snackbar.show(duration);
        }
      }
    });
  }

  private void setupParallax() {

    // Posted so the heights are read after layout; before layout they are zero.
    imageContainer.post(new Runnable() {
      @Override
      public void run() {

        // Redimension the parallax factor
        if (imageContainer.getHeight() < 500) {

          // Example: a container of 400 px with 48 px tabs gives 400 − 96 = 304.
          parallaxOffset = imageContainer.getHeight() - smartTabLayout.getHeight() * 2;
        } else if (imageContainer.getHeight() < 800 || imageContainer.getHeight() > 1000) {

          // Heights from 800 to 1000 inclusive match neither branch, so parallaxOffset keeps its
          // previous value (zero on a first run). Example: 1200 px with 48 px tabs gives 1200 −
          // 144 = 1056.
          parallaxOffset = imageContainer.getHeight() - smartTabLayout.getHeight() * 3;
        }
      }
    });
  }

  public void expand() {
    // An end value of 1 slides the header up by the full parallaxOffset.
    getSpring().setEndValue(1);
  }

  public void collapse() {
    hideKeyboard(this);
    // Hides the keyboard first, then lets the spring settle at 0 so both views return to their
    // rest position.
    getSpring().setEndValue(0);
  }

  //==============================================================================================
  // Setup UI
  //==============================================================================================

  private void loadBackground() {
    ViewUtils.loadTintedImage(this, background, getResources(), R.color.company_bg_register,
            "res:///2130837590");
  }

  private FragmentPagerItems.Creator createPagerItems() {

    // The literals differ, so two tabs are always built: login at index 0 and register at index 1.
    if ("brandbeta".equals("brandgamma")) {

      return FragmentPagerItems.with(this).add("", LoginFragment.class);
    } else {

      return FragmentPagerItems.with(this)
              .add(R.string.login, LoginFragment.class)
              .add(R.string.register, RegisterFragment.class);
    }
  }

  private void setupTabs() {
    FragmentPagerItemAdapter adapter =
            new FragmentPagerItemAdapter(getSupportFragmentManager(), createPagerItems().create());
    viewPager.setAdapter(adapter);
    smartTabLayout.setViewPager(viewPager);

    // Change view pager according parameter
    if (!isLoginMode) {
      // Index 1 is the register tab; it is selected without animation, since this runs during
      // creation.
      viewPager.setCurrentItem(1, false);
    }
  }

  public void setupUI(View view) {

    // A ViewPager is also a ViewGroup, so after getting the listener its children are visited too.
    if (view instanceof ViewPager) {
      view.setOnTouchListener(touchListener);
    }

    //If a layout container, iterate over children and seed recursion.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);
        setupUI(innerView);
      }
    }
  }

  //==============================================================================================
  // Handle With Social login fail and succeeded
  //==============================================================================================

  public void loginWithSocial() {

    // Recording the action lets a retry after error 404 run this same action again.
    position = 2;
    showLoading();
    socialPresenter.loadData();
  }

  //==============================================================================================
  // Handle With Email login fail and succeeded
  //==============================================================================================

  public void loginWithEmail(String email, String password) {

    position = 0;
    showLoading();
    // The credentials are stored on the presenter before loading, and a retry from the dialog
    // reads them back from it.
    loginPresenter.setCredentials(email, password);
    loginPresenter.loadData();
  }

  //==============================================================================================
  // Handle With Email register fail and succeeded
  //==============================================================================================

  public void registerWithEmail(String email, String password, String image) {

    position = 1;
    showLoading();
    registerPresenter.loadDetail(email, password, image);
    registerPresenter.loadData();
  }

  //==============================================================================================
  // Handle With Email recovery password email and succeeded
  //==============================================================================================

  public void showRecoveryEmailDialog() {

    RecoveryEmailDialog newFragment = new RecoveryEmailDialog();
    newFragment.show(getSupportFragmentManager(), newFragment.getClass().getName());
  }

  public void recoverPassword(String email) {

    // A null email is ignored, and no loading indicator is shown.
    if (email != null) {

      showLoading();
      recoveryPresenter.setChannelId(email);
      recoveryPresenter.loadData();
    }
  }

  //==============================================================================================
  // Login Views
  //==============================================================================================

  // Check if the activity is active
  @Override
  public boolean isActive() {

    // Reports false once finish has been requested.
    return !isFinishing();
  }

  @Override
  public void showSignedIn(Bundle data) {

    // Return the data to the calling Activity and close this activity
    Intent intent = new Intent();
    // The extras are copied into a fresh Intent, which is stored as the account result and
    // returned with RESULT_OK.
    intent.putExtras(data);
    setAccountResult(intent.getExtras());
    setResult(RESULT_OK, intent);

    // The User is read from the Parceler wrapper under the key User. If it is absent, no events
    // are posted, but the activity still finishes.
    User user = Parcels.unwrap(data.getParcelable("User"));
    if (user != null) {
      de.greenrobot.event.EventBus.getDefault().post(user);

      // Type 0 posts a code 1 event with the greeting built from the user's name; other types post
      // code 2 with the type as text plus the user.
      if (loginType == 0) {
        de.greenrobot.event.EventBus.getDefault()
                .post(new MessageEvent(1,
                        String.format(getResources().getString(R.string.hello_user), user.getName())));
      } else {
        de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(2, String.valueOf(loginType), user));
      }
    }

    finish();
  }

  @Override
  public void showCancelled(int type) {

    hideLoading();
  }

  @Override
  public void showError(int error) {

    hideLoading();

    String message = getResources().getString(R.string.error_title);

    // Codes 666, 555 and 777 each select a specific text, and any other code shows the generic
    // error title. Code 404 shows a retry question instead and returns without a message.
    switch (error) {

      case 666:
        message = getResources().getString(R.string.no_user_email);
        break;
      case 555:
        message = getResources().getString(R.string.password_invalid);
        break;
      case 777:
        message = getResources().getString(R.string.email_used);
        break;
      case 404:
        String text = new StringBuilder(getResources().getString(R.string.connection_error_simple))
                .append("\n")
                .append(getResources().getString(R.string.want_try_again))
                .toString();
        showQuestionDialog(text);
        return;
    }

    showMessage(message);
  }

  @Override
  public android.support.v7.app.AppCompatActivity getActivity() {
    return this;
  }

  @Override
  public Context getContext() {
    // Returns the application context, not the activity; callers that need an activity use
    // getActivity.
    return getApplicationContext();
  }

  private void showQuestionDialog(String message) {

    // A dialog that is already shown is dismissed first, then shown again with the new title and
    // callback.
    dismissQuestionDialog();

    if (questionDialog == null) {
      questionDialog = new QuestionDialog();
    }

    questionDialog.setTitle(message);
    questionDialog.setCallback(dialogListener);
    questionDialog.show(getSupportFragmentManager(), questionDialog.getClass().getName());
  }

  private void dismissQuestionDialog() {

    if (questionDialog != null && questionDialog.isAdded()) {
      questionDialog.dismiss();
    }
  }

  //==============================================================================================
  // Internal Data
  //==============================================================================================

  public Spring getSpring() {
    if (spring == null) {
      // Double-checked creation under the Spring.class lock creates a single spring. Bounciness 0
      // and speed 20 make it settle without bouncing.
      synchronized (Spring.class) {
        if (spring == null) {
          spring = SpringSystem.create()
                  .createSpring()
                  .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 20));
        }
      }
    }

    return spring;
  }

  public ActivityComponent getComponent() {
    // Built once per activity and reused. The application must be a EllarenApplication or the
    // cast fails.
    if (component == null) {
      component = ActivityComponentBuilder.builder()
              .appComponent(((EllarenApplication) getApplication()).getComponent())
              .featureBindingModule(new FeatureBindingModule())
              .storageBindingsModule(new StorageBindingsModule())
              .activityModule(new ActivityModule(this))
              .build();
    }
    return component;
  }
}
