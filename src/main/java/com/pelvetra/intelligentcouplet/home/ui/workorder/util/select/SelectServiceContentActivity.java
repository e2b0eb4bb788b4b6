/*
 * Search screen for service content entries. Submitting a keyword, from the keyboard action or the
 * search button, clears the list, resets lastId to 0 and asks the presenter to load results for
 * keyword, lastId and itemId. Results come back as sticky EventBus messages on the main thread.
 * Each page is merged with the types from an earlier SELECTED_SERVER_TYPE message, then either
 * replaces or extends the list, and lastId advances for load-more paging. Row taps toggle each
 * item's isSelect flag. The toolbar action collects the selected items, posts them as
 * SELECT_MAINTAIN_INFO, and closes the maintain screens together with this one.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.AudioPlayer;
import com.pelvetra.intelligentcouplet.home.adapter.ServiceCategoryAdapter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainFourActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainThreeActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain.MaintainTwoActivity;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.BlurPostResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the adapter's item click listener in setImmersiveFlags, so row taps arrive at
 * onItemClick.
 */
public class SelectServiceContentActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.orderNoEt)
    EditText orderNoEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_btn)
    ImageButton searchBtn;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.contentLL)
    LinearLayout contentLL;

    private ServiceCategoryAdapter categoryAdapter;
    /**
     * Last submitted trimmed search text; load-more reuses it, so later pages stay on the same
     * query.
     */
    private String keyword;
    AudioPlayer presenter;
    /**
     * Set from a SELECTED_SERVER_TYPE message and handed to mergeSelected with every result page;
     * stays null until such a message arrives.
     */
    private List<SrvTypeWrapper> selectedTypes;
    /**
     * Paging cursor: at 0 the next result replaces the list, at any other value it is appended. A
     * new search resets it to 0, and each successful response carrying a lastId replaces it.
     */
    protected int lastId = 0;
    /**
     * Read from the launching intent's "itemId" extra (0 when absent) and sent with every query.
     */
    private int itemId;

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        // Created after setImmersiveFlags has run; the search and load-more listeners only use it
        // on later user input, by which time it exists.
        presenter = new AudioPlayer(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_servicecontent;
    }


    /**
     * Sets up the list, load-more paging and both search triggers. categoryAdapter is only
     * assigned near the end, which works because the listeners above touch it only when the user
     * acts.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null)
            itemId = getIntent().getIntExtra("itemId", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        setGeneralTitle("搜索结果");
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; the layout serves only to load further pages, which resend
        // keyword with the current lastId.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadContent(keyword, lastId, itemId);
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);
        cancelTv.setVisibility(View.GONE);
        //搜索
        orderNoEt.setHint("请输入服务种类名称");

        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An empty or whitespace-only entry starts no search and leaves the list as it is,
                // but the keyboard is still hidden below.
                keyword = orderNoEt.getText().toString().trim();
                if (!TextUtils
                        .isEmpty(keyword)) {
                    // Clearing the list and zeroing lastId before the request makes the first
                    // response replace the list rather than append to it.
                    categoryAdapter.clearData();
                    lastId = 0;
                    presenter.loadContent(keyword, lastId, itemId
                    );
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(orderNoEt)) {
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning true consumes the editor action whatever its action id.
                return true;
            }
        });
        // Same search path as the keyboard action, for taps on the search icon.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = orderNoEt.getText().toString().trim();
                if (!TextUtils
                        .isEmpty(keyword)) {
                    categoryAdapter.clearData();
                    lastId = 0;
                    presenter.loadContent(keyword, lastId, itemId);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(orderNoEt)) {
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        categoryAdapter = new ServiceCategoryAdapter(null);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.addItemDecoration(new
                DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        categoryAdapter.setOnItemClickListener(this);
        categoryAdapter.initStatusViews();

    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        // The progress indicator is closed for every event, whatever its code.
        closeProgress();
        if (msg != null) {
            switch (msg.getCode()) {
                case MsgConstant.QUERY_BLURPOSTITEMLIST:
                    if (msg.getData() != null) {
                        HttpResult<BlurPostResp> result = (HttpResult<BlurPostResp>) msg.getData();
                        if (result.isSuccess()) {
                            List<ServiceContentTypeInfo> list1 = result.data.getPostItemList();
                            List<ServiceContentTypeInfo> list2 = presenter.mergeSelected(selectedTypes, list1);

                            if (list2 != null && list2.size() > 0) {
                                // Checked before lastId is updated below. For example, a new
                                // search sends lastId 0, so its page replaces the list; if the
                                // response carries lastId "20", the next load-more sends 20 and
                                // its page is appended.
                                if (lastId == 0) {
                                    categoryAdapter.setNewData(list2);
                                } else {
                                    categoryAdapter.addData(list2);
                                }
                            }
                            // Without a lastId in the response, the cursor keeps its old value.
                            if (result.data.getLastId() != null)
                                lastId = Integer.parseInt(result.data.getLastId());
                        } else {
                            LogUtil.e("result.data.getList() == null");
                        }
                    }

                    // Runs for every QUERY_BLURPOSTITEMLIST message, successful or not, and ends
                    // the load-more animation so another pull can start.
                    categoryAdapter.setNewData(categoryAdapter.getData());
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                case MsgConstant.SELECTED_SERVER_TYPE:
                    if (msg.getData() != null) {
                        // Only stored here; it takes effect when the next result page is merged.
                        selectedTypes = (List<SrvTypeWrapper>) msg.getData();
                    }
                default:
                    break;
            }
        } else {
            LogUtil.e("event==null");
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
        int id = item.getItemId();
        if (id == R.id.actionRightTv) {
            // Selection is read from the isSelect flags held by the adapter's items, so only rows
            // currently loaded count.
            List<SrvTypeWrapper> returnList = presenter.collectSelected(categoryAdapter
                    .getData());
            // The result travels by event rather than by activity result; then the maintain
            // screens, named by class, are closed along with this one.
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_MAINTAIN_INFO, returnList));
            ActivityNavigator.finishActivity(MaintainActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaintainTwoActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaintainThreeActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaintainFourActivity.class.getSimpleName());
            finish();
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
        ServiceContentTypeInfo item = (ServiceContentTypeInfo) adapter.getData().get
                (position1);
        item.isSelect = !item.isSelect;
        adapter.notifyItemChanged(position1);
    }
}
