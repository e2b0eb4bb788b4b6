/*
 * Lets the user pick team members from a list. Setup asks ManController for team detail, and the
 * reply arrives as a GET_TEAM_DETAIL event that fills manList and the PeopleAdapter. Typing in the
 * search layout shows, through findManList, only the people whose username or telephone contains
 * the text. Tapping a row flips that person's isSelect flag. The confirm menu item posts one
 * SELECTPERSON event per selected person through Dispatcher and then closes the screen.
 * Pull-to-refresh and load-more are both switched off.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.PeopleAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonBean;
import com.pelvetra.intelligentcouplet.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.ui.widget.SearchLayout;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择人员页面
 */

public class SelectPeopleActivity extends BaseActivity implements SearchLayout.OnClickSearchListener, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.searchTv)
    TextView searchTv;

    @Bind(R.id.orderNoEt)
    EditText orderNoEt;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.search_layout)
    SearchLayout mSearchLayout;

    /**
     * Created in initView. The reply to its getTeamDetail request is handled in onEventBusCome.
     */
    private ManController manController;

    /**
     * The full team list. The reply's user list replaces it, and that list may be null.
     * onTextChanged filters from this list.
     */
    private List<PersonBean> manList;
    private PeopleAdapter peopleAdapter;
    /**
     * Holds the search results and is reused across searches. It is cleared on every text change.
     */
    private List<PersonBean> findManList;
    @Override
    protected int getLayout() {
        return R.layout.activity_select_people;
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    private void initView() {
        // Both lists exist before the adapter is built, so the adapter starts with an empty,
        // non-null list.
        findManList = new ArrayList<>();
        manList = new ArrayList<>();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择人员");
        searchTv.setText("搜索");

        orderNoEt.setHint("搜索");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchLayout.addSearchListener(this);
        manController = new ManController(context);
        // onEventBusCome calls peopleAdapter when the reply is handled, and that adapter is
        // assigned a few lines below.
        manController.getTeamDetail();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        peopleAdapter = new PeopleAdapter(manList);
        recyclerView.setAdapter(peopleAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        // Row taps go to onItemClick, which toggles the person's selection.
        peopleAdapter.setOnItemClickListener(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress indicator is closed for every event, including events with other codes and
        // a null event.
        closeProgress();
        if (event == null) {
            return;
        }
        if (event.getCode() == MsgConstant.GET_TEAM_DETAIL) {
            try {
                // This cast is unchecked. Data of another shape, or a null data field on success,
                // throws inside the try block, and the exception is only printed, with no tip
                // shown.
                HttpResult<TeamDetailResp> teamDetailRespHttpResult = (HttpResult<TeamDetailResp>) event.getData();
                if (teamDetailRespHttpResult != null) {
                    if (teamDetailRespHttpResult.isSuccess()) {
                        // manList now refers to the reply's list rather than the list the adapter
                        // was built with. Later searches filter this new list.
                        manList = teamDetailRespHttpResult.data.getUserList();
                        peopleAdapter.setNewData(manList);
                        if (manList == null || manList.size() <= 0) {
                            tipShort("没有可指定人员");
                        }
                    } else {
                        tipShort(getString(R.string.load_data_failed));
                    }
                } else {
                    tipShort(getResources().getString(R.string.load_data_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClickSearchContent(String content) {

    }

    @Override
    public void onTextChanged(String content) {
        // The list is cleared first so results from earlier searches do not pile up. When manList
        // is null, the method returns with the list left empty.
        findManList.clear();
        if (manList == null) {
            return;
        }
        for (int i = 0; i < manList.size(); i++) {
            PersonBean personBean = manList.get(i);
            // The match is a case-sensitive substring test on either field. For example, "138"
            // keeps anyone whose telephone contains it. An empty string matches everyone, so
            // clearing the box lists the whole team again.
            if (personBean.getUsername().contains(content) || personBean.getTelephone().contains(content)) {
                findManList.add(personBean);
            }
            // From here on the adapter holds findManList, so item clicks and the confirm action
            // see only the filtered people. isSelect lives on the shared PersonBean objects, so a
            // selection stays set across searches.
            peopleAdapter.setNewData(findManList);
            peopleAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(peopleAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionRightTv);
        menuItem.setTitle("确定");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // actionRightTv is the menu item titled 确定 in onCreateOptionsMenu.
        if (item.getItemId() == R.id.actionRightTv) {
            List<PersonBean> selectList = new ArrayList<>();
            List<PersonBean> data = peopleAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                PersonBean personBean = data.get(i);
                if (personBean.isSelect) {
                    selectList.add(personBean);
                    // One event is posted for each selected person, in adapter order. Only rows
                    // currently in the adapter are checked, so a person selected but filtered out
                    // by the search is not sent.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTPERSON, personBean));
                }
            }
            // When nothing is selected, the method shows a tip, returns false, posts no event and
            // leaves the screen open.
            if (selectList.size() == 0) {
                tipShort("请选择人员");
                return false;
            }
            ActivityUtil.finishActivity(SelectPeopleActivity.class.getSimpleName());
        }

        // Any other item also returns true. Back navigation is handled by the toolbar's navigation
        // listener.
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is findManList after a search.
        PersonBean personBean = (PersonBean) adapter.getData().get(position);
        personBean.isSelect = !personBean.isSelect;
        adapter.notifyItemChanged(position);
    }
}
