/*
 * Displays a non-clickable section heading in the settings list by writing the ConfigHeader's name
 * into the title view.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.ConfigHeader;
import com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder;

public class ViewHolderConfigHeader extends RenderViewHolder<ConfigHeader> {

    @Bind(R.id.title) FontText fontText;

    public ViewHolderConfigHeader(View itemView) {
        super(itemView);
        // This binding has to run before onBindView, which writes to fontText without a null
        // check.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ConfigHeader object) {
        fontText.setText(object.getName());
    }
}
