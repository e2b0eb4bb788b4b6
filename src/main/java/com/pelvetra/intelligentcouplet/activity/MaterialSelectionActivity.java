/*
 * Lets the user pick materials from a list loaded through MaterialStoreHouseController and hands
 * the chosen ones back through the event dispatcher. Intent extras decide whether the list loads
 * at once (a type code is given) or waits for a name search. Responses arrive asynchronously as
 * MATERIAL_SELECT_LIST events in onEventBusCome, which passes them to the adapter. Checkbox
 * toggles maintain selectedDatas, matched by product id plus batch id, and a sticky
 * SELECTED_MATERIAL event can preset it. The toolbar's right action stamps mid on each selection,
 * posts them as MATERIAL_SELECT_INFO and closes the chain of material screens.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.controller.MaterialStoreHouseController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 材料选择界面
 */
public class MaterialSelectionActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.orderNoEt)
    EditText orderNoEt;
    @Bind(R.id.cancel_tv)
    TextView cancel_tv;
    @Bind(R.id.search_btn)
    ImageButton searchBtn;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Replaced as a whole by each successful list response rather than appended to; the adapter's
     * click handling reads rows from it by position.
     */
    private List<PostMaterialItemBean> datas;
    private BaseRecyclerAdapter<PostMaterialItemBean> adapter;
    private MaterialStoreHouseController controller;
    /**
     * Starts empty, so the first type-based load and pull-to-refresh send no name filter until a
     * search has run.
     */
    private String searchKey = "";
    /**
     * Null until the first checkbox toggle or a SELECTED_MATERIAL event; entries are matched by
     * the proid and batchid pair, not by position.
     */
    private List<PostMaterialItemBean> selectedDatas;
    @Bind(R.id.searchLL)
    LinearLayout searchLL;
    /**
     * typecode, storehousecode and mid come from intent extras in initData and stay null when the
     * extra is absent.
     */
    private String typecode;
    private String storehousecode;
    private String mid;
    @Bind(R.id.content_LL)
    LinearLayout content_LL;

    @Override
    protected int getLayout() {
        return R.layout.activity_material_selection;
    }

    @Override
    protected void initViewAndData() {
        // The listeners set up in initView use controller, which initData creates; this is fine
        // because they only fire on later user actions.
        initView();
        initData();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanks the default action bar title so that only toolbarTitle shows the heading.
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("物料选择");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads with the current typecode and searchKey, while the search paths
                // pass an empty type code.
                if (datas != null) {
                    datas.clear();
                }
                //下拉刷新
                controller.getMaterialList(typecode, storehousecode, searchKey);
                showLoadProgress();
                // Ends the refresh animation after a 2000 ms delay, whatever the response time;
                // the progress indicator is closed separately in onEventBusCome.
                refreshlayout.finishRefresh(2000);
            }
        });
        // There is no paging, so load-more only stops the footer animation after 2000 ms without
        // sending a request.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //没有上拉加载  可不做请求处理
                refreshlayout.finishLoadmore(2000);
            }
        });
        // Keeps the footer from triggering load-more just because the list is scrolled to the
        // bottom.
        refreshLayout.setEnableAutoLoadmore(false);

        //设置文本框提示
        orderNoEt.setHint("请输入物料名称");
        //搜索键监听
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming means input such as "  bolt " searches for "bolt"; blank input
                    // sends no request but still hides the keyboard below.
                    searchKey = orderNoEt.getText().toString().trim();
                    if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                        //查询数据
                        if (datas != null) {
                            datas.clear();
                        }
                        showLoadProgress();
                        // The empty type code lets the name filter run across all types of this
                        // store house.
                        controller.getMaterialList("", storehousecode, searchKey);
                    }
                    //得到InputMethodManager的实例
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method is active for this field;
                    // the window token comes from the focused view.
                    if (imm.isActive(orderNoEt)) {
                        //如果开启
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the search action; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });

        // The button repeats the keyboard search path: it uses the same trimmed key and request,
        // and hides the keyboard in the same way.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey = orderNoEt.getText().toString().trim();
                if (searchKey != null && !TextUtils.isEmpty(searchKey)) {
                    //查询数据
                    if (datas != null) {
                        datas.clear();
                    }
                    showLoadProgress();
                    controller.getMaterialList("", storehousecode, searchKey);
                }
                //得到InputMethodManager的实例
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(orderNoEt)) {
                    //如果开启
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the text; searchKey and the displayed list keep their values until
                // the next search.
                orderNoEt.setText("");
            }
        });

    }

    private void initData() {
        if (getIntent() != null) {
            typecode = getIntent().getStringExtra("typecode");
            storehousecode = getIntent().getStringExtra("storehousecode");
            mid = getIntent().getStringExtra("mid");
        }
        // A non-empty typecode hides the search bar and, below, triggers an immediate load;
        // without one the list stays empty until the user searches.
        if (typecode != null && !typecode.equals("")) {
            searchLL.setVisibility(View.GONE);
        }
        datas = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.maintain_four_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final PostMaterialItemBean item, final int position, boolean isScrolling) {
                if (item != null) {
                    // Each row reads "name---unit", for example "Bolt---pcs".
                    holder.setText(R.id.postNameTv, item.getProname() + "---" + item.getUnit());

                    final CheckBox checkBox = (CheckBox) holder.getView(R.id.typeCkb);
                    TextView postName_tv = (TextView) holder.getView(R.id.postNameTv);
                    // Tapping the label performs a checkbox click, so it goes through the same
                    // change listener as tapping the box itself.
                    postName_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.performClick();
                        }
                    });
                    // 复用的条目先清除勾选状态，避免显示上一条的选择
                    checkBox.setOnCheckedChangeListener(null);
                    // Because the listener was removed first, this reset does not reach
                    // setSelectedData and does not drop a recycled row's item from selectedDatas.
                    checkBox.setChecked(false);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setSelectedData(position, isChecked);
                        }
                    });
                    // Re-checking a row that is already selected fires the new listener, but
                    // setSelectedData finds the match and changes nothing, so neednum is kept and
                    // no duplicate is added.
                    if (selectedDatas != null) {
                        for (PostMaterialItemBean pmi : selectedDatas) {
                            if (pmi.getProid().equals(item.getProid()) && pmi.getBatchid().equals(item.getBatchid())) {
                                checkBox.setChecked(true);
                                break;
                            }
                        }
                    }

                }
            }
        };
        recyclerView.setAdapter(adapter);
        //设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(context,
                0, 2, getResources().getColor(R.color.divide_gray_color)));

        controller = new MaterialStoreHouseController(context);
        if (typecode != null && !typecode.equals("")) {
            showProgress("加载中...");
            controller.getMaterialList(typecode, storehousecode, searchKey);
        }
        content_LL.setVisibility(View.GONE);

    }

    /**
     * Takes the row at position from datas and searches selectedDatas for the same proid and
     * batchid. Checking adds the row only if it is absent, and unchecking removes the match. Calls
     * are ignored while datas is null or empty, and selectedDatas is created when first needed.
     */
    private void setSelectedData(int position, Boolean flag) {
        if (datas != null && datas.size() > 0) {
            PostMaterialItemBean materialList = datas.get(position);
            boolean isExist = false;
            int m = -1;
            if (selectedDatas == null) {
                selectedDatas = new ArrayList<>();
            }
            for (int i = 0; i < selectedDatas.size(); i++) {
                if (selectedDatas.get(i).getProid().equals(materialList.getProid()) && selectedDatas.get(i).getBatchid().equals(materialList.getBatchid())) {
                    isExist = true;
                    m = i;
                    break;
                }
            }
            if (flag) {
                if (!isExist) {
                    // A newly selected material starts with a needed quantity of 1; one already in
                    // the list keeps its quantity.
                    materialList.setNeednum(1);
                    selectedDatas.add(materialList);
                }
            } else {
                if (isExist) {
                    if (m >= 0) {
                        selectedDatas.remove(m);
                    }
                }
            }
        }
    }

    /**
     * Sticky delivery means an event posted before this screen subscribed, such as the preset
     * selection, still arrives; MAIN mode runs the handler on the UI thread so it can update
     * views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress indicator is closed for every event code, including ones this screen does
        // not handle.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.MATERIAL_SELECT_LIST:
                    if (event.getData() != null) {
                        HttpResult<MaterialStoreHouse> httpResult = (HttpResult<MaterialStoreHouse>) event.getData();
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                // A null or empty list hides the content area without passing it
                                // to the adapter; a non-empty list shows the area and becomes the
                                // adapter's source.
                                datas = httpResult.data.getMaterialList();
                                if (datas == null || datas.size() == 0) {

                                    content_LL.setVisibility(View.GONE);
                                } else {
                                    content_LL.setVisibility(View.VISIBLE);
                                    adapter.changeDataSource(datas);
                                }
                            } else {
                                // A failed response shows the prompt text that PromptUtil returns
                                // for its status.
                                tipShort(PromptUtil.getPrompt(httpResult.status));
                            }
                        }
                    } else {
                        // Shows a toast for 1000 ms when the event carries no payload.
                        ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                    }
                    closeProgress();
                    break;
                case MsgConstant.SELECTED_MATERIAL:
                    if (event != null && event.getData() != null) {
                        List<PostMaterialItemBean> result = (List<PostMaterialItemBean>) event.getData();
                        // The sender's list becomes the selection, so matching rows show as
                        // checked the next time they are bound.
                        selectedDatas = result;
                    }
                    break;
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the right-hand action is handled here; every path through this method ends by
        // returning true, except an empty selection.
        if (item.getItemId() == R.id.actionRightTv) {
            // If nothing has ever been selected, the tap is consumed and the screen stays open.
            if (selectedDatas == null) {
                return true;
            }
            // Stamps mid as the dbId on every selected item, then rebuilds selectedDatas from the
            // copy.
            List<PostMaterialItemBean> tempList = new ArrayList<>();
            for (PostMaterialItemBean m : selectedDatas) {
                m.setDbId(mid);
                tempList.add(m);
            }
            selectedDatas.clear();
            selectedDatas.addAll(tempList);

            // An empty selection shows a prompt and keeps the screen open.
            if (selectedDatas == null || selectedDatas.size() == 0) {
                tipShort("请选择物料");
                return false;
            }

            // The payload holds a fresh copy of the selection with isMateriel set to 3.
            MaterialStoreHouse materialStoreHouse = new MaterialStoreHouse();
            List<PostMaterialItemBean> materialList = new ArrayList<>();
            materialList.addAll(selectedDatas);
            materialStoreHouse.setIsMateriel(3);
            materialStoreHouse.setMaterialList(materialList);
            // The event is posted before the screens are closed, so it is already dispatched when
            // they finish.
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_INFO, materialStoreHouse));
            // Closes the material screens by their simple class names, including this activity.
            ActivityUtil.finishActivity(AddMaterialActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaterialStoreHouseActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaterialTypeActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaterialTypeSonActivity.class.getSimpleName());
            ActivityUtil.finishActivity(MaterialSelectionActivity.class.getSimpleName());

        }
        return true;
    }
}
