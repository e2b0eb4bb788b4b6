/*
 * Shows the areas from the logged-in user's info in a searchable list and records the one the user
 * taps as the current area. Each edit to the search box runs AreaFilter, which matches area names
 * against the typed text and hands the narrowed list back to the shared adapter. A tap writes the
 * area into ProjectSelection, saves it through the application and as JSON in shared preferences,
 * posts an event and closes the screen. The dimmed background fades in on each resume, and
 * finish() hides it before a slide-up exit.
 */
package com.pelvetra.intelligentcouplet.home.ui.area;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.byd.lib_base.project.ProjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.adapter.HomeAreaAdapter;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaActivity extends BaseActivity implements View.OnClickListener {
    private HomeAreaAdapter adapter;
    /**
     * Created once in initViews; its results go straight into the outer adapter field.
     */
    private AreaFilter areaFilter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameEt)
    EditText etSearch;
    @BindView(R.id.btn_clear)
    View btnClear;
    @BindView(R.id.btn_close)
    View btnClose;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_bg)
    View bgView;
    @BindView(R.id.ll_area)
    View llArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_area;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        // Blanks the title so only the custom toolbar layout shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        areaFilter = new AreaFilter();
        btnClear.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        bgView.setOnClickListener(this);
        adapter = new HomeAreaAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2
                , getResources().getColor(R.color.divide_gray_color)));

        recyclerView.setAdapter(adapter);
        // Starts with the full area list, so loginInfo must already be set when this screen opens.
        adapter.setNewData(MyApplication.getInstance().loginInfo.getAppAreaList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row as selected before its item is read and stored.
                HomeAreaActivity.this.adapter.setSelectedPosition(position);
                LoginInfo.AppAreaList item = (LoginInfo.AppAreaList) HomeAreaActivity.this.adapter.getItem(position);
                ProjectSelection.INSTANCE.setAreaId(item.getAreaId()) ;
                ProjectSelection.INSTANCE.setAreaName(item.getAreaName());
                ProjectSelection.INSTANCE.setOrgId(item.getOrgId());
                // Resets the project to 0 and an empty name so that a project from the previous
                // area does not stay selected.
                ProjectSelection.INSTANCE.setProjectId(0);
                ProjectSelection.INSTANCE.setProjectName("");
                // Runs after the ProjectSelection setters so the saved state includes the new
                // area.
                MyApplication.getInstance().saveCurrentInfo();
                String json = new Gson().toJson(item);
                SpUtils.putString(HomeAreaActivity.this, "AREA", json);
                // notify listeners that the selected area changed
                EventBusHelper.getInstance().post(EventMessage.create(5378));
                // Goes through the overridden finish(), so the fade-out and slide exit also run
                // after a selection.
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter passes null on to performFiltering, which calls
                // constraint.toString(). Mapping empty or null text to "" avoids that and selects
                // the full-list branch there.
                areaFilter.filter(TextUtils.isEmpty(s) ? "" : s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The area panel shows only while the search text is empty, and the clear button
                // shows only while it is not.
                llArea.setVisibility(TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                btnClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    class AreaFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            String key = constraint.toString();
            List<LoginInfo.AppAreaList> filterModelList = new ArrayList<>();

            if (key.isEmpty()) {
                // Hands back the application's own list object, not a copy.
                filterModelList = MyApplication.getInstance().loginInfo.getAppAreaList();
            } else {
                for (LoginInfo.AppAreaList areaList : MyApplication.getInstance().loginInfo.getAppAreaList()) {
                    // The match is case-sensitive: "North" matches "North Park", but "north" does
                    // not.
                    if (areaList.getAreaName().contains(key)) {
                        filterModelList.add(areaList);
                    }
                }
            }

            filterResults.values = filterModelList;
            filterResults.count = filterModelList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results.count >= 0) {
                adapter.setNewData((List<LoginInfo.AppAreaList>) results.values);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the TextWatcher, which restores the full list and the area
        // panel. A tap on the background or on the close button both close the screen.
        switch (v.getId()) {
            case R.id.btn_clear:
                etSearch.setText("");
                break;
            case R.id.btn_bg:
            case R.id.btn_close:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fades the background in over 500 ms each time the screen resumes.
        ObjectAnimator.ofFloat(bgView, "alpha", 0f, 1f).setDuration(500).start();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void finish() {
        // Hides the background at once so it does not show during the slide-out.
        bgView.setAlpha(0f);
        super.finish();
        // Uses no enter animation for the screen underneath and slide_top_out as the exit
        // animation.
        overridePendingTransition(0, R.anim.slide_top_out);
    }
}
