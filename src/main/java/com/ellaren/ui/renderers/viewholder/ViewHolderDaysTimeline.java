/*
 * Renders one day in a timeline strip. Each bind sizes the fade overlay to the width and height
 * given at construction, tints it by row parity and shows the day's title. A tap passes the bound
 * TimelineDay to the hosting BaseActivity.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.TimelineDay;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderDaysTimeline extends RenderViewHolder<TimelineDay>
    implements View.OnClickListener {

  @Bind(R.id.description) FontText description;
  @Bind(R.id.view_fade) View viewFade;

  /**
   * The overlay's size is fixed per holder and is reapplied on every bind, replacing whatever size
   * the inflated layout gave it.
   */
  private int fadeWidth;
  private int fadeHeight;

  public ViewHolderDaysTimeline(View itemView, int width, int height) {
    super(itemView);

    fadeHeight = height;
    fadeWidth = width;

    itemView.setOnClickListener(this);
    ButterKnife.bind(this, itemView);
  }

  @Override public void onBindView(TimelineDay object) {

    ViewGroup.LayoutParams vflp = viewFade.getLayoutParams();

    vflp.width = fadeWidth;
    vflp.height = fadeHeight;
    viewFade.setLayoutParams(vflp);

    // Rows alternate in shade: positions 0, 2 and 4 get the first color and positions 1, 3 and 5
    // get the second. A position of -1 (NO_POSITION) gives -1 % 2 == -1, so it takes the second
    // color.
    if (getAdapterPosition() % 2 == 0) {
      viewFade.setBackgroundColor(Color.parseColor("#2C3739"));
    } else {
      viewFade.setBackgroundColor(Color.parseColor("#3E4C4F"));
    }

    ViewUtils.setTextIfPresent(description, object.getTitle());
  }

  @Override public void onClick(View v) {
    Context mContext = getContext();
    if (mContext != null) {
      TimelineDay mTimelineDay = getItem();
      ((BaseActivity) mContext).setTimelineDay(mTimelineDay);
    }
  }
}
