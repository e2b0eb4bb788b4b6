/*
 * Searches owner room records by keyword and returns the tapped record over the event bus. A
 * search from the keyboard action or the search button clears the list, resets pageNo to 1 and
 * asks SelCusRoomPresenter for results. These come back as QUERY_PROPRIETOR_INFO events, which
 * onEventBusCome appends to proprietors and pushes to the adapter. Load-more repeats the request
 * with the same keyword and the pageNo taken from the last response's lastId. Tapping a row posts
 * SELECT_PROPRIETOR_INFO with that record and finishes.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.SelCusRoomPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelCusRoomInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.SelCusRoomInfoItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 选择业主Activity
 */
public class SelectProprietorActivity extends BaseActivity {
    @BindView(R.id.orderNoEt)
    EditText orderNoEt;
    @BindView(R.id.proprietor_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.barLayout)
    LinearLayout barLayout;
    @BindView(R.id.search_btn)
    ImageButton searchBtn;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    private BaseRecyclerAdapter<SelCusRoomInfoItem> proprietorAdapter;
    private List<SelCusRoomInfoItem> proprietors;
    /**
     * Starts at 1, is reset to 1 on every new search, and is then replaced by each response's
     * lastId.
     */
    protected int pageNo=1;
    /**
     * Last submitted search text; load-more sends it unchanged, so a load-more before any search
     * requests with an empty keyword.
     */
    private String keyword="";

    private SelCusRoomPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_proprietor;
    }

    @Override
    protected void initViews() {
        // setImmersiveFlags registers listeners that use presenter and proprietorAdapter, which
        // initLayout creates right after; the listeners read them only when the user acts.
        setImmersiveFlags();
        initLayout();
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        proprietorAdapter = new BaseRecyclerAdapter<SelCusRoomInfoItem>(this,
                R.layout.item_proprietor_info) {
            @Override
            public void convert(BaseViewHolder2 holder, SelCusRoomInfoItem item,
                                     int position, boolean isScrolling) {
                if (item!=null){
                    holder.setText(R.id.custName_tv, item.getCustName());
                    holder.setText(R.id.mobilePhone_tv, item.getMobilePhone());
                    holder.setText(R.id.roomName_tv, item.getRoomName());
                }
            }
        };

        proprietorAdapter
                .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent,
                                              View itemView, int position) {
                        // The index is checked against proprietors, and the screen finishes even
                        // when no record was posted.
                        if (proprietors!=null){
                            if (position < proprietors.size()) {
                                SelCusRoomInfoItem selCusRoomInfoItem = proprietors.get(position);
                                EventMessage message = EventMessage.create(MsgConstant.SELECT_PROPRIETOR_INFO, selCusRoomInfoItem);
                                EventBusHelper.getInstance().post(message);
                            }
                        }
                        finish();
                    }
                });

        recyclerView.setAdapter(proprietorAdapter);
        // The adapter receives this list only through setData, at a search or when results arrive.
        proprietors = new ArrayList<SelCusRoomInfoItem>();
        presenter = new SelCusRoomPresenter(this);
    }

    private void setImmersiveFlags() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        setGeneralTitle("选择业主");
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more animation ends after 2000 ms whether or not a response has
                // arrived; the request is sent right after.
                refreshLayout.finishLoadMore(2000);
                presenter.loadProprietors(keyword,pageNo);
            }
        });
        // With auto load-more off, the next page is only requested when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
        cancelTv.setVisibility(View.GONE);
        orderNoEt.setHint("姓名或手机号或地址");
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Blank input sends no request, but focus still moves to the list and the keyboard
                // is still hidden.
                String text = orderNoEt.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    keyword = text;
                    if (proprietors != null) {
                        proprietors.clear();
                    }
                    // The cleared list is pushed at once so old results disappear before the new
                    // ones arrive.
                    proprietorAdapter.setData(proprietors);
                    showLoadProgress();
                    pageNo = 1;
                    presenter.loadProprietors(keyword, pageNo);
                }
                recyclerView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method is active for the search
                // field.
                if (imm.isActive(orderNoEt)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning true consumes every editor action, whatever its actionId.
                return true;
            }
        });
        // Runs the same steps as the keyboard action, without a return value.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = orderNoEt.getText().toString().trim();
                if (text != null && !TextUtils.isEmpty(text)) {
                    keyword = text;
                    if (proprietors != null) {
                        proprietors.clear();
                    }
                    proprietorAdapter.setData(proprietors);
                    showLoadProgress();
                    pageNo = 1;
                    presenter.loadProprietors(keyword, pageNo);
                }
                recyclerView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive(orderNoEt)) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

    }


    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        // The progress indicator is closed for every event received, not only for search results.
        closeProgress();
        if (msg!=null){
            // Events whose data is null are ignored.
            if (msg.getCode() == MsgConstant.QUERY_PROPRIETOR_INFO && msg.getData() != null) {
                HttpResult result = (HttpResult) msg.getData();
                if (result.isSuccess()) {
                    List<SelCusRoomInfoItem> dataBeans = ((SelCusRoomInfo) result.data).getList();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // Results are appended, so an empty page leaves the existing rows in
                        // place.
                        proprietors.addAll(dataBeans);
                        proprietorAdapter.setData(proprietors);
                    }
                    if (((SelCusRoomInfo) result.data).getLastId()!=null){
                        // The parsed lastId becomes the next page number; for example lastId "40"
                        // makes the next load-more request page 40.
                        pageNo = Integer.parseInt(((SelCusRoomInfo) result.data).getLastId());
                    }
                } else {
                    // Failures show the server message only when there is one; otherwise nothing
                    // is shown.
                    if (result.msg != null) {
                        showShortToast(result.msg);
                    }
                }
            }

        }else {
            LogUtil.d("event==null");
        }

    }


}
