/*
 * Builds a two-page ViewPager kept in step with a GridView tab strip, where each page is a
 * RefreshListView over its own DecorationData list. postLoadData requests tab 0 and
 * postLoadDataFirst requests tab 1. Both post the project, an optional user, the search text and
 * that tab's current endRow. Each reply's httpCallBack appends parsed rows to the tab it was made
 * for and stores the returned paging cursor. A search raises searchGeneration, clears the visible
 * tab's list and resets its endRow to zero before asking again, so earlier replies are discarded.
 * Tapping a row copies it into the shared saveDataInfo and opens HHHDecorationMessgae with it.
 */
package com.evlenor.iot.fhh.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.HomeTabSelectAdapter;
import com.evlenor.iot.fhh.activity.adapters.normalDecorationEndListItem;
import com.evlenor.iot.fhh.activity.adapters.normalDecorationListItem;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-tab list screen. Tab 0 loads from app/queryNormalData with anormalType "0", and tab 1 loads
 * from app/queryRectificationed. Each tab has its own list, adapter and paging state,
 * currIndex decides which set a search or load-more touches, and a reply fills the tab that asked.
 */
public class HHHDecoration extends BaseActivety implements OnRefreshListener {

    GridView selectGridView;
    ViewPager viewPager; //对应的viewPager
    HomeTabSelectAdapter selectAdapter;
    private ArrayList<View> pageview;//滑动页面的集合
    private EditText searchText; //搜索输入框
    private Button searchBtn; //搜索按钮
    private String showSreachText; //搜索内容
    /**
     * Raised by each search click before the new request is built, so every httpCallBack can
     * compare the value it captured with the latest one.
     */
    private int searchGeneration; //搜索次数
    /**
     * Starts at 0 and is changed only in onPageSelected; search, load-more and RefreshView all act
     * on the tab it names.
     */
    private int currIndex = 0;
    // 数据列表
    private RefreshListView rlistView;
    private RefreshListView rlistView1;
    normalDecorationListItem adapter;
    normalDecorationEndListItem adapter1;

    String[] slectMenu = {"正常装修", "整改完成"};
    /**
     * Backing lists handed to the two adapters; replies append to them and searches clear them,
     * and each change is followed by notifyDataSetChanged on the matching adapter.
     */
    List<DecorationData> decorationLists = new ArrayList<DecorationData>();
    List<DecorationData> decorationList1s = new ArrayList<DecorationData>();

    /**
     * Paging cursor per tab: endRow is sent with each request and replaced by the reply's endRow,
     * isLastPage stops load-more, and the request path comes from getUrlModel.
     */
    private  PageNumData pageNumData = new PageNumData(0,0,false,"app/queryNormalData"); //请求0数据传入当前页码和总数
    private  PageNumData pageNumData1 = new PageNumData(0,0,false,"app/queryRectificationed"); //请求1数据传入当前页码和总数

    /**
     * Taken from the launching Intent in onCreate; firstType decides whether userId is sent,
     * secondType tracks the selected tab, and the whole object is passed on to the detail screen.
     */
    private SaveDataInfo saveDataInfo; //保存的装修信息

    private Fragment panelPage1;
    private Fragment panelPage2;

    private void setParentView()
    {
        setTitleView();
        setTitle("正常施工");
        showReturnBtn(true);
        showForwardBtn(false);
    }


