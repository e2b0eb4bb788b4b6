/*
 * Final step of the service-category selection: it loads the items under the category id passed as
 * "ID", lets the user tick rows and hands the ticked ones back. A previously chosen list can
 * arrive as a sticky SELECTED_SERVER_TYPE event and is kept in selectedTypes. When the
 * SELECT_MAINTAIN_FOUR_TYPE response arrives, markSelected ticks matching rows and restores their
 * num before the adapter shows them, so only a selection received before the response is
 * reflected. The toolbar action collects the ticked rows into SrvTypeWrapper objects, posts them
 * under SELECT_MAINTAIN_INFO and finishes all four screens of the flow.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.request.service.ServiceContentLoader;
import com.pelvetra.intelligentcouplet.home.adapter.ServiceCategoryAdapter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectServiceContentActivity;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaintainFourType;
import com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainFourActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created with null data, which BaseQuickAdapter turns into an empty list; the rows and their
     * isSelect flags live in this adapter's data.
     */
    ServiceCategoryAdapter adapter;
    ServiceContentLoader contentRequest;
    /**
     * String from the "ID" extra; stays null if the extra is missing and is passed to the loader
     * as is.
     */
    private String categoryId;
    private int itemId;
    int page = 0;
    /**
     * Parsed from the response with Integer.valueOf, which throws NumberFormatException on a null
     * or non-numeric value.
     */
    int lastId = 0;
    /**
     * Set from a SELECTED_SERVER_TYPE event and rebuilt from the ticked rows when the toolbar
     * action is pressed.
     */
    List<SrvTypeWrapper> selectedTypes;//已经选择过的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initViews() {
        // setImmersiveFlags builds the adapter before initLayout issues the request, so the
        // response handler finds an adapter in place.
        setImmersiveFlags();
        initLayout();
    }


    private void initLayout() {
        contentRequest = new ServiceContentLoader(context);
        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra("ID");
            itemId = getIntent().getIntExtra("itemId", 0);
        }
        // 4 as the third argument for this step, with the category id received from the previous
        // screen.
        contentRequest.loadServiceContent(categoryId, page, 4, itemId);
    }

    private void setImmersiveFlags() {
        setGeneralTitle("服务类别明细");
        searchTv.setHint("请输入服务种类名称");
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String ,Object> map=new HashMap<>();
                map.put("itemId",itemId);
                ActivityNavigator.startActivity(context,SelectServiceContentActivity.class,map);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new ServiceCategoryAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        // The activity itself handles row clicks, toggling a row in onItemClick.
        adapter.setOnItemClickListener(this);
    }


    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the right-hand toolbar action triggers the hand-back.
        if (id == R.id.actionRightTv) {
            // A new list is built from the rows' current flags, so rows ticked by markSelected
            // count, but an earlier selection that is not among these rows is dropped. For
            // example, rows A, B and C with A and C ticked give two wrappers, A then C.
            selectedTypes = new ArrayList<>();
            selectedTypes.clear();
            List<ServiceContentTypeInfo> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ServiceContentTypeInfo typeInfo = data.get(i);
                if (typeInfo.isSelect) {
                    SrvTypeWrapper wrapper = new SrvTypeWrapper();
                    wrapper.setServiceContentTypeInfo(typeInfo);
                    selectedTypes.add(wrapper);
                }
            }

            // With nothing ticked, a toast is shown, nothing is posted and the screen stays open;
            // returning false leaves the item unhandled.
            if (selectedTypes.size() == 0) {
                showShortToast("请选择服务类别");
                return false;
            }

            // hand the selection back and close every step of the selection flow
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_MAINTAIN_INFO, selectedTypes));
            // Screens are closed by simple class name, this one included; the post above comes
            // first, so the selection is sent before any screen of the flow is closed.
            ActivityNavigator.finishActivity(MaintainActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaintainTwoActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaintainThreeActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaintainFourActivity.class.getSimpleName());
        }
        return true;
    }

    /**
     * sticky = true lets a selection posted sticky before this screen registered still reach it,
     * possibly ahead of the load response.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {

                case MsgConstant.SELECT_MAINTAIN_FOUR_TYPE:
                    if (event.getData() != null) {
                        // Unchecked cast; a payload of another type under this code throws
                        // ClassCastException.
                        HttpResult<MaintainFourType> result = (HttpResult<MaintainFourType>) event.getData();
                        if (result != null && result.isSuccess()) {
                            List<ServiceContentTypeInfo> infos = result.data.getPostItemList();
                            lastId = Integer.valueOf(result.data.getLastId());
                            closeProgress();
                            // Rows are marked before setNewData so they appear ticked on first
                            // display.
                            markSelected(infos);
                            if (adapter != null) {
                                adapter.setNewData(infos);
                            }
                        } else {
                            ToastUtils2.show(context, "获取失败!", 1000);
                        }
                    } else {
                        ToastUtils2.show(context, "获取失败!", 1000);
                    }
                    // Runs on every outcome; after a failure it reapplies the rows already shown.
                    adapter.setNewData(adapter.getData());

                    break;
                case MsgConstant.SELECTED_SERVER_TYPE:
                    if (event.getData() != null) {
                        // Replaces selectedTypes by reference; rows already shown are not
                        // re-marked, only the next load result is.
                        selectedTypes = (List<SrvTypeWrapper>) event.getData();
                    }
                    closeProgress();

                    break;
            }

        } else {
            LogUtil.d("event == null");
        }
    }

    /**
     * For each stored wrapper, every row whose id equals the wrapper's id is ticked and gets its
     * num, changing the row objects in place; rows without a match keep their flags, and
     * TextUtils.equals also treats two null ids as equal. For example, wrappers "5" (num 2) and
     * "9" (num 1) over rows "3", "5" and "9" tick "5" with 2 and "9" with 1. If two wrappers share
     * an id, the later one's num wins. Nothing happens when either list is null or empty.
     */
    private void markSelected(List<ServiceContentTypeInfo> typeInfoList) {
        if (typeInfoList != null && typeInfoList.size() > 0 && selectedTypes != null && selectedTypes.size() > 0) {
            for (int i = 0; i < selectedTypes.size(); i++) {
                SrvTypeWrapper wrapper = selectedTypes.get(i);
                for (int j = 0; j < typeInfoList.size(); j++) {
                    ServiceContentTypeInfo type = typeInfoList.get(j);
                    if (TextUtils.equals(wrapper.getId(), type.getId())) {
                        type.isSelect = true;
                        type.num = wrapper.getNum();
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the row's flag in place and redraws only that row; this flag is what the toolbar
        // action reads.
        ServiceContentTypeInfo typeInfo = (ServiceContentTypeInfo) adapter.getData().get(position);
        typeInfo.isSelect = !typeInfo.isSelect;
        adapter.notifyItemChanged(position);
    }


}
