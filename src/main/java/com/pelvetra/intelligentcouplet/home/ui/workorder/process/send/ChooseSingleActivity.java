/*
 * Lets the user pick one team member for a work order and reports that pick. `initViews` first
 * builds the list, then asks `AttachmentUploader` to load the team. The result comes back as a
 * `GET_TEAM_DETAIL` event; its user list becomes `allPersons` and is shown through `filterList`.
 * Typing in the search box reruns `filterList`, which refills `displayedPersons`, the list the
 * adapter shows. Tapping a row posts that person with event code 67393 and closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.send;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseSingleActivity extends BaseActivity {

    private EditText searchEditText;
    private RecyclerView recyclerView;
    private StatusQuickAdapter<PersonBean, BaseViewHolder> adapter;
    private Context context;
    /**
     * The full team from the last successful load; null until one arrives.
     */
    private List<PersonBean> allPersons;
    /**
     * The filtered rows. The list is created once and refilled in place, and it is the same list
     * the adapter holds, so adapter positions index it directly.
     */
    private List<PersonBean> displayedPersons;
    private String workId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_single;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        // Order matters: the adapter must exist before a team result reaches `filterList`, which
        // calls `setNewData` on it.
        initLayout();
        setImmersiveFlags();
    }
    private void initLayout() {
        setGeneralTitle("选择指定人员");
        context = this;
        searchEditText = (EditText) findViewById(R.id.search_tv);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int before, int start, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit; clearing the box passes an empty string, which matches
                // every person.
                filterList(s.toString());
            }
        });
        recyclerView = findViewById(R.id.man_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseSingleActivity.this));
        (adapter = new StatusQuickAdapter<PersonBean, BaseViewHolder>(R.layout.item_list_popupwindow_1) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                if (item != null) {
                    helper.setText(R.id.nameTv, item.getUsername());
                    TextView statusTv = helper.getView(R.id.statusTv);
                    // Status 1 gets the idle label and style and any other value gets the busy
                    // one; -1 also hides the label below.
                    int workStatus = item.getWorkStatus();
                    statusTv.setText(workStatus == 1 ? "空闲" : "服务中");
                    if (statusTv != null) {
                        if (workStatus == 1) {
                            statusTv.setText("空闲");
                            statusTv.setTextColor(0xff15bc83);
                            statusTv.setBackgroundResource(R.drawable.bg_member_free);
                        } else {
                            statusTv.setText("服务中");
                            statusTv.setTextColor(mContext.getResources().getColor(R.color.immersive_color));
                            statusTv.setBackgroundResource(R.drawable.bg_member_busy);

                        }
                    }

                    if (workStatus == -1) {
                        statusTv.setVisibility(View.GONE);
                    } else {
                        statusTv.setVisibility(View.VISIBLE);
                    }

                    // The follow-up count is visible only when the working number is non-empty,
                    // though its text is set either way.
                    helper.setVisible(R.id.orderNumTv, !TextUtils.isEmpty(item.getWorkingNum()));
                    helper.setText(R.id.orderNumTv, "跟进单" + item.getWorkingNum());
                    helper.setText(R.id.telephoneTv, item.getTelephone());

                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `displayedPersons` because that list is the adapter's data;
                // the size check skips taps when no list has been built.
                if (displayedPersons != null && displayedPersons.size() > 0) {
                    PersonBean personBean = displayedPersons.get(position);
                    // A plain post, not sticky, so only subscribers registered at this moment get
                    // the chosen person; the screen then closes.
                    EventBusHelper.getInstance().post(EventMessage.create(67393, personBean));
                    finish();
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(MyApplication.getContext(),
                0,
                2,
                context.getResources().getColor(R.color.divide_gray_color)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * `postSourceID` defaults to 0 when missing. Values 0 and 1 load the team for `workId`; any
     * other value, such as 2, calls `loadTeam` without a work order.
     */
    private void setImmersiveFlags() {
        Intent intent = getIntent();
        if (null != intent) {
            AttachmentUploader immersiveTools = new AttachmentUploader(ChooseSingleActivity.this);
            int postSourceId = intent.getIntExtra("postSourceID", 0);
            workId = intent.getStringExtra("workId");
            if(postSourceId == 0 || postSourceId == 1) {
                immersiveTools.loadTeamByWorkId(workId);
            }else{
                immersiveTools.loadTeam();
            }
        }
    }

    /**
     * Only the team result is handled. The progress dialog closes first. A null or failed result
     * shows the load-failed toast. Any exception while reading it, such as data that isn't a
     * `TeamDetailResp` or a person with a null phone in `filterList`, shows the
     * operation-exception toast instead.
     */
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        int code = event.getCode();
        if (MsgConstant.GET_TEAM_DETAIL == code) {
            closeProgress();
            try {
                HttpResult httpResult = (HttpResult) event.getData();
                if (null == httpResult) {
                    showShortToast(getResources().getString(R.string.load_data_failed));
                    return;
                }
                if (httpResult.isSuccess()) {
                    allPersons = ((TeamDetailResp) httpResult.data).getUserList();
                    filterList("");
                } else {
                   showShortToast(getString(R.string.load_data_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast(getResources().getString(R.string.operation_exception));
                LogUtil.e("Exception");
            }
        }
    }

    /**
     * Case-sensitive substring match on phone, name or working number. Phone and name must be
     * non-null, because contains on null throws; a null working number never matches.
     */
    public void filterList(String contentStr) {
        // No team, or an empty one, clears the list and leaves `displayedPersons` as it was.
        if (allPersons == null || allPersons.size() == 0) {
            adapter.setNewData(null);
            return;
        }
        if (displayedPersons != null) {
            // `displayedPersons` is the list the adapter was last given, so clearing it also
            // empties the adapter's data until `setNewData` below.
            displayedPersons.clear();
        } else {
            displayedPersons = new ArrayList<>();
        }
        // An empty search string keeps everyone because `contains("")` is true; searching "138"
        // keeps anyone whose phone, name or working number contains 138.
        for (int i = 0; i < allPersons.size(); i++) {
            if (allPersons.get(i).getTelephone().contains(contentStr) ||
                    allPersons.get(i).getUsername().contains(contentStr) ||
                    (allPersons.get(i).getWorkingNum() != null &&
                            allPersons.get(i).getWorkingNum().contains(contentStr))) {
                displayedPersons.add(allPersons.get(i));
            }
        }
        adapter.setNewData(displayedPersons);
    }
}
