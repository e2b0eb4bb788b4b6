/*
 * Lets the user mark one team member for a work order and confirm the choice from the toolbar. The
 * team always loads by `workId` through `AttachmentUploader` and returns as a `GET_TEAM_DETAIL`
 * event. Its user list becomes `allPersons`, and `filterList` copies the matches into
 * `displayedPersons` for the adapter. Tapping a row toggles its `isSelect` flag and keeps at most
 * one displayed person selected, recorded in `selectedPerson`. The toolbar action posts that
 * person with event code 67393 and closes, or asks for a choice if none has been made.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.send;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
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
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseSingleActivity2 extends BaseActivity {

    private EditText searchEditText;
    private RecyclerView recyclerView;
    private StatusQuickAdapter<PersonBean, BaseViewHolder> adapter;
    private Context context;
    private List<PersonBean> allPersons;
    private List<PersonBean> displayedPersons;
    private String workId;
    /**
     * The person marked now, or null. It survives filtering, so a selection hidden by the search
     * can still be confirmed.
     */
    private PersonBean selectedPerson;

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
        // `initLayout` runs first so the adapter exists before a team result reaches `filterList`.
        initLayout();
        setImmersiveFlags();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the `actionRightTv` item that confirms the choice.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem actionRightTv = menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The confirm item posts only a non-null selection, as a plain event, so only subscribers
     * registered at that moment receive it. True is returned for every item, so none falls through
     * to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionRightTv) {
            if(selectedPerson == null) {
                ToastUtils2.show("请选择指定人员");
            }else{
                EventBusHelper.getInstance().post(EventMessage.create(67393, selectedPerson));
                finish();
            }
        }
        return true;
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
                // Refilters on each edit; an empty box shows everyone.
                filterList(s.toString());
            }
        });
        recyclerView = findViewById(R.id.man_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseSingleActivity2.this));
        (adapter = new StatusQuickAdapter<PersonBean, BaseViewHolder>(R.layout.item_list_popupwindow_2) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                if (item != null) {
                    helper.setText(R.id.nameTv, item.getUsername());
                    TextView statusTv = helper.getView(R.id.statusTv);
                    // The style treats status 1 as idle and anything else as busy, but the label
                    // ends up hidden in every case below.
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
                    // Overrides the visibility just set, so the status label is always gone in
                    // this list.
                    statusTv.setVisibility(View.GONE);
                    // A null or empty working number shows "0单"; "3" shows "3单".
                    String orderText = item.getWorkingNum() + "单";
                    helper.setText(R.id.orderNumTv,TextUtils.isEmpty(item.getWorkingNum())? "0单" : orderText);
                    helper.setText(R.id.telephoneTv, item.getTelephone());

                    // The check icon mirrors `isSelect`, which the click handler and `filterList`
                    // keep in step with `selectedPerson`.
                    if(item.isSelect) {
                        helper.setImageDrawable(R.id.nophone_iv,getResources().getDrawable(R.drawable.agree_select_icon));
                    }else{
                        helper.setImageDrawable(R.id.nophone_iv,getResources().getDrawable(R.drawable.agree_unselect_icon));
                    }

                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (displayedPersons != null && displayedPersons.size() > 0) {
                    PersonBean personBean = displayedPersons.get(position);
                    // Tapping the selected person deselects it and clears `selectedPerson`; only
                    // that row needs redrawing.
                    if(personBean.isSelect) {
                        personBean.isSelect = false;
                        selectedPerson = null;
                        adapter.notifyItemChanged(position);
                    }else {
                        // Otherwise select by id across the displayed rows and clear every other
                        // displayed flag, then redraw all rows so the old check disappears.
                        // Example: with A selected, tapping B sets A false and B true, and
                        // `selectedPerson` becomes B.
                        for (int i = 0 ; i < displayedPersons.size(); i++) {
                            PersonBean personBean1 = displayedPersons.get(i);
                            if (personBean1.getId() == personBean.getId()) {
                                personBean1.setSelect(true);
                                selectedPerson = personBean1;
                            } else {
                                personBean1.setSelect(false);
                            }
                        }
                        ChooseSingleActivity2.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(MyApplication.getContext(),
                0,
                2,
                context.getResources().getColor(R.color.divide_gray_color)));
        recyclerView.setAdapter(adapter);
    }

    private void setImmersiveFlags() {
        Intent intent = getIntent();
        if (null != intent) {
            AttachmentUploader immersiveTools = new AttachmentUploader(ChooseSingleActivity2.this);
            intent.getIntExtra("postSourceID", 0);
            workId = intent.getStringExtra("workId");
            // The team here always loads by `workId`, whatever `postSourceID` holds; `workId` is
            // null if the extra is missing.
            immersiveTools.loadTeamByWorkId(workId);
        }
    }

    /**
     * Only the team result is handled. The progress dialog closes first, a null or failed result
     * shows the load-failed toast, and any exception while reading or filtering shows the
     * operation-exception toast.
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
     * Rebuilds `displayedPersons` in place from `allPersons` and hands it to the adapter. With no
     * team loaded the list is cleared and selection flags are left untouched.
     */
    public void filterList(String contentStr) {
        if (allPersons == null || allPersons.size() == 0) {
            adapter.setNewData(null);
            return;
        }
        if (displayedPersons != null) {
            displayedPersons.clear();
        } else {
            displayedPersons = new ArrayList<>();
        }
        // Case-sensitive substring match on phone, name or working number. Phone and name must
        // be non-null, because contains on null throws; a null working number never matches.
        for (int i = 0; i < allPersons.size(); i++) {
            if (allPersons.get(i).getTelephone().contains(contentStr) ||
                    allPersons.get(i).getUsername().contains(contentStr) ||
                    (allPersons.get(i).getWorkingNum() != null
                            && allPersons.get(i).getWorkingNum().contains(contentStr))) {
                // keep the chosen person marked after filtering
                if(selectedPerson != null) {
                    // The click handler updates only displayed rows, so a person hidden when the
                    // selection changed may still carry an old flag. This resets each match to
                    // whether its id equals the selected one. With no selection, flags stay as
                    // they are.
                    allPersons.get(i).setSelect(selectedPerson.getId() == allPersons.get(i).getId());
                }
                displayedPersons.add(allPersons.get(i));
            }
        }
        // The same list object is passed every time, so the adapter and the click handler agree on
        // positions.
        adapter.setNewData(displayedPersons);
    }
}
