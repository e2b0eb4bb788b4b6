package com.pelvetra.intelligentcouplet.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.bean.HomeTabItem;
import com.pelvetra.intelligentcouplet.home.ui.comprehensive.ComprehensiveFragment;
import com.pelvetra.intelligentcouplet.home.ui.engineer.EngineerFragment;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's home tab: a row of sub tabs (MainTabAdapter) over the page of the selected
 * one: the home page (HomeFragment), the engineer view (EngineerFragment) and the comprehensive
 * view (ComprehensiveFragment). The main screen's tab events are handed on to the home page. The
 * other two are made when first chosen (the engineer view picks its page by the permissions
 * loaded by then) and reload on each choice.
 */
public class HomeTabFragment extends BaseFragment {
    private final List<HomeTabItem> tabs = new ArrayList<>();
    private MainTabAdapter tabAdapter;
    private HomeFragment homeFragment;
    private EngineerFragment engineerFragment;
    private ComprehensiveFragment comprehensiveFragment;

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
        tabs.add(new HomeTabItem(getString(R.string.home_tab_engineer), false));
        tabs.add(new HomeTabItem(getString(R.string.home_tab_comprehensive), false));
        RecyclerView tabList = view.findViewById(R.id.tab_recyclerView);
        tabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new MainTabAdapter(getContext(), R.layout.main_fragment_sub_tab, tabs);
        tabAdapter.setOnItemClickListener((adapter, v, position) -> selectTab(position));
        tabList.setAdapter(tabAdapter);

        engineerFragment = (EngineerFragment) getChildFragmentManager().findFragmentByTag("engineer");
        comprehensiveFragment = (ComprehensiveFragment) getChildFragmentManager().findFragmentByTag("comprehensive");
        homeFragment = (HomeFragment) getChildFragmentManager().findFragmentByTag("home");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            getChildFragmentManager().beginTransaction().add(R.id.home_tab_container, homeFragment, "home").commit();
        }
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /** Shows the page of the sub tab at position and hides the others. */
    public void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelect(i == position);
        }
        tabAdapter.notifyDataSetChanged();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment page : new Fragment[]{homeFragment, engineerFragment, comprehensiveFragment}) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        Fragment shown = homeFragment;
        if (position == 1) {
            if (engineerFragment == null) {
                engineerFragment = new EngineerFragment();
                transaction.add(R.id.home_tab_container, engineerFragment, "engineer");
            } else {
                engineerFragment.refresh();
            }
            shown = engineerFragment;
        } else if (position == 2) {
            if (comprehensiveFragment == null) {
                comprehensiveFragment = new ComprehensiveFragment();
                transaction.add(R.id.home_tab_container, comprehensiveFragment, "comprehensive");
            } else {
                comprehensiveFragment.refresh();
            }
            shown = comprehensiveFragment;
        }
        transaction.show(shown).commit();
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
