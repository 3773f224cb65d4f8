/*
 * Renders one Share as its app icon and app name, and hands the tapped Share to the hosting
 * activity. The row view is its own click listener, so a tap anywhere on it reaches onClick.
 * onClick picks the activity method by testing the context's type, and a context of any other type
 * makes the tap do nothing.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Share;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.activity.StreamingActivity;

/**
 * Row for one sharing target. A tap goes to whichever of the two activity types is returned by
 * getContext().
 */
public class ViewHolderShare extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<Share> implements View.OnClickListener {

    @Bind(R.id.share)
    ImageView appLogo;

    @Bind(R.id.app_name)
    FontText appName;


    public ViewHolderShare(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();
        // The BaseActivity test runs first, so it wins for any context that would pass both tests.
        if (context instanceof BaseActivity) {
            ((BaseActivity) getContext()).onShareSelected(getItem());
        } else if (context instanceof StreamingActivity) {
            ((StreamingActivity) getContext()).shareVideo(getItem());
        }
    }

    @Override
    public void onBindView(Share modelView) {
        appLogo.setImageDrawable(modelView.getIcon());
        appName.setText(modelView.getAppName());
    }

}
