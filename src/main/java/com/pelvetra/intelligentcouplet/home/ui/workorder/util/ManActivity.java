/*
 * Lets the user pick people from a list fetched for one post source and hands the picks back to
 * the screen that opened it. initViews sets up the toolbar and list, reads the people already
 * chosen and the source id from the launching intent, then sends the request and shows a progress
 * indicator. The reply comes later as an event-bus message in onEventBusCome, which fills the
 * adapter and re-selects anyone passed in. Tapping the toolbar action puts the adapter's selected
 * users into the result intent and closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.adapter.ManChapterAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ManResp;
import com.pelvetra.intelligentcouplet.main.data.bean.UserBean;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManActivity extends BaseActivity{
    private ManChapterAdapter chapterAdapter;
    /**
     * Set only when a GET_MAN reply succeeds. It holds the response whose user list is on screen.
     */
    private ManResp manResp;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    /**
     * Sends the people-list request. The answer returns through the event bus, not as a return
     * value.
     */
    AttachmentUploader manPresenter;
    /**
     * People chosen on an earlier visit, copied from the intent so they can be re-selected once
     * the list arrives.
     */
    private List<UserBean>selectedMen = new ArrayList<>();
    /**
     * Sent with the request. It is -1 when the intent lacks the extra and stays 0 when there is no
     * intent at all.
     */
    private int postSourceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_man;
    }

    @Override
    protected void initViews() {
        // The toolbar and layout manager are set up before initLayout attaches the adapter and
        // starts loading.
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        // Clearing first keeps the list from growing twice as large if initLayout runs again.
        selectedMen.clear();
        Intent intent = getIntent();
        if (intent != null) {
            if (getIntent().getSerializableExtra("selectedManList")!= null) {
                // Unchecked cast: the extra must be a List of UserBean, or the enhanced loop in
                // onEventBusCome fails when it reads the elements.
                selectedMen.addAll((List<UserBean>) getIntent().getSerializableExtra("selectedManList"));
            }
            postSourceId = getIntent().getIntExtra("postSourceId", -1);
        }
        manPresenter = new AttachmentUploader(this);
        chapterAdapter = new ManChapterAdapter();
        manRecyclerView.setAdapter(chapterAdapter);
        manPresenter.requestManList(postSourceId);
        // The indicator is closed in onEventBusCome, which runs for every bus message, not only
        // the people-list reply.
        showLoadProgress();

    }



    private void setImmersiveFlags() {
        setupToolbar(toolbar, toolbarTitle, "选择人员");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        this.manRecyclerView.setLayoutManager(layoutManager);
        this.manRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2, this.getResources().getColor(R.color.divide_gray_color)));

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
            Intent intent = new Intent();

            // Cast to Serializable so the list can ride in the intent under "manList" for the
            // caller's RESULT_OK handler.
            intent.putExtra("manList",(Serializable)  chapterAdapter.getSelectedUsers());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        // Returns true for every item, so no menu click is passed on to the superclass.
        return true;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        if (null != msg) {
            //eventbus返回的消息
            if (msg.getCode() == MsgConstant.GET_MAN) {
                try {
                    HttpResult httpResult = (HttpResult) msg.getData();
                    if (httpResult != null) {
                        if (httpResult.isSuccess()) {
                            //请求成功
                            manResp = (ManResp) httpResult.data;
                            // The adapter contents are replaced before re-selection because
                            // toggleItem works on adapter positions in this new list.
                            chapterAdapter.setNewData(manResp.getUserList());
                            if (selectedMen!= null) {
                                if (chapterAdapter.getData().size()> 0 && selectedMen.size()>0) {
                                    // re-select the people that were passed in as already chosen
                                    for (UserBean mans: selectedMen) {
                                        for (int i=0; i<chapterAdapter.getData().size(); i++) {
                                            // Matches on id, so a passed-in person is found even
                                            // when it is a different object than the list entry.
                                            // For example, if selectedMen holds id 7 and the list
                                            // holds ids 3, 7 and 9, toggleItem(1) is called once.
                                            // If the same id appears twice in selectedMen, that
                                            // row is toggled twice.
                                            if (mans.getId() == chapterAdapter.getData().get(i).getId()) {
                                                chapterAdapter.toggleItem(i);
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            //请求有误
                            showShortToast(ErrorMessageUtil.getErrorMessage(httpResult.status));
                        }
                    } else {
                        //无数据
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                } catch (Exception e) {
                    // Any exception in the block, such as a payload of the wrong type, ends in the
                    // generic operation-error toast.
                    e.printStackTrace();
                    showShortToast(getResources().getString(R.string.operation_exception));
                }
            }

        }
        // Runs for every message, whatever its code.
        closeProgress();
    }
}
