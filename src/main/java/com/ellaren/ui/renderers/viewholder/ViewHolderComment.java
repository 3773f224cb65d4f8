/*
 * Renders one comment row. onBindView shows the message and author, then schedules the row to fade
 * out. A tap asks the hosting StreamingActivity to show its block dialog for the bound comment.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.LinearLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Comment;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderComment extends RenderViewHolder<Comment>
        implements View.OnClickListener {

    @Bind(R.id.comment)
    FontText commentView;

    @Bind(R.id.username)
    FontText userName;

    @Bind(R.id.comment_container)
    LinearLayout commentContainer;

    public ViewHolderComment(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(Comment object) {
        // Alpha is reset on every bind because a recycled row may still hold the faded-out state
        // left by the animation below.
        ViewCompat.setAlpha(commentContainer, 0.9f);
        ViewUtils.setTextIfPresent(commentView, object.getMessage());
        ViewUtils.setTextIfPresent(userName, object.getUserName());

        // The fade starts 25000 ms after binding and runs for 1000 ms, so a comment stays readable
        // for about 25 seconds and is gone after about 26.
        ViewCompat.animate(commentContainer)
                .alphaBy(1.0f)
                .alpha(0.0f)
                .setStartDelay(25000L)
                .setDuration(1000L)
                .start();
    }

    @Override
    public void onClick(View v) {
        Context mContext = getContext();
        if (mContext != null) {
            // Only a StreamingActivity host can show the block dialog; a missing context or any
            // other host makes the tap do nothing.
            if (mContext instanceof StreamingActivity) {
                ((StreamingActivity) mContext).showBlockDialog(getItem());
            }
        }
    }

}
