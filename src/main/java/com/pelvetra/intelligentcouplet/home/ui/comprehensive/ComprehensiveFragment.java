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
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.ComprehensiveMenuReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's comprehensive sub tab: the menu of the area in categories, each a grid of its
 * entries; an entry opens as the home menu's entries do.
 */
public class ComprehensiveFragment extends BaseFragment {
    private MenuCategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comprehensive;
    }

    @Override
    protected boolean needEventBus() {
        return false;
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
        ApiManager.getInstance().getApiService().homeComprehensiveMenu(req).enqueue(new ApiCallback<List<PowerItemModel>>() {
            @Override
            public void onSuccess(HttpResult<List<PowerItemModel>> result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    adapter.setNewData(result.data);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
