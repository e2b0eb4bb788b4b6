/*
 * Shows a two-level picker of matter types. Parent segments are on the left, and the children of
 * the chosen parent are on the right. The int extra workType picks both the title and which
 * presenter load runs: 1 (QJ_TYPE) loads work order types, any other value loads report types. The
 * result comes back as a MATTER_TYPE_ACTION_RESULT event on the main thread. It fills the left
 * list and defaults the right list to the first parent's children. Tapping a child posts
 * CHOOSE_MATTER_TYPE with that segment and closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.ordertype;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 工单类别选择列表
 *
 */
public class ProjectActivity extends BaseActivity {

  @BindView(R.id.leftRv)
  RecyclerView leftRv;
  @BindView(R.id.rightRv)
  RecyclerView rightRv;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * segments is shared by the result handler and the left click listener. childSegments is shared
   * by the left and right listeners, and a right-list position indexes into it.
   */
  private BaseRecyclerAdapter<MatterTypeSegment> leftAdapter;
  private BaseRecyclerAdapter<MatterTypeSegment> rightAdapter;
  private List<MatterTypeSegment> segments;
  private List<MatterTypeSegment> childSegments;
  WorkOrderPresenter matterTypeLoader;
  /**
   * Stays 0 when the extra is absent, which selects the report-type branch.
   */
  private int workType;
  public static final String WORKTYPE = "workType";
  public final static int QJ_TYPE = 1;
  private String title = "报事类型选择";

  @Override
  protected void initViews() {
    // initLayout runs first because it reads workType, and setImmersiveFlags uses workType to
    // choose the load call.
    initLayout();
    setImmersiveFlags();

  }

  private void initLayout() {
    Intent intent = getIntent();
    if (intent != null) {
      workType = intent.getIntExtra(WORKTYPE, 0);
    }

    if (workType == QJ_TYPE) {
      title = "工单类型选择";
    } else {
      title = "报事类型选择";
    }
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null once setSupportActionBar has run. The bar's own title is
    // blanked, and the text goes to setupToolbar together with toolbarTitle.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    setupToolbar(toolbar, toolbarTitle, title);

    LinearLayoutManager manager = new LinearLayoutManager(this);
    leftRv.setLayoutManager(manager);
    LinearLayoutManager rightManger = new LinearLayoutManager(this);
    rightRv.setLayoutManager(rightManger);
  }

  private void setImmersiveFlags() {
    // The load call comes at the end, after both adapters exist and are attached. That way the
    // result handler, which dereferences leftAdapter and rightAdapter, never meets a null adapter.
    matterTypeLoader = new WorkOrderPresenter(this);
    leftAdapter = new BaseRecyclerAdapter<MatterTypeSegment>(this, R.layout.choose_project_rv_item) {
      @Override
      public void convert(BaseViewHolder2 holder, MatterTypeSegment item, int layoutPosition,
          boolean isRepeated) {
        if (item != null) {
          holder.setText(R.id.contentTv, item.getTypeName());
        }
      }
    };
    leftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView parent, View itemView, int position) {
        // The whole segment list is serialized to the debug log on every left tap.
        Gson gson = new Gson();
        String json = gson.toJson(segments);
        LogUtil.debug("Gson=" + json);
        // leftAdapter displays segments, so the position indexes it directly. For example, tapping
        // row 2 puts segments.get(2).getList() into the right list. A null parent shows a toast
        // and leaves the right list unchanged.
        if (segments != null && segments.size() > 0) {
          if (segments.get(position) != null) {
            childSegments = segments.get(position).getList();
            rightAdapter.setData(childSegments);
          } else {
            showShortToast("上级为空");
          }
        } else {
          LogUtil.warn(getString(R.string.data_is_empty));
        }
      }
    });

    rightAdapter = new BaseRecyclerAdapter<MatterTypeSegment>(this, R.layout.choose_project_rv_item) {

      @Override
      public void convert(BaseViewHolder2 holder, MatterTypeSegment item, int layoutPosition,
          boolean isRepeated) {
        if (item != null) {
          holder.setText(R.id.contentTv, item.getTypeName());
        }
      }
    };
    rightAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView parent, View itemView, int position) {
        // The right list always holds childSegments, so the position maps straight to the tapped
        // child.
        if (childSegments != null && childSegments.size() > 0) {
          MatterTypeSegment reportSegment = new MatterTypeSegment();
          reportSegment = childSegments.get(position);
          Gson gson = new Gson();
          String json = gson.toJson(reportSegment);
          LogUtil.debug("onItemClick=" + json);
          // Subscribers to CHOOSE_MATTER_TYPE receive the chosen child segment. finish then closes
          // the picker, so one tap both selects and returns.
          EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.CHOOSE_MATTER_TYPE, reportSegment));
          finish();
        } else {
          LogUtil.warn(getString(R.string.data_is_empty));
        }
      }
    });
    leftRv.setAdapter(leftAdapter);
    rightRv.setAdapter(rightAdapter);

    // For example, workType 1 loads work order types, while 0 (also the missing-extra default)
    // loads report types.
    if (workType == QJ_TYPE) {
      matterTypeLoader.loadWorkOrderTypes();
    } else {
      matterTypeLoader.loadReportTypes();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_project;
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(EventMessage event) {
    // The base handling runs before this screen's own codes.
    super.onEventBusCome(event);
    if (null == event) {
      return;
    }
    switch (event.getCode()) {
      case MsgConstant.MATTER_TYPE_ACTION_RESULT:
        // For this code the event data must be an HttpResult whose data is a List of
        // MatterTypeSegment. The casts are unchecked.
        HttpResult httpResult = (HttpResult) event.getData();
        if (httpResult.isSuccess()) {
          segments = (List<MatterTypeSegment>) httpResult.data;
          // A failed or empty result leaves both lists as they were.
          if (segments != null && segments.size() > 0) {
            leftAdapter.setData(segments);
            // Until the user taps a parent, the right list shows the first parent's children.
            childSegments = segments.get(0).getList();
            rightAdapter.setData(childSegments);
          }
        }
        break;
    }

  }
}
