package com.pelvetra.intelligentcouplet.module_common.util.map;

import android.content.Context;
import android.net.Uri;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.scan.ScanActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolPosItem;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 巡更-巡更点通用方法
 */
public class PatrolPointHelper {

    private Context     context;
    private LinearLayout mainLayout;
    private MapView     mapView;

    private BaseRecyclerAdapter<PatrolPosItem> adapter;

    private RecyclerView     recyclerView;
    private NestedScrollView scrollView;

    //巡更点
    private List<PatrolPosItem> datas;
    private List<LatLng> latlngs;

    //巡更点item回调对象
    private OnPatrolPointAction action;

    //是否已绘制marker
    private boolean isMarker     = false;
    //巡更点是否有序
    private boolean isOrder      = true;
    //当前的item
    private PatrolPosItem currentPatrolPosItem;

    //巡更点接口
    public interface OnPatrolPointAction {
        //巡更点回调
        public void patrolPoint(PatrolPosItem patrolPos);
    }

    /**
     * The map container is added to mainLayout before the list, so the map sits above the point
     * list. Markers are drawn only once setPoints supplies points.
     */
    public PatrolPointHelper(Context context, LinearLayout mainLayout, MapView mapView, NestedScrollView scrollView, boolean isOrder) {
        this.context = context;
        this.mainLayout = mainLayout;
        this.mapView = mapView;
        this.scrollView = scrollView;

        datas = new ArrayList<PatrolPosItem>();
        latlngs = new ArrayList<LatLng>();
        this.isOrder = isOrder;

        init();
    }

