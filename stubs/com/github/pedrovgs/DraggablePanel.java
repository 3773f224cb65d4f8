/*
 * Stand-in for DraggablePanel (com.github.pedrovgs:draggablepanel, a fork the app used; the served 1.9 lacks its
 * zoom, drag and panel-height members): a FrameLayout holding the top fragment above the bottom one. It moves
 * between its states at once, without animation: maximized (both shown), minimized (the top view scaled down to
 * the bottom right corner, the bottom one hidden), closed (hidden), and zoomed (the top view fills the panel).
 */
package com.github.pedrovgs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DraggablePanel extends FrameLayout {

    private static final int MAXIMIZED = 0;
    private static final int MINIMIZED = 1;
    private static final int CLOSED_LEFT = 2;
    private static final int CLOSED_RIGHT = 3;

    private FragmentManager fragmentManager;
    private Fragment topFragment;
    private Fragment bottomFragment;
    private DraggableListener draggableListener;
    private ZoomListener zoomListener;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private float xScaleFactor = 2;
    private float yScaleFactor = 2;
    private int topFragmentMarginRight;
    private int topFragmentMarginBottom;
    private boolean clickToMaximizeEnabled;
    private int topViewHeight;

    private FrameLayout topView;
    private FrameLayout bottomView;
    private int state = MAXIMIZED;
    private boolean zoomed;

    public DraggablePanel(Context context) {
        super(context);
    }

    public DraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggablePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setTopFragment(Fragment topFragment) {
        this.topFragment = topFragment;
    }

    public void setBottomFragment(Fragment bottomFragment) {
        this.bottomFragment = bottomFragment;
    }

    public void setDraggableListener(DraggableListener draggableListener) {
        this.draggableListener = draggableListener;
    }

    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public void addDragListener(DragListener dragListener) {
        dragListeners.add(dragListener);
    }

    public void setXScaleFactor(float xScaleFactor) {
        this.xScaleFactor = xScaleFactor;
    }

    public void setYScaleFactor(float yScaleFactor) {
        this.yScaleFactor = yScaleFactor;
    }

    public void setTopFragmentMarginRight(int topFragmentMarginRight) {
        this.topFragmentMarginRight = topFragmentMarginRight;
    }

    public void setTopFragmentMarginBottom(int topFragmentMarginBottom) {
        this.topFragmentMarginBottom = topFragmentMarginBottom;
    }

    public void setClickToMaximizeEnabled(boolean clickToMaximizeEnabled) {
        this.clickToMaximizeEnabled = clickToMaximizeEnabled;
    }

    /**
     * Sets the height of the top view; the panel keeps its state.
     */
    public void setTopViewHeight(int topViewHeight, boolean animate) {
        this.topViewHeight = topViewHeight;
        if (topView != null && !zoomed) {
            ViewGroup.LayoutParams params = topView.getLayoutParams();
            params.height = topViewHeight;
            topView.setLayoutParams(params);
        }
    }

    /**
     * Adds the two fragments; fragment manager and both fragments must be set before.
     */
    public void initializeView() {
        if (fragmentManager == null || topFragment == null || bottomFragment == null) {
            throw new IllegalStateException("Set the fragment manager and both fragments before initializeView");
        }
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        topView = new FrameLayout(getContext());
        topView.setId(View.generateViewId());
        bottomView = new FrameLayout(getContext());
        bottomView.setId(View.generateViewId());
        column.addView(topView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                topViewHeight > 0 ? topViewHeight : LayoutParams.WRAP_CONTENT));
        column.addView(bottomView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickToMaximizeEnabled && isMinimized()) {
                    maximize();
                }
            }
        });
        fragmentManager.beginTransaction()
                .replace(topView.getId(), topFragment)
                .replace(bottomView.getId(), bottomFragment)
                .commit();
        state = MAXIMIZED;
    }

    /**
     * Follows the navigation drawer: a minimized top view moves aside as the drawer opens.
     */
    public void slideHorizontally(float slideOffset, float drawerPosition, int width) {
        if (topView != null && state == MINIMIZED) {
            topView.setTranslationX(slideOffset * width);
        }
    }

    public void maximize() {
        show(MAXIMIZED);
        if (draggableListener != null) {
            draggableListener.onMaximized();
        }
    }

    public void minimize() {
        show(MINIMIZED);
        if (draggableListener != null) {
            draggableListener.onMinimized();
        }
    }

    public void closeToLeft() {
        show(CLOSED_LEFT);
        if (draggableListener != null) {
            draggableListener.onClosedToLeft();
        }
    }

    public void closeToRight() {
        show(CLOSED_RIGHT);
        if (draggableListener != null) {
            draggableListener.onClosedToRight();
        }
    }

    public boolean isMaximized() {
        return state == MAXIMIZED;
    }

    public boolean isMinimized() {
        return state == MINIMIZED;
    }

    public boolean isZoomed() {
        return zoomed;
    }

    /**
     * Zooms a maximized top view in to fill the panel, or a zoomed one back out.
     */
    public void toggleZoom() {
        zoom(0, !zoomed);
    }

    /**
     * Zooms the top view in (for the given screen orientation) or out.
     */
    public void zoom(int orientation, boolean zoomIn) {
        if (zoomIn == zoomed || (zoomIn && state != MAXIMIZED)) {
            return;
        }
        zoomed = zoomIn;
        if (bottomView != null) {
            bottomView.setVisibility(zoomIn ? GONE : VISIBLE);
            ViewGroup.LayoutParams params = topView.getLayoutParams();
            params.height = zoomIn ? LayoutParams.MATCH_PARENT
                    : (topViewHeight > 0 ? topViewHeight : LayoutParams.WRAP_CONTENT);
            topView.setLayoutParams(params);
        }
        if (zoomListener != null) {
            zoomListener.onZoomProgress(zoomIn ? 1 : 0);
            if (zoomIn) {
                zoomListener.onZoomIn();
            } else {
                zoomListener.onZoomOut();
            }
        }
    }

    private void show(int newState) {
        if (zoomed) {
            zoom(0, false);
        }
        state = newState;
        if (topView == null) {
            return;
        }
        boolean minimized = newState == MINIMIZED;
        boolean closed = newState == CLOSED_LEFT || newState == CLOSED_RIGHT;
        topView.setVisibility(closed ? INVISIBLE : VISIBLE);
        bottomView.setVisibility(newState == MAXIMIZED ? VISIBLE : INVISIBLE);
        topView.setPivotX(topView.getWidth());
        topView.setPivotY(topView.getHeight());
        topView.setScaleX(minimized ? 1 / xScaleFactor : 1);
        topView.setScaleY(minimized ? 1 / yScaleFactor : 1);
        topView.setTranslationX(minimized ? -topFragmentMarginRight : 0);
        topView.setTranslationY(minimized ? getHeight() - topView.getHeight() - topFragmentMarginBottom : 0);
        for (DragListener listener : dragListeners) {
            listener.onDrag(minimized ? 1 : 0);
        }
    }
}
