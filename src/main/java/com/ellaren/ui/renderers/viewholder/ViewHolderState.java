/*
 * Shows one State as a title and reports a tap on the row to the hosting BaseActivity by adapter
 * position.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.State;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.util.ViewUtils;

public class ViewHolderState extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<State> implements View.OnClickListener {

    @Bind(R.id.title)
    FontText title;

    /**
     * The whole row is the click target. The position sent on a tap is -1 (NO_POSITION) if the row
     * was removed before layout ran, so onStateSelected has to cope with that value.
     */
    public ViewHolderState(View view) {
        super(view);
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
    }

    /**
     * The result of getContext() must be a BaseActivity, or this cast throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) getContext()).onStateSelected(getAdapterPosition());
    }

    @Override
    public void onBindView(State modelView) {
        ViewUtils.setTextIfPresent(title, modelView.getName());
    }

}
