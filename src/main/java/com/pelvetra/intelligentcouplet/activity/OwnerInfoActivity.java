/*
 * Shows one owner's details passed in the launching intent under the key "OWNER": a header image
 * loaded from the owner's image url and a list of key/value rows. initViewAndData runs initView to
 * give the list a layout manager and set up the toolbar, then initVar reads the extra, builds the
 * row adapter and decides which views show. When no owner arrives, the list and divider are hidden
 * and the invalid-card panel is shown instead. Rows whose key is "手机" show an icon that passes the
 * row's value to Utils.call.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.TPIGetOwnerInfo;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OwnerInfoActivity extends BaseActivity {
    private List<TPIGetOwnerInfo.DetailInfoBean> datas;
    private BaseRecyclerAdapter<TPIGetOwnerInfo.DetailInfoBean> adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView titleTv;
    @Bind(R.id.head_ivW)
    ImageView headIvW;
    @Bind(R.id.divider_vw)
    View dividerVw;
    @Bind(R.id.owner_invalid_card_ivw)
    ImageView ownerInvalidCardIvw;
    @Bind(R.id.tv1)
    TextView tv1;

    @Bind(R.id.owner_invalid_card_rlt)
    RelativeLayout ownerInvalidCardRlt;

    private TPIGetOwnerInfo tpiGetOwnerInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_owner_info;
    }

    @Override
    protected void initViewAndData() {
        // The list's layout manager and the toolbar are set before initVar attaches the adapter
        // and fills in the data.
        initView();
        initVar();
    }

    private void initView() {

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Making the toolbar the action bar lets the home-as-up icon show; the empty title stops
        // the action bar's own title from appearing.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//左上角的返回键
        getSupportActionBar().setTitle("");
        // The back icon closes this screen directly, with no result set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setLayoutManager(layoutManager);

    }

    private void initVar() {


        if(getIntent()!=null){
            // getSerializableExtra yields null when the extra is absent, and a null owner leads to
            // the invalid-card branch further down.
            tpiGetOwnerInfo = (TPIGetOwnerInfo)getIntent().getSerializableExtra("OWNER");
        }

        // convert fills one item_owner_info row per DetailInfoBean. The call icon's visibility is
        // set on every bind because holders are reused: a row that once showed a phone number must
        // hide the icon again when it is rebound to another key.
        adapter=new BaseRecyclerAdapter<TPIGetOwnerInfo.DetailInfoBean>(this,R.layout.item_owner_info) {
            @Override
            public void convert(BaseRecyclerHolder holder, final TPIGetOwnerInfo.DetailInfoBean item, int position, boolean isScrolling) {
                if(item != null) {
                    holder.setText(R.id.key_tv, item.getKey());
                    holder.setText(R.id.value_tv, item.getValue());

                    ImageView imageView = (ImageView) holder.getView(R.id.call_ivw);
                    if (imageView != null){
                        // Testing getKey for null first keeps a row with a missing key on the
                        // hidden-icon path.
                        if (item.getKey() != null && item.getKey().equals("手机")){
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // item is final, so each listener dials the value of the row
                                    // it was attached for, and rebinding a phone row replaces the
                                    // listener.
                                    Utils.call(item.getValue(),OwnerInfoActivity.this);
                                }
                            });
                        }else {
                            imageView.setVisibility(View.GONE);
                        }
                    }

                }
            }


        };


        //绑定数据
        recyclerView.setAdapter(adapter);
        // RecycleViewDivider receives orientation HORIZONTAL, size 2 and the divide_gray_color
        // colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));



        // datas is replaced by the owner's detail list only when an owner was passed; otherwise
        // the adapter is never given data.
        datas = new ArrayList<>();
        if(tpiGetOwnerInfo != null) {
            datas = tpiGetOwnerInfo.getDetail_info();
            adapter.changeDataSource(datas);
            // img_owner_head_portrait is passed to ImageLoader along with the url and the header
            // view.
            ImageLoader.loadImageDiskCache(context,tpiGetOwnerInfo.getId_card_imgurl(),headIvW,R.drawable.img_owner_head_portrait);

            // With an owner present, the list and divider show and the invalid-card panel is
            // hidden.
            ownerInvalidCardRlt.setVisibility(View.GONE);
            dividerVw.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // The reverse set of visibilities, so only the invalid-card panel shows when no owner
            // was passed.
            ownerInvalidCardRlt.setVisibility(View.VISIBLE);
            dividerVw.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This screen subscribes to no events, so it returns false.
        return false;
    }

}
