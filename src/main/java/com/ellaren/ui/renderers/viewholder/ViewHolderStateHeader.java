/*
 * Displays a StateHeader's name as a section title. Unlike the other holders in this package it
 * sets no click listener, so a tap on it is handled by nothing here.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.StateHeader;
import com.ellaren.util.ViewUtils;

public class ViewHolderStateHeader extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<StateHeader> {

    @Bind(R.id.text_item)
    FontText title;

    public ViewHolderStateHeader(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onBindView(StateHeader modelView) {
        ViewUtils.setTextIfPresent(title, modelView.getName());
    }

}
