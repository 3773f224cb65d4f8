/*
 * Holds a recycler in the shared fragment_recycler_view layout and gives it a layout manager once
 * the activity exists; this class sets no adapter itself.
 */
package com.ellaren.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.util.LayoutManagers;

public class SearchPeopleFragment extends BindingFragment {

    @Bind(R.id.recycler_view_city)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutManagers.createLinearLayout(getActivity(), recyclerView);
    }

}
