/*
 * Shows a paged list of man-hour records, each with a total, hours and a time, in a
 * pull-to-refresh RecyclerView. initView creates the presenter and sets up the refresh and
 * load-more listeners. initData builds the adapter and asks for the first page with cursor 0.
 * initAdapter uses the presenter, so initView must run before it. Responses come back on the main
 * thread as EventBus messages: onEventBusCome appends the records to dataList, passes the list to
 * the adapter and saves lastId as the cursor that load-more uses next.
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
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TotalWorkingHoursInfoFragment extends BaseFragment2 {


    @BindView(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<ManHourBean> adapter;

    private ManHourPresenter presenter;
    /**
     * Cursor for the next page, taken from the last successful response; 0 means no next page, so
     * load-more sends no request.
     */
    private int lastId;
    private List<ManHourBean> dataList;
    /**
     * Passed as the first argument of every loadManHourInfo call; because it is static, all
     * instances share one value.
     */
    private static int requestType;

    public TotalWorkingHoursInfoFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_man_hour_info;
    }




    @Override
    protected void initView() {
        presenter = new ManHourPresenter(context);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // dataList is null until initAdapter runs, so a refresh before then sends no
                // request. Clearing the list first means the page-0 response replaces the old rows
                // instead of being added to them.
                if (dataList != null) {
                    dataList.clear();
                    presenter.loadManHourInfo(requestType, 0);
                }
                // Ends the refresh animation after 2000 ms whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (dataList != null) {
                    if (lastId != 0) {
                        presenter.loadManHourInfo(requestType, lastId);
                    }

                }
                refreshLayout.finishLoadMore(2000);
            }
        });

        // With auto load-more off, a new page loads only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<ManHourBean>(context, R.layout.man_hour_info_item) {
            @Override
            public void convert(BaseViewHolder2 holder, ManHourBean s, int position, boolean isScrolling) {
                if (s != null) {
                    // Concatenating with "" turns the numeric values into strings for setText; a
                    // null bean leaves the row unchanged.
                    holder.setText(R.id.sumManHourInfoTv, s.getTotal() + "");
                    holder.setText(R.id.ManHourTv, s.getHours() + "");
                    holder.setText(R.id.timeTv, s.getTime());
                }

            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        presenter.loadManHourInfo(requestType, 0);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage messageWrap) {
        if (messageWrap == null) {
            return;
        }
        // Messages with any other code are ignored.
        if (messageWrap.getCode() != MsgConstant.LOAD_MAN_HOUR_INFO) {
            return;
        }
        final HttpResult result = (HttpResult) messageWrap.getData();
        if (result != null) {
            if (result.isSuccess()) {
                // Example: page 0 returns 20 records and lastId "57", so the list shows those 20
                // rows and lastId becomes 57. Load-more then requests (requestType, 57) and adds
                // that page after the first 20.
                dataList.addAll(((ManHourInfoSetResp) result.data).getList());
                adapter.setData(dataList);
                // A null or empty lastId sets the cursor to 0, which stops load-more;
                // Integer.valueOf throws NumberFormatException if the text is not a number.
                if (((ManHourInfoSetResp) result.data).getLastId() != null && !TextUtils.isEmpty(((ManHourInfoSetResp) result.data).getLastId())) {
                    lastId = Integer.valueOf(((ManHourInfoSetResp) result.data).getLastId());
                } else {
                    lastId = 0;
                }

            }
        }
    }


}