    @Override
    public void onClickBackCallBack() {
        // Passing 0, 0 after finish suppresses the exit animation, the same way the detail screen
        // is opened.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.need_title_serach_pageview);
        setParentView();
        showSreachText = "";
        // The Intent must carry saveDataInfo, because secondType is read from it a few lines below
        // and every request reads firstType.
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        selectGridView = (GridView) findViewById(R.id.menu_select_grid);
        selectAdapter = new HomeTabSelectAdapter(this,slectMenu);
        selectGridView.setAdapter(selectAdapter);
        // Highlights the tab given by secondType; the pager is moved to the same page at the end
        // of onCreate, once its adapter exists.
        selectAdapter.setSelectedPosition(saveDataInfo.secondType);
        selectGridView.setOnItemClickListener(new SelectItemMyListener());
        // The first request always fetches tab 0, whichever tab secondType selects; tab 1 is
        // fetched when onPageSelected reports it while its list is empty.
        postLoadData(); //加载数据


        searchText = (EditText) findViewById(R.id.et_search);
        searchBtn = (Button) findViewById(R.id.button_sreach);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSreachText = searchText.getText().toString();
                // Incrementing before the request is sent lets its callback capture the new value,
                // while callbacks already in flight keep the old one and are dropped.
                searchGeneration++;
                if (currIndex == 0) {
                    //正常装修
                    decorationLists.clear();
                    adapter.notifyDataSetChanged();
                    // Resetting the cursor to 0 makes the search start from the first page instead
                    // of continuing after the previous results.
                    pageNumData.setEndRow(0);
                    postLoadData();
                } else {
                    decorationList1s.clear();
                    adapter1.notifyDataSetChanged();
                    pageNumData1.setEndRow(0);
                    postLoadDataFirst();
                }
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // 获得LayoutInflater实例
        LayoutInflater inflater = getLayoutInflater();
        // Both pages inflate the same layout, so each RefreshListView is looked up inside its own
        // inflated view rather than through the activity.
        View view1 = inflater.inflate(R.layout.list_view,null);
        View view2 = inflater.inflate(R.layout.list_view,null);
        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);

        rlistView = (RefreshListView)view1.findViewById(R.id.refreshlistview);
        rlistView1 = (RefreshListView)view2.findViewById(R.id.refreshlistview);

        adapter = new normalDecorationListItem(this,R.layout.decoration_ing,decorationLists);
        rlistView.setAdapter(adapter);
        rlistView.setOnRefreshListener(this);
        rlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position is offset by one against the list index, so position 1
                // reads the first DecorationData.
                DecorationData nowData = decorationLists.get(position - 1);
                saveDataInfo.nowDecorationData = nowData;
                // nowDecorationData holds the row the detail screen shows, and dynamicType is set
                // to 0 before the shared saveDataInfo is passed on.
                saveDataInfo.dynamicType = 0;
                Intent intent = new Intent(HHHDecoration.this, HHHDecorationMessgae.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        adapter1 = new normalDecorationEndListItem(this,R.layout.decoration_end,decorationList1s);
        rlistView1.setAdapter(adapter1);
        rlistView1.setOnRefreshListener(this);
        rlistView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                DecorationData nowData = decorationList1s.get(position - 1);
                saveDataInfo.nowDecorationData = nowData;
                saveDataInfo.dynamicType = 0;
                Intent intent = new Intent(HHHDecoration.this, HHHDecorationMessgae.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });


