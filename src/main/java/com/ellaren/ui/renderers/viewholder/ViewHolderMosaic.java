/*
 * Shows one mosaic entry by its title and, on tap, asks the hosting BaseActivity to show that
 * mosaic.
 */
package com.ellaren.ui.renderers.viewholder;

import android.content.Context;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.MosaicItem;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderMosaic extends RenderViewHolder<MosaicItem>
    implements View.OnClickListener {

  @Bind(R.id.mosaic_name) FontText mosaicName;

  public ViewHolderMosaic(View itemView, int itemWidth) {
    super(itemView);
    itemView.setOnClickListener(this);
    // Binding after the listener is registered is fine, because onClick reads only getItem and no
    // bound view.
    ButterKnife.bind(this, itemView);
  }

  @Override public void onBindView(MosaicItem object) {
    ViewUtils.setTextIfPresent(mosaicName, object.getTitle());
  }

  @Override public void onClick(View v) {
    Context mContext = getContext();
    if (mContext != null) {
      // The instanceof check makes a tap do nothing when the context is missing or is not a
      // BaseActivity, so the cast below cannot fail.
      if (mContext instanceof BaseActivity) {
        ((BaseActivity) mContext).showMosaic(getItem());
      }
    }
  }
}
