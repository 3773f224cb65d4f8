/*
 * Shows a menu header row: the user's name and image when a user is present, otherwise a
 * logged-out panel. Taps go to the hosting BaseActivity by adapter position. All instances share
 * one static spring whose value drives the X and Y scale of the user image through springListener.
 * Each holder adds that listener when its view is attached and removes it on detach or recycle.
 * The constructor also hands the holder to the activity through setSideMenuListener.
 */
package com.ellaren.ui.renderers.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.domain.model.User;
import com.ellaren.domain.model.UserHeader;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.Refreshable;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class ViewHolderUser extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<UserHeader> implements View.OnClickListener, Refreshable {

    @Bind(R.id.logged_view)
    RelativeLayout loggedView;

    @Bind(R.id.not_logged_view)
    RelativeLayout notLoggedView;

    @Bind(R.id.user_image)
    SimpleDraweeView roundedUserImage;

    @Bind(R.id.user_name)
    TextView username;

    /**
     * Scales the user image by the spring's current value. The map from 0..1 onto 0..1 is linear
     * with equal ranges, so 0.5 gives half size and 1.2 gives 120 percent.
     */
    private SimpleSpringListener springListener = new SimpleSpringListener() {

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0.0, 1.0, 0.0, 1.0);
            ViewCompat.setScaleX(roundedUserImage, mappedValue);
            ViewCompat.setScaleY(roundedUserImage, mappedValue);
        }

    };

    /**
     * Registers itself as a Refreshable, so getContext() must already be a BaseActivity while the
     * constructor runs.
     */
    public ViewHolderUser(View view) {
        super(view);
        // Fields are bound before any listener is added, so roundedUserImage is set by the time
        // springListener can receive an update.
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                getSharedSpring().addListener(springListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                getSharedSpring().removeListener(springListener);
            }
        });
        ((BaseActivity) getContext()).setSideMenuListener(this);
    }

    @Override
    public void onBindView(UserHeader modelView) {
        // A null header leaves the row as it was last bound. A header with no user switches the
        // row to the logged-out panel.
        if (modelView != null) {
            User user = modelView.getUser();
            if (user != null) {
                username.setText(user.getName().trim());
                ViewUtils.loadImage(roundedUserImage, user.getImage());
                loggedView.setVisibility(View.VISIBLE);
                notLoggedView.setVisibility(View.GONE);
            } else {
                loggedView.setVisibility(View.GONE);
                notLoggedView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Added here and removed in onViewRecycled() and when the view leaves the window. Keep them, or the
        // shared spring keeps holding this holder's listener.
        getSharedSpring().addListener(springListener);
    }

    @Override
    public void onViewRecycled() {
        getSharedSpring().removeListener(springListener);
        super.onViewRecycled();
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) getContext()).onMenuItemSelected(getAdapterPosition());
    }

    @Override
    public void refresh() {
        // NOOP
    }

    // Lazily creates the spring shared by all instances
    private Spring getSharedSpring() {
        // Double-checked locking. Because the static field is volatile, the unlocked first check
        // sees only a fully built spring. Locking on Spring.class means racing threads create just
        // one spring.
        if (sharedSpring == null) {
            synchronized (Spring.class) {
                if (sharedSpring == null) {
                    sharedSpring = SpringSystem.create().createSpring()
                            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 3));
                }
            }
        }
        return sharedSpring;
    }

    private static volatile Spring sharedSpring = null;

}
