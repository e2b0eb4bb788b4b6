/*
 * Lets the user pick one person from a user list for a post type and project, and sends the choice
 * back over the event bus. initLayout reads selectId, postTypeId and projectId from the launching
 * intent, asks AttachmentUploader for the list and shows a progress indicator. The answer arrives
 * as a GET_TEAM_DETAIL event in onEventBusCome, which flags the preselected person and fills
 * PeopleAdapter. Typing narrows the shown rows, item clicks move the isSelect flag, and the
 * confirm menu item posts SELECTPERSON for each flagged row before closing; the toolbar back arrow
 * posts SELECTPERSON with null data only when no row is flagged.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.adapter.PeopleAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.widget.SearchLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 指定人员
 */
public class SelectPeopleActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SearchLayout.SearchListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.orderNoEt)
    EditText orderNoEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    private PeopleAdapter adapter;
    /**
     * Person id from the intent that is flagged as selected once the list arrives; -1 when the
     * extra is absent.
     */
    private int selectId = -1;
    /**
     * Passed unchanged, together with projectId, to requestUserList; -1 when the extra is absent.
     */
    private int postTypeId = -1;
    private String projectId = null;
    /**
     * Full list from the last successful response; searches always filter against this list, not
     * against what is shown.
     */
    private List<PersonBean> people;
    /**
     * One reused list holding the current search matches; after a search it becomes the adapter's
     * data, so clicks and the confirm item then act on the filtered rows only.
     */
    private List<PersonBean> filteredPeople;
    private AttachmentUploader attachmentUploader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_people;
    }

    @Override
    protected void initViews() {
        initLayout();
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            selectId = intent.getIntExtra("selectId", -1);
            postTypeId = intent.getIntExtra("postTypeId", -1);
            projectId = intent.getStringExtra("projectId");
        }

        filteredPeople = new ArrayList<>();
        people = new ArrayList<>();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择人员");
        searchTv.setText("搜索");
        orderNoEt.setHint("搜索");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // n ends as the id of the last flagged row in the adapter's current data, or -1
                // when no row is flagged.
                int n = -1;
                for (Object row : adapter.getData()) {
                    PersonBean bean = (PersonBean) row;
                    if (bean.isSelect) {
                        n = bean.getId();
                    }
                }
                // With a flagged row nothing is posted here, so leaving by the back arrow never
                // sends a person; only the confirm menu item does.
                if (n == -1) {
                    EventMessage message = EventMessage.create(MsgConstant.SELECTPERSON, null);
                    EventBusHelper.getInstance().post(message);
                }
                finish();
            }
        });

        mSearchLayout.addSearchListener(this);
        attachmentUploader = new AttachmentUploader(context);
        // The list is not returned here; it comes back later as a GET_TEAM_DETAIL event handled in
        // onEventBusCome.
        attachmentUploader.requestUserList(null, postTypeId, projectId);
        showLoadProgress();
        // Both pull-to-refresh and load-more are off because the list is requested once, with no
        // paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the still empty people list and is refilled by setNewData when the
        // response arrives.
        adapter = new PeopleAdapter(people);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 0, 2,
                getResources().getColor(R.color.divide_gray_color));
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        // The progress indicator is closed for every event received, not only for the team detail
        // response.
        closeProgress();

        if (msg != null && msg.getCode() == MsgConstant.GET_TEAM_DETAIL) {
            try {
                HttpResult result = (HttpResult) msg.getData();
                if (result != null) {
                    if (result.isSuccess()) {
                        // A successful response with a null user list is treated as an empty
                        // list, so the empty-list toast below is shown.
                        people = ((TeamDetailResp) result.data).getUserList();
                        if (people == null) {
                            people = new ArrayList<>();
                        }
                        // Every person whose id equals selectId is flagged; for example selectId 7
                        // flags the row with id 7, while the default -1 flags none unless a person
                        // has id -1.
                        for (PersonBean personBean : people) {
                            if (personBean.getId() == selectId) {
                                personBean.isSelect = true;
                            }
                        }
                        // people now refers to the new list, so later searches filter this
                        // response.
                        adapter.setNewData(people);
                        if (people == null || people.size() <= 0) {
                            showShortToast("没有可指定人员");
                        }
                    } else {
                        showShortToast(getString(R.string.load_data_failed));
                    }
                } else {
                    showShortToast(getResources().getString(R.string.load_data_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onTextChanged(String text) {
        // Clearing first makes each call rebuild the matches from scratch rather than narrowing
        // the previous result.
        filteredPeople.clear();
        if (people == null) {
            return;
        }
        for (int i = 0; i < people.size(); i++) {
            PersonBean person = people.get(i);
            // A case-sensitive substring match on username or telephone; empty text matches
            // everyone, so clearing the search box shows the whole list again.
            if (person.getUsername().contains(text) || person.getTelephone().contains(text)) {
                filteredPeople.add(person);
            }
            // The adapter gets filteredPeople inside the loop, so when people is empty it keeps
            // whatever it showed before.
            adapter.setNewData(filteredPeople);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClickSearchContent(String content) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv).setTitle("确定");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Posts one SELECTPERSON event per flagged row of the adapter's current data, then closes
        // this screen through ActivityNavigator by its simple class name.
        if (id == R.id.actionRightTv) {
            List<PersonBean> selectResult = new ArrayList<>();
            List<PersonBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                PersonBean data1 = data.get(i);
                if (data1.isSelect) {
                    selectResult.add(data1);
                    EventMessage message = EventMessage.create(MsgConstant.SELECTPERSON, data1);
                    EventBusHelper.getInstance().post(message);
                }
            }
            // With nothing flagged a toast asks the user to choose and the screen stays open.
            if (selectResult.size() == 0) {
                showShortToast("请选择人员");
                return false;
            }
            ActivityNavigator.finishActivity(SelectPeopleActivity.class.getSimpleName());
        }

        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking a flagged row clears it; clicking another row first clears every flagged row,
        // then flags the clicked one, so after any click at most one row is flagged. Example: A
        // flagged, click B gives B flagged; click B again gives none.
        List<PersonBean> data = adapter.getData();
        if (data.get(position).isSelect) {
            data.get(position).isSelect = false;
            adapter.notifyItemChanged(position);
        } else {
            for (int i = 0; i < data.size(); i++) {
                PersonBean data1 = data.get(i);
                if (data1.isSelect) {
                    data1.isSelect = false;
                    adapter.notifyItemChanged(i);
                }
            }
            ((PersonBean) adapter.getData().get(position)).isSelect = !((PersonBean) adapter.getData().get(position)).isSelect;
            adapter.notifyItemChanged(position);
        }

    }


}
