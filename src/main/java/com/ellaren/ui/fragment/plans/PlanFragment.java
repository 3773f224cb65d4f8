/*
 * Shows the plans screen, whose layout holds a recycler view that
 * LayoutManagers.createLinearLayout is given along with the activity once the activity exists.
 */
package com.ellaren.ui.fragment.plans;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.util.LayoutManagers;

public class PlanFragment extends BindingFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after super, in onActivityCreated, so the activity is attached and getActivity
        // does not return null here.
        LayoutManagers.createLinearLayout(getActivity(), recyclerView);
    }
}
