package com.ellaren.ui.renderers.viewholder;

import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.MenuItem;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

/**
 * Menu row with no tap listener of its own.
 */
public class ViewHolderNavigation extends a_2<MenuItem> {

  @Bind(R.id.icon) ImageView icon;
  @Bind(R.id.name) FontText name;

  public ViewHolderNavigation(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }

  @Override
  public void a(MenuItem object) {
    ViewUtils.setImageResourceIfValid(icon, object.getIcon());
    ViewUtils.setTextIfPresent(name, object.getName());
  }
}