        // Serves the two prebuilt views in pageview; instantiateItem adds the view and returns
        // that same view as the page key, which is why isViewFromObject can compare by identity.
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageview.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));
                return pageview.get(position);
            }
        };

        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new HHHDecoration.MyOnPageChangeListener());
        // Opens on the tab stored in secondType, matching the grid item highlighted earlier.
        viewPager.setCurrentItem(saveDataInfo.secondType); //设置默认从第几个开始
    }

    /**
     * A tab click moves the pager, and the pager's page listener then updates currIndex and starts
     * loading; this listener only records the highlight and secondType.
     */
    class SelectItemMyListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
                                long id) {
            selectAdapter.setSelectedPosition(position);
            switch (position) {
                case 0:
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    viewPager.setCurrentItem(1);
                    break;

            }
            saveDataInfo.secondType = position;
            selectAdapter.notifyDataSetChanged();
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Both swipes and tab clicks end here, which keeps currIndex, the grid highlight and
            // secondType in step.
            currIndex = arg0;
            selectAdapter.setSelectedPosition(arg0);
            saveDataInfo.secondType = arg0;
            selectAdapter.notifyDataSetChanged();
            switch (arg0) {
                case 0:
                    // A page is fetched only while its list is empty, so returning to a tab that
                    // already holds rows sends no request.
                    if(decorationLists.size() == 0)
                    {
                        postLoadData();
                    }
                    break;
                case 1:
                    if(decorationList1s.size() == 0)
                    {
                        postLoadDataFirst();
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Builds the tab 0 request with anormalType fixed at "0" and endRow taken from the last reply,
     * 0 for the first page. The callback is tagged with tab 0, so the reply fills decorationLists
     * even if the user has switched tabs in the meantime.
     */
    void postLoadData()
    {
        Map<String, String> params = new HashMap<String, String>();
        if(saveDataInfo.firstType == 1) //仅在 firstType 为 1 时按用户筛选
        {
            params.put("userId", FHHConfig.userId);
        }
        params.put("projectId", FHHConfig.projectId);
        params.put("anormalType","0");
        params.put("houseName",showSreachText);
        params.put("endRow",String.valueOf(pageNumData.getEndRow()));
        httpCallBack callBack = new httpCallBack();
        callBack.tabIndex = 0;
        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, callBack);
    }

    /**
     * Tab 1 counterpart of postLoadData: it posts to the other URL, sends no anormalType, and
     * reads the cursor field directly instead of through getEndRow.
     */
    void postLoadDataFirst()
    {
        Map<String, String> sendData = new HashMap<String, String>();
        if(saveDataInfo.firstType == 1) //仅在 firstType 为 1 时按用户筛选
        {
            sendData.put("userId", FHHConfig.userId);
        }
        sendData.put("projectId",FHHConfig.projectId);
        sendData.put("endRow",String.valueOf(pageNumData1.endRow));
        sendData.put("houseName",showSreachText);
        httpCallBack callBack = new httpCallBack();
        callBack.tabIndex = 1;
        HttpUtil.sendPostMessage(pageNumData1.getUrlModel(), sendData, callBack);
    }

    /**
     * Pull-down sends no request; the background step is empty, and onPostExecute only hides the
     * header of both lists on the UI thread.
     */
    @Override
    public void onDownPullRefresh() {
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
                // Waits one second off the UI thread, then sends the next-page request for the
                // visible tab unless that tab's last reply set isLastPage.
                SystemClock.sleep(1000);
                if(currIndex == 0)
                {
                    if (pageNumData.isLastPage) {
                        return null;
                    }
                    postLoadData();
                }
                else
                {
                    if (pageNumData1.isLastPage) {
                        return null;
                    }
                    postLoadDataFirst();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs after the sleep, not after the reply, so it refreshes what the list holds
                // now and hides the footer even when no request was sent.
                if(currIndex == 0)
                {
                    adapter.notifyDataSetChanged();
                    rlistView.hideFooterView();
                }
                else
                {
                    adapter1.notifyDataSetChanged();
                    rlistView1.hideFooterView();
                }
            }
        }.execute();
    }

    /**
     * Acts on the tab on screen (currIndex), not on the tab a reply belongs to; the reply's own
     * adapter has already been notified just before this is called.
     */
    public void RefreshView()
    {
        if(currIndex == 0)
        {
            adapter.notifyDataSetChanged();
            rlistView.hideFooterView();
        }
        else {
            adapter1.notifyDataSetChanged();
            rlistView1.hideFooterView();
        }
    }

    /**
     * One instance is created per request inside postLoadData or postLoadDataFirst, so both
     * tabIndex and the captured generation describe the request at the moment it was sent.
     */
    class httpCallBack implements HttpCallBackListener {

        // Tab whose request this reply answers.
        int tabIndex;
        // A reply to a request sent before the last search is dropped.
        final int generation = searchGeneration;

        @Override
        public void onFinish(String response) {
            // Example: a request goes out at generation 2 and a search then raises
            // searchGeneration to 3; when the old reply arrives it compares 2 with 3 and returns
            // before touching any list.
            if (generation != searchGeneration) {
                return;
            }
            // The target list and paging state are picked by the tab that sent the request,
            // not by the tab on screen when the reply arrives.
            if(tabIndex == 0) //正常装修
            {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject nowObject = jsonObject.getJSONObject("data");
                    // endRow and totalSize arrive as strings and are parsed to int, while
                    // isLastPage is read as a JSON boolean; a missing key throws JSONException
                    // before the cursor is updated.
                    int endRow = Integer.parseInt(nowObject.getString("endRow"));
                    int totalSize = Integer.parseInt(nowObject.getString("totalSize"));
                    boolean isLastPage = nowObject.getBoolean("isLastPage");

                    if(tabIndex == 0)
                    {
                        pageNumData.endRow = endRow;
                        pageNumData.totalSize = totalSize;
                        pageNumData.isLastPage = isLastPage;
                    }
                    else
                    {
                        pageNumData1.endRow = endRow;
                        pageNumData1.totalSize = totalSize;
                        pageNumData1.isLastPage = isLastPage;
                    }

                    // Each array element becomes one appended row; if a key is missing partway
                    // through, rows already added stay and the rest of the page is skipped.
                    JSONArray jsonArray = nowObject.getJSONArray("list");
                    for(int i = 0;i<jsonArray.length();++i)
                    {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);
                        DecorationData nowData = new DecorationData();
                        nowData.ownerName = jsonListObject.getString("ownerName");
                        nowData.newCycle = jsonListObject.getString("newCycle");
                        nowData.constructionStateCode = jsonListObject.getString("constructionStateCode");
                        nowData.contactNumber = jsonListObject.getString("contactNumber");
                        nowData.constructionEndDate = jsonListObject.getString("constructionEndDate");
                        nowData.hoseName = jsonListObject.getString("hoseName");
                        nowData.projectName = jsonListObject.getString("projectName");
                        nowData.constructionState = jsonListObject.getString("constructionState");
                        nowData.renovationType = jsonListObject.getString("renovationType");
                        nowData.constructionStartDate = jsonListObject.getString("constructionStartDate");
                        // renovationTypeCode and renovationId are read as ints, and every other
                        // field as a string.
                        nowData.renovationTypeCode = jsonListObject.getInt("renovationTypeCode");
                        nowData.renovationId = jsonListObject.getInt("renovationId");
                        System.out.println(nowData.toString());
                        decorationLists.add(nowData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else //整改完成
            {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject nowObject = jsonObject.getJSONObject("data");
                    int endRow = Integer.parseInt(nowObject.getString("endRow"));
                    int totalSize = Integer.parseInt(nowObject.getString("totalSize"));
                    boolean isLastPage = nowObject.getBoolean("isLastPage");
                    // The paging fields go straight into pageNumData1, and tab 1 rows carry
                    // adjustCompleteDate but no newCycle.
                    pageNumData1.endRow = endRow;
                    pageNumData1.totalSize = totalSize;
                    pageNumData1.isLastPage = isLastPage;


                    JSONArray jsonArray = nowObject.getJSONArray("list");
                    for(int i = 0;i<jsonArray.length();++i)
                    {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);
                        DecorationData nowData = new DecorationData();
                        nowData.ownerName = jsonListObject.getString("ownerName");
                        nowData.constructionStateCode = jsonListObject.getString("constructionStateCode");
                        nowData.contactNumber = jsonListObject.getString("contactNumber");
                        nowData.constructionEndDate = jsonListObject.getString("constructionEndDate");
                        nowData.hoseName = jsonListObject.getString("hoseName");
                        nowData.projectName = jsonListObject.getString("projectName");
                        nowData.constructionState = jsonListObject.getString("constructionState");
                        nowData.renovationType = jsonListObject.getString("renovationType");
                        nowData.constructionStartDate = jsonListObject.getString("constructionStartDate");
                        nowData.renovationTypeCode = jsonListObject.getInt("renovationTypeCode");
                        nowData.renovationId = jsonListObject.getInt("renovationId");
                        nowData.adjustCompleteDate = jsonListObject.getString("adjustCompleteDate");
                        System.out.println(nowData.toString());
                        decorationList1s.add(nowData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // onFinish runs on the UI thread: the reply's list is told at once, even after a
            // parse failure.
            if (tabIndex == 0) adapter.notifyDataSetChanged();
            else adapter1.notifyDataSetChanged();
            RefreshView();
        }
    }
}
