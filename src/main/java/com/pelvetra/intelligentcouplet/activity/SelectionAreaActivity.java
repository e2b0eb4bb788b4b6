/*
 * Shows a paged list of areas, lets the user filter it by name, and opens SelectionProjectActivity
 * for the tapped area. Every load goes through AreaPresenter.loadAreas(dataId, areaname). Replies
 * come back as SELECTTION_AREA events; their rows are appended to areaLists and pushed into the
 * adapter, and dataId advances to the reply's lastId. A search keeps one copy of the unfiltered
 * rows in areaTempLists. Clearing the text field puts that copy back and posts
 * SELECTTION_AREA_REFRESH so the adapter reloads. The first load starts in initData,
 * pull-to-refresh restarts from "0", and load-more is switched off.
 */
package com.pelvetra.intelligentcouplet.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectAreaResp;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能描述 选择区域
 */
public class SelectionAreaActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_btn)
    ImageButton searchBtn;
    @BindView(R.id.contentEt)
    EditText contentEt;


    private BaseRecyclerAdapter<SelectAreaResp.areaList> adapter;
    private AreaPresenter controller;
    /**
     * Backs the adapter and the row-click lookup. Replies append to it, while refresh and search
     * clear it first.
     */
    private List<SelectAreaResp.areaList> areaLists;
    /**
     * Copy of the list taken just before the first search since the field was last emptied. It is
     * restored when the search field is cleared.
     */
    private List<SelectAreaResp.areaList> areaTempLists;

    /**
     * -1 means no area. After any non-empty load it holds the first row's id, and a row tap
     * overwrites it.
     */
    private int areaId = -1;
    /**
     * String cursor for loadAreas. "0" requests the first page.
     */
    private String dataId = "0";
    /**
     * Name filter sent with every load. It stays empty until a search sets it and goes back to
     * empty when the field is cleared.
     */
    private String areaname = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_area;
    }

    @Override
    protected void initViews() {
        initView();
        initData();
    }

    private void initView() {
        setupToolbar(toolbar, toolbarTitle, "选择区域");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh empties the rows and restarts at cursor "0" with the current
                // areaname. The header is told to close after two seconds, whatever the reply
                // time.
                if (areaLists != null) {
                    areaLists.clear();
                }
                dataId = "0";
                controller.loadAreas(dataId, areaname);
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                controller.loadAreas(dataId, areaname);
                refreshlayout.finishLoadmore(2000);
            }
        });
        // Load-more is disabled here, so the load-more listener above does not run while this
        // stays false.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmore(false);
        contentEt.setHint("请选择区域名称");
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String ct = contentEt.getText().toString();
                // Only a fully empty field restores the copy. Each time the field empties, the
                // list is replaced by the copy. areaname is reset for later refresh and
                // load-more calls.
                if (ct == null || ct.equals("")) {
                    areaname = "";
                    if (areaTempLists != null && areaTempLists.size() > 0) {
                        areaLists.clear();
                        areaLists.addAll(areaTempLists);
                        // The refresh event reaches onEventBusCome, which hands areaLists to the
                        // adapter again.
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_AREA_REFRESH, null));
                    }
                    // Dropping the copy lets the next search take a fresh one of the rows shown
                    // then. Example: with 20 rows, a search for "a" copies the 20 and a search for
                    // "ab" keeps that copy. Clearing the field then restores the 20.
                    areaTempLists = null;
                }
            }
        });
    }

    private void initData() {
        controller = new AreaPresenter(context);
        adapter = new BaseRecyclerAdapter<SelectAreaResp.areaList>(context, R.layout.item_select_area) {
            @Override
            public void convert(BaseViewHolder2 holder, SelectAreaResp.areaList item, int position, boolean isScrolling) {
                if (item != null) {
                    // A null item leaves the recycled row's name text as it was.
                    holder.setText(R.id.NameTv, item.getAreaName().toString());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes areaLists, the list last given to the adapter. A tap sets
                // areaId from that row and opens the next screen.
                if (null != areaLists & areaLists.size() > 0) {
                    areaId = areaLists.get(position).getId();
                    nextActivity();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.login_rl_color)));
        areaLists = new ArrayList<>();
        // The progress dialog opened here is closed by onEventBusCome after any event.
        showProgress(getString(R.string.load_data_progress_msg));
        controller.loadAreas(dataId, areaname);
    }


    @OnClick({R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // An empty field still searches, with areaname set to empty.
                areaname = contentEt.getText().toString().trim();
                if (areaLists != null) {
                    // The copy is taken before clearing so the pre-search rows can be put back;
                    // only the first search since the field was last emptied takes it.
                    if (areaTempLists == null) {
                        areaTempLists = new ArrayList<>();
                        areaTempLists.addAll(areaLists);
                    }
                    areaLists.clear();
                }
                // Restarts paging: the filtered rows come from cursor "0" and fill the cleared
                // list when the reply arrives.
                dataId = "0";
                controller.loadAreas(dataId, areaname);
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (null != event) {
            switch (event.getCode()) {
                case MsgConstant.SELECTTION_AREA://获取区域列表返回事件
                    try {
                        // A payload of the wrong type, or a null area list at addAll, throws
                        // inside the try and ends in the operation_exception toast.
                        HttpResult<SelectAreaResp> result = (HttpResult<SelectAreaResp>) event.getData();
                        if (null != result) {
                            if (result.isSuccess()) {
                                if (null != result.data) {
                                    // Stored as text for the next loadAreas call.
                                    dataId = result.data.getLastId() + "";
                                    // Pages are appended, so areaLists has to be cleared before
                                    // asking for page "0"; refresh and search both do this.
                                    areaLists.addAll(result.data.getAreaList());
                                    if ((null != areaLists) && areaLists.size() > 0) {
                                        // Leaves a default id in areaId even when no row has been
                                        // tapped.
                                        areaId = areaLists.get(0).getId();
                                    }
                                    adapter.setItems(areaLists);
                                }
                            } else {
                                // A non-success status shows the prompt ErrorMessageUtil maps from
                                // result.status, and the rows and cursor stay as they were.
                                showShortToast(ErrorMessageUtil.getPrompt(result.status));
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                    }
                    break;
                case MsgConstant.SELECTTION_AREA_REFRESH:
                    adapter.setItems(areaLists);
                    break;
            }
            // Runs for every non-null event, including codes this screen ignores.
            closeProgress();
        } else {
            closeProgress();
            showShortToast(getResources().getString(R.string.load_data_failed));
        }
    }

    private void nextActivity() {
        // Only -1 counts as no selection; any other id, including 0, is passed on.
        if (areaId == -1) {
            showShortToast("请选择区域");
            return;
        }
        // The id goes into the raw map under the key "areaId" as an autoboxed Integer.
        HashMap intentData = new HashMap();
        intentData.put("areaId", areaId);
        ActivityUtil.startActivityWithMap(this, SelectionProjectActivity.class, intentData);
    }

}
