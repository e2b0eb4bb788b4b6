/*
 * Person picker. It loads users through ManController and checks those whose ids match users
 * passed in the "selectedManList" extra. The user can then toggle checkboxes, and the menu action
 * returns the chosen users as "manList" with RESULT_OK. The reply arrives as an EventBus event
 * with code 0x1048 on the main thread. manList holds the selection and is filled both by that
 * preselection and by checkbox clicks.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.ManChapterAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ManResp;
import com.pelvetra.intelligentcouplet.bean.UserBean;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.manRecyclerView)
    RecyclerView manRecyclerView;

    private ManResp manResp;
    /**
     * Users as shown in the list; adapter positions index into it, and it is replaced on each
     * successful reply.
     */
    private List<UserBean> listPro;
    /**
     * Current selection returned to the caller; it starts empty in initVar.
     */
    private List<UserBean> manList;
    private ManChapterAdapter adapter;
    ManController controller;
    /**
     * Users selected on an earlier visit; when null, nothing is preselected.
     */
    private List<UserBean> preManList;

    @Override
    protected int getLayout() {
        return R.layout.activity_man;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initVar() {

        if (getIntent() != null) {
            // Unchecked cast: the extra must hold a Serializable List of UserBean.
            preManList = (List<UserBean>) getIntent().getExtras().getSerializable("selectedManList");
        }

        controller = new ManController(this);
        adapter = new ManChapterAdapter(context);
        adapter.setOnItemClickListener(new ManChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A row tap calls performClick on the row's checkbox, which toggles it just as a
                // direct tap on the box would.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.serverContentCb);
                checkBox.performClick();
            }
        });


        adapter.setOnCheckBoxClickListener(new ManChapterAdapter.CheckBoxClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                try {
                    CheckBox checkBox = (CheckBox) view;
                    // Checking adds the row's user and unchecking removes it. The remove uses
                    // List.remove(Object), which matches by equals.
                    if (checkBox.isChecked()) {
                        manList.add(listPro.get(position));
                    } else {
                        manList.remove(listPro.get(position));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        manRecyclerView.setAdapter(adapter);
        // Both lists are created before the request so the reply handler and the click listeners
        // find them ready.
        listPro = new ArrayList<UserBean>();
        manList = new ArrayList<UserBean>();
        controller.getMan();
        // The progress is closed at the top of onEventBusCome for any event.
        showLoadProgress();
    }

    private void initView() {
        // The title reads "select personnel".
        setToolBarTitleAndBack(toolbar, toolbarTitle, "选择人员");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        manRecyclerView.setLayoutManager(layoutManager);
        manRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(
                R.color.divide_gray_color)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The selection is returned as Serializable; this holds because manList is an ArrayList
        // created in initVar.
        if (item.getItemId() == R.id.actionRightTv) {

            Intent intent = new Intent();
            intent.putExtra("manList", (Serializable) manList);
            setResult(RESULT_OK, intent);
            finish();
        }

        // Every item is reported as handled, and super is not called.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress is closed before the event is checked, so any event, even with another
        // code, ends it.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case 0x1048:
                    try {
                        HttpResult<ManResp> result = (HttpResult<ManResp>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The reply's user list replaces listPro before preselection, so
                                // preselected rows index the newly loaded users.
                                manResp = result.data;
                                listPro = manResp.getUserList();
                                adapter.changeDataSource(listPro);
                                if (listPro.size() > 0) {
                                    adapter.changeDataSource(listPro);
                                }
                                // Each earlier-selected user is compared by id with every loaded
                                // user, and each match checks that row and adds the loaded object
                                // to manList. Example: earlier ids 3 and 7 against loaded ids 1,
                                // 3, 5 check row 1 and make manList hold user 3, while 7 is
                                // dropped.
                                if (preManList!=null&&listPro.size()>0&&preManList.size()>0){
                                    for (UserBean ub : preManList) {

                                        if (listPro!=null&&listPro.size()>0){
                                            for (int i = 0; i < listPro.size(); i++) {
                                                if (ub.getId() == listPro.get(i).getId()) {
                                                    adapter.selectItem(i);
                                                    manList.add(listPro.get(i));
                                                }
                                            }
                                        }


                                    }
                                }

                            } else {
                                // A failed status is turned into a prompt by PromptUtil.
                                tipShort(PromptUtil.getPrompt(result.status));
                            }
                        } else {
                            // A null result shows the generic load-failed tip.
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        // Any exception in handling, including a bad cast of the payload, is
                        // printed and shown as an operation-exception tip.
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                    }
                    break;
            }
        }


    }
}
