/*
 * Fills a drawer menu row from a MenuItem through ViewUtils helpers, which set the icon and the
 * name only when the item supplies them.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.MenuItem;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

/**
 * Drawer menu row. A tap hands the row's position to the activity.
 */
public class ViewHolderNavigation extends RenderViewHolder<MenuItem> implements View.OnClickListener {

  @Bind(R.id.icon) ImageView icon;
  @Bind(R.id.name) FontText name;

  public ViewHolderNavigation(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  @Override
  public void onBindView(MenuItem object) {
    ViewUtils.setImageResourceIfValid(icon, object.getIcon());
    ViewUtils.setTextIfPresent(name, object.getName());
  }

  /**
   * The activity gets the adapter position rather than the MenuItem, so it must look the item up
   * in its own list. The position can be -1 (NO_POSITION) while an adapter update is pending, and
   * the cast requires a BaseActivity host.
   */
  @Override
  public void onClick(View view) {
    ((BaseActivity) getContext()).onMenuItemSelected(getAdapterPosition());
  }
}
