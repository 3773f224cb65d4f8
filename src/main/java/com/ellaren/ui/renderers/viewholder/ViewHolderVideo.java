/*
 * Shows one Video as a sized thumbnail with its title, start date and duration, and asks the
 * hosting BaseActivity to play it when the row is tapped. The item width and height come from the
 * constructor and are reapplied on every bind.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderVideo extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<Video> implements View.OnClickListener {

    @Bind(R.id.video_title)
    FontText videoTitle;

    @Bind(R.id.video_start)
    FontText videoStart;

    @Bind(R.id.video_duration)
    FontText videoDuration;

    @Bind(R.id.thumbnail)
    SimpleDraweeView videoImage;

    private int itemHeight;
    private int itemWidth;

    public ViewHolderVideo(View view, int itemWidth, int itemHeight) {
        super(view);
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onBindView(Video modelView) {
        // Sizes are set on each bind because a recycled view keeps its old layout params. For
        // example, with 540 by 300 the row becomes 300 tall and the thumbnail 540 by 300, while
        // the row width is left to the layout.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = itemHeight;
        itemView.setLayoutParams(params);

        params = videoImage.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        videoImage.setLayoutParams(params);

        ViewUtils.setTextIfPresent(videoTitle, modelView.getTitle());
        ViewUtils.setTextIfPresent(videoStart, modelView.getFormatedStartDate());
        ViewUtils.setTextIfPresent(videoDuration, modelView.getFormatedDuration());

        ViewUtils.loadImage(videoImage, modelView.getStreamPath());
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();
        // A null context makes the tap do nothing. A non-null context must be a BaseActivity, or
        // the cast throws ClassCastException.
        if(context != null) {
            Video video = getItem();
            ((BaseActivity)context).playVideo(video);
        }
    }

}
