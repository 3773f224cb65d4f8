/*
 * Base tutorial page that shows a message and an image in the fragment_tutorial layout and
 * animates them in with a Rebound spring. onCreate builds the spring. onResume attaches a listener
 * that maps the spring's value to the logo's scale and the text's alpha, and onPause detaches it.
 * setUserVisibleHint and onResume can each start the animation by setting the end value to 1, and
 * animationStarted limits this to one start until the view is destroyed. Subclasses call
 * showMessage after the activity is created to fill the views.
 */
package com.ellaren.ui.fragment.tutorial;

import android.os.Bundle;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.fragment.BindingFragment;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class TutorialFragment extends BindingFragment {

    @Bind(R.id.logo)
    ImageView logo;

    @Bind(R.id.text)
    FontText fontText;

    /**
     * Set when the spring is first sent toward 1; onDestroyView resets it, so a recreated view may
     * start the spring again.
     */
    private boolean animationStarted;
    private Spring spring;

    private SimpleSpringListener springListener = new SimpleSpringListener() {
        @Override
        public void onSpringUpdate(Spring spring) {
            // Maps the range 0..1 onto 0..1, so the value passes through unchanged: a spring value
            // of 0.5 gives the logo half scale and the text half alpha.
            float mappedValue  = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, 1);
            logo.setScaleX(mappedValue);
            logo.setScaleY(mappedValue);
            fontText.setAlpha(mappedValue);
        }
    };

    // region Lifecycle

    @Override protected int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    // endregion

    // region Override

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createSpring2();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the hint arrives before onCreate has built the spring, nothing starts here, and
        // onResume starts the animation later.
        if (isVisibleToUser && !animationStarted && spring != null) {
            animationStarted = true;
            spring.setEndValue(1);
        }
    }

    @Override public void onDestroyView() {
        animationStarted = false;
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so scale and alpha follow the spring
        // only while the fragment is resumed.
        spring.addListener(springListener);
        // Covers a page that is already visible when it resumes; the flag stops a second start if
        // setUserVisibleHint has already begun the animation.
        if (getUserVisibleHint() && !animationStarted) {
            animationStarted = true;
            spring.setEndValue(1);
        }

    }

    @Override public void onPause() {
        spring.removeListener(springListener);
        super.onPause();
    }

    // endregion

    // region Public

    public void showMessage(String message, int resourceId) {
        fontText.setText(message);

        // A resource id of zero keeps the image the layout already shows.
        if (resourceId != 0) {
            logo.setImageResource(resourceId);
        }
    }

    // endregion

    // region Private

    private void createSpring2() {
        SpringSystem springSystem = SpringSystem.create();
        spring = springSystem.createSpring();
        // The spring must exist before onResume and onPause use it; setUserVisibleHint waits for it.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(20, 4));
    }

    // endregion
}
