/*
 * Lists man-hour records page by page, two per request, using the lastId returned with each page
 * as the cursor for the next. initRefresh creates ManHourPresenter and wires pull-to-refresh and
 * load-more. loadData builds the adapter and asks for the first page with cursor 0. Replies arrive
 * as LOAD_MAN_HOUR_INFO events: their rows are appended to hoursList, and their lastId sets the
 * cursor, with 0 meaning there is no further page. The presenter from initRefresh must exist
 * before loadData runs.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ManHourBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ManHourInfoSetResp;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.presenter.ManHourPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.WrapContentLinearLayoutManager;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopWorkingHoursInfoFragment extends BaseFragment2 {

    @BindView(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ManHourPresenter presenter;
    private BaseRecyclerAdapter<ManHourBean> adapter;
    private List<ManHourBean> hoursList;
    /**
     * Cursor for the next page, taken from the latest reply; 0 both starts a list and means there
     * is nothing more to load.
     */
    private int lastId;
    /**
     * Number of records asked for per request; because the field is static, all instances share
     * it.
     */
    private static int pageSize = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_man_hour_info;
    }

    @Override
    protected void initRefresh() {
        presenter = new ManHourPresenter(context);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, WrapContentLinearLayoutManager.VERTICAL, false));
        // A refresh empties the list and restarts from cursor 0; the adapter sees the change only
        // when the reply's rows are appended and setData runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**
                 * refresh
                 */

                if (null != hoursList) {
                    hoursList.clear();
                    presenter.getManHourList(pageSize, 0);
                }
                // Closes the spinner after a fixed 2000 ms, whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**
                 * load more
                 */
                if (null != hoursList) {
                    // A zero cursor means the last reply carried no lastId, so no request is sent
                    // and load-more just closes its spinner.
                    if (lastId != 0) {
                        presenter.getManHourList(pageSize, lastId);
                    }
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
        // Load-more runs only when the user drags up at the end of the list, not automatically on
        // reaching the bottom.
        refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载更多功能
    }

    @Override
    protected void loadData() {
        initAdapter();
    }

    /**
     * Creates hoursList before the first request so the reply handler has a list to append to.
     */
    private void initAdapter() {
        hoursList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ManHourBean>(context, R.layout.man_hour_info_item) {
            @Override
            public void convert(BaseViewHolder2 holder2, ManHourBean manHourBean, int i, boolean b) {
                if (manHourBean != null) {
                    holder2.setText(R.id.sumManHourInfoTv, "" + manHourBean.getTotal());
                    holder2.setText(R.id.ManHourTv, "" + manHourBean.getHours());
                    holder2.setText(R.id.timeTv, manHourBean.getTime());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2,
                getResources().getColor(R.color.divide_gray_color)));

        //加载首次
        presenter.getManHourList(pageSize, 0);
    }

    /**
     * Only LOAD_MAN_HOUR_INFO is handled; a failed reply or a missing payload changes neither the
     * list nor the cursor.
     */
    @Override

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        if (message != null) {
            int tag = message.getCode();
            switch (tag) {
                /**
                 * 工时接口
                 * 获取项目人员工时接口
                 */
                case MsgConstant.LOAD_MAN_HOUR_INFO: {
                    if (message.getData() != null) {
                        HttpResult result = (HttpResult) message.getData();
                        if (result.isSuccess()) {
                            // Rows are appended, not replaced, which is what joins the pages
                            // together; a refresh relies on the list having been cleared before
                            // its request was sent.
                            hoursList.addAll(((ManHourInfoSetResp) result.data).getList());
                            adapter.setData(hoursList);
                            // A reply with lastId "57" sets the cursor to 57, so the next
                            // load-more calls getManHourList(2, 57). A null or empty lastId sets
                            // the cursor to 0 and stops further loading. The text must be a
                            // decimal integer, or Integer.valueOf throws NumberFormatException.
                            if (((ManHourInfoSetResp) result.data).getLastId() != null
                                    && !TextUtils.isEmpty(((ManHourInfoSetResp) result.data).getLastId())) {
                                lastId = Integer.valueOf(((ManHourInfoSetResp) result.data).getLastId());
                            } else {
                                lastId = 0;
                            }
                        }

                    }
                    break;
                }
            }

        }
    }
}
