/*
 * Shows a screen with a toolbar titled "选择签到项目" and a vertical list of sign projects. initViews
 * first sets up the toolbar and layout manager through initLayout. It then calls
 * setImmersiveFlags, which builds the adapter, attaches it and fills it with five newly
 * constructed SignProjectResp beans. Tapping a row shows a toast with its position, and the
 * toolbar's back arrow finishes the activity.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SignProjectResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class ChooseSignProjectActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in setImmersiveFlags; holds the rows that recyclerView displays.
     */
    private BaseRecyclerAdapter<SignProjectResp> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_sign_project;
    }

    @Override
    protected void initViews() {

        // initLayout runs first, so the toolbar and the layout manager are in place before the
        // adapter is attached and its items are set.
        initLayout();

        setImmersiveFlags();

    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    private void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is cleared so that only toolbarTitle's text shows.
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择签到项目");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // context is a field inherited from BaseActivity.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
    }

    private void setImmersiveFlags() {
        adapter = new BaseRecyclerAdapter<SignProjectResp>(ChooseSignProjectActivity.this, R.layout.sign_project_rv_item) {
            @Override
            public void convert(BaseViewHolder2 holder, SignProjectResp signProjectResp, int position, boolean isScrolling) {
            }
        };
        // Clicks report the adapter position, which the toast shows as is.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View child, int position) {
                Toast.makeText(ChooseSignProjectActivity.this, "posiontion:" + position, Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(adapter);

        // Five default-constructed beans are added, so the list shows five rows of the
        // sign_project_rv_item layout.
        List<SignProjectResp> addItems = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SignProjectResp bean = new SignProjectResp();

            addItems.add(bean);
        }

        adapter.setItems(addItems);
    }
}
