/*
 * Copies fourteen string values from a user JSON object into a new UserData, each key going to the
 * field of the same name.
 */
package com.allatia.api;

import com.allatia.model.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParse {
	/**
	 * An absent key or one holding JSON null becomes "" instead of null, so a field set here is
	 * never null. If a read throws JSONException, the fields already set keep their values and the
	 * partly filled object is still returned. jsonObject must not be null, since isNull is called
	 * on it without a check.
	 */
	public UserData Parse(JSONObject jsonObject){
		UserData ud = new UserData();
		try {
			ud.cardno = jsonObject.isNull("cardno") ? "" : jsonObject.getString("cardno");			
			ud.realname = jsonObject.isNull("realname") ? "" : jsonObject.getString("realname");
			ud.sexname = jsonObject.isNull("sexname") ? "" : jsonObject.getString("sexname");			
			ud.telno = jsonObject.isNull("telno") ? "" : jsonObject.getString("telno");
			ud.letteraddr = jsonObject.isNull("letteraddr") ? "" : jsonObject.getString("letteraddr");			
			ud.birthday = jsonObject.isNull("birthday") ? "" : jsonObject.getString("birthday");
			ud.certno = jsonObject.isNull("certno") ? "" : jsonObject.getString("certno");			
			ud.nationname = jsonObject.isNull("nationname") ? "" : jsonObject.getString("nationname");
			ud.subcardno = jsonObject.isNull("subcardno") ? "" : jsonObject.getString("subcardno");			
			ud.tid = jsonObject.isNull("tid") ? "" : jsonObject.getString("tid");
			ud.empname = jsonObject.isNull("empname") ? "" : jsonObject.getString("empname");			
			ud.cardstate = jsonObject.isNull("cardstate") ? "" : jsonObject.getString("cardstate");
			ud.cardstatename = jsonObject.isNull("cardstatename") ? "" : jsonObject.getString("cardstatename");			
			ud.sessionid = jsonObject.isNull("sessionid") ? "" : jsonObject.getString("sessionid");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ud;
	}

}
