/*
 * Shows the admission details filed for one renovation: contact name and phone, house name,
 * company name and credit code, two license images and a grid of drawings. onCreate reads the
 * SaveDataInfo extra, binds every view and then sends a single request. The reply is parsed into a
 * new OtherAdmissionInfoData, and RefreshView copies it onto the views on the UI thread. There is
 * no paging, though a PageNumData supplies the endpoint path.
 */
package com.evlenor.iot.fhh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.ImageAdapter;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.OtherAdmissionInfoData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.util.HttpUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHHOrderJoinMsg extends BaseActivety {
    TextView name;
    TextView phone;
    TextView house_name;
    TextView company;
    TextView code;

    ImageView imageView10;
    ImageView imageView11;

    GridView imageList;
    LinearLayout showCompMsg;
    ScrollView panelScroll;

    //外部数据变量
    SaveDataInfo saveDataInfo;
    DecorationData nowDecorationData;
    OtherAdmissionInfoData nowOtherAdmissionInfoData;

    private PageNumData pageNumData=new PageNumData(0,0,false,"app/getOtherAdmissionInfo");    //封装页码数据

    private void setParentView() {
        setTitleView();
        setTitle("其他入场信息");
        showReturnBtn(true);
        showForwardBtn(false);
    }

    @Override
    public void onClickBackCallBack() {
        HHHOrderJoinMsg.this.finish();
        overridePendingTransition(0,0);
    }

    void postLoadData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(nowDecorationData.getRenovationId()));
        params.put("userId", FHHConfig.userId);
        params.put("projectId", FHHConfig.projectId);
        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
    }

    class httpCallBack implements HttpCallBackListener{
        @Override
        public void onFinish(String response) {
            // A new object is made per reply. If a JSONException interrupts parsing, fields set
            // before it keep their values and the rest keep the new object's defaults, and
            // RefreshView still runs with that object.
            nowOtherAdmissionInfoData=new OtherAdmissionInfoData();
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                nowOtherAdmissionInfoData.name = data.getString("name");
                nowOtherAdmissionInfoData.telephone = data.getString("telephone");
                nowOtherAdmissionInfoData.uniformSocialCreditCode = data.getString("uniformSocialCreditCode");
                nowOtherAdmissionInfoData.companyName = data.getString("companyName");
                nowOtherAdmissionInfoData.uniformSocialCreditCode = data.getString("uniformSocialCreditCode");
                nowOtherAdmissionInfoData.businessLicense = data.getString("businessLicense");
                nowOtherAdmissionInfoData.constructionQualification = data.getString("constructionQualification");
                nowOtherAdmissionInfoData.hoseName = data.getString("hoseName");

                JSONArray jsonArray=data.getJSONArray("renovationDrawingList");
                // piclist has one slot per entry of renovationDrawingList, each holding that
                // entry's renovationDrawing string. It is stored on the data object only when the
                // whole parse succeeds.
                String piclist[]=new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonListObject=jsonArray.getJSONObject(i);
                    String nowPic=jsonListObject.getString("renovationDrawing");
                    piclist[i]=nowPic;
                }
                nowOtherAdmissionInfoData.setRenovationDrawingList(piclist);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // RefreshView changes views, so it is posted to the UI thread; the helper thread only
            // makes that post.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HHHOrderJoinMsg.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RefreshView();
                        }
                    });
                }
            }).start();
        }
    }

    public void RefreshView(){
        name.setText(nowOtherAdmissionInfoData.getName());
        phone.setText(nowOtherAdmissionInfoData.getTelephone());
        house_name.setText(nowOtherAdmissionInfoData.getHoseName());
        company.setText(nowOtherAdmissionInfoData.getCompanyName());
        code.setText(nowOtherAdmissionInfoData.getUniformSocialCreditCode());
        // Glide loads each image string into its view asynchronously and ties the load to this
        // activity's lifecycle.
        Glide.with(this).load(nowOtherAdmissionInfoData.getBusinessLicense()).into(imageView10);
        Glide.with(this).load(nowOtherAdmissionInfoData.getConstructionQualification()).into(imageView11);

        // A new grid adapter over the drawing strings is made on every refresh.
        ImageAdapter selectAdapter = new ImageAdapter(this,nowOtherAdmissionInfoData.getRenovationDrawingList());
        imageList.setAdapter(selectAdapter);

        // Renovation type code 2 hides the company block. INVISIBLE, unlike GONE, keeps its space
        // in the layout.
        if (nowDecorationData.getRenovationTypeCode()==2)
            showCompMsg.setVisibility(View.INVISIBLE);
        else
            showCompMsg.setVisibility(View.VISIBLE);

        // Scrolls back to the top after the content is filled, so the screen opens on the first
        // field.
        panelScroll.scrollTo(0,0);
    }

    //初始化变量
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_join_msg);

        saveDataInfo=(SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        nowDecorationData=saveDataInfo.nowDecorationData;

        setParentView();

        // Views are bound before postLoadData runs, so they already exist when RefreshView fills
        // them.
        name=(TextView)findViewById(R.id.name);
        phone=(TextView)findViewById(R.id.phone);
        house_name=(TextView)findViewById(R.id.house_name);
        company=(TextView)findViewById(R.id.company);
        code=(TextView)findViewById(R.id.code);

        imageView10=(ImageView)findViewById(R.id.imageView10);
        imageView11=(ImageView)findViewById(R.id.imageView11);
        imageList=(GridView)findViewById(R.id.image_list);
        showCompMsg=(LinearLayout)findViewById(R.id.show_comp_msg);
        panelScroll=(ScrollView)findViewById(R.id.panel_scrollview);

        postLoadData();
    }
}
