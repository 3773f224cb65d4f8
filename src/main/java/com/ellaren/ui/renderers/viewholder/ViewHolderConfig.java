/*
 * Shows one settings entry as a label with an optional icon and forwards a tap to the host
 * ConfigActivity as that entry's action. Views are bound in the constructor, before onBindView can
 * write to them.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Config;
import com.ellaren.ui.activity.ConfigActivity;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderConfig extends RenderViewHolder<Config>
    implements View.OnClickListener {

  @Bind(R.id.name) FontText fontText;
  @Bind(R.id.icon) ImageView icon;

  public ViewHolderConfig(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  @Override public void onBindView(Config object) {
    fontText.setText(object.getName());

    int drawable = object.getIcon();
    // 0 means no icon. The ImageView is then cleared.
    if (drawable != 0) {
      icon.setImageResource(drawable);
    } else {
      icon.setImageDrawable(null);
    }
  }

  /**
   * The context is cast without a check, so this row must be hosted by a ConfigActivity; any other
   * host makes the tap throw ClassCastException.
   */
  @Override public void onClick(View v) {
    ((ConfigActivity) getContext()).handleMenuAction(getItem().getAction());
  }
}
