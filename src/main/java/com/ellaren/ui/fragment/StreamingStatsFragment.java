/*
 * Displays the stats of a finished streaming session. The host stores a duration and a viewer
 * count with setStats, onStart writes them into the two text views, and the OK button closes the
 * host activity.
 */
package com.ellaren.ui.fragment;

import android.os.Bundle;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.util.DateUtils;

public class StreamingStatsFragment extends BindingFragment {

    @Bind(R.id.txt_duration) FontText txtDuration;
    @Bind(R.id.txt_count_views) FontText txtCountViews;

    private long durationMillis, viewerCount;

    public StreamingStatsFragment() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_streaming_stats;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();
        // Values are read only here, so setStats must come before the fragment starts; without it
        // both show zero. For example, viewerCount 3 renders as "3 telespectadores".
        txtDuration.setText(DateUtils.formatDuration(durationMillis));
        txtCountViews.setText(viewerCount + " telespectadores");
    }

    /**
     * Assumes the host is a StreamingActivity; any other host fails the cast with a
     * ClassCastException.
     */
    @OnClick(R.id.dialog_button_ok) void onOkClick() {
        ((StreamingActivity)getActivity()).finish();
    }

    public void setStats(long durationMillis, long viewerCount) {
        this.durationMillis = durationMillis;
        this.viewerCount = viewerCount;
    }
}
