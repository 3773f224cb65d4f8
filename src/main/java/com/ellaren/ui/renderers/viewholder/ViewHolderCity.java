/*
 * Row holder for a City. onBindView writes the city's name into the title, and a tap on the row
 * passes the bound City to the hosting BaseActivity.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.City;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderCity extends RenderViewHolder<City>
  implements View.OnClickListener
{

  @Bind(R.id.title)
  FontText title;

  public ViewHolderCity(View view)
  {
    super(view);
    view.setOnClickListener(this);
    ButterKnife.bind(this, view);
  }

  @Override
  public void onBindView(City city)
  {
    ViewUtils.setTextIfPresent(this.title, city.getName());
  }

  /**
   * Casts the context to BaseActivity without a check and hands over the bound City.
   */
  @Override
  public void onClick(View view)
  {
    ((BaseActivity)getContext()).onCitySelected(getItem());
  }
}
