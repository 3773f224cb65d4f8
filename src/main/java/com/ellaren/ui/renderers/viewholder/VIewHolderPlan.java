/*
 * Row holder that shows a PlanItem's name. The constructor binds the text field through
 * ButterKnife, and onBindView writes the item's name into it with ViewUtils.setTextIfPresent.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.PlanItem;
import com.ellaren.util.ViewUtils;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class VIewHolderPlan extends RenderViewHolder<PlanItem>
  implements View.OnClickListener
{

  @Bind(R.id.text)
  FontText text;

  protected VIewHolderPlan(View itemView)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void onBindView(PlanItem item)
  {
    ViewUtils.setTextIfPresent(this.text, item.getName());
  }

  /**
   * Empty handler. The constructor sets no click listener on the row.
   */
  @Override
  public void onClick(View view)
  {
  }
}
