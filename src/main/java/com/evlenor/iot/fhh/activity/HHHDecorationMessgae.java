/*
 * Shows one decoration record, taken from the saveDataInfo intent extra, on a three-page ViewPager
 * that a tab grid switches. Page 0 is requested through postLoadData as soon as onCreate runs.
 * Page 1 is requested through postLoadTabData the first time it is reached by tab or by swipe,
 * guarded by violationsRequested. After that, both lists grow through onLoadingMore, which picks
 * the request by currIndex. Each httpCallBack parses its page's JSON into that page's list and
 * paging object, then refreshes the views. Entries on page 2 open other screens, and each screen
 * is handed the same saveDataInfo.
 */
package com.evlenor.iot.fhh.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.DynamicInfoListItem;
import com.evlenor.iot.fhh.activity.adapters.HomeTabSelectAdapter;
import com.evlenor.iot.fhh.activity.adapters.VolationListItem;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.DynamicInfoData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.javaBean.VolationData;
import com.evlenor.iot.fhh.activity.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHHDecorationMessgae extends BaseActivety implements OnRefreshListener {

    /**
     * Shows one decoration (saveDataInfo.nowDecorationData) on three pages. Page 0 holds dynamics
     * from app/queryDynamic, page 1 violations from app/queryViolationData, and page 2 a fixed
     * menu. currIndex decides which list a load-more belongs to.
     */
    ViewPager viewPager;
    /**
     * A tab strip over slectMenu; its positions 0 to 2 match the ViewPager pages.
     */
    GridView selectGridView;
    HomeTabSelectAdapter selectAdapter;
    GridView orderNoticeGridView;
    /**
     * orderNoticeMenu and imageitems are parallel arrays: getView indexes both by the same
     * position, so they must keep the same length and order.
     */
    String[] orderNoticeMenu = {"查看现有工人名单", "查看现有施工周期", "查看其它入场申请资料"};
    int imageitems[] = {R.drawable.proples, R.drawable.weeks,
            R.drawable.orders};

    String[] slectMenu = {"最新动态", "违规整改", "其他信息"};
    private ArrayList<View> pageview;
    /**
     * Set in onPageSelected. RefreshView and onLoadingMore read it to choose which list to refresh
     * or load.
     */
    private int currIndex = 0;
    SaveDataInfo saveDataInfo;
    /**
     * Taken from saveDataInfo in onCreate. Its renovationId goes into every request and its
     * project name into the title. dynamicType below is the string form of
     * saveDataInfo.dynamicType and is sent unchanged with page 0 requests; HHHDecorationFulfill
     * sets it to 1 before opening this screen.
     */
    DecorationData nowData;
    //装修动态的类型
    String dynamicType;

    /**
     * Rows behind page 0; responses tagged for page 0 append to it.
     */
    List<DynamicInfoData> dynamicInfoList = new ArrayList<>();
    DynamicInfoListItem adapter;
    private RefreshListView rlistView;
    private RefreshListView rlistView1;

    VolationListItem adapter1;
    List<VolationData> volationLists = new ArrayList<>();

    /**
     * Each page has its own paging state: pageNumData for page 0 and pageNumData1 for page 1. Each
     * is updated only by responses tagged for its page.
     */
    private PageNumData pageNumData = new PageNumData(0, 0, false, "app/queryDynamic");
    private PageNumData pageNumData1 = new PageNumData(0, 0, false, "app/queryViolationData");
    /**
     * Set before the first violations request, so the tab click and onPageSelected, which can both
     * fire for one switch, send at most one request.
     */
    private boolean violationsRequested = false;

    /**
     * Covers only the first violations page. Later pages come from onLoadingMore, which calls
     * postLoadTabData directly without checking this flag.
     */
    private void loadViolationsOnce() {
        if (!violationsRequested) {
            violationsRequested = true;
            postLoadTabData();
        }
    }

    private void setParentView() {
        setTitleView(); // 设置标题
        // Reads nowData, so onCreate must assign nowData before calling this.
        setTitle(nowData.getProjectName());
        showReturnBtn(true);
        showForwardBtn(false);
    }

    @Override
    public void onClickBackCallBack() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds the page 1 request from nowData's renovationId plus the shared user and project ids.
     * Unlike postLoadData, it carries no dynamicType.
     */
    void postLoadTabData() {
        Map<String, String> params = new HashMap<>();

        params.put("renovationId", String.valueOf(nowData.getRenovationId()));

        params.put("userId", FHHConfig.userId);
        params.put("projectId", FHHConfig.projectId);
        // The value comes from the last page 1 response. For example, after a response with endRow
        // "20", this sends "20".
        params.put("endRow", String.valueOf(pageNumData1.getEndRow()));

        HttpUtil.sendPostMessage(pageNumData1.getUrlModel(), params, new httpCallBack(1));
    }

    void postLoadData() {
        Map<String, String> params = new HashMap<>();

        params.put("renovationId", String.valueOf(nowData.getRenovationId()));

        params.put("dynamicType", dynamicType);

        params.put("userId", FHHConfig.userId);
        params.put("projectId", FHHConfig.projectId);
        params.put("endRow", String.valueOf(pageNumData.getEndRow()));

        // Tagged 0 so the response is parsed as dynamics and paged through pageNumData.
        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack(0));
    }

    /**
     * onFinish has already notified both adapters before calling this, so the effect that matters
     * here is hiding the footer of the page on screen. The other page's footer is left as it is.
     */
    public void RefreshView() {
        if (this.currIndex == 0) {
            adapter.notifyDataSetChanged();
            rlistView.hideFooterView();
        } else {
            adapter1.notifyDataSetChanged();
            rlistView1.hideFooterView();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.need_title_pageview);
        // The extra must be present, because nowData, dynamicType and the title are all derived
        // from it on the next lines.
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        nowData = saveDataInfo.nowDecorationData;
        dynamicType = String.valueOf(saveDataInfo.dynamicType);
        setParentView();

        // This first request is answered as page 0 data, because postLoadData tags it as page 0.
        postLoadData();

        selectGridView = (GridView) findViewById(R.id.menu_select_grid);
        // Three columns put the three slectMenu tabs on one row.
        selectGridView.setNumColumns(3);
        selectAdapter = new HomeTabSelectAdapter(this, slectMenu);
        selectGridView.setAdapter(selectAdapter);
        //绑定监听器
        selectGridView.setOnItemClickListener(new SelectItemMyListener());

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        LayoutInflater inflater = getLayoutInflater();

        // Inflated without a parent. The pager adapter attaches and detaches these same three view
        // objects, so each page's list is reused rather than rebuilt.
        View view1 = inflater.inflate(R.layout.new_list_view, null);
        View view2 = inflater.inflate(R.layout.list_view, null);
        View view3 = inflater.inflate(R.layout.order_notice_view, null);
        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        pageview.add(view3);

        orderNoticeGridView = (GridView) view3.findViewById(R.id.items);
        orderNoticeDapter menuAdapter = new orderNoticeDapter();
        orderNoticeGridView.setAdapter(menuAdapter);
        orderNoticeGridView.setOnItemClickListener(new orderNoticeMyListener());


        // Both page layouts use the id refreshlistview, so each lookup is scoped to its own page
        // view rather than to the activity.
        rlistView = (RefreshListView) view1.findViewById(R.id.refreshlistview);

        rlistView1 = (RefreshListView) view2.findViewById(R.id.refreshlistview);

        adapter = new DynamicInfoListItem(HHHDecorationMessgae.this, R.layout.new_notice, dynamicInfoList);
        rlistView.setAdapter(adapter);
        rlistView.setOnRefreshListener(HHHDecorationMessgae.this);


        adapter1 = new VolationListItem(HHHDecorationMessgae.this, R.layout.violate_notice, volationLists);
        rlistView1.setAdapter(adapter1);
        // Both lists report to this activity. onDownPullRefresh and onLoadingMore cannot tell
        // which list fired, so they rely on currIndex.
        rlistView1.setOnRefreshListener(HHHDecorationMessgae.this);

        rlistView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offset by one: position 1 maps to volationLists index 0. Only the violations
                // list has a click handler, so dynamics rows open nothing.
                VolationData volationData = volationLists.get(position - 1);
                // The chosen violation travels inside saveDataInfo to HHHReformInfoMsg.
                saveDataInfo.nowVolationData = volationData;
                Intent intent = new Intent(HHHDecorationMessgae.this, HHHReformInfoMsg.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });


        /**
         * 初始化 ViewPager 适配器
         */
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The identity check works because instantiateItem returns the page view itself as
                // the key.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(View container, int position,
                                    Object object) {
                ((ViewPager) container).removeView(pageview.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));
                return pageview.get(position);
            }
        };
        viewPager.setAdapter(mPagerAdapter);
        //绑定回调
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        // currIndex already starts at 0, which matches this initial page.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDownPullRefresh() {
        // Pull-down sends no request; it only hides the headers.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                rlistView.hideHeaderView();
                rlistView1.hideHeaderView();
            }
        }.execute();
    }

    @Override
    public void onLoadingMore() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The pause comes before the request, and currIndex is read on the worker thread
                // after it, so a swipe during that second decides which list is loaded. No
                // isLastPage check is made here, so every load-more sends a request.
                SystemClock.sleep(1000);
                if (currIndex == 0) {
                    postLoadData();
                } else {
                    postLoadTabData();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // On page 0 the footer is hidden without a notify here; on page 1 the adapter is
                // notified as well. Neither branch waits for the response.
                if (currIndex == 0) {
                    rlistView.hideFooterView();
                } else {
                    adapter1.notifyDataSetChanged();
                    rlistView1.hideFooterView();
                }
            }
        }.execute();
    }

    /**
     * 订单信息滑动界面对应的gridview 适配器
     */
    class orderNoticeDapter extends BaseAdapter {
        public int getCount() {
            return orderNoticeMenu.length;
        }

        public Object getItem(int position) {
            return orderNoticeMenu[position];
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row is inflated on every call. Its image and label come from the parallel arrays
         * at the same position, and the count text is set to empty.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = View.inflate(HHHDecorationMessgae.this, R.layout.hhh_home_item, null);
            ImageView imageMenu = (ImageView) v.findViewById(R.id.menu_image);
            TextView nameMenu = (TextView) v.findViewById(R.id.menu_name);
            TextView numMenu = (TextView) v.findViewById(R.id.menu_num);
            imageMenu.setImageResource(imageitems[position]);
            nameMenu.setText(orderNoticeMenu[position]);
            numMenu.setText("");
            return v;
        }
    }

    /**
     * 订单信息界面对应的gridview 的监听器
     */
    class orderNoticeMyListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow orderNoticeMenu and open HHHNowWorkerProple, HHHNowWorkWeek and
            // HHHOrderJoinMsg in that order, each with the current saveDataInfo.
            switch (position) {
                case 0:
                    Intent intent0 = new Intent(HHHDecorationMessgae.this, HHHNowWorkerProple.class);
                    intent0.putExtra("saveDataInfo", saveDataInfo);
                    startActivity(intent0);
                    overridePendingTransition(0, 0);
                    break;
                case 1:
                    Intent intent1 = new Intent(HHHDecorationMessgae.this, HHHNowWorkWeek.class);
                    intent1.putExtra("saveDataInfo", saveDataInfo);
                    startActivity(intent1);
                    overridePendingTransition(0, 0);
                    break;
                case 2:
                    Intent intent = new Intent(HHHDecorationMessgae.this, HHHOrderJoinMsg.class);
                    intent.putExtra("saveDataInfo", saveDataInfo);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    break;
            }
        }
    }


    class SelectItemMyListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The highlight position is set here, and the grid is redrawn by the
            // notifyDataSetChanged at the end.
            selectAdapter.setSelectedPosition(position);
            // thirdlyType records the chosen tab in saveDataInfo, which is then carried to every
            // screen this activity starts.
            saveDataInfo.thirdlyType = position;
            switch (position) {
                case 0:
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    // setCurrentItem comes first so onPageSelected can request the first page;
                    // the violations are requested only once either way.
                    viewPager.setCurrentItem(1);
                    loadViolationsOnce();
                    break;
                case 2:
                    viewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
            selectAdapter.notifyDataSetChanged();//够用适配器通知变量数据发生了变化
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public MyOnPageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {// 滑动界面第一次显示该界面时自动调用
            // Swipes reach here as well as tab clicks, so a swipe to page 1 also triggers the
            // first violations load.
            currIndex = position;
            if (position == 1) {
                loadViolationsOnce();
            }
        }


        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //滑动时自动调用
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //滑动状态改变是调用
        }
    }

    /**
     * The target list is chosen by the page the request was made for, not by currIndex when the
     * response arrives. Both adapters are notified, as the page may be off screen.
     */
    class httpCallBack implements HttpCallBackListener {
        /**
         * Fixed when the request is built: 0 from postLoadData and 1 from postLoadTabData. Any
         * other value parses nothing.
         */
        private final int pageIndex;

        httpCallBack(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void onFinish(String response) {
            if (pageIndex == 0) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A response with endRow "10" makes the next postLoadData send "10". A
                    // non-numeric endRow or totalSize throws NumberFormatException, which the
                    // catch below does not handle.
                    int endRow = Integer.parseInt(data.getString("endRow"));
                    int totalSize = Integer.parseInt(data.getString("totalSize"));
                    boolean isLastPage = data.getBoolean("isLastPage");

                    pageNumData.endRow = endRow;
                    pageNumData.totalSize = totalSize;
                    pageNumData.isLastPage = isLastPage;

                    JSONArray jsonArray = data.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);

                        DynamicInfoData nextData = new DynamicInfoData();
                        nextData.content = jsonListObject.getString("content");
                        nextData.userName = jsonListObject.getString("userName");
                        // userPhoto is filled from the dynamicEnclosure key.
                        nextData.userPhoto = jsonListObject.getString("dynamicEnclosure");
                        nextData.roleCode = jsonListObject.getString("roleCode");
                        nextData.sendTime = jsonListObject.getString("sendTime");
                        nextData.name = jsonListObject.getString("name");

                        // Each entry's picture list is copied element by element into a String
                        // array of the same length; an empty JSON array gives an empty String[].
                        JSONArray stringArray = jsonListObject.getJSONArray("pictureContentlist");
                        String[] piclist = new String[stringArray.length()];
                        for (int k = 0; k < stringArray.length(); k++) {
                            String stringListObject = stringArray.getString(k);
                            piclist[k] = stringListObject;
                        }
                        nextData.setPictureContentList(piclist);
                        // If a row throws JSONException, earlier rows stay and the rest of the
                        // page is skipped, while the paging values already stored remain.
                        dynamicInfoList.add(nextData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (pageIndex == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    int endRow = Integer.parseInt(data.getString("endRow"));
                    int totalSize = Integer.parseInt(data.getString("totalSize"));
                    boolean isLastPage = data.getBoolean("isLastPage");

                    // Only page 1 paging state is touched, so violation responses never move
                    // dynamics paging.
                    pageNumData1.endRow = endRow;
                    pageNumData1.totalSize = totalSize;
                    pageNumData1.isLastPage = isLastPage;

                    JSONArray jsonArray = data.getJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);
                        VolationData nextData = new VolationData();
                        nextData.setAdjustPerson(jsonListObject.getString("adjustPerson"));
                        nextData.setViolationType(jsonListObject.getString("violationType"));
                        nextData.setAdjustEndDate(jsonListObject.getString("adjustCompleteDate"));
                        nextData.setAdjustEndTime(jsonListObject.getString("adjustEndTime"));
                        nextData.setFindDate(jsonListObject.getString("findDate"));
                        // id and renovationId arrive as strings and are parsed to int. A
                        // NumberFormatException from a non-numeric value falls outside the
                        // JSONException catch.
                        nextData.setId(Integer.parseInt(jsonListObject.getString("id")));
                        nextData.setRenovationId(Integer.parseInt(jsonListObject.getString("renovationId")));
                        nextData.setVolationTypeCode(jsonListObject.getString("volationTypeCode"));
                        nextData.setAdjustEndDate(jsonListObject.getString("adjustEndDate"));
                        nextData.setContent(jsonListObject.getString("content"));

                        nextData.setAdjustStateCode(jsonListObject.getString("adjustStateCode"));
                        nextData.setAdjustState(jsonListObject.getString("adjustState"));
                        System.out.println(nextData.toString());
                        volationLists.add(nextData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // onFinish runs on the UI thread: both lists are told at once.
            adapter.notifyDataSetChanged();
            // This runs even after a JSONException, so rows added before the failure are shown.
            // RefreshView then hides the footer of the current page.
            adapter1.notifyDataSetChanged();
            RefreshView();
        }
    }
}
