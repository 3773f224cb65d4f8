/*
 * Shows one Video as a large card with title, elapsed time, thumbnail and uploader image, and
 * plays it through the hosting BaseActivity on tap. The delete button appears only when a session
 * user exists, that user's id equals the uploader's, and an AdapterCallback was given. Its click
 * opens a yes/no dialog, and confirming tells the activity to delete the video and the adapter to
 * drop the row. Each of these paths casts getContext() to BaseActivity.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.adapter.AdapterCallback;
import com.ellaren.ui.dialog.ConfirmationYesNoDialog;
import com.ellaren.util.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderVideoBig extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<Video> implements View.OnClickListener {

    @Bind(R.id.video_title)
    FontText videoTitle;

    @Bind(R.id.video_views)
    FontText videoViews;

    @Bind(R.id.video_time)
    FontText videoTime;

    @Bind(R.id.thumbnail)
    SimpleDraweeView videoImage;

    @Bind(R.id.user_image)
    SimpleDraweeView userImage;

    @Bind(R.id.btn_delete)
    ImageView btnDelete;

    @OnClick(R.id.btn_delete)
    void onDeleteVideo() {
        // The dialog is shown on the activity's fragment manager, tagged with the dialog class
        // name, and nothing is deleted unless the user confirms.
        final ConfirmationYesNoDialog dialog = new ConfirmationYesNoDialog();
        dialog.setTitle("Confirma exclus\u00e3o?");
        dialog.setListener(new ConfirmationYesNoDialog.Listener() {
            @Override
            public void onConfirm() {
                // The item and position are read at confirmation time, not when the dialog opened,
                // so they match the row as it is then.
                Video video = getItem();
                ((BaseActivity) getContext()).deleteVideo(video);
                adapter.removeItem(video, getAdapterPosition());
            }
        });
        dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), dialog.getClass().getName());
    }

    private AdapterCallback adapter;

    private int itemHeight;
    private int itemWidth;

    public ViewHolderVideoBig(View view, int itemWidth, int itemHeight, AdapterCallback adapter) {
        super(view);
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
        this.adapter = adapter;
    }

    private float dpToPx(float dp) {
        // densityDpi / 160 is the screen's pixels-per-dp factor. For example, at 480 dpi the scale
        // is 3, so 20 dp becomes 60 px.
        float scale = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
        return Math.round(dp * scale);
    }

    @Override
    public void onBindView(Video modelView) {
        ViewUtils.setTextIfPresent(videoTitle, modelView.getTitle());
        // The view count is always shown as 0.
        ViewUtils.setTextIfPresent(videoViews, "0");
        ViewUtils.setTextIfPresent(videoTime, modelView.getFormatedTimeElapsed());

        ViewGroup.LayoutParams params = videoImage.getLayoutParams();
        // The thumbnail is 20 dp narrower and 10 dp shorter than the item. At scale 3, a 1080 by
        // 600 item gives a thumbnail of 1020 by 570 px.
        params.width = itemWidth - ((int) dpToPx(10f * 2));
        params.height = itemHeight - ((int) dpToPx(10f));
        videoImage.setLayoutParams(params);

        ViewUtils.loadImage(videoImage, modelView.getStreamPath());

        // The button is hidden first on every bind because a recycled card may have shown it for
        // an earlier video.
        btnDelete.setVisibility(View.GONE);
        if (modelView.getUser() != null) {
            ViewUtils.loadImage(userImage, modelView.getUser().getImage());
            // Only the owner of the video may delete it
            Context context = getContext();
            if (((BaseActivity) context).getSessionUser() != null && modelView.getUser().getId() == ((BaseActivity) context).getSessionUser().getId() &&
                    adapter != null) {
                btnDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();
        if(context != null) {
            Video video = getItem();
            ((BaseActivity)context).playVideo(video);
        }
    }

}
