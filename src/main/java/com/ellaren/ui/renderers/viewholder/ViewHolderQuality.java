/*
 * Shows one Quality as a row with its name and a radio button for its selected flag, and reports
 * taps to a QualityListener by adapter position. Taps on the row and on the overlay view both end
 * in onClick. The radio button changes only when the row is bound again with a new isSelected
 * value.
 */
package com.ellaren.ui.renderers.viewholder;

import android.view.View;
import android.widget.RadioButton;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Quality;
import com.ellaren.ui.renderers.camera.QualityRendererFactory.QualityListener;
import com.ellaren.util.ViewUtils;

public class ViewHolderQuality extends com.github.ppamorim.recyclerrenderers.viewholder.RenderViewHolder<Quality> implements View.OnClickListener {

    @Bind(R.id.size_name)
    FontText sizeName;

    @Bind(R.id.radio_button_quality)
    RadioButton radioButton;

    // Clicks on the overlay view are handled like clicks on the whole row
    @OnClick(R.id.bug_fixer)
    void onClickBug() {
        // onClick never reads its argument, so null is passed.
        this.onClick(null);
    }

    private QualityListener listener;

    public ViewHolderQuality(View view, QualityListener listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the row was removed before
        // layout ran, so the listener can receive -1.
        listener.onQualityChanged(getAdapterPosition());
    }

    @Override
    public void onBindView(Quality modelView) {
        ViewUtils.setTextIfPresent(sizeName, modelView.getName());
        radioButton.setChecked(modelView.isSelected());
    }

}
