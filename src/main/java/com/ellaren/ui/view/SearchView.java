/*
 * Shows a sliding camera-search panel: a toolbar with a text box above a one-tab pager whose page
 * lists cameras. One Rebound spring drives the slide. Value 1 is shown and 0 hidden; as the value
 * falls, the toolbar moves up and the list and warning move down, and the whole view goes GONE
 * when the spring rests at 0. Typing schedules a search 800 ms after the last change, and the
 * keyboard search action and page changes also call search, which passes the query to the injected
 * presenter. showCameras and showStatus are this view's side of the CameraListView contract. The
 * activity callback must be set before start, since start builds the pager from the host activity.
 */
package com.ellaren.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.component.DaggerViewComponent;
import com.ellaren.di.component.ViewComponent;
import com.ellaren.di.NetworkBindingsModule;
import com.ellaren.core.view.FontText;
import com.ellaren.util.Logger;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.DialogActivity;
import com.ellaren.ui.base.ComponentProvider;
import com.ellaren.ui.presenter.CameraSearchContract;
import com.ellaren.ui.fragment.SearchCamerasFragment;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchView extends RelativeLayout implements CameraSearchContract.CameraListView {

    
    /**
     * Injected in the constructor, so it exists before onFinishInflate registers this view with
     * it.
     */
    @Inject
    CameraSearchContract presenter;

    @Bind(R.id.cancel)
    ImageView cancel;

    @Bind(R.id.search_edit_text)
    EditText searchEditText;

    @Bind(R.id.warning)
    FontText warning;

    @Bind(R.id.toolbar)
    RelativeLayout toolbar;

    @Bind(R.id.buffering_progress)
    MaterialProgressBar bufferingProgress;

    @Bind(R.id.search_smart_tab_layout)
    SmartTabLayout smartTabLayout;

    @Bind(R.id.search_view_pager)
    ViewPager viewPager;

    /**
     * A cancelled Timer cannot schedule again, so each text change installs a fresh one.
     * Cancelling the previous timer drops its pending search.
     */
    private Timer searchTimer = new Timer();

    /**
     * Measured in onSizeChanged. Until then both are 0, and spring updates move nothing.
     */
    private int toolbarHeight;
    private int recyclerHeight;

    private Spring spring;
    private ViewComponent component;

    private FragmentPagerItemAdapter pagerAdapter;

    private ComponentProvider activityCallback;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // handled stays false unless the search call returns normally, so on an exception the
            // framework's default handling of the action applies.
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    search(searchEditText.getText().toString().trim());
                    handled = true;

                } catch (Exception e) {
                    if (Logger.enabled) e.printStackTrace();
                }
            }
            return handled;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // INVISIBLE keeps the cancel icon's space when the text is empty, so the layout does
            // not shift.
            cancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            // Cancelling here means that typing "a" and then "ab" within 800 ms searches only
            // "ab".
            if (searchTimer != null)
                searchTimer.cancel();
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            try {
                final Timer timer = new Timer();
                searchTimer = timer;
                // The task runs on the timer's own thread, which is why the progress bar helpers
                // post to the UI thread. It reads the untrimmed editable at run time, then cancels
                // its timer so that timer's thread ends after this single run.
                searchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        search(editable.toString());
                        timer.cancel();
                    }
                }, 800);

            } catch (Exception e) {
                if (Logger.enabled) e.printStackTrace();
            }
        }
    };

    private SimpleSpringListener springListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            // Hardware layers are set on the moving views for the length of the animation and
            // cleared in onSpringAtRest.
            toolbar.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            RecyclerView recyclerView = getRecyclerViewSearchCameras();
            if (recyclerView != null)
                recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            warning.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            // At value 0.5 with toolbarHeight 100 and recyclerHeight 600, the toolbar sits at -50
            // and the list and warning at 300.
            float valueY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, -toolbarHeight, 0);
            float valueRecyclerY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, recyclerHeight, 0);

            ViewCompat.setTranslationY(toolbar, valueY);

            RecyclerView recyclerView = getRecyclerViewSearchCameras();
            if (recyclerView != null)
                ViewCompat.setTranslationY(recyclerView, valueRecyclerY);

            ViewCompat.setTranslationY(warning, valueRecyclerY);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);
            // Only resting exactly at 0 hides the view. Resting at 1 leaves it visible.
            if (spring.getCurrentValue() == 0) {
                setVisibility(View.GONE);
            }

            toolbar.setLayerType(View.LAYER_TYPE_NONE, null);

            RecyclerView recyclerView = getRecyclerViewSearchCameras();
            if (recyclerView != null)
                recyclerView.setLayerType(View.LAYER_TYPE_NONE, null);

            warning.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so every instance is injected before it is inflated.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getComponent().inject(this);
    }

    @OnClick(R.id.back)
    void onClickBack() {
        hide();
    }

    @OnClick(R.id.cancel)
    void onClickCancel() {
        // Clearing the text fires the text watcher, which schedules a search for the empty string.
        if (searchEditText != null && searchEditText.getText().length() > 0) {
            searchEditText.setText("");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor, inflation and presenter wiring are skipped.
        if (!isInEditMode()) initViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Read the heights once the views have been laid out.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // The toolbar is parked one height above its slot, the spring-0 position.
                toolbarHeight = toolbar.getHeight();
                ViewCompat.setTranslationY(toolbar, -toolbarHeight);

                final RecyclerView recyclerView = getRecyclerViewSearchCameras();
                if (recyclerView != null) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The list is parked one height below its slot, matching the spring-0
                            // offset used in onSpringUpdate.
                            recyclerHeight = recyclerView.getHeight();
                            ViewCompat.setTranslationY(recyclerView, recyclerHeight);
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean isActive() {
        // True only for a BaseActivity host that is not finishing. activityCallback must already
        // be set.
        Activity activity = activityCallback.getHostActivity();
        return !(activity == null || !(activity instanceof BaseActivity) || ((BaseActivity)activity).isFinishing());
    }

    private RecyclerView getRecyclerViewSearchCameras() {
        RecyclerView recyclerView = null;
        // Needs pagerAdapter, which initPager creates during start. Returns null while page 0 is
        // not a SearchCamerasFragment, for example when the fragment does not exist yet.
        Fragment f = pagerAdapter.getPage(0);
        if (f instanceof SearchCamerasFragment) {
            recyclerView = ((SearchCamerasFragment)f).getRecyclerView();
        }
        return recyclerView;
    }

    @Override
    public void showCameras(ArrayList<Camera> cameras) {
        hideBufferingProgress();
        // The cast holds because initPager adds only SearchCamerasFragment. While that page is
        // null, the warning stays as it was.
        Fragment f = pagerAdapter.getPage(0);
        if (f != null) {
            ((SearchCamerasFragment)f).showCameras(cameras);
            warning.setVisibility(GONE);
        }
    }

    @Override
    public void showStatus(Boolean emptyList) {
        hideBufferingProgress();
        // true selects the hint_search text, and false selects the none_result_found_simple text.
        CharSequence text = getResources().getText(emptyList ? R.string.hint_search : R.string.none_result_found_simple);
        warning.setText(text);
        warning.setVisibility(VISIBLE);
    }

    public void refreshCameras() {
        presenter.loadData();
    }

    private void initPager() {
        // Built once. The host must be a DialogActivity, and its fragment manager owns the single
        // "Cameras" page.
        if (pagerAdapter == null) {
            DialogActivity activity = ((DialogActivity) activityCallback.getHostActivity());
            pagerAdapter = new FragmentPagerItemAdapter(activity.getSupportFragmentManager(),
                    FragmentPagerItems.with(activity)
                            .add("Cameras", SearchCamerasFragment.class)
                            .create());

            viewPager.setAdapter(pagerAdapter);
            smartTabLayout.setViewPager(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Changing page re-runs the search with the trimmed text for the new page.
                    search(searchEditText.getText().toString().trim());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void stop() {
        // stop undoes start's listener registration, so a stopped view no longer moves with the
        // spring.
        getSpring().removeListener(springListener);
        presenter.onPause();
    }

    public void start() {
        getSpring().addListener(springListener);
        presenter.loadData();
        initPager();
    }

    /**
     * Start animation to show search view.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        // Always restarts from 0, even when the panel is already showing.
        getSpring().setCurrentValue(0).setEndValue(1);
        hideBufferingProgress();
    }

    /**
     * Start animation to hide search view.
     * @return True if it is being hidden.
     */
    public boolean hide() {
        // Does nothing unless the spring value is above 0. The context must be a BaseActivity for
        // the keyboard call.
        boolean isShown = isSearchShown();
        if (isShown) {
            DialogActivity.hideKeyboard((BaseActivity) getContext());
            hideBufferingProgress();
            getSpring().setCurrentValue(1).setEndValue(0);
        }
        return isShown;
    }

    /**
     * Set the position of the search view immediately.
     *
     * @param value Spring current value.
     *              1 = Position of a shown search view.
     *              0 = Position of a hidden search view.
     */
    public void setSpringCurrentValue(double value) {
        // Any value at or below 0 also hides the view, so there is no resting callback to wait
        // for.
        setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        getSpring().setCurrentValue(value);
    }

    public double getSpringCurrentValue() {
        return getSpring().getCurrentValue();
    }

    public boolean isSearchShown() {
        // Any positive value, including partway through an animation, counts as shown.
        return getSpringCurrentValue() > 0;
    }

    public void search(String text) {
        try {
            // This may run on the search timer's thread. Exceptions are swallowed and printed only
            // when Logger.enabled is set.
            showBufferingProgress();

            final Fragment f = pagerAdapter.getPage(viewPager.getCurrentItem());
            // The presenter is called only when the current page is a SearchCamerasFragment.
            if (f != null && f instanceof SearchCamerasFragment) {
                presenter.updateCamera(text, 0);
            }
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
        }
    }

    private void showBufferingProgress() {
        ((BaseActivity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bufferingProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideBufferingProgress() {
        ((BaseActivity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bufferingProgress.setVisibility(View.GONE);
            }
        });
    }

    public void adjustToolbarHeight(int h) {
        ViewGroup.LayoutParams params;
        params = toolbar.getLayoutParams();
        // Adds to the current height, so calls accumulate: 56 plus 24 is 80, and a second call
        // with 24 gives 104.
        params.height += h;
        toolbar.setLayoutParams(params);
    }


    private SearchView initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates into this view first, so binding can find the views. setView comes after
        // binding, so the presenter never sees unbound fields.
        View view = inflater.inflate(R.layout.fragment_search, this, true);

        ButterKnife.bind(this, view);
        presenter.setView(this);

        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnEditorActionListener(editorActionListener);

        return this;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    /**
     * @return A spring which controls the position of the Search view.
     */
    public Spring getSpring() {
        if (spring == null) {
            SpringSystem sp = SpringSystem.create();
            // Zero bounciness with speed 40 makes a faster slide than RecordingButton's speed-6
            // spring.
            spring = sp.createSpring().setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 40));
        }
        return spring;
    }

    public void setActivityCallback(ComponentProvider activityCallback) {
        this.activityCallback = activityCallback;
    }

    private ViewComponent getComponent() {
        if (component == null) {
            // The application context must be a EllarenApplication. The component is built once
            // per view.
            component = DaggerViewComponent.builder()
                    .applicationComponent(((EllarenApplication)getContext().getApplicationContext()).getComponent())
                    .networkBindingsModule(new NetworkBindingsModule())
                    .build();
        }
        return component;
    }
}
