package com.pelvetra.intelligentcouplet.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.bean.HomeTabItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's home tab: a row of sub tabs (MainTabAdapter) over the page of the selected
 * one. The home page (HomeFragment) is the first sub tab; the main screen's tab events are handed
 * on to it.
 */
public class HomeTabFragment extends BaseFragment {
    private final List<HomeTabItem> tabs = new ArrayList<>();
    private MainTabAdapter tabAdapter;
    private HomeFragment homeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs.clear();
        tabs.add(new HomeTabItem(getString(R.string.home_tab_home), true));
        RecyclerView tabList = view.findViewById(R.id.tab_recyclerView);
        tabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new MainTabAdapter(getContext(), R.layout.main_fragment_sub_tab, tabs);
        tabList.setAdapter(tabAdapter);
        // A single sub tab needs no row.
        tabList.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);

        homeFragment = (HomeFragment) getChildFragmentManager().findFragmentById(R.id.home_tab_container);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            getChildFragmentManager().beginTransaction().add(R.id.home_tab_container, homeFragment).commit();
        }
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        if (homeFragment != null) {
            homeFragment.onSelected();
        }
    }

    @Override
    public void onUnselected() {
        super.onUnselected();
        if (homeFragment != null) {
            homeFragment.onUnselected();
        }
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        if (homeFragment != null) {
            homeFragment.onPageVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.onHiddenChanged(hidden);
        }
    }
}
