/*
 * Stand-in for TagAdapter (com.zhy:flowlayout-lib, not served on Maven Central): the tags of a TagFlowLayout and
 * the view of each.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> tags;

    public TagAdapter(List<T> tags) {
        this.tags = tags != null ? tags : new ArrayList<T>();
    }

    public int getCount() {
        return tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
