/*
 * Stand-in for TagFlowLayout (com.zhy:flowlayout-lib, not served on Maven Central): a FlowLayout of selectable
 * tags made by a TagAdapter. A tap toggles the tag's selection, tells the select listener the selected
 * positions, then tells the click listener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTagTapped(tag, position);
                }
            });
            addView(tag);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void onTagTapped(View tag, int position) {
        if (!selected.remove(position)) {
            selected.add(position);
        }
        tag.setSelected(selected.contains(position));
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
