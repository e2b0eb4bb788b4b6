/*
 * Routes a scanned QR code string to the matching screen or lookup. Checks run in a fixed order:
 * JSON carrying both Model and IMEI opens the lighting screen, then text containing
 * equipmentQrcode.html opens the device screen, then text containing hintQRcode.html opens the
 * matter screen with address data. Anything else goes to an owner-info lookup, whose controller is
 * created lazily and reused across scans.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.activity.DeviceActivity;
import com.pelvetra.intelligentcouplet.activity.GoMatterActivity;
import com.pelvetra.intelligentcouplet.activity.LightingActivity;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.UrlParse;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainController extends BaseController {
	/**
	 * Created on the first non-empty scan and kept for later calls to analyseQCode.
	 */
	private TPIOwnerInfoController controller;

	public MainController(Context context) {
		super(context);
	}

	public void analyseQCode(Context context, String result) {
		// Empty or null input shows a two-second toast and returns before any controller is
		// created.
		if (TextUtils.isEmpty(result)) {
			ToastUtil.setToatBytTime(context, "解析二维码失败", 2000);
			return;
		}
		if (controller == null) {
			controller = new TPIOwnerInfoController(context);
		}
		if (Utils.isJson(result)) {
			try {
				JSONObject resultJson = new JSONObject(result);
				// Both keys must be non-empty; valid JSON missing either only echoes the raw text
				// in a toast, and a JSON parse failure is printed and otherwise ignored.
				if (!TextUtils.isEmpty(resultJson.optString("Model")) && !TextUtils.isEmpty(resultJson.optString("IMEI"))) {
					String deviceType = resultJson.optString("Model");
					String deviceID = resultJson.optString("IMEI");
					LightingActivity.navTo(context,
							2, deviceType,
							deviceID);
				} else {
					ToastUtil.setToatBytTime(context, result, 2000);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (result.contains("equipmentQrcode.html")) {
			// Because the checks are ordered, a string containing both page names lands here and
			// never reaches the hint branch.
			DeviceActivity.navTo(context, result);
		} else if(result.contains("hintQRcode.html")){
			try {
				String address, addressId;
				Uri uri = Uri.parse(result);
				address = UrlParse.getUriParam(uri, "address");
				// A missing or empty addressId becomes "0", so the screen receives integer 0; a
				// non-numeric value makes parseInt throw, which the catch swallows with no
				// navigation.
				if(TextUtils.isEmpty(UrlParse.getUriParam(uri, "addressId"))){
					addressId = "0";
				}else {
					addressId = UrlParse.getUriParam(uri, "addressId");
				}
				// Without an address nothing opens and no message is shown.
				if(!TextUtils.isEmpty(address)){
					HashMap<String, Object> maps = new HashMap<>();
					maps.put("address", address);
					maps.put("addressId", Integer.parseInt(addressId));
					ActivityUtil.skipAnotherActivity(context, GoMatterActivity.class, maps);
				}

			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			controller.getOwnerInfo(context, result);
		}
	}
}
