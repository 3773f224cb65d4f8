/*
 * Renders one recorded video as a thumbnail in a fixed-camera timeline. Each bind forces the
 * thumbnail and the fade overlay to the size given at construction and loads the video's shot. It
 * picks the large or small time label from the selected flag. The overlay shows only for the video
 * the host BaseActivity holds as its details item. A tap opens a selected video's timeline and
 * plays any other video.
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
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderFixedCameraTimeline extends RenderViewHolder<Video>
        implements View.OnClickListener {

    @Bind(R.id.thumbnail)
    SimpleDraweeView videoImage;

    @Bind(R.id.video_time)
    FontText videoTime;

    @Bind(R.id.video_time_big)
    FontText videoTimeBig;

    @Bind(R.id.view_fade)
    View viewFade;

    private int itemWidth;
    private int itemHeight;

    public ViewHolderFixedCameraTimeline(View itemView, int width, int height) {
        super(itemView);

        itemHeight = height;
        itemWidth = width;

        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(Video object) {

        ViewGroup.LayoutParams lp = videoImage.getLayoutParams();

        // Multiplying by 1.0f leaves the size unchanged: a width of 320 is still 320 after the
        // cast back to int.
        lp.width = (int) (itemWidth * 1.0f);
        lp.height = (int) (itemHeight * 1.0f);
        videoImage.setLayoutParams(lp);

        ViewGroup.LayoutParams vflp = viewFade.getLayoutParams();

        vflp.width = (int) (itemWidth * 1.0f);
        vflp.height = (int) (itemHeight * 1.0f);
        viewFade.setLayoutParams(vflp);

        ViewUtils.loadImage(videoImage, object.getShot());

        // Only one time label is visible after this block: a selected video gets the big label and
        // any other video gets the small one.
        if (object.isSelected()) {
            ViewUtils.setTextIfPresent(videoTimeBig, object.getFormatedStartDateShort());
            videoTimeBig.setVisibility(View.VISIBLE);
            videoTime.setVisibility(View.GONE);
        } else {
            ViewUtils.setTextIfPresent(videoTime, object.getFormatedStartDateShort());
            videoTimeBig.setVisibility(View.GONE);
            videoTime.setVisibility(View.VISIBLE);
        }

        // The activity is asked again on every bind, so rebinding after the details item changes
        // moves the highlight to the matching row.
        Renderable mDetailsTimelineItem = ((BaseActivity) getContext()).getDetailsTimeline();
        if (mDetailsTimelineItem instanceof Video) {
            Video mDetailsTimelineVideo = (Video) mDetailsTimelineItem;
            // Videos are matched by URL, not by identity, so a separate Video object with the same
            // URL also shows the overlay.
            if (mDetailsTimelineVideo.getUrl().equals(object.getUrl())) {
                viewFade.setVisibility(View.VISIBLE);
            } else {
                viewFade.setVisibility(View.GONE);
            }
        } else {
            viewFade.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        Context mContext = getContext();
        if (mContext != null) {
            Video video = getItem();
            // A selected video opens its timeline through showVideoTimeline. An unselected one is
            // played and then passed to setMenuItem with true.
            if (video.isSelected()) {
                ((BaseActivity) mContext).showVideoTimeline(video);
            } else {
                ((BaseActivity) mContext).playVideo(video);
                ((BaseActivity) mContext).setMenuItem(getItem(), true);
            }
        }
    }

}
