/*
 * Lets the user pick an address by walking down a tree of locations under the currently selected
 * project. The vertical list holds the children of the current parent id. They are fetched by
 * loadData and come back as event 4481. Tapping a child adds it to titles, the horizontal
 * breadcrumb trail, and loads that child's own children. Tapping a breadcrumb cuts the trail back
 * to that entry and reloads its level. The confirm menu item, or reaching a level with no
 * children, joins the trail into one NewAddress, posts it as event 4482 and closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.byd.lib_base.project.ProjectSelection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新地址选择
 */
public class NewAddressActivity extends BaseActivity {
    @BindView(R.id.title_recyclerView)
    RecyclerView titleRecyclerView;
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private BaseRecyclerAdapter titleAdapter;
    /**
     * Breadcrumb trail from the top level down to the current choice; once it has entries, its
     * last entry is the parent whose children datas holds.
     */
    private List<NewAddress> titles;
    /**
     * Children of the current parent, replaced by each successful 4481 response and read by the
     * content click handler.
     */
    private List<NewAddress> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, toolbarTitle, "地址选择");
        initView();
        initVar();
    }

    private void initView() {
        LinearLayoutManager ll = new LinearLayoutManager(context);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(ll);
        // The breadcrumb bar stays hidden until the first content item is tapped.
        titleRecyclerView.setVisibility(View.GONE);

        LinearLayoutManager contentlm = new LinearLayoutManager(context);
        contentlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(contentlm);

    }

    private void initVar() {
        initTitle();
        initContent();
        // Starts with the top level, parent id 0; the progress shown next is closed by
        // onEventBusCome when a reply arrives.
        loadData(0L);

        showLoadProgress();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        menu.findItem(R.id.actionRightTv);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Confirm: with an empty trail it shows a toast and returns false; otherwise it builds and
        // posts the result, which also finishes the activity.
        if (id == R.id.actionRightTv) {
            //确定按钮
            if (titles == null || titles.size() <= 0) {
                showToast("地址不能为空");
                return false;
            } else {
                convertResult();
            }
            return true;
        }



        // Any other item id is reported as handled with no further action here.
        return true;
    }

    /**
     * Cuts the trail so it ends at position, then reloads that entry's children. For example,
     * titles [A, B, C, D] with position 1 collects C and D, leaves [A, B] and loads B's children.
     * Called with the last index, as the content click does, it removes nothing and just loads the
     * children of the new last entry.
     */
    private void setTitleView(int position) {
        if (titles == null && titles.size() == 0) {
            return;
        }

        List<NewAddress> titleAddress = new ArrayList<>();
        int length = titles.size();

        if (position <= length - 1) {
            for (int i = position + 1; i < length; i++) {
                titleAddress.add(titles.get(i));
            }
        }

        titles.removeAll(titleAddress);
        titleAdapter.setItems(titles);
        long pid = 0L;
        // A null entry at position falls back to 0, the same id the first load uses.
        if (titles.get(position) != null) {
            pid = titles.get(position).getId();
        }
        loadData(pid);

    }

    private void initTitle() {
        titleAdapter = new BaseRecyclerAdapter<NewAddress>(context, R.layout.item_new_address_title) {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void convert(BaseViewHolder2 holder, NewAddress item, int position, boolean isScrolling) {
                if (item != null) {
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                    tvTitle.setText(item.getName());

                    // The last breadcrumb is the current level and is drawn as plain text; earlier
                    // entries get the chip background, 9dp side padding and centred text.
                    if (position == titles.size() - 1) {
                        //说明已经是最后列
                        tvTitle.setTextColor(getResources().getColor(R.color.msg_content_bg));
                        tvTitle.setBackground(null);
                        tvTitle.setPadding(0, 0, 0, 0);
                        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                    } else {
                        tvTitle.setTextColor(getResources().getColor(R.color.immersive_color));
                        tvTitle.setBackground(getResources().getDrawable(R.drawable.new_address_title_normal));
                        tvTitle.setPadding(DensityUtil.dip2px(9), 0, DensityUtil.dip2px(9), 0);
                        tvTitle.setGravity(Gravity.CENTER);

                    }


                }

            }
        };

        titleRecyclerView.setAdapter(titleAdapter);
        titles = new ArrayList<>();
        NewAddress allAddress = new NewAddress();
        allAddress.setName("全部");
        allAddress.setPid(0l);
        allAddress.setId(0l);
        titleAdapter.setItems(titles);
        titleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                setTitleView(position);
            }
        });

    }


    private void initContent() {
        adapter = new BaseRecyclerAdapter<NewAddress>(context, R.layout.item_new_address_data) {
            @Override
            public void convert(BaseViewHolder2 holder, NewAddress item, int position, boolean isScrolling) {
                if (item != null) {
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                    tvTitle.setText(item.getName());
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // Separates content rows with a 1dp gray divider.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, 0, DensityUtil.dip2px(1), getResources().getColor(R.color.divide_gray_color)));

        datas = new ArrayList<>();
        //点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The tapped child becomes the new last breadcrumb, and setTitleView on the last
                // index loads that child's children.
                if (datas != null && datas.size() > 0) {
                    titleRecyclerView.setVisibility(View.VISIBLE);
                    NewAddress address = datas.get(position);
                    titles.add(address);
                    if (titles != null && titles.size() > 0) {
                        setTitleView(titles.size() - 1);
                    }
                }
            }
        });
    }

    /** The addresses under parent id (of the working project): event 4481. */
    private void loadData(long id) {
        ApiManager.getInstance().getApiService()
                .getNewAddress(OrderRequest.body("itemId", ProjectSelection.getImisProjectId(), "pid", id))
                .enqueue(OrderRequest.<List<NewAddress>>post(4481, null));
    }

    /**
     * Joins the names in the trail into one path, skipping null or unnamed entries, and picks an
     * id. For a trail of at most five entries it takes the last entry's id, if that entry is
     * named; for a longer trail it takes the fifth entry's id. Example: [A(1), B(2), C(3)] gives
     * path "ABC" and id 3, and seven named entries give the id at index 4. An empty trail leaves
     * the id at 0.
     */
    private void convertResult() {

        NewAddress address = new NewAddress();
        long id = 0l;
        String path = "";
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i) != null && !TextUtils.isEmpty(titles.get(i).getName())) {
                    path += titles.get(i).getName();
                    if (titles.size() <= 5) {
                        if (i == titles.size() - 1) {
                            id = titles.get(i).getId();
                        }
                    } else {
                        id = titles.get(4).getId();
                    }
                }
            }
        }

        address.setId(id);
        address.setName(path);

        // The chosen address goes out as event 4482, and the activity closes right after.
        EventBusHelper.getInstance().post(EventMessage.create(4482, address));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        closeProgress();
        if (event != null) {
            // Only 4481 replies that carry data are handled; any other event just closes the
            // progress indicator.
            if (event.getCode() == 4481 && event.getData() != null) {
                HttpResult<List<NewAddress>> httpResult = (HttpResult<List<NewAddress>>) event.getData();
                if (httpResult != null) {
                    if (httpResult.isSuccess()) {
                        datas = httpResult.data;
                        adapter.setItems(datas);
                        // When the current level has no children, the selection ends on its own
                        // with the trail as it stands.
                        if (datas == null || datas.size() == 0) {
                            convertResult();
                        }
                    } else {
                        // On failure the list keeps its earlier items, and the status code is
                        // turned into a short toast message.
                        showShortToast(ErrorMessageUtil.getMessage(httpResult.status));
                    }
                }
            }
        }

    }

}
