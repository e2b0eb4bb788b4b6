/*
 * Shows one worker's details and three paged record lists in a swipeable pager, filling each from
 * POST requests keyed by the worker id that the launching intent carries. onCreate starts the
 * details request and the first page of the address list, then wires a tab grid and a ViewPager
 * whose three pages each hold a RefreshListView and its adapter. Tab taps and swipes both pass
 * through the tab listener, which keeps the highlight, the shown page and currIndex in step and
 * loads the other two lists on first visit. Each loader appends reply rows to its own list and
 * stores the reply's paging values in its own PageNumData, and load-more goes to whichever list
 * currIndex names.
 */
package com.evlenor.iot.fhh.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.ImageAdapter;
import com.evlenor.iot.fhh.activity.adapters.WorkPropleTabSelectAdapter;
import com.evlenor.iot.fhh.activity.adapters.WorkersAdressListItem;
import com.evlenor.iot.fhh.activity.adapters.WorkersCheckWorkListItem;
import com.evlenor.iot.fhh.activity.adapters.WorkersDataChangeListItem;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.javaBean.WorkPropleData;
import com.evlenor.iot.fhh.activity.javaBean.WorkersAdressData;
import com.evlenor.iot.fhh.activity.javaBean.WorkersCheckWork;
import com.evlenor.iot.fhh.activity.javaBean.WorkersDataChangeData;
import com.evlenor.iot.fhh.activity.javaBean.WorkersInfoData;
import com.evlenor.iot.fhh.activity.util.HttpUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工人名单
 */


public class HHHWorkerPropleMsg extends BaseActivety implements OnRefreshListener {

    /**
     * Filled from the intent in onCreate. The worker id in nowProple is sent as userId by every
     * request, and nowWorkersInfoData stays null until the details reply parses.
     */
    SaveDataInfo saveDataInfo;
    WorkersInfoData nowWorkersInfoData;
    DecorationData nowDecorationData;
    WorkPropleData nowProple;

    /**
     * One list view and adapter per pager page, in page order 0, 1, 2. RefreshData and
     * onLoadingMore use currIndex to choose among them.
     */
    private RefreshListView rlistView;
    WorkersAdressListItem adapter1;
    private RefreshListView rlistView1;
    WorkersCheckWorkListItem adapter2;
    private RefreshListView rlistView2;
    WorkersDataChangeListItem adapter3;
    /**
     * Each loader sends getUrlModel() as the request path and getEndRow() as endRow, then writes
     * endRow, totalSize and isLastPage back from the reply, so each tab pages on its own.
     */
    private PageNumData pageWorkersAdressData = new PageNumData(0,0,false,"app/queryWorkersAdress");
    private PageNumData pageWorkersCheckWorkData = new PageNumData(0,0,false,"app/queryWorkersCheckWork");
    private PageNumData pageWorkersDataChangeData = new PageNumData(0,0,false,"app/queryWorkersDataChange");
    /**
     * Index of the page last reported by onPageSelected, which is its only writer; with three
     * pages it stays in 0..2.
     */
    private int currIndex = 0;

    private void setParentView(){
        setTitleView();
        setTitle("查看现有工人名单");
        showReturnBtn(true);
        showForwardBtn(false);
    }

    @Override
    public void onClickBackCallBack() {
        finish();
        // Zero resource ids turn off the exit animation, so the screen closes with no transition.
        overridePendingTransition(0,0);
    }

    GridView selectGridView;
    WorkPropleTabSelectAdapter selectAdapter;

    ImageView propleImage;
    TextView name;
    TextView phone;
    TextView userCard;
    GridView cardImageList;


    ViewPager viewPager;//页卡内容
    ArrayList<View> pageview;//存放View

