/*
 * Lists the first level of material categories for a storehouse and lets the user drill down or
 * search. initViews sets up the toolbar, list and search row, then reads the storehouse code and
 * mid from the intent, builds the adapter and asks MaterialLoader for the categories. The
 * MATERIAL_TYPE_LIST event fills typeList and the adapter. Tapping a row sends that category's
 * sub-list, with the code and mid, to MaterialTypeSonActivity. The search row opens
 * MaterialSelectionActivity with the code and mid.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.material.MaterialLoader;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialTypeActivity extends BaseActivity {

  @BindView(R.id.searchTv)
  TextView searchTv;
  @BindView(R.id.search_layout)
  LinearLayout searchLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  private BaseRecyclerAdapter<MaterialStoreHouse.TypeList> adapter;
  private MaterialLoader presenter;
  /**
   * Replaced by the server's list when the event arrives. The click handler indexes this list, so
   * it has to stay the same list the adapter shows.
   */
  private List<MaterialStoreHouse.TypeList> typeList;
  private String storehouseCode;
  private String mid;
  /**
   * Overwritten on each row tap with the tapped category's children, just before they go into the
   * bundle.
   */
  private ArrayList<MaterialStoreHouse.TypeList.TypeSonList> typeSonList;

  @Override
  protected int getLayoutId() {
    // Uses the same layout resource as MaterialStoreHouseActivity and MaterialTypeSonActivity.
    return R.layout.activity_material_store_house;
  }

  @Override
  protected void initViews() {
    // initLayout can run first because the search listener reads storehouseCode and mid only when
    // clicked, and by then setImmersiveFlags has filled them.
    initLayout();
    setImmersiveFlags();
  }

  private void initLayout() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    toolbarTitle.setText("\u7269\u6599\u7c7b\u522b\u4e00");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    // Pull-to-refresh reloads nothing; it only ends the refresh animation after 2000 ms. Load more
    // behaves the same way.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(2000);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore(2000);
      }
    });
    // Load more does not start on its own when the list reaches its end.
    refreshLayout.setEnableAutoLoadMore(false);
    searchTv.setText("\u8bf7\u8f93\u5165\u7269\u6599\u540d\u79f0");
    searchLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The search screen receives the storehouse code under the key storehousecode, although
        // this screen read it from the extra named code.
        HashMap<String, String> params = new HashMap<>();
        params.put("storehousecode", storehouseCode);
        params.put("mid", mid);
        ActivityNavigator.startWithParams(MaterialTypeActivity.this, MaterialSelectionActivity.class, params);
      }
    });
  }

  private void setImmersiveFlags() {
    if (getIntent() != null) {
      storehouseCode = getIntent().getStringExtra("code");
      mid = getIntent().getStringExtra("mid");
    }
    typeList = new ArrayList<>();
    typeSonList = new ArrayList<>();
    // Each row sets only the category's type name into postNameTv of maintain_item; a null item
    // leaves the row's text as it was.
    adapter = new BaseRecyclerAdapter<MaterialStoreHouse.TypeList>(context, R.layout.maintain_item) {
      @Override
      public void convert(BaseViewHolder2 holder, MaterialStoreHouse.TypeList typeList, int position, boolean isSelected) {
        if (typeList != null) {
          holder.setText(R.id.postNameTv, typeList.getTypename());
        }
      }
    };
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView parent, View v, int position) {
        Bundle bundle = new Bundle();
        // The position indexes typeList, which matches the adapter's rows once the event has given
        // both the same list.
        typeSonList = typeList.get(position).getList();
        // typeSonList is declared as an ArrayList so it can go into the bundle as a Serializable.
        // MaterialTypeSonActivity reads it back under the key list.
        bundle.putSerializable("list", typeSonList);
        bundle.putString("storehousecode", storehouseCode);
        bundle.putString("mid", mid);
        Intent intent = new Intent(MaterialTypeActivity.this, MaterialTypeSonActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
    recyclerView.setAdapter(adapter);
    // Draws row dividers in divide_gray_color.
    recyclerView.addItemDecoration(new DividerItemDecoration(context, 0,
        2, getResources().getColor(R.color.divide_gray_color)));
    presenter = new MaterialLoader(context);
    // The progress is closed in onEventBusCome, which runs on the main thread.
    showProgress("\u52a0\u8f7d\u4e2d...");
    // storehouseCode is null here if the launching intent had no code extra.
    presenter.loadTypes(storehouseCode);
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(EventMessage eventMsg) {
    super.onEventBusCome(eventMsg);
    closeProgress();
    if (eventMsg == null) {
      return;
    }
    // Events with other codes are ignored, though progress has already been closed.
    if (eventMsg.getCode() == MsgConstant.MATERIAL_TYPE_LIST) {
      if (eventMsg.getData() != null) {
        HttpResult<MaterialStoreHouse> resultBean = (HttpResult<MaterialStoreHouse>) eventMsg.getData();
        // On success the server's type list replaces the current one. Otherwise a message looked
        // up from the status is shown, and a null payload shows a fixed failure toast for 1000 ms.
        if (resultBean != null && resultBean.isSuccess()) {
          typeList = resultBean.data.getTypeList();
          adapter.setData(typeList);
        } else {
          showShortToast(ErrorMessageUtil.getErrorMessage(resultBean.status));
        }
      } else {
        ToastUtils2.showToast(context, "\u83b7\u53d6\u5931\u8d25!", 1000);
      }
    }
  }
}
