/*
 * Lets the user pick a stream quality from a list. setupViews gives the recycler a linear layout
 * and a RendererAdapter over qualities. Renderers report taps through selectionListener, and
 * updateSelection moves the selected flag. Ok passes the chosen quality and its index to the
 * streaming activity.
 */
package com.ellaren.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.domain.model.Quality;
import com.ellaren.ui.activity.StreamingActivity;
import com.ellaren.ui.renderers.camera.QualityRendererFactory;
import com.ellaren.util.LayoutManagers;
import com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;

import java.util.ArrayList;

public class QualityDialog extends BaseDialog {

    @Bind(R.id.recycler_resolution) RecyclerView recyclerView;

    private ArrayList<Quality> qualities;
    /**
     * Starts at 1, so pressing ok without tapping applies the second entry; a list with fewer than
     * two entries then throws on get.
     */
    private int selectedIndex = 1;
    private RendererAdapter adapter;
    @OnClick(R.id.close)
    void onCloseClick() {
        dismiss();
    }

    /**
     * The host must be a StreamingActivity. The quality is applied before the dialog closes.
     */
    @OnClick(R.id.ok)
    void onOkClick() {
        ((StreamingActivity)getActivity()).applyQuality(qualities.get(selectedIndex), selectedIndex);
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quality;
    }

    @Override
    protected void setupViews(View layout) {
        LayoutManagers.createLinearLayout(getActivity(), recyclerView);
        setupAdapter();
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_size_landscape);
    }

    public void setupAdapter() {
        // Created once and reused, so a repeated setup keeps the same adapter and its list
        // reference.
        if(adapter == null){
            adapter = new RendererAdapter<>(qualities, new RendererBuilder(new QualityRendererFactory(selectionListener)), LayoutInflater.from(getActivity()));
        }
        recyclerView.setAdapter(adapter);
    }

    private QualityRendererFactory.QualityListener selectionListener = new QualityRendererFactory.QualityListener() {
        @Override
        public void onQualityChanged(int position) {
            selectedIndex = position;
            updateSelection();
        }
    };

    /**
     * Clears every selected flag, then sets only the one at selectedIndex. For example, tapping
     * row 2 of four leaves row 2 as the single selected item.
     */
    public void updateSelection() {
        for(Quality q : this.qualities) {
                q.setSelected(false);
        }
        qualities.get(selectedIndex).setSelected(true);
        // Rebinds all rows, so the row that held the previous selection redraws too.
        adapter.notifyDataSetChanged();
        adapter.notifyItemRangeChanged(selectedIndex, adapter.getItemCount());
        recyclerView.requestLayout();
    }

}
