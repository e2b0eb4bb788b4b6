package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.JoborderFilterDialogBinding;
import com.pelvetra.intelligentcouplet.home.model.bean.FilterItem;
import com.pelvetra.intelligentcouplet.home.model.bean.OrderStatusBean2;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The filter of the work-order list screens: time range, status (when the screen gives a status
 * list), service type, paid or not, and project. The screen seeds it with its current choices and
 * reads them back when confirm is pressed; reset clears them in the dialog only.
 */
public class JobOrderFilterDialog extends BaseDialog {
    private final JoborderFilterDialogBinding binding;
    private final List<FilterItem> timeItems = new ArrayList<>();
    private final List<FilterItem> serviceItems = new ArrayList<>();
    private final List<FilterItem> paidItems = new ArrayList<>();
    private final JobOrderFilterAdapter timeAdapter;
    private final JobOrderFilterAdapter serviceAdapter;
    private final JobOrderFilterAdapter paidAdapter;
    private final JobOrderStatusAdapter statusAdapter;
    private final Context context;

    private FilterItem<String> filterTime;
    private String startTime;
    private String endTime;
    private List<OrderStatusBean2> orderStatuses;
    private OrderStatusBean2 orderStatus;
    private FilterItem<Integer> serviceType;
    private FilterItem<Boolean> paid;
    private List<GetUserProjectResp.Project> projects;
    private GetUserProjectResp.Project project;
    private View.OnClickListener confirmListener;

    public JobOrderFilterDialog(Context context) {
        super(context);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.joborder_filter_dialog, null, false);
        setContentView(binding.getRoot());

        timeItems.add(new FilterItem<>("全部", "全部"));
        timeItems.add(new FilterItem<>("今天", "今天"));
        timeItems.add(new FilterItem<>("近7天", "近7天"));
        timeItems.add(new FilterItem<>("近30天", "近30天"));
        serviceItems.add(new FilterItem<>("有偿服务", 1));
        serviceItems.add(new FilterItem<>("无偿服务", 2));
        paidItems.add(new FilterItem<>("已付费", true));
        paidItems.add(new FilterItem<>("未付费", false));

