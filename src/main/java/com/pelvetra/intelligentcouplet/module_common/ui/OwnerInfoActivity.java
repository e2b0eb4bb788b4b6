/*
 * Shows one owner's record, passed as a serializable "OWNER" extra. initLayout sets the list
 * layout and the toolbar's back action, then setImmersiveFlags reads the extra, builds the row
 * adapter and fills the screen. Each detail row shows a key and a value, and a row keyed 手机 also
 * gets a call icon that dials its value. With no record, an invalid-card panel replaces the list
 * and divider.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.TPIGetOwnerInfo;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.owner_invalid_card_ivw)
    ImageView ownerInvalidCardIvw;
    @BindView(R.id.owner_invalid_card_rlt)
    RelativeLayout ownerInvalidCardRlt;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.divider_vw)
    View dividerVw;
    @BindView(R.id.head_ivW)
    ImageView headIvW;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts empty and is replaced by the owner's own detail list when one is passed.
     */
    private List<TPIGetOwnerInfo.DetailInfoBean> detailList;
    private BaseRecyclerAdapter<TPIGetOwnerInfo.DetailInfoBean> detailAdapter;
    private TPIGetOwnerInfo ownerInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_info;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 设置返回按钮
        setSupportActionBar(toolbar);
        // Safe after setSupportActionBar. The empty title keeps the action bar from showing any
        // text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow closes the screen.
                finish();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Despite its name, this loads the data: it reads the extra, builds the adapter and switches
     * between the record view and the invalid-card panel.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null) {
            // A missing extra leaves ownerInfo null, which selects the invalid-card panel below.
            // An extra of another type makes the cast throw.
            ownerInfo = (TPIGetOwnerInfo) getIntent().getSerializableExtra("OWNER");
        }
        detailAdapter = new BaseRecyclerAdapter<TPIGetOwnerInfo.DetailInfoBean>(this, R.layout.item_owner_info) {
            @Override
            public void convert(final BaseViewHolder2 holder, final TPIGetOwnerInfo.DetailInfoBean item, int pos, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.key_tv, item.getKey());
                    holder.setText(R.id.value_tv, item.getValue());
                    ImageView callIvw = (ImageView) holder.getView(R.id.call_ivw);
                    if (callIvw != null) {
                        // Only a key exactly equal to 手机 gets the call button, and its value is
                        // passed as the number.
                        if (item.getKey() != null && item.getKey().equals("手机")) {
                            callIvw.setVisibility(View.VISIBLE);
                            callIvw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.callPhone(item.getValue(), OwnerInfoActivity.this);
                                }
                            });
                        }else {
                            // Hidden explicitly so a reused holder from an earlier phone row does
                            // not keep its icon.
                            callIvw.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        recyclerView.setAdapter(detailAdapter);
        // Adds a divider in divide_gray_color between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2, getResources().getColor(R.color.divide_gray_color)));
        detailList = new ArrayList<>();
        if (ownerInfo!= null){//入参正确 数据正确
            detailList = ownerInfo.getDetail_info();
            detailAdapter.setData(detailList);
            // Falls back to the default portrait drawable when the image cannot be shown.
            ImageLoader.loadImage(context, ownerInfo.getId_card_imgurl(), headIvW, R.drawable.img_owner_head_portrait);
            ownerInvalidCardRlt.setVisibility(View.GONE);
            dividerVw.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            ownerInvalidCardRlt.setVisibility(View.VISIBLE);
            dividerVw.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRegisterEventBus2() {
        // Returns false; this screen does not override onEventBusCome.
        return false;
    }
}
