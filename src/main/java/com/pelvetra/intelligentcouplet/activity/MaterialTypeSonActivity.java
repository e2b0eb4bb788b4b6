/*
 * Shows the second-level material categories that MaterialTypeActivity passes in, without any
 * network request. initData takes the child list, storehouse code and mid from the intent extras
 * and loads the list straight into the adapter. Tapping a row opens MaterialSelectionActivity with
 * the row's typecode plus the storehouse code and mid. Tapping the search bar sends only the
 * storehouse code and mid, through ActivityUtil.skipAnotherActivityAndFinish.
 */
package com.pelvetra.intelligentcouplet.activity;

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
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.controller.MaterialStoreHouseController;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 物料二级分类
 */
public class MaterialTypeSonActivity extends BaseActivity {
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
    private BaseRecyclerAdapter<MaterialStoreHouse.TypeList.TypeSonList> adapter;
    /**
     * Set from the "list" extra. Item clicks read typecode from it by adapter position, so it must
     * stay the list given to the adapter.
     */
    private List<MaterialStoreHouse.TypeList.TypeSonList> datas;
    private MaterialStoreHouseController controller;

    private String storehousecode;
    private String mid;

    @Override
    protected int getLayout() {
        // Reuses the first-level layout, so both screens depend on the same view ids their view
        // binders look up.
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
        toolbarTitle.setText("物料类别二");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // As in the first level, refresh and load-more only end their animation after 2000 ms and
        // fetch nothing.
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
                ActivityUtil.skipAnotherActivityAndFinish(MaterialTypeSonActivity.this, MaterialSelectionActivity.class, map);
            }
        });
    }

    /**
     * The extras keys must match those MaterialTypeActivity puts in its Bundle: "list",
     * "storehousecode" and "mid". The empty list made first is overwritten by the cast extra.
     */
    private void initData() {
        datas = new ArrayList<>();
        if (getIntent() != null) {
            datas = (ArrayList<MaterialStoreHouse.TypeList.TypeSonList>) getIntent().getExtras().getSerializable("list");
            storehousecode = getIntent().getExtras().getString("storehousecode");
            mid = getIntent().getExtras().getString("mid");
        }


        adapter = new BaseRecyclerAdapter<MaterialStoreHouse.TypeList.TypeSonList>(context, R.layout.maintain_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, MaterialStoreHouse.TypeList.TypeSonList item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.postNameTv, item.getTypename());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Adds the tapped row's typecode to the same two values the search bar sends.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("typecode", datas.get(position).getTypecode());
                hashMap.put("storehousecode", storehousecode);
                hashMap.put("mid", mid);
                ActivityUtil.skipAnotherActivity(context, MaterialSelectionActivity.class, hashMap);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        // Filled once from the passed list. Nothing later in this screen replaces it.
        adapter.changeDataSource(datas);
    }
}