        timeAdapter = new JobOrderFilterAdapter(context, R.layout.joborder_filter_item, (List) timeItems);
        serviceAdapter = new JobOrderFilterAdapter(context, R.layout.joborder_filter_item, (List) serviceItems);
        paidAdapter = new JobOrderFilterAdapter(context, R.layout.joborder_filter_item, (List) paidItems);
        statusAdapter = new JobOrderStatusAdapter(context, R.layout.joborder_filter_item, new ArrayList<OrderStatusBean2>());
        binding.timeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.timeRecyclerView.setAdapter(timeAdapter);
        binding.serviceRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.serviceRecyclerView.setAdapter(serviceAdapter);
        binding.paidRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.paidRecyclerView.setAdapter(paidAdapter);
        binding.statusRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.statusRecyclerView.setAdapter(statusAdapter);

        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setFilterTime((FilterItem<String>) timeItems.get(position));
                applyTimeRange(filterTime.getValue());
            }
        });
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterItem<Integer> item = (FilterItem<Integer>) serviceItems.get(position);
                // a second tap on the chosen type clears it
                setServiceType(serviceType != null && serviceType.getValue().equals(item.getValue()) ? null : item);
            }
        });
        paidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterItem<Boolean> item = (FilterItem<Boolean>) paidItems.get(position);
                setPaid(paid != null && paid.getValue().equals(item.getValue()) ? null : item);
            }
        });
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOrderStatus(orderStatuses.get(position));
            }
        });
        binding.projectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProjectDialog();
            }
        });
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFilterTime(new FilterItem<>("全部", "全部"));
                startTime = null;
                endTime = null;
                showTimes();
                setOrderStatus(orderStatuses == null || orderStatuses.isEmpty() ? null : orderStatuses.get(0));
                setServiceType(null);
                setPaid(null);
                setProject(projects == null || projects.isEmpty() ? null : projects.get(0));
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        binding.statusTitle.setVisibility(View.GONE);
        binding.statusRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Start and end of the chosen range, as the list query takes them (yyyy-MM-dd). */
    private void applyTimeRange(String range) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if ("全部".equals(range)) {
            startTime = null;
            endTime = null;
        } else {
            endTime = format.format(calendar.getTime());
            if ("近7天".equals(range)) {
                calendar.add(Calendar.DAY_OF_MONTH, -6);
            } else if ("近30天".equals(range)) {
                calendar.add(Calendar.DAY_OF_MONTH, -29);
            }
            startTime = format.format(calendar.getTime());
        }
        showTimes();
    }

    private void showTimes() {
        binding.startTime.setText(startTime);
        binding.endTime.setText(endTime);
    }

    private void showProjectDialog() {
        final SelectProjectDialog dialog = new SelectProjectDialog(context);
        dialog.setProjects(projects);
        if (project != null) {
            dialog.setSelectedProjectId(project.getProjectId());
        }
        dialog.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setProject((GetUserProjectResp.Project) adapter.getItem(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void select(List<FilterItem> items, FilterItem chosen) {
        for (FilterItem item : items) {
            item.setSelect(chosen != null && chosen.getName().equals(item.getName()));
        }
    }

    public void setConfirmOnClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setFilterTime(FilterItem<String> filterTime) {
        this.filterTime = filterTime;
        select(timeItems, filterTime);
        timeAdapter.notifyDataSetChanged();
    }

    public FilterItem<String> getFilterTime() {
        return filterTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        showTimes();
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        showTimes();
    }

    public String getEndTime() {
        return endTime;
    }

    public void setOrderStatuses(List<OrderStatusBean2> orderStatuses) {
        this.orderStatuses = orderStatuses;
        boolean shown = orderStatuses != null && !orderStatuses.isEmpty();
        binding.statusTitle.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.statusRecyclerView.setVisibility(shown ? View.VISIBLE : View.GONE);
        statusAdapter.setNewData(orderStatuses == null ? new ArrayList<OrderStatusBean2>() : orderStatuses);
        setOrderStatus(orderStatus);
    }

    public void setOrderStatus(OrderStatusBean2 orderStatus) {
        this.orderStatus = orderStatus;
        if (orderStatuses != null) {
            for (OrderStatusBean2 bean : orderStatuses) {
                bean.setSelect(bean == orderStatus);
            }
            statusAdapter.notifyDataSetChanged();
        }
    }

    public OrderStatusBean2 getOrderStatus() {
        return orderStatus;
    }

    public void setServiceType(FilterItem<Integer> serviceType) {
        this.serviceType = serviceType;
        select(serviceItems, serviceType);
        serviceAdapter.notifyDataSetChanged();
    }

    public FilterItem<Integer> getServiceType() {
        return serviceType;
    }

    public void setPaid(FilterItem<Boolean> paid) {
        this.paid = paid;
        select(paidItems, paid);
        paidAdapter.notifyDataSetChanged();
    }

    public FilterItem<Boolean> getPaid() {
        return paid;
    }

    public void setProjects(List<GetUserProjectResp.Project> projects) {
        this.projects = projects;
    }

    public void setProject(GetUserProjectResp.Project project) {
        this.project = project;
        binding.projectName.setText(project == null ? "所有项目" : project.getProjectName());
    }

    public GetUserProjectResp.Project getProject() {
        return project;
    }

    // The same choices under the names the other list screens use.

    public void setTimeFilter(FilterItem<String> filterTime) {
        setFilterTime(filterTime);
    }

    public FilterItem<String> getTimeFilter() {
        return getFilterTime();
    }

    public void setOrderStatusList(List<OrderStatusBean2> list) {
        setOrderStatuses(list);
    }

    public void setStatusList(List<OrderStatusBean2> list) {
        setOrderStatuses(list);
    }

    public void setSelectedStatus(OrderStatusBean2 status) {
        setOrderStatus(status);
    }

    public OrderStatusBean2 getSelectedStatus() {
        return getOrderStatus();
    }

    public OrderStatusBean2 getStatusFilter() {
        return getOrderStatus();
    }

    public void setService(FilterItem<Integer> service) {
        setServiceType(service);
    }

    public FilterItem<Integer> getService() {
        return getServiceType();
    }

    public void setServiceFilter(FilterItem<Integer> service) {
        setServiceType(service);
    }

    public FilterItem<Integer> getServiceFilter() {
        return getServiceType();
    }

    public void setPaidFilter(FilterItem<Boolean> paid) {
        setPaid(paid);
    }

    public FilterItem<Boolean> getPaidFilter() {
        return getPaid();
    }

    public void setSelectedProject(GetUserProjectResp.Project project) {
        setProject(project);
    }

    public GetUserProjectResp.Project getSelectedProject() {
        return getProject();
    }

    public void setProjectFilter(GetUserProjectResp.Project project) {
        setProject(project);
    }

    public GetUserProjectResp.Project getProjectFilter() {
        return getProject();
    }
}