    /**
     * These same list objects are handed to the adapters below, so a loader adds rows here and
     * then only needs to notify its adapter.
     */
    List<WorkersCheckWork> workersCheckWorkList = new ArrayList<WorkersCheckWork>();
    List<WorkersAdressData> workersAdressList = new ArrayList<WorkersAdressData>();
    List<WorkersDataChangeData> workersDataChangeList = new ArrayList<WorkersDataChangeData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worker_prople_msg);
        setParentView();

        // The intent must carry a SaveDataInfo under "saveDataInfo", because nowProple is read
        // from it at once and every request needs its worker id.
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        nowProple = saveDataInfo.nowWorkPropleData;
        nowDecorationData = saveDataInfo.nowDecorationData;

        // Requested before the views below are looked up; the reply reaches them later through the
        // main queue.
        postLoadData();

        //实例化列表选择器
        selectGridView = (GridView) findViewById(R.id.menu_select_grid);
        //实例列表适配器类
        selectAdapter = new WorkPropleTabSelectAdapter(this);
        //设置适配器
        selectGridView.setAdapter(selectAdapter);
        //设置监听器
        selectGridView.setOnItemClickListener(new SelectItemMyListener());

        // Only the first tab's list is fetched here; the other two wait until their tab is shown.
        postLoadWorkersAdressData();


        propleImage = (ImageView) findViewById(R.id.prople_image);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        userCard = (TextView) findViewById(R.id.user_card);
        cardImageList = (GridView) findViewById(R.id.card_image_list);

        viewPager = (ViewPager) findViewById(R.id.viewPager);//得到viewPager

        LayoutInflater inflater = getLayoutInflater();
        // All three pages come from one layout; each lookup below searches its own page root, so
        // the three list views are distinct.
        View view1 = inflater.inflate(R.layout.list_bg_white_view, null);
        View view2 = inflater.inflate(R.layout.list_bg_white_view, null);
        View view3 = inflater.inflate(R.layout.list_bg_white_view, null);

        //实例化ArrayList
        pageview = new ArrayList<View>();
        //把要显示的View加入到ArrayList中
        pageview.add(view1);
        pageview.add(view2);
        pageview.add(view3);

        rlistView =  (RefreshListView) view1.findViewById(R.id.refreshlistview);
        rlistView1 =  (RefreshListView) view2.findViewById(R.id.refreshlistview);
        rlistView2 =  (RefreshListView) view3.findViewById(R.id.refreshlistview);

        // The first two adapters share one row layout; the third uses another.
        adapter1 = new WorkersAdressListItem(this,R.layout.worker_prople_msg_1,workersAdressList);
        rlistView.setAdapter(adapter1);
        // All three lists report to this activity, so the refresh handlers cannot tell which list
        // fired: load-more goes by currIndex and pull-down acts on all three.
        rlistView.setOnRefreshListener(this);

        adapter2 = new WorkersCheckWorkListItem(this,R.layout.worker_prople_msg_1,workersCheckWorkList);
        rlistView1.setAdapter(adapter2);
        rlistView1.setOnRefreshListener(this);

        adapter3 = new WorkersDataChangeListItem(this,R.layout.worker_prople_msg_3,workersDataChangeList);
        rlistView2.setAdapter(adapter3);
        rlistView2.setOnRefreshListener(this);

        //数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            //获取当前窗体界面数
            public int getCount() {
                // Fixed at three, the pages built above.
                return pageview.size();
            }

            @Override
            //判断是否由对象生成界面
            public boolean isViewFromObject(View arg0, Object arg1) {
                // A plain identity check works because instantiateItem returns the page view
                // itself as the key object.
                return arg0 == arg1;
            }

            //使从ViewGroup中移除当前View
            public void destroyItem(View arg0, int arg1, Object arg2) {
                ((ViewPager) arg0).removeView(pageview.get(arg1));
            }

            //返回一个对象，这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
            public Object instantiateItem(View arg0, int arg1) {
                ((ViewPager) arg0).addView(pageview.get(arg1));
                // Pages are built once and kept in pageview, and the pager only attaches and
                // detaches them, so a page that leaves the pager keeps its list view and adapter.
                return pageview.get(arg1);
            }
        };
        //绑定适配器
        viewPager.setAdapter(mPagerAdapter);
        //设置页面切换监听，记录当前页
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        // Page 0 matches tab 0, whose list is the one already requested.
        viewPager.setCurrentItem(0);

    }


    void postLoadData() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("userId",String.valueOf(nowProple.getWorkerId()));
        HttpUtil.sendPostMessage("app/getWorkersInfo", params, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If "data" is missing, the exception jumps to the catch before
                    // nowWorkersInfoData is assigned, so on this first load it stays null and
                    // RefreshView is skipped.
                    final JSONObject data = jsonObject.getJSONObject("data");
                    nowWorkersInfoData = new WorkersInfoData();
                    nowWorkersInfoData.workerName = data.getString("workerName");
                    nowWorkersInfoData.contactNumber = data.getString("contactNumber");
                    nowWorkersInfoData.identity = data.getString("identity");
                    nowWorkersInfoData.identityPhotoP = data.getString("identityPhotoP");
                    nowWorkersInfoData.identityPhotoB = data.getString("identityPhotoB");
                    nowWorkersInfoData.userPhotoB = data.getString("userPhotoB");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The new thread exists only to call runOnUiThread. From a non-UI thread that call
                // posts RefreshView to the main queue, so it runs after onCreate returns, when the
                // views it writes to are already assigned. It runs once nowWorkersInfoData was set,
                // even if some field was missing, and not once the screen is destroyed.
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (nowWorkersInfoData != null && !isDestroyed()) {
                                    RefreshView(); //刷表
                                }
                            }
                        });
                    }
                }).start();
            }

        });
    }

    void postLoadWorkersAdressData() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("userId",String.valueOf(nowProple.getWorkerId()));
        // Example: a reply whose endRow is "10" is parsed to 10 and stored, and the next call for
        // this tab sends getEndRow()'s value from that state; the new rows go after the ten
        // already in the list.
        params.put("endRow",String.valueOf(pageWorkersAdressData.getEndRow()));

        HttpUtil.sendPostMessage(pageWorkersAdressData.getUrlModel(), params, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final JSONObject data = jsonObject.getJSONObject("data");

                    // A value that is not a whole number makes Integer.parseInt throw
                    // NumberFormatException, which the JSONException catch below does not handle.
                    int endRow = Integer.parseInt(data.getString("endRow"));
                    int totalSize = Integer.parseInt(data.getString("totalSize"));
                    boolean isLastPage = data.getBoolean("isLastPage");
                    pageWorkersAdressData.endRow = endRow;
                    pageWorkersAdressData.totalSize = totalSize;
                    pageWorkersAdressData.isLastPage = isLastPage;

                    JSONArray jsonArray = data.getJSONArray("list");
                    // Rows are only ever appended, so pages accumulate. A parse failure partway
                    // leaves the rows already added from this reply in the list, and the paging
                    // values above stay as set.
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);
                        WorkersAdressData nextData = new WorkersAdressData();
                        nextData.setConstructionAdress(jsonListObject.getString("constructionAdress"));
                        nextData.setConstructionStartDate(jsonListObject.getString("constructionStartDate"));
                        nextData.setConstructionEndDate(jsonListObject.getString("constructionEndDate"));

                        workersAdressList.add(nextData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure, so the loading footer of this tab's list is
                // hidden either way.
                adapter1.notifyDataSetChanged();
                rlistView.hideFooterView();
                // Also notifies whichever list is on screen, which may differ from the one just
                // filled.
                RefreshData(); //刷表
            }

        });
    }

    /**
     * Same flow as the address loader, with its own page state, list and adapter. It runs on the
     * first visit to tab 1 and on load-more while currIndex is 1.
     */
    void postLoadWorkersCheckWorkData() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("userId",String.valueOf(nowProple.getWorkerId()));
        params.put("endRow",String.valueOf(pageWorkersCheckWorkData.getEndRow()));

        HttpUtil.sendPostMessage(pageWorkersCheckWorkData.getUrlModel(), params, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final JSONObject data = jsonObject.getJSONObject("data");

                    int endRow = Integer.parseInt(data.getString("endRow"));
                    int totalSize = Integer.parseInt(data.getString("totalSize"));
                    boolean isLastPage = data.getBoolean("isLastPage");
                    pageWorkersCheckWorkData.endRow = endRow;
                    pageWorkersCheckWorkData.totalSize = totalSize;
                    pageWorkersCheckWorkData.isLastPage = isLastPage;

                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);
                        WorkersCheckWork nextData = new WorkersCheckWork();
                        nextData.setCheckWorkAdress(jsonListObject.getString("checkWorkAdress"));
                        nextData.setCheckWorkTime(jsonListObject.getString("checkWorkTime"));

                        workersCheckWorkList.add(nextData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter2.notifyDataSetChanged();
                rlistView1.hideFooterView();
                RefreshData(); //刷表
            }

        });
    }
    /**
     * Same flow again for the third tab: first visit to tab 2, or load-more while currIndex is 2.
     */
    void postLoadWorkersDataChangeData() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("userId",String.valueOf(nowProple.getWorkerId()));
        params.put("endRow",String.valueOf(pageWorkersDataChangeData.getEndRow()));

        HttpUtil.sendPostMessage(pageWorkersDataChangeData.getUrlModel(), params, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final JSONObject data = jsonObject.getJSONObject("data");

                    int endRow = Integer.parseInt(data.getString("endRow"));
                    int totalSize = Integer.parseInt(data.getString("totalSize"));
                    boolean isLastPage = data.getBoolean("isLastPage");
                    pageWorkersDataChangeData.endRow = endRow;
                    pageWorkersDataChangeData.totalSize = totalSize;
                    pageWorkersDataChangeData.isLastPage = isLastPage;

                    JSONArray jsonArray = data.getJSONArray("list");
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonListObject = jsonArray.getJSONObject(i);
                        WorkersDataChangeData nextData = new WorkersDataChangeData();
                        nextData.setChangeDate(jsonListObject.getString("changeDate"));
                        nextData.setChangeState(jsonListObject.getString("changeState"));
                        nextData.setChangContent(jsonListObject.getString("changContent"));

                        workersDataChangeList.add(nextData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter3.notifyDataSetChanged();
                rlistView2.hideFooterView();
                RefreshData(); //刷表
            }

        });
    }

    /**
     * Notifies the list at currIndex and hides its footer. Each loader first notifies the list its
     * data went into, which need not be the one on screen, and hides that list's footer.
     */
    public void RefreshData() {
        // Any currIndex outside 0..2 would change nothing, but onPageSelected only sets page
        // indexes 0 to 2.
        if(currIndex == 0){
            adapter1.notifyDataSetChanged();
            rlistView.hideFooterView();//数据改变通知适配器
        } else if (currIndex == 1){
            adapter2.notifyDataSetChanged();
            rlistView1.hideFooterView();//数据改变通知适配器
        } else if (currIndex == 2){
            adapter3.notifyDataSetChanged();
            rlistView2.hideFooterView();//数据改变通知适配器
        }
    }

    public void RefreshView() {
        // userPhotoB serves as the header picture and is also the third image in the grid below.
        String  url = nowWorkersInfoData.getUserPhotoB();
        Glide.with(this).load(url).into(propleImage);

        name.setText(nowWorkersInfoData.workerName);
        phone.setText(nowWorkersInfoData.getContactNumber());
        userCard.setText(nowWorkersInfoData.getIdentity());
        // Grid order is fixed: the two identity photos (P first, then B), then the user photo.
        String[] images = {nowWorkersInfoData.getIdentityPhotoP(),nowWorkersInfoData.getIdentityPhotoB(),nowWorkersInfoData.getUserPhotoB()};
        // This local ImageAdapter shares its name with the tab-grid adapter field, which it hides
        // only inside this method; the field keeps the tab adapter.
        ImageAdapter selectAdapter = new ImageAdapter(this,images);
        cardImageList.setAdapter(selectAdapter);
    }

    /**
     * Handles real taps on the tab grid and calls made by onPageSelected after a swipe. The latter
     * pass a null view, which this method never reads.
     */
    class SelectItemMyListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Set before setCurrentItem, which can lead to onPageSelected; that method compares
            // selectedPosition with the page to decide whether to call back in here.
            selectAdapter.setSelectedPosition( position );
            switch (position){
                case 0:
                    viewPager.setCurrentItem(0);//点击标题，页卡内容也会自动切换
                    break;

                case 1:
                    // Pages 1 and 2 load lazily on the first tap or swipe that finds their list
                    // empty. Page 0 is loaded in onCreate. A tab whose server result was empty
                    // requests again on every visit.
                    if(workersCheckWorkList.size() < 1) {
                        postLoadWorkersCheckWorkData();
                    }
                    viewPager.setCurrentItem(1);//点击标题，页卡内容也会自动切换
                    break;
                case 2:
                    if(workersDataChangeList.size() < 1) {
                        postLoadWorkersDataChangeData();
                    }
                    viewPager.setCurrentItem(2);//点击标题，页卡内容也会自动切换

                    break;
            }
            // Redraws the tab grid so the new highlight shows at once.
            selectAdapter.notifyDataSetChanged( );//立即更新

        }
    }

    // ViewPager页面切换监听类
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageSelected(int arg0) {//arg0表示当前页的索引
            // Also fires when a tab click calls setCurrentItem, so tab clicks and swipes both keep
            // currIndex in step. A swipe leaves the highlight on the old tab: it then goes through
            // that tab's click, which moves the highlight and loads an empty page.
            currIndex = arg0;
            if (selectAdapter.selectedPosition != arg0) {
                // Passes the page index both as position and as id; only the position is used.
                new SelectItemMyListener().onItemClick(selectGridView, null, arg0, arg0);
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }



    @Override
    public void onDownPullRefresh() {
        // The background step does no work, so the only effect is that, once the task returns to
        // the main thread, the pull header of all three lists is hidden. Nothing is fetched again
        // and the lists keep their rows.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                rlistView.hideHeaderView();
                rlistView1.hideHeaderView();
                rlistView2.hideHeaderView();
            }
        }.execute();
    }

    @Override
    public void onLoadingMore() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // The request starts from the AsyncTask's worker thread; its reply is handled by
                // the loader's own callback, which notifies and hides the footer itself.
                if(currIndex == 0){
                    postLoadWorkersAdressData();//获取网络数据，并添加到listView当中

                } else if(currIndex == 1){
                    postLoadWorkersCheckWorkData();

                } else if(currIndex == 2){
                    postLoadWorkersDataChangeData();
                }
                // Keeps the footer visible for at least a second. If the reply comes later, the
                // loader's callback updates the list a second time.
                SystemClock.sleep(1000);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // currIndex is read again here, after the pause, so a page change during that
                // second sends this update to the newly shown list.
                if(currIndex == 0){

                    adapter1.notifyDataSetChanged();//数据改变通知适配器
                    rlistView.hideFooterView();
                } else if(currIndex == 1){

                    adapter2.notifyDataSetChanged();//数据改变通知适配器
                    rlistView1.hideFooterView();
                } else if(currIndex == 2){

                    adapter3.notifyDataSetChanged();//数据改变通知适配器
                    rlistView2.hideFooterView();
                }

            }
        }.execute();

    }

}
