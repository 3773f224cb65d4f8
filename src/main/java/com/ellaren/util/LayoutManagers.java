/*
 * Sets up RecyclerViews with layout managers: linear lists that can be spaced or horizontal, a
 * grid whose span count follows orientation, and a bottom-stacked list for NonDragRecyclerView.
 * Each factory marks the recycler as fixed-size, attaches the manager and returns it. The general
 * linear factory uses a manager that catches index errors during layout.
 */
package com.ellaren.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import br.com.virtualcamera.R;

import com.ellaren.ui.view.NonDragRecyclerView;

public class LayoutManagers {

    /**
     * Vertical list with no spacing.
     */
    public static LinearLayoutManager createLinearLayout(Context context, RecyclerView recycler) {
        return createLinearLayout(context, recycler, false);
    }

    public static LinearLayoutManager createLinearLayout(Context context, RecyclerView recycler, boolean hasDivisor) {
        return createLinearLayout(context, recycler, hasDivisor, 1);
    }

    /**
     * scrollDirection is passed to setOrientation, where 0 means horizontal and 1 means vertical.
     * The shorter overloads pass 1.
     */
    public static LinearLayoutManager createLinearLayout(Context context, RecyclerView recycler, boolean hasDivisor, int scrollDirection){
        recycler.setHasFixedSize(true);
        LinearLayoutManager layout = new SafeLinearLayoutManager(context);

        // The spacing is read from resources, so a null context skips it instead of failing.
        if(hasDivisor && context != null) {
            recycler.addItemDecoration(new SpacingDecoration((int)context.getResources().getDimension(R.dimen.list_padding)));
        }

        layout.setOrientation(scrollDirection);
        recycler.setLayoutManager(layout);
        return layout;
    }

    public static GridLayoutManager createGridLayout(Context context, RecyclerView recycler, boolean portrait){
        recycler.setHasFixedSize(true);
        // Three spans in portrait and one otherwise; setOrientation gets 1 or 0 to match.
        GridLayoutManager layout = new GridLayoutManager(context, portrait ? 3 : 1);
        layout.setOrientation(portrait ? 1 : 0);
        recycler.setLayoutManager(layout);
        return layout;
    }

    /**
     * Picked over the RecyclerView overload when the argument's static type is
     * NonDragRecyclerView. It uses a plain LinearLayoutManager without the index-error guard and a
     * smaller spacing.
     */
    public static LinearLayoutManager createLinearLayout(Context context, NonDragRecyclerView recycler, boolean hasDivisor){
        recycler.setHasFixedSize(true);
        LinearLayoutManager layout = new LinearLayoutManager(context);

        if(hasDivisor && context != null) {
            recycler.addItemDecoration(new SpacingDecoration((int)context.getResources().getDimension(R.dimen.list_padding_small)));
        }

        layout.setOrientation(1);
        layout.setReverseLayout(false);
        // Stacking from the end fills the list from the bottom, so a short list sits against the
        // lower edge.
        layout.setStackFromEnd(true);
        recycler.setLayoutManager(layout);
        return layout;
    }


    // Swallows index errors thrown while laying out children
    static class SafeLinearLayoutManager extends LinearLayoutManager {
        public SafeLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * An IndexOutOfBoundsException is swallowed and that layout pass is abandoned. The trace
         * prints only when Logger.enabled is true.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                if(Logger.enabled) e.printStackTrace();
            }
        }
    }
}
