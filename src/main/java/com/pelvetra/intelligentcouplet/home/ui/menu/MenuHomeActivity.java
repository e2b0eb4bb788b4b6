/*
 * Lists the shared permission entries held by MyApplication in a RecyclerView and sends item taps
 * to ActionNavigator, which is also asked to load data when the screen opens. Results come back as
 * event-bus messages: onEventBusCome switches on the message code, casts the payload to the
 * matching HttpResult type, and passes the counts to the adapter as icon index, badge or mode
 * values. For code 8257 it instead edits the icon count inside the shared permission list and
 * redraws the list.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.adapter.HomeActionAdapter;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PermissionsResp2;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.data.bean.RenovationTaskNumBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SocialMediaNumBean;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuHomeActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private HomeActionAdapter adapter;
    private ActionNavigator navigator;
    private List<PowerItemModel> permissionItems;

    /**
     * Wraps the items in a new ArrayList, which is Serializable, so the whole list can travel in
     * the intent under the "data" key; a null list throws NullPointerException in the ArrayList
     * constructor.
     */
    public static void start(Context context, List<PowerItemModel> powerItems) {
        Intent intent = new Intent(context, MenuHomeActivity.class);

        intent.putExtra("data", new ArrayList<>(powerItems));
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_home_menu;
    }

    @Override public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override protected void initViews() {
        setGeneralTitle("更多");
        recyclerView = findViewById(R.id.menu_recyclerview);
        adapter = new HomeActionAdapter();
        navigator = new ActionNavigator(this);
        recyclerView.setAdapter(adapter);
        // The rows come from the app-wide list in MyApplication, which case 8257 later edits in
        // place before notifying this adapter.
        permissionItems = MyApplication.getInstance().permissionList;
        adapter.setNewData(permissionItems);
        adapter.notifyDataSetChanged();
        // get(0) needs at least one permission entry; an empty shared list throws
        // IndexOutOfBoundsException here and the screen fails to set up.
        adapter.setPowerItem(permissionItems.get(0));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's own parameter is also named adapter, so the field is reached
                // through MenuHomeActivity.this to get a typed PowerItemModel.
                PowerItemModel item = MenuHomeActivity.this.adapter.getItem(position);

                navigator.handleItemClick(item, MenuHomeActivity.this, "byd-homeentrance02");
            }
        });

        // Runs last, after the adapter and click listener are in place.
        navigator.requestData(true);
    }

    @Override
    public void onEventBusCome(EventMessage message) {
        // Base handling runs first, then this screen's codes; unknown codes fall through the
        // switch untouched.
        super.onEventBusCome(message);
        if (message != null) {
            switch (message.getCode()) {
                case 8229: {
                    // The cast is unchecked: only the HttpResult type is checked at runtime, so a
                    // payload with a different data type fails with ClassCastException where data
                    // is read.
                    HttpResult<SocialMediaNumBean> httpResult = (HttpResult<SocialMediaNumBean>) message
                            .getData();

                    if (httpResult != null && httpResult.isSuccess()) {
                        SocialMediaNumBean ticketNumModels = httpResult.data;

                        // Both the HTTP-level success and a body status equal to the string
                        // "20000" are required; a null status does not match in TextUtils.equals.
                        if (ticketNumModels != null && TextUtils.equals(ticketNumModels.getStatusCode(),
                                "20000")) {
                            adapter.setIconIndex(ticketNumModels.getData());
                        }
                    }
                }
                break;

                case 4626: {
                    HttpResult<RenovationTaskNumBean> httpResult = (HttpResult<RenovationTaskNumBean>)
                            message.getData();

                    if (httpResult != null && httpResult.isSuccess()) {
                        RenovationTaskNumBean ticketNumModels = httpResult.data;

                        if (ticketNumModels != null && TextUtils.equals(ticketNumModels.getStatusCode(),
                                "20000")) {
                            adapter.setBadge(ticketNumModels.getData());
                        }
                    }
                }
                break;

                case 5377: {
                    HttpResult<Double> httpResult = (HttpResult<Double>) message.getData();

                    // Unlike the other cases, only a non-null data value is checked here, not
                    // isSuccess.
                    if (httpResult != null && httpResult.data != null) {
                        double data = httpResult.data;
                        // The narrowing cast drops the fraction toward zero, so 3.9 becomes 3 and
                        // -0.5 becomes 0; values past int range clamp to Integer.MAX_VALUE or
                        // MIN_VALUE.
                        int unReadNumber = (int) data;

                        navigator.refresh();
                        adapter.setMode(unReadNumber);
                    }
                }
                break;

                case 8257: {
                    HttpResult<PermissionsResp2.JBItemModel> item = (HttpResult<PermissionsResp2.JBItemModel>) message
                            .getData();
                    if (item != null && item.isSuccess()) {
                        PermissionsResp2.JBItemModel permissionItem = item.data;

                        try {
                            List<PowerItemModel> itemModels = MyApplication.getInstance()
                                    .permissionList;

                            // 获取权限一级列表，检测相同id，修改红点数量
                            for (int i = 0; i < itemModels.size(); i++) {
                                PowerItemModel model = itemModels.get(i);
                                // Only the first entry with a matching id is updated because of
                                // the break; a null event item or id throws NullPointerException,
                                // which the catch below prints and skips.
                                if (permissionItem.getId()
                                        .equals(model.getId())) {
                                    model.setIconCount(permissionItem.getCount());
                                    break;
                                }
                            }
                            // Both assignments store the list object just read from MyApplication
                            // back to it, so the visible change comes from the in-place
                            // setIconCount edit.
                            permissionItems = itemModels;
                            MyApplication.getInstance()
                                    .permissionList = permissionItems;
                            // A full refresh is used because the index of the changed entry is not
                            // kept after the loop.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override public void goGIO(String event) {
        super.goGIO(event);
    }
}
