/*
 * Draws a line drawable beneath every visible RecyclerView child, spanning the list's width inside
 * its left and right padding.
 */
package com.ellaren.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.virtualcamera.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerDecoration(Resources res) {
        // The line drawable is loaded once and reused for every child in each draw pass.
        divider = res.getDrawable(R.drawable.config_line);
    }

    // draws the divider below each child
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starting below the child's bottom margin keeps the line out of that margin. No item
            // offsets are reserved, so the line is painted over whatever lies beneath, after the
            // children are drawn.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
