/*
 * Lists the workers of one renovation page by page and opens a worker's detail screen on tap.
 * onCreate binds a WorkerPropleListitem adapter to the shared workPropleDatas list and sends the
 * first request. Each reply updates pageNumData, appends rows to that list and then notifies the
 * adapter. Paging state lives in pageNumData: each request sends its endRow, and each reply writes
 * the new value back. Load-more sends the next request, while pull-down only redraws.
 */
package com.evlenor.iot.fhh.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.WorkerPropleListitem;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.javaBean.WorkPropleData;
import com.evlenor.iot.fhh.activity.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHHNowWorkerProple extends BaseActivety implements OnRefreshListener {
    private RefreshListView rListView;

    protected WorkerPropleListitem adapter;
    List<WorkPropleData> workPropleDatas = new ArrayList<>();

    SaveDataInfo saveDataInfo;
    DecorationData nowDecorationData;
    private PageNumData pageNumData = new PageNumData(0, 0, false, "app/queryWorkersrList");    //封装页码数据

    private void setParentView() {
        setTitleView();
        setTitle("查看现有工人名单");
        showReturnBtn(true);
        showForwardBtn(false);
    }

    @Override
    public void onClickBackCallBack() {
        HHHNowWorkerProple.this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 加载数据
     */
    void postLoadData() {
        // Each request sends whatever endRow pageNumData holds at that moment, so successive loads
        // follow the value written back by the latest reply.
        Map<String, String> params = new HashMap<>();
        params.put("renovationId", String.valueOf(nowDecorationData.getRenovationId()));
        params.put("endRow", String.valueOf(pageNumData.getEndRow()));

        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
    }

    class httpCallBack implements HttpCallBackListener {
        // endRow this request was sent with: a second reply for the same page is dropped.
        private final int sentEndRow = pageNumData.getEndRow();

        @Override
        public void onFinish(String response) {
            // Example: two loads are sent at endRow 10, and the first reply sets endRow 20, so the
            // second sees 10 != 20 and returns. A reply that leaves endRow unchanged does not trip
            // this check.
            if (sentEndRow != pageNumData.getEndRow()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);

                JSONObject data = jsonObject.getJSONObject("data");
                int endRow = Integer.parseInt(data.getString("endRow"));
                int totalSize = Integer.parseInt(data.getString("totalSize"));
                boolean isLastPage = data.getBoolean("isLastPage");

                // The paging state is written before the rows are parsed. A JSONException inside
                // the list loop therefore still leaves the new endRow in place, along with any
                // rows added before the failure, and RefreshView runs either way.
                pageNumData.endRow = endRow;
                pageNumData.totalSize = totalSize;
                pageNumData.isLastPage = isLastPage;

                JSONArray jsonArray = data.getJSONArray("list");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonListObject = jsonArray.getJSONObject(i);
                    WorkPropleData nowData = new WorkPropleData();
                    nowData.pictureContent = jsonListObject.getString("pictureContent");
                    nowData.identity = jsonListObject.getString("identity");
                    nowData.contactNumber = jsonListObject.getString("contactNumber");
                    nowData.workerName = jsonListObject.getString("workerName");
                    nowData.accessState = Integer.parseInt(jsonListObject.getString("accessState"));
                    nowData.workerId = Integer.parseInt(jsonListObject.getString("workerId"));

                    System.out.println(nowData.toString());
                    workPropleDatas.add(nowData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // onFinish runs on the UI thread: the adapter is told at once. RefreshView relies on
            // the adapter built in onCreate over workPropleDatas.
            RefreshView();
        }
    }

    public void RefreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_title_list_line_view);

        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        nowDecorationData = saveDataInfo.nowDecorationData;

        setParentView();

        postLoadData();

        rListView = (RefreshListView) findViewById(R.id.refreshlistview);

        // The adapter wraps workPropleDatas itself, so rows appended by later replies show up once
        // notifyDataSetChanged is called.
        adapter = new WorkerPropleListitem(this, R.layout.now_worker_prople_item, workPropleDatas);
        rListView.setAdapter(adapter);
        rListView.setOnRefreshListener(this);  //为listview绑定刷新回调函数

        //条目点击监听器
        rListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions run one ahead of workPropleDatas, so position 1 picks the first
                // worker. The chosen row travels in saveDataInfo to HHHWorkerPropleMsg.
                WorkPropleData data = workPropleDatas.get(position - 1);
                saveDataInfo.nowWorkPropleData = data;
                Intent intent = new Intent(HHHNowWorkerProple.this, HHHWorkerPropleMsg.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                HHHNowWorkerProple.this.startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });  //需要index-1
    }

    @Override
    public void onDownPullRefresh() {
        // Pull-down sends no request; it redraws the list as it stands and closes the header.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                adapter.notifyDataSetChanged();

                //告诉RefreshListView 数据刷新结束
                rListView.hideHeaderView();
            }


        }.execute();
    }

    @Override
    public void onLoadingMore() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // postLoadData only starts the request, and the task then sleeps one second before
                // onPostExecute redraws and closes the footer. A reply arriving after that is
                // still shown through RefreshView.
                postLoadData();
                SystemClock.sleep(1000);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                adapter.notifyDataSetChanged();

                //告诉RefreshListView 数据刷新结束
                rListView.hideFooterView();
            }


        }.execute();
    }

}
