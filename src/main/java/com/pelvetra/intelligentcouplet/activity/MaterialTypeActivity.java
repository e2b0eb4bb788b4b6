/*
 * Shows the first level of material categories for one storehouse and leads on to the next step.
 * On start it reads the storehouse code and mid from the launching intent, shows a progress dialog
 * and asks MaterialStoreHouseController for the category list. The answer arrives later as a
 * MATERIAL_TYPE_LIST event on the main thread, which replaces the list the adapter shows. Tapping
 * a category sends its child list, the storehouse code and mid to MaterialTypeSonActivity. Tapping
 * the search bar sends the two values to MaterialSelectionActivity through
 * ActivityUtil.skipAnotherActivityAndFinish.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.controller.MaterialStoreHouseController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物料一级分类
 */
public class MaterialTypeActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.searchTv)
    TextView searchTv;
    private BaseRecyclerAdapter<MaterialStoreHouse.TypeList> adapter;
    /**
     * Rows shown by the adapter. Item clicks index into this list by adapter position, so it must
     * be the same list last handed to the adapter.
     */
    private List<MaterialStoreHouse.TypeList> datas;
    private MaterialStoreHouseController controller;

    /**
     * Read from the "code" extra in initData but forwarded under the key "storehousecode". It is
     * null if the launching intent lacks that extra.
     */
    private String storehousecode;
    private String mid;

    /**
     * Holds the child list of the last tapped category. It is typed as ArrayList because it is put
     * into a Bundle as a Serializable.
     */
    private ArrayList<MaterialStoreHouse.TypeList.TypeSonList> list;

    @Override
    protected int getLayout() {
        return R.layout.activity_material_store_house;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("物料类别一");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh and load-more fetch nothing: each just ends its animation after 2000 ms.
        // The list only changes when the initial request answers.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);

        searchTv.setText("请输入物料名称");
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("storehousecode", storehousecode);
                map.put("mid", mid);
                ActivityUtil.skipAnotherActivityAndFinish(MaterialTypeActivity.this, MaterialSelectionActivity.class, map);
            }
        });
    }

    private void initData() {
        // The incoming key is "code", not "storehousecode", so any screen launching this one must
        // use that key.
        if (getIntent()!=null){
            storehousecode=getIntent().getStringExtra("code");
            mid=getIntent().getStringExtra("mid");
        }
        // Starts empty so the adapter and click handler have a list before the request answers.
        datas = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<MaterialStoreHouse.TypeList>(context, R.layout.maintain_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, MaterialStoreHouse.TypeList item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.postNameTv, item.getTypename());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // Replaces list with the tapped category's children. The position comes from the
                // adapter, which shows datas, so the two stay aligned.
                list = datas.get(position).getList();
                bundle.putSerializable("list", list);
                bundle.putString("storehousecode", storehousecode);
                bundle.putString("mid", mid);
                Intent direct = new Intent(MaterialTypeActivity.this, MaterialTypeSonActivity.class);
                direct.putExtras(bundle);
                startActivity(direct);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

        controller = new MaterialStoreHouseController(context);
        showProgress("加载中...");
        // The request is asynchronous. Its result comes back through onEventBusCome, which is also
        // where the progress dialog is closed.
        controller.getMaterialTypeList(storehousecode);
    }

    /**
     * Any event closes the progress dialog, even one with another code, but only
     * MATERIAL_TYPE_LIST is handled. Non-null data is cast unchecked to HttpResult of
     * MaterialStoreHouse.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event!=null&&event.getCode()==MsgConstant.MATERIAL_TYPE_LIST){
            if (event.getData()!=null){
                HttpResult<MaterialStoreHouse> httpResult= (HttpResult<MaterialStoreHouse>) event.getData();
                if (httpResult!=null&&httpResult.isSuccess()){
                    // Replacing datas as well as the adapter's source keeps item-click positions
                    // pointing at the rows on screen.
                    datas=httpResult.data.getTypeList();
                    adapter.changeDataSource(datas);
                }else {
                    // A response that is not successful is shown as a short prompt derived from
                    // its status.
                    tipShort(PromptUtil.getPrompt(httpResult.status));
                }
            }else {
                // An event of the right code with null data shows a one-second toast instead.
                ToastUtil.setToatBytTime(context,"获取失败!",1000);
            }
        }
    }
}
