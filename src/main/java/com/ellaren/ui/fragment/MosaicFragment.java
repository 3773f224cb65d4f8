/*
 * Shows either a list of channels in a recycler or a grid of up to eight video slots, driven by an
 * injected ChannelListPresenter that calls back through the ChannelListView methods. onCreate
 * injects dependencies, onActivityCreated creates or reattaches one VideoFragment per slot by tag,
 * and showMosaic assigns cameras to those slots and sizes them from the screen height.
 * showChannels fills the recycler, while the warning methods hide content and show a message with
 * a retry button whose click calls presenter.start again. A shared Rebound spring, listened to
 * only between onResume and onPause, slides the mosaic container vertically.
 */
package com.ellaren.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.AdapterBindingsModule;
import com.ellaren.di.component.DaggerMosaicComponent;
import com.ellaren.di.component.MosaicComponent;
import com.ellaren.core.view.FontText;
import com.ellaren.util.LayoutManagers;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.MosaicItem;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.ChannelListPresenter;
import com.ellaren.ui.renderers.camera.SingleRendererFactory;
import com.ellaren.ui.view.TouchableWrapper;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MosaicFragment extends BindingFragment implements ChannelListPresenter.ChannelListView, TouchableWrapper.TouchListener {

    /**
     * Number of video slots; both the slot loop in onActivityCreated and the size cap in
     * showMosaic read it, while the slot list there is fixed at 8 entries.
     */
    public static int mosaicSlots = 8;

    /**
     * Built lazily by getComponent and then kept for the fragment's life.
     */
    private MosaicComponent component;

    @Inject
    ChannelListPresenter presenter;

    @Bind(R.id.container_mosaic)
    LinearLayout containerMosaic;

    @Bind(R.id.container_mosaic_1)
    LinearLayout containerMosaic1;

    @Bind(R.id.container_mosaic_2)
    LinearLayout containerMosaic2;

    @Bind(R.id.recycler_view_mosaico)
    RecyclerView recyclerViewMosaico;

    @Bind(R.id.progress_wheel)
    MaterialProgressBar progressView;

    @Bind(R.id.touchable_wrapper)
    TouchableWrapper touchableWrapper;

    @Bind(R.id.warning_text)
    FontText warningText;

    @Bind(R.id.try_again)
    Button button;

    @Bind(R.id.layout_warning)
    RelativeLayout warningLayout;

    /**
     * Created on the first getSpring call and reused afterwards.
     */
    private Spring spring;
    private boolean animating = false;
    /**
     * Start of the vertical slide in pixels: at spring value 0 the container sits at targetOffset
     * and at 1 it sits at 0, so the default -1 means a one-pixel upward offset.
     */
    private int targetOffset = -1;

    /**
     * One VideoFragment per slot, index i holding the fragment tagged videoFragmentTag(i+1); fixed
     * in size, since Arrays.asList allows set but not add or remove.
     */
    private List<VideoFragment> videoFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mosaic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so presenter is non-null by the time onViewCreated attaches and
        // starts it.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LayoutManagers.createLinearLayout(getActivity(), recyclerViewMosaico, false);

        // Eight null entries, each replaced by the loop below.
        videoFragments = Arrays.asList(new VideoFragment[8]);

        int lista1Id = containerMosaic1.getId();
        int lista2Id = containerMosaic2.getId();
        int listId;
        // Pairs of slots alternate between containers: slots 0 and 1 go to the first, 2 and 3 to
        // the second, 4 and 5 to the first, and 6 and 7 to the second.
        for (int i = 0; i < mosaicSlots; i++) {

            // slots 2, 3, 6 and 7 go into the second container
            listId = (i > 1 && i < 4) || i > 5 ? lista2Id : lista1Id;
            // Looking up by tag first means that after a configuration change the VideoFragments
            // restored by the fragment manager are reused instead of adding a second set on top.
            VideoFragment videoFragment = (VideoFragment) getFragmentManager().findFragmentByTag("videoFragmentTag" + (i + 1));
            if (videoFragment == null) {
                videoFragment = new VideoFragment();
                videoFragment.setChatMode(true);
                // commit is asynchronous, so the new fragment attaches later, but it goes into the
                // list right away.
                getFragmentManager().beginTransaction().add(listId, videoFragment, "videoFragmentTag" + (i + 1)).commit();
            } else {
                // Chat mode is set on both paths so reused and new fragments behave alike.
                videoFragment.setChatMode(true);
            }
            videoFragments.set(i, videoFragment);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching before start gives the presenter a view to call back into when it delivers
        // channels, an empty result or an error.
        presenter.attachView(this);
        presenter.start();

        Bundle savedData = null;
        if (savedInstanceState != null)
            savedData = savedInstanceState.getBundle("mosaicData");

        touchableWrapper.setTouchListener(this);
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick() {
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores an empty bundle under mosaicData, which onViewCreated reads back on restore.
        outState.putBundle("mosaicData", new Bundle());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so the spring only moves the view
        // while the fragment is in the foreground.
        getSpring().addListener(springListener);
    }

    public boolean isMosaicVisible() {
        // True only for VISIBLE; both GONE and the INVISIBLE state set when the spring rests at 0
        // count as hidden.
        return containerMosaic.getVisibility() == View.VISIBLE;
    }

    public void showRecycler() {
        recyclerViewMosaico.setVisibility(View.VISIBLE);
        containerMosaic.setVisibility(View.GONE);
    }

    public void showMosaic(MosaicItem mosaicItem) {
        List<Camera> cameras = mosaicItem.getCameras();
        int size = cameras.size();
        // Cameras beyond the slot count are left out, so 10 cameras fill the 8 slots.
        size = size > mosaicSlots ? mosaicSlots : size;
        // Each slot gets a quarter of the screen height less 25 when at least half the slots are
        // used, otherwise a half: with a 1305-pixel screen, 5 cameras give (1305-25)/4 = 320 per
        // slot and 3 cameras give (1305-25)/2 = 640.
        int height = (((BaseActivity) getActivity()).getScreenHeight() - 25) / (size >= mosaicSlots / 2 ? 4 : 2);

        // collapse and release the slots that get no camera
        VideoFragment videoFragment;
        // Walks back from the last slot: with 5 cameras, i runs 0 to 2 and clears slots 7, 6 and
        // 5.
        for (int i = 0; i < mosaicSlots - size; i++) {
            videoFragment = videoFragments.get(mosaicSlots - i - 1);
            videoFragment.setLayoutHeight(0);
            videoFragment.releaseResources();
        }

        // Slots 0 to size-1 each get a camera, the computed height and action buttons turned off,
        // and the activity initializes that camera.
        for (int i = 0; i < size; i++) {
            videoFragment = videoFragments.get(i);
            videoFragment.setCamera(cameras.get(i));
            videoFragment.setLayoutHeight(height);
            videoFragment.updateActionButtons(false);

            ((BaseActivity) getActivity()).initializeCamera(cameras.get(i));
        }

        // The recycler is swapped out only after every slot has been set.
        recyclerViewMosaico.setVisibility(View.GONE);
        containerMosaic.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChannels(ArrayList<com.github.ppamorim.recyclerrenderers.interfaces.Renderable> dataArrayList) {
        // Hides any warning left from an earlier error or empty result before the list appears.
        warningLayout.setVisibility(View.GONE);
        recyclerViewMosaico.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter<>(
                dataArrayList,
                new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                        new SingleRendererFactory(((BaseActivity) getActivity()).getScreenWidth())),
                LayoutInflater.from(getActivity())));
    }

    @Override
    public void onDestroy() {
        // Every slot fragment releases its resources, whether or not showMosaic gave it a camera.
        for (VideoFragment vf : videoFragments) vf.releaseResources();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Removed before super.onPause, matching the add in onResume.
        getSpring().removeListener(springListener);
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached; showWarning checks the same condition before
        // touching views.
        return isAdded();
    }

    @Override
    public void showEmpty() {
        showWarning(getResources().getString(R.string.dashboard_empty_list));
    }

    @Override
    public void showLoading() {
        showWarning(getResources().getString(R.string.dashboard_unauthorized));
    }

    private void showWarning(String message) {
        // Returns without any change when the fragment is not attached to an activity.
        if (!isAdded()) return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)warningText.getLayoutParams();
        // The value -1 is RelativeLayout.TRUE, which centers the text inside the warning layout.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        warningText.setLayoutParams(layoutParams);
        warningText.setText(message);
        warningText.setVisibility(View.VISIBLE);

        // Only the warning and the retry button stay visible; the list, the mosaic and the
        // progress wheel are all hidden.
        warningLayout.setVisibility(View.VISIBLE);
        recyclerViewMosaico.setVisibility(View.GONE);
        containerMosaic.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        showWarning(getResources().getString(R.string.error_do_retry));
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, and null once the fragment has
        // no activity.
        return getActivity() == null ? null : getActivity().getApplicationContext();
    }

    @Override
    public void onTouch(boolean touch) {

    }

    /**
     * Moves the mosaic container along Y while the spring runs, using a hardware layer only for
     * the length of the motion.
     */
    private SimpleSpringListener springListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            // A hardware layer makes the per-frame translation cheaper; onSpringAtRest switches it
            // back off.
            containerMosaic.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {

            super.onSpringUpdate(spring);
            double currentValue = spring.getCurrentValue();
            // Maps a spring value in 0..1 onto targetOffset..0: with targetOffset -1, a value of
            // 0.5 gives -0.5 pixels.
            float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, targetOffset, 0);
            ViewCompat.setTranslationY(containerMosaic, mappedValue);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);
            // Resting at 0 leaves the container at targetOffset, and it is then made invisible.
            if(spring.getCurrentValue() == 0) containerMosaic.setVisibility(View.INVISIBLE);
            animating = false;
            containerMosaic.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };

    public Spring getSpring() {
        // Bounciness 0 gives no overshoot, and speed 20 sets how quickly the spring settles.
        if(spring == null) spring = SpringSystem.create().createSpring().setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 20));
        return spring;
    }

    public MosaicComponent getComponent() {
        // Built once and cached; the first call needs an attached activity whose application is a
        // EllarenApplication.
        if (component == null) {
            component = DaggerMosaicComponent.builder()
                    .applicationComponent(((EllarenApplication) getActivity().getApplication()).getComponent())
                    .adapterBindingsModule(new AdapterBindingsModule())
                    .build();
        }

        return component;
    }
}
