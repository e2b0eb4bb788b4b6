/*
 * Lists the second-level material categories passed in by MaterialTypeActivity and opens
 * MaterialSelectionActivity for the chosen one. The list, storehouse code and mid come from the
 * intent extras, with no network request, so the adapter is filled directly at the end of
 * setImmersiveFlags. Tapping a row sends that entry's type code along with the storehouse code and
 * mid. The search row sends only the code and mid.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaterialTypeSonActivity extends BaseActivity {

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

  private BaseRecyclerAdapter<MaterialStoreHouse.TypeList.TypeSonList> adapter;
  /**
   * Starts as an empty list but is replaced by the intent's list extra, which the click handler
   * indexes by row position.
   */
  private List<MaterialStoreHouse.TypeList.TypeSonList> typeSonList;
  private String storehouseCode;
  private String mid;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_material_store_house;
  }

  @Override
  protected void initViews() {
    initLayout();
    setImmersiveFlags();
  }

  private void initLayout() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    toolbarTitle.setText("\u7269\u6599\u7c7b\u522b\u4e8c");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    // As in MaterialTypeActivity, refresh and load more fetch nothing; they only end their
    // animations after 2000 ms.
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
    refreshLayout.setEnableAutoLoadMore(false);
    searchTv.setText("\u8bf7\u8f93\u5165\u7269\u6599\u540d\u79f0");
    searchLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("storehousecode", storehouseCode);
        params.put("mid", mid);
        ActivityNavigator.startWithParams(MaterialTypeSonActivity.this, MaterialSelectionActivity.class, params);
      }
    });
  }

  private void setImmersiveFlags() {
    typeSonList = new ArrayList<>();
    if (getIntent() != null) {
      // The extras are read under the keys MaterialTypeActivity writes: list, storehousecode and
      // mid.
      typeSonList = (ArrayList<MaterialStoreHouse.TypeList.TypeSonList>) getIntent().getExtras().getSerializable("list");
      storehouseCode = getIntent().getExtras().getString("storehousecode");
      mid = getIntent().getExtras().getString("mid");
    }
    adapter = new BaseRecyclerAdapter<MaterialStoreHouse.TypeList.TypeSonList>(context, R.layout.maintain_item) {
      @Override
      public void convert(BaseViewHolder2 holder, MaterialStoreHouse.TypeList.TypeSonList typeList, int position, boolean isSelected) {
        if (typeList != null) {
          // The row shows only the child's type name; its type code is used later by the click
          // handler.
          holder.setText(R.id.postNameTv, typeList.getTypename());
        }
      }
    };
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView parent, View v, int position) {
        HashMap<String, String> params = new HashMap<>();
        // Example: tapping the second row, whose entry has type code T2, opens the selection
        // screen with typecode T2 plus the storehouse code and mid.
        params.put("typecode", typeSonList.get(position).getTypecode());
        params.put("storehousecode", storehouseCode);
        params.put("mid", mid);
        // Opens the screen with openWithParams and the context field, whereas the search row uses
        // startWithParams with the activity.
        ActivityNavigator.openWithParams(context, MaterialSelectionActivity.class, params);
      }
    });
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(context, 0,
        2, getResources().getColor(R.color.divide_gray_color)));
    // The adapter is filled straight from the intent's list, with no progress display or loader
    // involved.
    adapter.setData(typeSonList);
  }
}
