/*
 * Shows a two-tab pager of states and cities and feeds both tabs from one presenter. onCreate
 * injects the presenters through a lazily built component. onViewCreated sizes the spacer and
 * builds the pager; after a 500 ms delay it registers this fragment as the presenter's view and
 * asks it to load. The StatesView callback showStates forwards the list to whichever tab fragments
 * exist, and showCityAt maps a state index to a row of the city list.
 */
package com.ellaren.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.EllarenApplication;
import com.ellaren.di.CameraBindingsModule;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.component.LocalsComponent;
import com.ellaren.di.component.LocalsComponentFactory;
import com.ellaren.domain.model.State;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.StatesContract;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

import javax.inject.Inject;

public class LocalsFragment extends BindingFragment implements StatesContract.StatesView,
		AnalyticsContract.AnalyticsView {

	@Bind(R.id.top_spacer) View topSpacer;
	@Bind(R.id.smart_tab_layout) SmartTabLayout smartTabLayout;
	@Bind(R.id.view_pager) ViewPager viewPager;
	@Inject StatesContract statePresenter;
	@Inject AnalyticsContract cityPresenter;
	private FragmentPagerItemAdapter pagerAdapter;
	private LocalsComponent component;

	@Override protected int getLayoutId() {
		return R.layout.fragment_locals;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs here, after attach, because getComponent reads the activity's
		// application.
		getComponent().inject(this);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupTabs();
	}

	@Override public boolean isActive() {
		return isAdded();
	}

	@Override public void showStates(ArrayList<State> states) {
		// Page 0 is StateFragment and page 1 is CityFragment, matching the order added in
		// setupTabs. If a page is not there yet, the instanceof check skips it, since instanceof
		// is false for null.
		Fragment fragment = pagerAdapter.getPage(0);
		if (fragment instanceof StateFragment) {
			((StateFragment) fragment).showStates(states);
		}
		fragment = pagerAdapter.getPage(1);
		if (fragment instanceof CityFragment) {
			((CityFragment) fragment).showStates(states);
		}
	}

	@Override public void showError() {

	}

	@Override public void showEmpty() {

	}

	@Override public Context getContext() {
		// Returns the application context rather than the activity, so whatever holds it is not
		// tied to the activity's lifetime; getActivity must be non-null here.
		return getActivity().getApplicationContext();
	}

	private void setupTabs() {
		ViewGroup.LayoutParams params = topSpacer.getLayoutParams();
		// Grows the spacer by the status bar height so the tabs sit below the bar; the host
		// activity must be a BaseActivity or this cast fails.
		params.height += ((BaseActivity) getActivity()).getStatusBarHeight();
		topSpacer.setLayoutParams(params);
		pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getActivity())
				.add(R.string.states, StateFragment.class)
				.add(R.string.cities, CityFragment.class)
				.create());
		viewPager.setAdapter(pagerAdapter);
		smartTabLayout.setViewPager(viewPager);
		// The load is delayed 500 ms, and loadStates rechecks isActive because the fragment may be
		// removed before the runnable fires.
		smartTabLayout.postDelayed(new Runnable() {
			@Override public void run() {
				loadStates();
			}
		}, 500L);
	}

	private void loadStates() {
		if (isActive()) {
			// The view is set before loadData so that results have a view to be delivered to.
			statePresenter.setView(this);
			statePresenter.loadData();
		}
	}

	public void showCityAt(int index) {
		viewPager.setCurrentItem(1, true);
		Fragment fragment = pagerAdapter.getPage(1);
		if (fragment instanceof CityFragment) {
			// Offset the index by the cities of all preceding states
			int position = index;
			// For example, index 2 with state 0 holding 3 cities and state 1 holding 4 gives
			// position 2 + 3 + 4 = 9. getStates must hold at least index entries.
			for (int i = 0; i < index; i++) {
				position += statePresenter.getStates().get(i).getCities().size();
			}
			((CityFragment) fragment).scrollToPosition(position);
		}
	}

	/**
	 * Built once and reused; the first call needs an attached activity whose application is a
	 * EllarenApplication.
	 */
	public LocalsComponent getComponent() {
		if (component == null) {
			component = LocalsComponentFactory.builder()
					.applicationComponent(((EllarenApplication) getActivity().getApplicationContext())
							.getComponent())
					.cameraBindingsModule(new CameraBindingsModule())
					.analyticsModule(new AnalyticsModule())
					.build();
		}
		return component;
	}
}
