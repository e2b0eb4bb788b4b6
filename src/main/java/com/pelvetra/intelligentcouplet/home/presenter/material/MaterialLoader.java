package com.pelvetra.intelligentcouplet.home.presenter.material;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.GetYuncangInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the material catalogue (store houses, types, materials) and the cloud-warehouse jump
 * parameters; each reply is posted as an event with the HttpResult (null when the call failed).
 */
public class MaterialLoader {
    private final Context context;

    public MaterialLoader(Context context) {
        this.context = context;
    }

    private Map<String, Object> req() {
        Map<String, Object> map = new HashMap<>();
        if (MyApplication.getInstance() != null && MyApplication.getInstance().loginInfo != null) {
            map.put("token", MyApplication.getInstance().loginInfo.getToken());
            map.put("userid", MyApplication.getInstance().loginInfo.getId());
        }
        return map;
    }

    /** Cloud-warehouse parameters for a receipt of the order: event 5120. */
    public void loadYuncangInfo(String workingId) {
        Map<String, Object> map = req();
        map.put("workingId", workingId);
        ApiManager.getInstance().getApiService().getYuncangInfo(map).enqueue(new Poster<GetYuncangInfoResp>(5120));
    }

    /** Cloud-warehouse parameters for a new receipt of the order: event 5120. */
    public void loadStoreInfo(int workId) {
        loadYuncangInfo(String.valueOf(workId));
    }

    /** Material types of a store house: event 4196. */
    public void loadTypes(String storehouseCode) {
        Map<String, Object> map = req();
        map.put("storehousecode", storehouseCode);
        ApiManager.getInstance().getApiService().getMaterialTypeList(map).enqueue(new Poster<MaterialStoreHouse>(MsgConstant.MATERIAL_TYPE_LIST));
    }

    /** Materials of a type in a store house, filtered by name: event 4197. */
    public void loadMaterials(String typeCode, String storehouseCode, String materialName) {
        Map<String, Object> map = req();
        map.put("typecode", typeCode);
        map.put("storehousecode", storehouseCode);
        map.put("proname", materialName);
        ApiManager.getInstance().getApiService().getMaterialStockList(map).enqueue(new Poster<MaterialStoreHouse>(MsgConstant.MATERIAL_SELECT_LIST));
    }

    static class Poster<T> extends ApiCallback<T> {
        private final int code;

        Poster(int code) {
            this.code = code;
        }

        @Override
        public void onSuccess(HttpResult<T> result) {
            EventBusHelper.getInstance().post(EventMessage.create(code, result));
        }

        @Override
        public void onFailure(Throwable throwable) {
            EventBusHelper.getInstance().post(EventMessage.create(code, null));
        }
    }
}
