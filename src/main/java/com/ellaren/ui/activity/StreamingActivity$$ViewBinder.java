/*
 * Connects the streaming screen's layout to the activity: each view is looked up by resource id,
 * cast to the type of its field and stored on the target, and some views also get click or touch
 * listeners that call the activity's handlers. bind fills 25 view fields and wires eight
 * listeners; unbind sets those same 25 fields back to null. The description strings passed with
 * each lookup name the field and handler, so a failed lookup or cast reports which binding broke.
 */
package com.ellaren.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StreamingActivity$$ViewBinder<T extends StreamingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order, reusing the single local view for each one.
     * findRequiredView fails when the id is absent from source, so every view listed here must
     * exist in the inflated layout before bind returns.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument is used only in the error text; it names the field, and any handlers,
        // that depend on this id.
        view = finder.findRequiredView(source, R.id.container_setup, "field 'setupContainer'");
        target.setupContainer = finder.castView(view, R.id.container_setup, "field 'setupContainer'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.top_container, "field 'topContainer'");
        target.topContainer = finder.castView(view, R.id.top_container, "field 'topContainer'");
        view = finder.findRequiredView(source, R.id.camera_name, "field 'cameraName'");
        target.cameraName = finder.castView(view, R.id.camera_name, "field 'cameraName'");
        view = finder.findRequiredView(source, R.id.hashtags_container, "field 'hashtagsContainer'");
        target.hashtagsContainer = finder.castView(view, R.id.hashtags_container, "field 'hashtagsContainer'");
        view = finder.findRequiredView(source, R.id.switch_subscribers, "field 'switchSubscribers'");
        target.switchSubscribers = finder.castView(view, R.id.switch_subscribers, "field 'switchSubscribers'");
        view = finder.findRequiredView(source, R.id.loader_camera, "field 'loaderCamera'");
        target.loaderCamera = finder.castView(view, R.id.loader_camera, "field 'loaderCamera'");
        view = finder.findRequiredView(source, R.id.video_screen, "field 'videoScreen'");
        target.videoScreen = finder.castView(view, R.id.video_screen, "field 'videoScreen'");
        view = finder.findRequiredView(source, R.id.lock_screen, "field 'lockScreen'");
        target.lockScreen = finder.castView(view, R.id.lock_screen, "field 'lockScreen'");
        view = finder.findRequiredView(source, R.id.status, "field 'statusTitle'");
        target.statusTitle = finder.castView(view, R.id.status, "field 'statusTitle'");
        view = finder.findRequiredView(source, R.id.container_controller, "field 'containerController'");
        target.containerController = finder.castView(view, R.id.container_controller, "field 'containerController'");
        view = finder.findRequiredView(source, R.id.start_container, "field 'startContainer'");
        target.startContainer = finder.castView(view, R.id.start_container, "field 'startContainer'");
        // The start view is bound three ways at once: as the recordButton field, as a click target
        // and as a touch target.
        view = finder.findRequiredView(source, R.id.start, "field 'recordButton', method 'onStartClick', and method 'onStartTouch'");
        target.recordButton = finder.castView(view, R.id.start, "field 'recordButton'");
        // The click is wrapped in ButterKnife's debouncing listener, so rapid repeated clicks are
        // coalesced before onStartClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onStartClick();
            }
        });
        // The touch listener returns whatever onStartTouch returns. Because that method consumes
        // every event, the view's own tap detection never fires, and the click listener above is
        // reached only through the performClick call made on ACTION_UP.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p0, MotionEvent p1) {
                return target.onStartTouch(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.recording, "field 'recordingButton'");
        target.recordingButton = finder.castView(view, R.id.recording, "field 'recordingButton'");
        // flash, camera, share_button, lock_screen_button_small and btn_start_transmition each get
        // a field plus one debounced click handler.
        view = finder.findRequiredView(source, R.id.flash, "field 'flash' and method 'onToggleFlashClick'");
        target.flash = finder.castView(view, R.id.flash, "field 'flash'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onToggleFlashClick();
            }
        });
        view = finder.findRequiredView(source, R.id.camera, "field 'cameras' and method 'onToggleCameraClick'");
        target.cameras = finder.castView(view, R.id.camera, "field 'cameras'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onToggleCameraClick();
            }
        });
        view = finder.findRequiredView(source, R.id.share_button, "field 'share' and method 'onShareClick'");
        target.share = finder.castView(view, R.id.share_button, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressView'");
        target.progressView = finder.castView(view, R.id.progress_wheel, "field 'progressView'");
        view = finder.findRequiredView(source, R.id.surface_view, "field 'surfaceView' and method 'onSurfaceTouch'");
        target.surfaceView = finder.castView(view, R.id.surface_view, "field 'surfaceView'");
        // Only the MotionEvent is forwarded; onSurfaceTouch ignores which view was touched.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View p0, MotionEvent p1) {
                return target.onSurfaceTouch(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.rotate_screen, "field 'rotate'");
        target.rotate = finder.castView(view, R.id.rotate_screen, "field 'rotate'");
        view = finder.findRequiredView(source, R.id.lock_screen_button_small, "field 'lockScreenButtonSmall' and method 'onLockScreen'");
        target.lockScreenButtonSmall = finder.castView(view, R.id.lock_screen_button_small, "field 'lockScreenButtonSmall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLockScreen();
            }
        });
        view = finder.findRequiredView(source, R.id.start_message, "field 'startMessage'");
        target.startMessage = finder.castView(view, R.id.start_message, "field 'startMessage'");
        view = finder.findRequiredView(source, R.id.recycler_view_comments, "field 'recyclerViewComments'");
        target.recyclerViewComments = finder.castView(view, R.id.recycler_view_comments, "field 'recyclerViewComments'");
        view = finder.findRequiredView(source, R.id.count_views, "field 'countViews'");
        target.countViews = finder.castView(view, R.id.count_views, "field 'countViews'");
        view = finder.findRequiredView(source, R.id.btn_start_transmition, "field 'btnStartTransmition' and method 'onClickBtnStartTransmition'");
        target.btnStartTransmition = finder.castView(view, R.id.btn_start_transmition, "field 'btnStartTransmition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickBtnStartTransmition();
            }
        });
        // The exit view gets no field, only a click listener, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.exit, "method 'onExitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onExitClick();
            }
        });
    }

    /**
     * Clears exactly the fields assigned in bind. The listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.setupContainer = null;
        target.toolbar = null;
        target.topContainer = null;
        target.cameraName = null;
        target.hashtagsContainer = null;
        target.switchSubscribers = null;
        target.loaderCamera = null;
        target.videoScreen = null;
        target.lockScreen = null;
        target.statusTitle = null;
        target.containerController = null;
        target.startContainer = null;
        target.recordButton = null;
        target.recordingButton = null;
        target.flash = null;
        target.cameras = null;
        target.share = null;
        target.progressView = null;
        target.surfaceView = null;
        target.rotate = null;
        target.lockScreenButtonSmall = null;
        target.startMessage = null;
        target.recyclerViewComments = null;
        target.countViews = null;
        target.btnStartTransmition = null;
    }
}
