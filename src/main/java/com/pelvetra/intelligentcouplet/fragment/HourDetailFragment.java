/*
 * Shows monthly work-hour statistics as a pager of month cards above a list of day-grouped orders,
 * each order row showing the month's remaining audited hours. ManHourInfoController requests are
 * sent at startup, on refresh, on load-more and when the selected card changes. The replies come
 * back as EventBus events to onEventBusCome, which fills listDatas, computes the running remainder
 * and stores each month's loaded rows in mCache. The listeners and the handler share
 * currentMonthIndex, dataId, currentMonthTotalHours, listDatas and mCache, so each path must leave
 * them consistent for the month on screen.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.CardPagerAdapter;
import com.pelvetra.intelligentcouplet.bean.CardItem;
import com.pelvetra.intelligentcouplet.bean.DayDetailBean;
import com.pelvetra.intelligentcouplet.bean.DetailInfoBean;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MonthWorkTimeDetailResp;
import com.pelvetra.intelligentcouplet.bean.StatistyListResp;
import com.pelvetra.intelligentcouplet.bean.TotalInfoBean;
import com.pelvetra.intelligentcouplet.controller.ManHourInfoController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HourDetailFragment extends IBaseFragment {

    /**
     * One entry per day. The adapter flattens each entry into a header row plus one row per day
     * detail, and the list can hold several appended pages.
     */
    private List<DetailInfoBean> listDatas;
    @Bind(R.id.orders_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Outer pager of the host activity, looked up in initView rather than bound. It is used only
     * to stop it from stealing horizontal swipes meant for the card pager.
     */
    ViewPager vPager;
    private MyWorkTimeDetailAdapter adapter;
    private CardPagerAdapter mCardAdapter;
    private ManHourInfoController mManHourInfoController;
    private List<MonthWorkTimeDetailResp> mMonthWorkTimeDetailRespList;
    /**
     * Indexed by currentMonthIndex, like mMonthWorkTimeDetailRespList, so card page i, month
     * string i and response entry i are assumed to be the same month.
     */
    private List<String> firstHalfYearAndMonth = Utils.getFirstHalfYearAndMonth();
    private int currentMonthIndex = 0;
    /**
     * A value of "-1" is treated by onLoadmore as the end of the data.
     */
    private String dataId = "0";//用于加载时新数据时，传给服务器，作为请求起点。初始为0
    /**
     * Number of day-detail rows in the last response, kept as a string so it can be stored in the
     * cache.
     */
    private String currentPageSize;
    /**
     * Each row is labelled with this value before its own work hour is subtracted. A later page
     * continues from whatever value the previous page left.
     */
    private float currentMonthTotalHours = 0f;  //当前界面展示的月总工时

    @Override
    protected int getLayout() {
        return R.layout.fragment_hourdetail;
    }

    @Override
    protected void initView() {
        // This requires the activity layout to contain R.id.id_viewPager. Otherwise the cast
        // yields null and the touch listener would fail.
        vPager = (ViewPager) getActivity().findViewById(R.id.id_viewPager);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts the current month from the first page, emptying the
                // list at once so stale rows disappear.
                if (listDatas != null) {
                    listDatas.clear();
                    adapter.notifyDataSetChanged();
                }

                // Resets the running remainder to the month's audited total, so the reloaded rows
                // are labelled from the top again.
                if (mMonthWorkTimeDetailRespList != null && mMonthWorkTimeDetailRespList.size() > 0) {
                    currentMonthTotalHours = Float.valueOf(mMonthWorkTimeDetailRespList.get(currentMonthIndex).getTotalInfo().getCurrMonOrderAuitedTimes());
                }

                // Start point "0" asks for the first page. The reply appends to the emptied list
                // and replaces this month's cache entry.
                mManHourInfoController.getDayWorkTimeDetail(firstHalfYearAndMonth.get(currentMonthIndex), "0", String.valueOf(MyApplication.getInstance().pageSize));

                // The indicator is closed after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // For a month already in the cache, the list is rebuilt from the cached rows and
                // the cursor is restored before more rows are requested.
                if (mCache.get(String.valueOf(currentMonthIndex)) != null) {

                    if (listDatas != null) {
                        listDatas.clear();
                    }

                    DataCacheBean mDataCacheBean = mCache.get(String.valueOf(currentMonthIndex));
                    listDatas.addAll(mDataCacheBean.getDataList());
                    dataId = mDataCacheBean.getDataId();
                    currentPageSize = mDataCacheBean.getCurrentPageSize();
                    // A dataId of -1 means no more pages, so only a toast is shown and no request
                    // is sent. A non-numeric dataId would throw NumberFormatException here.
                    if (Integer.valueOf(dataId) == -1) {
                        ToastUtil.setToatBytTime(getActivity(), getString(R.string.Was_last_data), 2000);
                        refreshLayout.finishLoadmore(10);
                        return;
                    }
                }

                refreshLayout.finishLoadmore(2000);

                // Asks for the page that follows dataId. The reply appends to listDatas and
                // continues the remainder from its current value.
                mManHourInfoController.getDayWorkTimeDetail(firstHalfYearAndMonth.get(currentMonthIndex), dataId, String.valueOf(MyApplication.getInstance().pageSize));

            }
        });

        // Loading more happens only through an explicit pull-up, not by flinging to the bottom.
        refreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
    }

    @Override
    protected void initVar() {
        initData();
    }

    /**
     * The controller must exist before the two requests. The requests are sent before listDatas
     * and the adapter are created, and the day handler creates listDatas itself if it is still
     * null. The progress dialog opened here is closed by the event handlers.
     */
    protected void initData() {
        //默认是第一项
        currentMonthIndex = 0;

        //初始化控制类
        mManHourInfoController = new ManHourInfoController(getActivity());

        //获取半年的月工时
        mManHourInfoController.getMonthWorkTimeDetail();

        //获取每天工时
        mManHourInfoController.getDayWorkTimeDetail(firstHalfYearAndMonth.get(currentMonthIndex), "0", String.valueOf(MyApplication.getInstance().pageSize));

        showProgress("加载中...");

        listDatas = new ArrayList<>();
        adapter = new MyWorkTimeDetailAdapter();
        recyclerView.setAdapter(adapter);

        //设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

        mCardAdapter = new CardPagerAdapter();
        viewPager.setAdapter(mCardAdapter);
        // Keeps up to five card pages on each side of the current one alive, so swiping across the
        // months does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
        // The card pager sits inside the outer pager vPager, and both page horizontally.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            private float mLastX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getX();
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    // After more than 60 px of horizontal travel since the finger went down, the
                    // outer pager is told not to intercept, so the card pager keeps the gesture.
                    if (Math.abs(event.getX() - mLastX) > 60) {
                        //我们只需要锁定父View的事件拦截就行了
                        vPager.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    //释放事件拦截
                    vPager.requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves the event unconsumed, so the card pager still performs
                // its own paging.
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Switching cards switches the month shown in the list, either from the cache or from
            // a new first-page request.
            @Override
            public void onPageSelected(int position) {
                //数据源改变
                //当前没变，不需要处理
                if (currentMonthIndex == position) {
                    return;
                }

                if (listDatas != null) {
                    listDatas.clear();
                }

                currentMonthIndex = position;
                if (mMonthWorkTimeDetailRespList != null && mMonthWorkTimeDetailRespList.size() > 0) {
                    // The running total is seeded before any rows load. For a cached month the
                    // cached rows' hours are then subtracted below.
                    currentMonthTotalHours = Float.valueOf(mMonthWorkTimeDetailRespList.get(currentMonthIndex).getTotalInfo().getCurrMonOrderAuitedTimes());
                }

                // Example: with a month total of 40 and cached rows of 8 and 4 hours, the
                // remainder becomes 28. A following load-more then labels its first row 28.00.
                if (mCache.get(String.valueOf(currentMonthIndex)) != null) {
                    DataCacheBean mDataCacheBean = mCache.get(String.valueOf(currentMonthIndex));
                    listDatas.addAll(mDataCacheBean.getDataList());
                    dataId = mDataCacheBean.getDataId();
                    currentPageSize = mDataCacheBean.getCurrentPageSize();
                    for (DetailInfoBean d : mDataCacheBean.getDataList()) {
                        for (DayDetailBean ddb : d.getDayDetail()) {
                            currentMonthTotalHours = currentMonthTotalHours - Float.valueOf(ddb.getWorkHour());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }

                //当前切换月的数据
                dataId = "0";
                mManHourInfoController.getDayWorkTimeDetail(firstHalfYearAndMonth.get(currentMonthIndex), dataId, String.valueOf(MyApplication.getInstance().pageSize));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Delivered on the main thread, so the views and the shared fields can be changed directly.
     * Events with other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.GET_MONTH_WORK_TIME_DETAIL_INFO:
                    if (event.getData() != null) {
                        // The cast is unchecked. It relies on the controller posting this payload
                        // type under this code.
                        HttpResult<List<MonthWorkTimeDetailResp>> result =
                                (HttpResult<List<MonthWorkTimeDetailResp>>) event.getData();
                        // With no months returned, no cards are built and
                        // mMonthWorkTimeDetailRespList stays null, so the listeners skip reseeding
                        // the remainder.
                        if (result.data == null || result.data.isEmpty()) {
                            closeProgress();
                            return;
                        }
                        mMonthWorkTimeDetailRespList = result.data;
                        //展示卡片
                        for (final MonthWorkTimeDetailResp mwtdr : mMonthWorkTimeDetailRespList) {
                            TotalInfoBean mTotalInfoBean = mwtdr.getTotalInfo();
                            // Adds one card per month, in response order, which is the order the
                            // page positions map to.
                            mCardAdapter.addCardItem(new CardItem(mwtdr.getMonthPeriod(),
                                    mTotalInfoBean.getCurrMonOrderAuitedNum(),
                                    mTotalInfoBean.getCurrMonOrderUnauitedNum(),
                                    mTotalInfoBean.getCurrMonOrderAuitedTimes()
                            ));
                        }

                        mCardAdapter.notifyDataSetChanged();

                        // If the day reply came first, its rows were labelled from a remainder of
                        // 0, so they are relabelled here from the real total. Example: a total of
                        // "40.5" and rows of 8 and 4 hours give labels 40.50 and 32.50, and leave
                        // 28.5 for the next page.
                        currentMonthTotalHours = Float.valueOf(mMonthWorkTimeDetailRespList.get(currentMonthIndex).getTotalInfo().getCurrMonOrderAuitedTimes());
                        for (DetailInfoBean d : listDatas) {
                            for (DayDetailBean ddb : d.getDayDetail()) {
                                ddb.setRemindHour(String.format("%.2f", currentMonthTotalHours));
                                currentMonthTotalHours = currentMonthTotalHours - Float.valueOf(ddb.getWorkHour());
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                    closeProgress();

                    break;
                case MsgConstant.GET_DAY_WORK_TIME_DETAIL_INFO:
                    if (event.getData() != null) {
                        HttpResult<StatistyListResp> result =
                                (HttpResult<StatistyListResp>) event.getData();
                        if (result.data == null) {
                            closeProgress();
                            return;
                        }

                        StatistyListResp mStatistyListResp = result.data;

                        // Saved as the start point for the next load-more request.
                        dataId = mStatistyListResp.getDataId();

                        if (listDatas == null) {
                            listDatas = new ArrayList<>();
                        }

                        List<DetailInfoBean> dibls = mStatistyListResp.getList();

                        int size = 0;

                        // Labels every day detail with the remainder before subtracting its hours,
                        // and counts the rows. Example: a remainder of 20 and rows of 3 and 5 give
                        // labels 20.00 and 17.00, leave 12, and set the size to 2.
                        for (int i = 0; i < dibls.size(); i++) {
                            DetailInfoBean d = dibls.get(i);
                            List<DayDetailBean> dl = d.getDayDetail();
                            size += dl.size();
                            for (int j = 0; j < dl.size(); j++) {
                                DayDetailBean ddb = dl.get(j);
                                ddb.setRemindHour(String.format("%.2f", currentMonthTotalHours));
                                //减掉当前结单的工时;
                                currentMonthTotalHours = currentMonthTotalHours - Float.valueOf(ddb.getWorkHour());
                                dl.set(j, ddb);
                            }
                            dibls.set(i, d);
                        }

                        currentPageSize = String.valueOf(size);

                        // Appends rather than replaces, because the listeners clear the list
                        // themselves whenever a fresh start is needed.
                        listDatas.addAll(dibls);

                        adapter.notifyDataSetChanged();

                        DataCacheBean mDataCacheBean = new DataCacheBean();
                        mDataCacheBean.setCurrentPageSize(currentPageSize);
                        mDataCacheBean.setDataId(dataId);
                        // Copies the list, so later clear() calls on listDatas do not empty the
                        // cached rows.
                        List<DetailInfoBean> l = new ArrayList<DetailInfoBean>();
                        l.addAll(listDatas);
                        mDataCacheBean.setDataList(l);
                        // The cache key is the month index as a string. The entry holds every row
                        // loaded so far for that month, not only this page.
                        mCache.put(String.valueOf(currentMonthIndex), mDataCacheBean);

                        closeProgress();
                    }
                    closeProgress();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Flattens listDatas into one row sequence: a header for each day, followed by one content row
     * per day detail.
     */
    private class MyWorkTimeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * TYPE_HEAD is a day-date header and TYPE_CONTENT is an order row.
         */
        private static final int TYPE_HEAD = 1;
        private static final int TYPE_CONTENT = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null only for an unknown view type, and getItemViewType returns just the two
            // known ones.
            RecyclerView.ViewHolder vh = null;
            LayoutInflater mInflater = LayoutInflater.from(MyApplication.getContext());
            switch (viewType) {
                case TYPE_CONTENT:
                    ViewGroup vImage = (ViewGroup) mInflater.inflate(R.layout.item_work_order_expound_info_content, parent, false);
                    ViewContentHolder vhImage = new ViewContentHolder(vImage);
                    vh = vhImage;
                    break;
                case TYPE_HEAD:
                    ViewGroup vGroup = (ViewGroup) mInflater.inflate(R.layout.item_work_order_expound_info_header, parent, false);
                    ViewHeadHolder vhGroup = new ViewHeadHolder(vGroup);
                    vh = vhGroup;
                    break;
                default:
                    break;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Walks the days, counting rows until position is reached, so each bind costs time
            // linear in the number of rows. The holder type matches because getItemViewType counts
            // the same way.
            int count = 0;
            for (int i = 0; i < listDatas.size(); i++) {
                List<DayDetailBean> dayList = listDatas.get(i).getDayDetail();
                if (position == count) {
                    ViewHeadHolder vGroup = (ViewHeadHolder) holder;

                    vGroup.dateTv.setText(listDatas.get(i).getDayPeriod());
                }
                count++;
                for (int j = 0; j < dayList.size(); j++) {
                    if (position == count) {
                        ViewContentHolder vh = (ViewContentHolder) holder;
                        vh.problem_tv.setText(dayList.get(j).getProblem());
                        vh.orderNumAndTime_tv.setText(dayList.get(j).getWorkingOrderNum() + "  " + dayList.get(j).getOrderAuitTime());

                        // The label reads "合计" followed by the remainder that the event handler
                        // stored on the row.
                        vh.remindHourTv.setText("合计 " + dayList.get(j).getRemindHour());
                        vh.workHourTv.setText(dayList.get(j).getWorkHour().toString());
                        // An isDirect of 1 shows the leading icon, and any other value shows the
                        // assisting icon.
                        if (dayList.get(j).getIsDirect() == 1) {
                            vh.isDirect_Iv.setImageResource(R.drawable.hour_leading);
                        } else {
                            vh.isDirect_Iv.setImageResource(R.drawable.hour_assist);
                        }
                    }
                    count++;
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Same walk as onBindViewHolder. Example: days with 2 and 1 details give positions
            // 0=head, 1-2=content, 3=head, 4=content.
            int count = 0;
            for (int i = 0; i < listDatas.size(); i++) {
                List<DayDetailBean> dayList = listDatas.get(i).getDayDetail();
                if (position == count) {
                    return TYPE_HEAD;
                }
                count++;

                for (int j = 0; j < dayList.size(); j++) {
                    if (position == count) {
                        return TYPE_CONTENT;
                    }
                    count++;
                }
            }
            // Reached only for a position past the flattened rows.
            return TYPE_CONTENT;
        }

        @Override
        public int getItemCount() {
            if (listDatas == null || listDatas.size() == 0) {
                return 0;
            }

            // One header per day plus its details. Example: days with 2 and 1 details give 2 + 3 =
            // 5 rows.
            int count = listDatas.size();
            for (int i = 0; i < listDatas.size(); i++) {
                List<DayDetailBean> modelList = listDatas.get(i).getDayDetail();
                count += modelList.size();
            }
            return count;
        }

        /**
         * Holds the views of one order row, looked up once when the row is created.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView isDirect_Iv;
            public TextView problem_tv;
            public TextView orderNumAndTime_tv;
            public TextView workHourTv;
            public TextView remindHourTv;//剩余工时（当月）

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.isDirect_Iv = (ImageView) rootView.findViewById(R.id.isDirect_iv);
                this.problem_tv = (TextView) rootView.findViewById(R.id.problem_tv);
                this.orderNumAndTime_tv = (TextView) rootView.findViewById(R.id.orderNumAndTime_tv);
                this.workHourTv = (TextView) rootView.findViewById(R.id.workHourTv);
                this.remindHourTv = (TextView) rootView.findViewById(R.id.remindHourTv);
            }

        }

        /**
         * Holds the date text of one day-header row.
         */
        public class ViewHeadHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView dateTv;

            public ViewHeadHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.dateTv = (TextView) rootView.findViewById(R.id.dateTv);
            }

        }
    }

    //从服务端获取的最大id和当次请求的数据保存起来
    public class DataCacheBean {
        /**
         * The start point for the next request as returned by the last reply. "-1" stops
         * load-more.
         */
        public String dataId;
        public String currentPageSize;//当次页记录数量
        /**
         * A separate copy of all rows loaded for the month, re-added to listDatas whenever the
         * month is restored.
         */
        public List<DetailInfoBean> dataList;

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public List<DetailInfoBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DetailInfoBean> dataList) {
            this.dataList = dataList;
        }

        public String getCurrentPageSize() {
            return currentPageSize;
        }

        public void setCurrentPageSize(String currentPageSize) {
            this.currentPageSize = currentPageSize;
        }
    }

    /**
     * Keyed by String.valueOf(month index). Entries are added or overwritten by every day reply
     * and are never removed.
     */
    private final HashMap<String, DataCacheBean> mCache = new HashMap<String, DataCacheBean>();

}
