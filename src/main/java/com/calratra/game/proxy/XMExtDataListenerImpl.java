/*
 * Forwards the game's role and zone data to the UC SDK. setExtData parses a JSON string into the
 * fields. When the event id is enterServer, it notifies the SDK of the zone entry. It then submits
 * the role details as loginGameRole data.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import cn.uc.gamesdk.UCGameSDK;

import org.json.JSONObject;

public class XMExtDataListenerImpl implements XMExtDataListener {

	private AlertDialog dialog;
	private AlertDialog.Builder builder;
	private StringBuffer sb;

	private String _id;
	private String zoneName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String zoneId;
	private String balance;
	private String partyName;
	
	public XMExtDataListenerImpl() {
	}
	
	/**
	 * getString throws on a missing key, so parsing stops at that key; _id is then cleared, so
	 * setExtData sends nothing.
	 */
	public void jsonParser(String jsonStr){
		try {
			JSONObject obj = new JSONObject(jsonStr);
			_id = obj.getString("_id");
			zoneName = obj.getString("zoneName");
			roleId = obj.getString("roleId");
			roleName = obj.getString("roleName");
			roleLevel = obj.getString("roleLevel");
			zoneId = obj.getString("zoneId");
			balance = obj.getString("balance");
			partyName = obj.getString("partyName");
			zoneId = obj.getString("zoneId");
		} catch (Exception e) {
			Log.e("", "jsonParser err");
			_id = null;
		}
	}

	@Override
	public void setExtData(Activity activity, String ext) {
		this.jsonParser(ext);
		try {
			// If the last JSON did not parse, _id is null. The exception this raises is caught
			// below, so nothing is sent to the SDK.
			if (_id.equals("enterServer")) {
				UCGameSDK.defaultSDK().notifyZone(roleName, zoneId, partyName);
				Log.e("UCGameSDK", "通知SDK用户进入游戏分区功能调用成功");
			}
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", roleId);
			jsonExData.put("roleName", roleName);
			jsonExData.put("roleLevel", roleLevel);
			jsonExData.put("zoneId", zoneId);
			jsonExData.put("zoneName", zoneName);
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
		} catch (Exception e) {
			Log.e("", "setExtData err");
		}
	}
}