    /**
     * 方法描述：初始化方法
     */
    private void init() {
        //初始化适配器
        initAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams rvLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white));

        //绘制地图布局
        drawMapLayout();

        //布局赋值
        mainLayout.addView(recyclerView, rvLayoutParams);

        // The list starts hidden. setPoints shows it only for a non-empty list and hides it again
        // for an empty one.
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 方法描述：改变数据源
     *
     * @param mData
     */
    public void setPoints(List<PatrolPosItem> mData) {
        // A null list keeps the previous data and visibility, but marker drawing is still
        // attempted below. isMarker becomes true only once at least one point is drawn, so empty
        // or null data leaves the markers to a later call.
        if (mData != null) {
            datas = mData;
            adapter.setItems(datas);

            if (datas.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        //一次性标记不清零
        if (!isMarker) {
            //绘制巡更点
            initMarker();
        }
    }

    /**
     * 方法描述：初始化适配器
     */
    private void initAdapter() {
        // Each row's marker and connector lines depend on its place in datas. The first and last
        // are looked up again for every bound row.
        adapter = new BaseRecyclerAdapter<PatrolPosItem>(context, R.layout.orders_patrol_pos_item) {
            @Override
            public void convert(BaseViewHolder2 holder, final PatrolPosItem item, int position, boolean isScrolling) {
                //巡更点的显示
                TextView tvPos = (TextView) holder.getView(R.id.tv_no);
                if (item != null) {
                    //巡更点名称
                    ((TextView) holder.getView(R.id.tv_name)).setText(item.name);

                    //巡更点的展示
                    final PatrolPosItem first = getFirstItem();
                    // When datas is empty these are blank items, never null, so the pointId
                    // comparisons below can run.
                    final PatrolPosItem last = getLastItem();

                    //是否完成打点
                    int status = item.isExecuted;

                    //点击打点
                    holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped point is kept for matchesCurrentPoint and getCurrentPoint, which
                            // run after the scan returns.
                            currentPatrolPosItem = item;
                            clickAction(currentPatrolPosItem);
                        }
                    });

                    // Only isExecuted == 1 counts as done. Any other value shows 未完成.
                    if (status == 1) {
                        ((TextView) holder.getView(R.id.tv_status)).setText("已完成");
                        //完成
                        ((TextView) holder.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.patrol_content_tv_bg));
                    } else {
                        ((TextView) holder.getView(R.id.tv_status)).setText("未完成");
                        //未完成
                        ((TextView) holder.getView(R.id.tv_status)).setTextColor(context.getResources().getColor(R.color.patrol_red_point));
                    }

                    //巡更点排序
                    if (isOrder) {
                        // When the first and last items share a pointId, every row gets the small
                        // dot and both connector lines are hidden. This is the single-point case.
                        if (first.pointId == last.pointId) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(8), DensityUtil.dp2px(8));
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            tvPos.setLayoutParams(layoutParams);
                            tvPos.setText("");
                            tvPos.setBackground(context.getResources().getDrawable(R.drawable.orders_patrol_center_postion_corner));

                            //伪线隐藏
                            holder.getView(R.id.v_top).setVisibility(View.GONE);
                            holder.getView(R.id.v_bottom).setVisibility(View.GONE);
                        } else if (first.pointId == item.pointId) {
                            //头
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            tvPos.setLayoutParams(layoutParams);
                            tvPos.setText("起");
                            tvPos.setBackground(context.getResources().getDrawable(R.drawable.orders_patrol_postion_corner));

                            //垂直方向的虚线隐藏
                            holder.getView(R.id.v_top).setVisibility(View.GONE);
                            holder.getView(R.id.v_bottom).setVisibility(View.VISIBLE);
                        } else if (last.pointId == item.pointId) {
                            //尾
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                            tvPos.setLayoutParams(layoutParams);
                            tvPos.setText("终");
                            tvPos.setBackground(context.getResources().getDrawable(R.drawable.orders_patrol_postion_corner));

                            //垂直方向的虚线隐藏
                            holder.getView(R.id.v_bottom).setVisibility(View.GONE);
                            holder.getView(R.id.v_top).setVisibility(View.VISIBLE);
                        } else {
                            //身体
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(8), DensityUtil.dp2px(8));
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            tvPos.setLayoutParams(layoutParams);
                            tvPos.setText("");
                            tvPos.setBackground(context.getResources().getDrawable(R.drawable.orders_patrol_center_postion_corner));
                            holder.getView(R.id.v_top).setVisibility(View.VISIBLE);
                            holder.getView(R.id.v_bottom).setVisibility(View.VISIBLE);
                        }
                    } else {
                        //身体
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
                        // Unordered points have no start or end. Every row gets the same large
                        // icon and no connectors.
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        tvPos.setLayoutParams(layoutParams);
                        tvPos.setText("");
                        tvPos.setBackground(context.getResources().getDrawable(R.drawable.orders_patrol_current_pos_ic));

                        //伪线隐藏
                        holder.getView(R.id.v_top).setVisibility(View.GONE);
                        holder.getView(R.id.v_bottom).setVisibility(View.GONE);
                    }

                    //最后一个横线隐藏
                    if (last.pointId == item.pointId) {
                        // The divider is hidden under whichever row has the last item's pointId.
                        holder.getView(R.id.ll_divide).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_divide).setVisibility(View.VISIBLE);
                    }
                }

            }
        };
    }

    //绘制地图布局
    private void drawMapLayout() {
        // Without mainLayout nothing is built and mapView is never attached. setLocationView is
        // skipped too.
        if (mainLayout == null) {
            return;
        }

        //新建地图控件外层布局（用于解决地图和ScrollView的滑动冲突）
        MapContainer mapContainer = new MapContainer(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.addView(mapContainer, params);

        // The map has a fixed height of 210dp across the full width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(210));

        mapView.setLayoutParams(layoutParams);
        mapView.setClickable(true);
        mapView.setFocusableInTouchMode(true);
        mapContainer.addView(mapView);
        // The container gets the scroll view so touches on the map can be kept from scrolling the
        // page.
        mapContainer.setScrollView(scrollView);

        //设置定位Style
        setLocationView();

        //地图左上角背景图
        ImageView ivwBg = new ImageView(context);
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The badge sits in the top-left corner with a 9dp margin. Its image depends on isOrder.
        bgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        bgLayoutParams.setMargins(DensityUtil.dp2px(9), DensityUtil.dp2px(9), 0, 0);

        if (isOrder) {
            ivwBg.setImageResource(R.drawable.orders_patrol_order_map_bg);
        } else {
            ivwBg.setImageResource(R.drawable.orders_patrol_no_order_map_bg);
        }

        mapContainer.addView(ivwBg, bgLayoutParams);
    }

    /**
     * 方法描述：绘制巡更点
     */
    private void initMarker() {
        // Positions follow the order of datas, and the polyline joins them in that order.
        latlngs = new ArrayList<LatLng>();

        if (datas != null && datas.size() > 0) {
            for (PatrolPosItem item : datas) {
                LatLng latLng = new LatLng(item.latitude, item.longitude);
                latlngs.add(latLng);
            }
        }

        //画线
        if (latlngs != null && latlngs.size() > 0) {
            // Only ordered routes get a connecting line.
            if (isOrder) {
                mapView.getMap().addPolyline(new PolylineOptions().
                        addAll(latlngs).width(DensityUtil.dp2px(3)).color(context.getResources().getColor(R.color.immersive_color)));
            }

            if (isOrder) {
                //画点
                for (int i = 0; i < latlngs.size(); i++) {
                    // With one point, i == 0 wins, so it gets the start icon rather than the end
                    // icon.
                    if (i == 0) {
                        markerPosition(latlngs.get(i), latlngs.get(i).latitude + "," + latlngs.get(i).longitude, R.drawable.orders_patrol_begin_point);
                    } else if (i == latlngs.size() - 1) {
                        markerPosition(latlngs.get(i), latlngs.get(i).latitude + "," + latlngs.get(i).longitude, R.drawable.orders_patrol_end_point);
                    } else {
                        markerPosition(latlngs.get(i), latlngs.get(i).latitude + "," + latlngs.get(i).longitude, R.drawable.orders_patrol_center_postion_corner);
                    }
                }

                // Set only after at least one marker was added. Later setPoints calls do not
                // redraw markers, even if the points change.
                isMarker = true;
            } else {
                for (LatLng latLng : latlngs) {
                    markerPosition(latLng, latLng.latitude + "," + latLng.longitude, R.drawable.orders_patrol_center_postion_corner);
                }

                isMarker = true;
            }
        }
    }

    /**
     * 方法描述：外部调用接口
     *
     * @param action
     */
    public void setOnPatrolPointAction(OnPatrolPointAction action) {
        this.action = action;
    }

    /**
     * 方法描述：更新当前位置
     *
     * @param latlng
     */
    public void markerCurrentPosition(LatLng latlng) {
        // clear() removes every marker and the polyline. The whole route is redrawn below around
        // the new position.
        mapView.getMap().clear();

        if (isOrder) {
            if (latlngs != null) {
                // With a single point, one marker is drawn at that point. It is the
                // current-position icon when it matches the point exactly, otherwise a plain dot.
                if (latlngs.size() == 1) {
                    LatLng mLatLng = latlngs.get(0);
                    if (latlng.longitude == mLatLng.longitude && latlng.latitude == mLatLng.latitude) {
                        //在同一个点
                        markerPosition(latlng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_current_pos_ic);
                    } else {
                        //不在同一个点
                        markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_center_postion_corner);
                    }
                } else if (latlngs.size() > 1) {
                    for (int i = 0; i < latlngs.size(); i ++) {
                        LatLng mLatLng = latlngs.get(i);
                        // Matching is exact double equality, so a position a fraction of a degree
                        // away counts as a different point. Titles use the given location's
                        // coordinates, not the point's.
                        if (latlng.longitude == mLatLng.longitude && latlng.latitude == mLatLng.latitude) {
                            //在同一个点
                            markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_current_pos_ic);
                        } else {
                            if (i == 0) {
                                markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_begin_point);
                            } else if (i < latlngs.size() - 1) {
                                markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_center_postion_corner);
                            } else if (i == latlngs.size() - 1) {
                                markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_end_point);
                            }
                        }
                    }
                }
            }

            // The polyline is re-added because clear() removed it. This happens even when latlngs
            // is empty.
            mapView.getMap().addPolyline(new PolylineOptions().
                    addAll(latlngs).width(DensityUtil.dp2px(3)).color(context.getResources().getColor(R.color.immersive_color)));
        } else {
            for ( int i = 0; i < latlngs.size(); i++) {
                LatLng mLatLng = latlngs.get(i);
                if (latlng.longitude == mLatLng.longitude && latlng.latitude == mLatLng.latitude) {
                    //在同一个点
                    markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_current_pos_ic);
                } else {
                    markerPosition(mLatLng, latlng.latitude + "," + latlng.longitude, R.drawable.orders_patrol_center_postion_corner);
                }
            }
        }

        //设置定位Style
        setLocationView();
    }

    /**
     * 方法描述：绘制marker
     *
     * @param position
     * @param title
     * @param resId
     */
    private void markerPosition(LatLng position, String title, int resId) {
        // The icon is rendered from a bare TextView whose background is the drawable, so the
        // marker takes the drawable's intrinsic size.
        MarkerOptions markerOption1 = new MarkerOptions();
        markerOption1.position(position);
        markerOption1.title(title);

        TextView textView = new TextView(context);
        textView.setBackgroundResource(resId);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
        markerOption1.icon(bitmapDescriptor);

        //自定义样式
        markerOption1.draggable(true);
        mapView.getMap().addMarker(markerOption1);
    }

    /**
     * 方法描述：设置定位风格
     */
    private void setLocationView() {
        // The accuracy circle is made fully transparent, so only the custom icon shows.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(context.getResources().getColor(R.color.transparent));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(context.getResources().
                getColor(R.color.transparent));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.0f);// 设置圆形的边框粗细

        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.orders_patrol_current_pos_ic);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
        myLocationStyle.myLocationIcon(bitmapDescriptor);

        mapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // 设置地图缩放级别
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(18));
    }

    /**
     * 方法描述：打点
     */
    private void clickAction(PatrolPosItem select) {
        // Already-completed points do nothing when tapped. For a new point the scanner opens with
        // request code 10.
        if (select == null) {
            return ;
        }

        int currentNum = 0;
        // completed is the index of the last item with isExecuted == 1, not a count. -1 means none
        // are done.
        int completed = -1;

        if (datas != null) {
            for (int m = 0; m < datas.size(); m++) {
                PatrolPosItem item = datas.get(m);

                if (item != null) {
                    // Items are matched by id. If select is not in datas, currentNum stays 0.
                    if (item.id == select.id) {
                        //点击的Item
                        currentNum = m;
                    }

                    if (item.isExecuted == 1 ) {
                        //最后一个已完成的
                        completed = m;
                    }
                }
            }
        }

        if (select.isExecuted != 1) {
            if (isOrder) {
                // In ordered mode only the point right after the last completed one may be
                // scanned. For example, with indexes 0 and 1 done, completed = 1 and only index 2
                // opens the scanner. With none done, only index 0 does.
                if (currentNum == completed + 1) {
                    ActivityNavigator.startForResult(context, ScanActivity.class, 10);
                }
            }  else {
                ActivityNavigator.startForResult(context, ScanActivity.class, 10);
            }
        }
    }

    /**
     * Returns true when no point has been tapped. Otherwise the scanned code's pointId must equal
     * the tapped item's pointId.
     */
    public boolean matchesCurrentPoint(String result) {
        boolean flg = true;
        if (currentPatrolPosItem != null) {
            String pointId = analysisQRCode(result);

            if (pointId == null || !pointId.equals(currentPatrolPosItem.pointId)) {
                flg = false;
            }
        }

        return flg;
    }

    /**
     * 方法描述：分析二维码
     *
     * @param result
     * @return
     */
    public String analysisQRCode(String result) {
        String pointId = null;
        Uri uri = Uri.parse(result);

        if (uri != null && uri.isHierarchical()) {
            pointId = uri.getQueryParameter("pointId");
        }

        return pointId;
    }

    //第一个巡更点
    private PatrolPosItem getFirstItem() {
        // A fresh blank item is returned for an empty list so callers never receive null.
        PatrolPosItem item = new PatrolPosItem();

        if (datas != null && datas.size() > 0) {
            item = datas.get(0);
        }

        return item;
    }

    //最后一个巡更点
    private PatrolPosItem getLastItem() {
        PatrolPosItem item = new PatrolPosItem();

        if (datas != null && datas.size() > 0) {
            item = datas.get(datas.size() - 1);
        }

        return item;
    }

    //更新巡更点的巡更状态
    public void markPointDone(long id) {
        // Only the first item with a matching id is marked.
        if (datas != null) {
            for (PatrolPosItem item : datas) {
                if (item.id == id) {
                    item.isExecuted = 1;
                    break;
                }
            }
        }

        // The same list is passed back to refresh the adapter. Markers stay as they are because
        // isMarker is already true. The toast shows even when no id matched.
        setPoints(datas);
        ToastUtil.setToatBytTime(context, "打点成功", 2000);
    }

    public List<PatrolPosItem> getPatrolPoint() {
        // Returns the whole list only when no item has isExecuted == 0, otherwise null. Here
        // values other than 0 and 1 count as done.
        List<PatrolPosItem> data = datas;
        if (datas != null) {
            for (PatrolPosItem item : datas) {
                //存在未完成的打点
                if (item.isExecuted == 0) {
                    data = null;
                    break;
                }
            }
        }

        return data;
    }

    //获取当前巡更Id
    public int getCurrentPoint() {
        // 0 means no point has been tapped yet.
        int id = 0;
        if (currentPatrolPosItem != null) {
            id = currentPatrolPosItem.id;
        }

        return id;
    }

    //巡更点都已完成
    public boolean isCompleted() {
        // A null or empty list counts as complete. Only isExecuted == 0 marks a point unfinished.
        boolean flg = true;
        if (datas != null) {
            for (int m = 0; m <datas.size(); m++) {
                int isExecuted = datas.get(m).isExecuted;

                if (isExecuted == 0) {
                    flg = false;
                    break;
                }
            }

            return flg;
        } else {
            return flg;
        }
    }


    /** Holds the map inside the scroll view and keeps the map's drags from scrolling the page. */
    static class MapContainer extends RelativeLayout {
        private NestedScrollView scrollView;

        MapContainer(Context context) {
            super(context);
        }

        void setScrollView(NestedScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
            if (scrollView != null) {
                scrollView.requestDisallowInterceptTouchEvent(ev.getAction() != android.view.MotionEvent.ACTION_UP
                        && ev.getAction() != android.view.MotionEvent.ACTION_CANCEL);
            }
            return super.dispatchTouchEvent(ev);
        }
    }
}
