/*
 * Lists patrol points page by page and lets the user delete one, edit one on the map screen, or
 * start adding one by first picking an address. Loading and deleting go through LocationPresenter,
 * whose results come back as EventBus messages handled on the main thread in onEventBusCome; that
 * handler fills or extends the adapter and moves the paging cursor lastId. Pull-to-refresh, a
 * successful add or update, and a delete whose saved row no longer matches all reset lastId to 0
 * and reload the first page. An address picked through NewAddressActivity opens
 * MapSelectSpotActivity in add mode (type 1).
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.mvp.presenter.LocationPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.LocationManagerAdapter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.NewAddressActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.main.data.bean.PointListBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityStack;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationManagerActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private LocationManagerAdapter adapter;
    private LocationPresenter presenter;
    /**
     * Paging cursor sent to loadPointList. A value of 0 asks for the first page and makes the next
     * list result replace the adapter data; any positive value makes it append. Each successful
     * list result overwrites it with getLastId.
     */
    private int lastId;
    /**
     * deletePosition, listSizeBeforeDelete and deleteId are a snapshot taken when a delete is
     * sent, so the EVENT_DELETE handler can check that the row is still where it was.
     */
    private int deletePosition;
    private int listSizeBeforeDelete;
    private int deleteId;
    /**
     * True while a delete request is outstanding. deletePoint ignores further deletes until the
     * EVENT_DELETE result clears it, whether that result succeeded or failed.
     */
    private boolean deleting;
    private NewAddress selectedAddress;

    public static void navTo(Activity context) {
        ActivityNavigator.navigate(context,LocationManagerActivity.class);
    }

    /**
     * setImmersiveFlags must run first because it creates the presenter and adapter that
     * initLayout uses.
     */
    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        // The progress shown here is closed by closeProgress, which onEventBusCome calls for every
        // incoming event.
        showLoadProgress();
        presenter.loadPointList(lastId);
    }

    private void setImmersiveFlags() {
        setupToolbar(toolbar, toolbarTitle, "巡逻点位管理");
        image2.setVisibility(View.VISIBLE);
        image2.setOnClickListener(this);
        image2.setImageResource(R.drawable.ico_location_right);
        presenter = new LocationPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. The first list result fills it through setNewData
        // because lastId is still 0 then.
        adapter = new LocationManagerAdapter(null);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // With auto load-more off, the next page loads only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Runs before the null check and the code switch, so any event, including one not handled
        // below, ends the spinner and the refresh animations.
        closeProgress();
        if (event == null) return;

        switch (event.getCode()) {
            // 选择地址
            case 4482:{
                selectedAddress = (NewAddress) event.getData();
                // The map screen is opened only when no MapSelectSpotActivity is on the activity
                // stack. If one is already open, it handles the same code itself and updates its
                // address, so no second copy is opened. The call passes type 1 (add), spot id 0
                // and zero coordinates.
                final Activity activity = ActivityStack.getInstance().findActivity(MapSelectSpotActivity.class);
                if(activity == null && selectedAddress != null){
                    MapSelectSpotActivity.navTo(this, "",0,1, selectedAddress.getName(), String.valueOf(selectedAddress.getId()),"", 0.0,0.0);
                }
                break;
            }
            // 点位列表
            case LocationPresenter.EVENT_LIST : {
                HttpResult<PointListBean> result = (HttpResult<PointListBean>) event.getData();
                if (result != null) {
                    if (result.isSuccess()) {
                        // A positive lastId means this result is a later page. For example, the
                        // first load sends 0 and replaces the list; if getLastId returns 20, the
                        // next load-more sends 20 and its rows are appended.
                        if(lastId>0){
                            adapter.addData(result.data.getPointList());
                        }else{
                            adapter.setNewData(result.data.getPointList());
                        }
                        // The cursor moves only on success, so after a failed page a load-more
                        // asks for the same page again.
                        lastId = result.data.getLastId();
                    } else showToast(result.msg);
                } else {
                    showToast(getString(R.string.no_load_data));
                }
                break;
            }
            // 删除点位
            case LocationPresenter.EVENT_DELETE : {
                // The flag is cleared before the result is checked, so a delete that failed can be
                // tried again.
                deleting = false;
                HttpResult<Integer> result = (HttpResult<Integer>) event.getData();
                if (result != null) {
                    if (result.isSuccess()) {
                        // The saved position is trusted only if the row count is unchanged since
                        // the request and the row there is still the deleted point. For example,
                        // 20 rows at delete time and a load-more adding 10 gives 30, not 20, so
                        // the list reloads from the first page instead.
                        if (adapter.getData().size() == listSizeBeforeDelete
                                && ((PointListBean.PointList) adapter.getData().get(deletePosition)).getId() == deleteId) adapter.remove(deletePosition);
                        else reloadFromStart();
                    } else showToast(result.msg);
                } else {
                    showToast("删除点位失败");
                }
                break;
            }
            // 添加/修改点位
            case MsgConstant.POINT_ADD :
            // Add and update both reload from the first page. A failed or null result is dropped
            // here without a toast.
            case LocationPresenter.EVENT_UPDATE : {
                HttpResult<String> result = (HttpResult<String>) event.getData();
                if (result != null) {
                    if (result.isSuccess()) reloadFromStart();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image2: {
                ActivityNavigator.navigate(this,NewAddressActivity.class);
                break;
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadFromStart();
    }

    /**
     * Setting lastId to 0 makes the next list result replace the adapter data instead of appending
     * to it.
     */
    private void reloadFromStart() {
        lastId = 0;
        presenter.loadPointList(lastId);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the one last loaded, using the cursor stored from the previous
        // result.
        presenter.loadPointList(lastId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The row comes from the adapter passed in, which is the same LocationManagerAdapter the
        // activity created.
        final PointListBean.PointList pointList = (PointListBean.PointList) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btnDelete:{
                deletePoint(pointList.getId(), position);
                break;
            }
            case R.id.image_modify: {
                // Opens the map screen in edit mode (type 2). Argument order: name as spotName,
                // id, type, addressInfo as address9, addressId, address, longitude, latitude.
                MapSelectSpotActivity.navTo(this,pointList.getName(), pointList.getId(),2,pointList.getAddressInfo(),String.valueOf(pointList.getAddressId()),pointList.getAddress(), pointList.getLongitude(),pointList.getLatitude());
                break;
            }
        }
    }

    private void deletePoint(int id, int position) {
        if (DensityUtil.isFastClick(1000)) return;
        if (!deleting) {
            deleting = true;
            // The row count, position and id are recorded so the result handler can tell whether
            // the list shifted while the request was in flight.
            listSizeBeforeDelete = adapter.getData().size();
            deletePosition = position;
            deleteId = id;
            presenter.deletePoint(id);
        }
    }

    /**
     * Also ends the pull-to-refresh and load-more animations, so each presenter result stops
     * whichever gesture started the load.
     */
    @Override
    public void closeProgress() {
        super.closeProgress();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void goGIO(String s) {
        super.goGIO(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_manager;
    }
}
