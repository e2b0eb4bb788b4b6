package com.pelvetra.intelligentcouplet.home.ui.comprehensive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.FragmentComprehensiveBinding;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.ComprehensiveMenuReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's comprehensive sub tab: the menu of the area in categories, each a grid of its
 * entries; an entry opens as the home menu's entries do.
 */
public class ComprehensiveFragment extends BaseFragment {
    public static final int EVENT_MENU_CATEGORIES = 4804;

    private MenuCategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comprehensive;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentComprehensiveBinding binding = DataBindingUtil.bind(view);
        final ActionNavigator navigator = new ActionNavigator(getActivity());
        adapter = new MenuCategoryAdapter(getContext(), R.layout.fragment_comprehensive_menu_cateogry, new ArrayList<>());
        adapter.setItemClickListener((menuAdapter, v, position) ->
                navigator.openAction((PowerItemModel) menuAdapter.getItem(position), getActivity(), "byd-homeentrance01"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        if (adapter == null) {
            return;
        }
        ComprehensiveMenuReq req = new ComprehensiveMenuReq();
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
        }
        req.setAreaId(String.valueOf(ProjectSelection.getAreaId()));
        HomeRequests.post(HomeRequests.api().homeComprehensiveMenu(req), EVENT_MENU_CATEGORIES);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null && event.getCode() == EVENT_MENU_CATEGORIES && event.getData() != null) {
            HttpResult<List<PowerItemModel>> result = (HttpResult<List<PowerItemModel>>) event.getData();
            if (result.isSuccess() && result.data != null) {
                adapter.setNewData(result.data);
            }
        }
    }
}
