/*
 * Tutorial screen with four swipeable pages, the last being FacebookFragment, that can also return
 * a login result to its caller. onCreate builds and caches a Dagger component, injects, then
 * attaches the activity to its presenters. The pager and a tinted background are set up in
 * onPostCreate. Login starts in onLoginRequested and ends in showSignedIn, showCancelled or
 * showError. The account helper paths start a request and finish at once.
 */
package com.ellaren.ui.activity;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.core.AccountAdder;
import com.ellaren.core.view.FontText;
import com.ellaren.core.view.ParallaxViewPager;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.AttachableModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.component.AppComponent;
import com.ellaren.di.component.DaggerAppComponent;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.domain.model.User;
import com.ellaren.ui.fragment.FacebookFragment;
import com.ellaren.ui.fragment.tutorial.SecondTutorialFragment;
import com.ellaren.ui.fragment.tutorial.ThirdTutorialFragment;
import com.ellaren.ui.fragment.tutorial.TutorialPinFragment;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AttachableContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.util.CameraBaseActivity;
import com.ellaren.util.Logger;
import com.ellaren.util.ViewUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import javax.inject.Inject;

public class TutorialActivity extends CameraBaseActivity implements FacebookLoginPresenter.FacebookLoginView, AnalyticsContract.AnalyticsView, AttachableContract.AttachableView {
    @Inject
    FacebookLoginPresenter tutorialPresenter;
    @Inject
    AttachableContract facebookPresenter;
    @Inject
    AnalyticsContract loginPresenter;
    @Bind(R.id.parallax_view_pager)
    ParallaxViewPager parallaxViewPager;
    @Bind(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @Bind(R.id.before)
    FontText before;
    @Bind(R.id.next)
    FontText next;
    /**
     * Assigned in setupViewPager during onPostCreate; onNextClick reads its page count.
     */
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter pagerAdapter;
    private AppComponent appComponent;
    @Inject
    AccountAdder accountManagerHelper;

    @OnClick(R.id.before)
    void onBeforeClick() {
        // On the first page, position 0, the click does nothing.
        int currentPosition = parallaxViewPager.getCurrentItem();
        if (currentPosition > 0)
            parallaxViewPager.setCurrentItem(currentPosition - 1);
    }

    @OnClick(R.id.next)
    void onNextClick() {
        // With the four pages added in setupViewPager the count is 4, so positions 0 to 2 move
        // forward and position 3 finishes the activity.
        int currentPosition = parallaxViewPager.getCurrentItem();
        // The button pages forward only while below pagerAdapter.getCount() - 1; past that point it
        // finishes the activity instead.
        if (currentPosition < pagerAdapter.getCount() - 1)
            parallaxViewPager.setCurrentItem(currentPosition + 1);
        else
            finish();
    }

    @Override
    protected android.support.v7.app.ActionBarDrawerToggle getDrawerToggle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and the presenters are attached only after it
        // returns.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        tutorialPresenter.attachView(this);
        facebookPresenter.attachView(this);
        loginPresenter.attachView(this);
        // savedInstanceState is null on a fresh start and carries the presenter's saved state
        // after recreation.
        tutorialPresenter.restoreState(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Pager and background are built here, after the whole onCreate chain has run.
        setupViewPager();
        loadBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the presenter after the superclass has seen it.
        tutorialPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the superclass saves.
        tutorialPresenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return TutorialActivity.this;
    }

    @Override
    public void showSignedIn(Bundle extras) {
        // The same extras become both the account result and the RESULT_OK intent.
        Intent result = new Intent();
        result.putExtras(extras);
        setAccountResult(result.getExtras());
        setResult(RESULT_OK, result);
        hideLoading();
        User user = (User) org.parceler.Parcels.unwrap(extras.getParcelable("User"));
        // If no user comes back from the "User" extra, no events are posted but the activity still
        // finishes.
        if (user != null) {
            de.greenrobot.event.EventBus.getDefault().post(user);
            de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(1,
                    String.format(getResources().getString(R.string.hello_user), user.getName())));
        }
        finish();
    }

    @Override
    public void showCancelled(int message) {
        // The message id is not used; cancel only hides the loading dialog.
        hideLoading();
    }

    @Override
    public void showError(int message) {
        hideLoading();
        // The passed message id is ignored; a fixed login error string is shown.
        showMessage(getResources().getString(R.string.facebook_login_error));
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity; getActivity returns the activity
        // itself.
        return getApplicationContext();
    }

    private void setupViewPager() {
        // Four pages with empty titles; position 3 is FacebookFragment, which the page listener
        // labels ignore_register.
        pagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(),
                com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                        .add("", TutorialPinFragment.class)
                        .add("", SecondTutorialFragment.class)
                        .add("", ThirdTutorialFragment.class)
                        .add("", FacebookFragment.class)
                        .create());
        parallaxViewPager.setScrollDurationFactor(1.5);
        // With four pages a limit of 3 keeps every page alive from any position, since at most 3
        // pages lie on either side.
        parallaxViewPager.setOffscreenPageLimit(3);
        parallaxViewPager.setAdapter(pagerAdapter);
        smartTabLayout.setViewPager(parallaxViewPager);
        // The listener goes through smartTabLayout, which setViewPager linked to the pager on the
        // line before.
        smartTabLayout.setOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only a settled page, with zero pixel offset, updates the buttons: before is hidden
            // on position 0, and next reads ignore_register on position 3 and next elsewhere, so
            // settling on 3 shows before and ignore_register.
            if (positionOffsetPixels == 0) {
                before.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

                switch (position) {
                    case 3:
                        next.setText(getResources().getString(R.string.ignore_register));
                        break;
                    default:
                        next.setText(getResources().getString(R.string.next));
                        break;
                }

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void onLoginRequested() {
        // The loading dialog shown here is hidden again in showSignedIn, showCancelled or
        // showError.
        showLoading();
        tutorialPresenter.login();
    }

    /**
     * Finishes unless the request was cancelled; any exception is printed only when Logger.enabled
     * is set.
     */
    private AccountManagerCallback<Bundle> accountCallback = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> future) {
            try {
                if (!future.isCancelled())
                    finish();
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
        }
    };

    public void onAddAccount() {
        // finish is called right after starting the request, without waiting for accountCallback.
        accountManagerHelper.addAccount(this, accountCallback, 0);
        finish();
    }

    public void onExistingAccount() {
        accountManagerHelper.registerAccount(this, accountCallback, 0);
        finish();
    }

    private void loadBackground() {
        ViewUtils.loadTintedImage(this, parallaxViewPager, getResources(),
                R.color.matisse, "res:///2130837594");
    }

    public AppComponent getComponent() {
        // Built on the first call and cached after that. getApplication() must be a
        // EllarenApplication or the cast throws.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .applicationComponent(((EllarenApplication) getApplication()).getComponent())
                    .featureBindingModule(new FeatureBindingModule())
                    .attachableModule(new AttachableModule())
                    .analyticsModule(new AnalyticsModule())
                    .build();
        }
        return appComponent;
    }
}
