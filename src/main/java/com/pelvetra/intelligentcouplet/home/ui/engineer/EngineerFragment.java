package com.pelvetra.intelligentcouplet.home.ui.engineer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerManagerBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerStaffBinding;
import com.pelvetra.intelligentcouplet.home.bean.statistics.OrderStatistics;
import com.pelvetra.intelligentcouplet.home.controller.workorder.JobOrderController;
import com.pelvetra.intelligentcouplet.home.model.bean.JobOrderMenuBean;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.EngineerMgrOrderStatisticsReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The home tab's engineer sub tab. The engineering manager (who holds the team orders permission
 * YD_TD_TDGD) gets the manager page with the order overview of the area; others the staff page.
 * Both show the user's to-do order menus with their counts.
 */
public class EngineerFragment extends BaseFragment {
    public static final int EVENT_ORDER_OVERVIEW = 4803;

    private final String uuid = UUID.randomUUID().toString();
    private JobOrderController jobOrderController;
    private JobOrderMenuAdatper menuAdapter;
    private OrderStatisticsAdapter statisticsAdapter;
    private TextView headerTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_engineer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentEngineerBinding binding = DataBindingUtil.bind(view);
        jobOrderController = new JobOrderController(getContext());
        RecyclerView menuList;
        if (isManager()) {
            FragmentEngineerManagerBinding page = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.fragment_engineer_manager, binding.engineerContainer, true);
            statisticsAdapter = new OrderStatisticsAdapter(getContext(),
                    R.layout.fragment_engineer_manager_order_statistics_item, new ArrayList<>());
            page.statisticsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            page.statisticsRecyclerView.setAdapter(statisticsAdapter);
            headerTitle = page.headerTitle;
            menuList = page.orderMenuRecyclerView;
        } else {
            FragmentEngineerStaffBinding page = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.fragment_engineer_staff, binding.engineerContainer, true);
            headerTitle = page.headerTitle;
            menuList = page.orderMenuRecyclerView;
        }
        menuList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        menuAdapter = new JobOrderMenuAdatper(getContext(), R.layout.main_fragment_sub_tab, new ArrayList<>());
        menuAdapter.setOnItemClickListener((adapter, v, position) -> {
            List<JobOrderMenuBean> menus = menuAdapter.getData();
            for (int i = 0; i < menus.size(); i++) {
                menus.get(i).setSelect(i == position);
            }
            menuAdapter.notifyDataSetChanged();
        });
        menuList.setAdapter(menuAdapter);
        refresh();
    }

    public boolean isManager() {
        List<String> codes = ProjectSelection.getPermissionList();
        return codes != null && codes.contains("YD_TD_TDGD");
    }

    /** Loads the to-do order menus (menuType 3) and, on the manager page, the area's overview. */
    public void refresh() {
        if (headerTitle == null) {
            return;
        }
        headerTitle.setText(ProjectSelection.getAreaName());
        jobOrderController.requestOrderMenus(uuid, 3);
        if (statisticsAdapter == null) {
            return;
        }
        EngineerMgrOrderStatisticsReq req = new EngineerMgrOrderStatisticsReq();
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
        }
        req.setAreaId(String.valueOf(ProjectSelection.getAreaId()));
        HomeRequests.post(HomeRequests.api().homeEngineerMgrOrderStatistics(req), EVENT_ORDER_OVERVIEW);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event == null || event.getData() == null) {
            return;
        }
        if (event.getCode() == 16384 && uuid.equals(event.getUuid())) {
            HttpResult<List<JobOrderMenuBean>> result = (HttpResult<List<JobOrderMenuBean>>) event.getData();
            // The menus are the children of the first top-level menu, as on the list screens.
            if (result.isSuccess() && result.data != null && !result.data.isEmpty()) {
                menuAdapter.setNewData(result.data.get(0).getChild());
            }
        } else if (event.getCode() == EVENT_ORDER_OVERVIEW && statisticsAdapter != null) {
            HttpResult<List<OrderStatistics>> result = (HttpResult<List<OrderStatistics>>) event.getData();
            if (result.isSuccess() && result.data != null) {
                statisticsAdapter.setNewData(result.data);
            }
        }
    }
}
