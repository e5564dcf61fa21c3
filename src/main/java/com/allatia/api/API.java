/*
 * Builds the JSON request envelopes the client sends for the queries listed below. Each public
 * static builder copies its arguments into a "body" object under fixed key names. It passes that
 * body and a private action code to initData, which adds a "head" built from the GlobalData
 * application object and returns {"head": ..., "body": ...}. No request is sent here and no state
 * is kept between calls. The caller's Context must be a Service or an Activity whose Application
 * is GlobalData, or the envelope comes back empty.
 */
package com.allatia.api;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.allatia.common.DES;
import com.allatia.common.Function;
import com.allatia.common.GlobalData;
import com.allatia.common.LSharePreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state because every member is static. The only data shared between calls is
 * read from GlobalData when initData runs, so head values reflect the application state at the
 * moment an envelope is built.
 */
public class API
{
	/**
	 * The four endpoint strings are public for callers and are never referenced in this class. The
	 * envelope itself carries no URL, so pairing an envelope with its endpoint is left to the
	 * caller, while head.action names the operation.
	 */
	public static final String SERVER_ADDRESS = "http://203.0.113.10:11001/smzj/commondata.do"; // 公共接口
	public static final String PORT_CLIENT = "http://203.0.113.10:11001/smzj/smk.do"; // 市民卡接口
	public static final String PORT_LOGIN = "http://203.0.113.10:11001/smzj/user.do";// 登录接口
	public static final String PORT_YIBAO = "http://203.0.113.10:11001/smzj/yb.do"; // 医保接口

	/**
	 * Action codes only ever leave this class as the integer head "action". Because they are
	 * private, a caller selects one by choosing the matching builder method. The groups below are
	 * arranged by topic, not by numeric order.
	 */
	private static final int ACTION_LOGIN = 201;
	private static final int ACTION_PERSON_CREDIT_INFO = 202;
	private static final int ACTION_XING_SHI_INFO = 203;
	private static final int ACTION_FUND_INFO = 204;
	private static final int ACTION_DAIKUAN_INFO = 205;
	private static final int ACTION_HUNAKUAN_INFO = 206;
	private static final int ACTION_MARRY_INFO = 207;
	private static final int ACTION_PUBLIC_UTILITY_INFO = 208;
	private static final int ACTION_DONATE_BLOOD_INFO = 209;
	private static final int ACTION_Auto_Motor_INFO = 210;
	private static final int ACTION_CAR_INFO = 211;
	private static final int ACTION_VERSION_INFO = 301;
	private static final int ACTION_UPDATA = 404;
	
	
	private static final int ACTION_BASE_YANGLAOJING_XIANGXI_SEARCH_INFO = 129;
	private static final int ACTION_CHENGXIANGJUBAO_JIAOFEI_SEARCH_INFO = 130;
	private static final int ACTION_QITA_BAOZHANG_SEARCH_INFO = 131;
	private static final int ACTION_GONGSHANG_SEARCH_INFO = 132;
	private static final int ACTION_SHENGYU_SEARCH_INFO = 133;
	private static final int ACTION_SHIYE_SEARCH_INFO = 134;
	private static final int ACTION_CHENGXIANGJUBAO_PAY_SEARCH_INFO = 135;
	private static final int ACTION_JINGJIANYIZHU_PAY_INFO = 136;

	// -------------------------------------------社保卡协议
	private static final int ACTION_SETTINGS = 121; // 推送设置
	private static final int ACTION_CANBAO_BASEINFO = 122; // 参保基本信息
	private static final int ACTION_GEREN_CANBAO_INFO = 123; // 个人参保记录
	private static final int ACTION_GEREN_JIAOFEI_INFO = 124; // 个人缴费记录
	private static final int ACTION_YIBAO_ZHANGHU_INFO = 125; // 医保卡账户余额
	private static final int ACTION_GEREN_YIBAO_XIAOFEI_INFO = 126; // 个人医保消费
	private static final int ACTION_YANGLAO_ZHANGHU_INFO = 127; // 养老金账户信息
	private static final int ACTION_GEREN_YANGLAOJING_SEARCH_INFO = 128; // 个人养老待遇

	// --------------------------------------------公用协议
	private static final int ACTION_SMK_REMAIN = 102; // 市民卡余额
	private static final int ACTION_SERVICE_PASSWORD = 101; // 服务密码
	private static final int ACTION_LIAN_JI_MING_XI = 103; // 联机明细
	private static final int ACTION_ZHENLIAO_PROJECT = 105;// 诊疗项目

	private static final int ACTION_VALICODE = 401;
	
	private static final int ACTION_YAOPIN_MULU = 104;// 药品目录
	private static final int ACTION_CHECK_YIBAO_LIANGDING = 108;// 医保两定机构
	private static final int ACTION_SERVICE_POINT = 109;// 获取服务点
	private static final int ACTION_SERVICE_CHANGE_PASS = 110; // 修改服务密码
	private static final int ACTION_SERVICE_LOSS_CARDNO = 111; // 挂失
	private static final int ACTION_CHECK_SMKPW = 205; // 验证市民卡密码
	private static final int ACTION_SHI_MIN_CHARGE = 106; // 市民卡充值意向

	/**
	 * 初始化请求JSON头部
	 * 
	 * @param body
	 * @param action
	 * @param context
	 * @return
	 */
	private static JSONObject initData(JSONObject body, int action, Context context)
	{
		// The envelope object exists before anything can fail, so this method never returns null.
		// If any step below throws, head and body are never attached and the caller receives an
		// empty object {}.
		JSONObject json = new JSONObject();
		// A fresh DES instance is created for each envelope and is used once, for the "des" head
		// field.
		DES des = new DES();
		try
		{
			// The Context is narrowed to reach getApplication. A Service takes the first branch
			// and any other Context is cast to Activity. An application Context, or an Application
			// that is not GlobalData, raises ClassCastException, which is caught below and yields
			// the empty envelope.
			GlobalData gd = null;
			if (context instanceof Service)
			{
				// The console markers only show which branch ran and carry no request data.
				System.out.println("-----------------------------------------initData：头部信息1");
				gd = (GlobalData) ((Service) context).getApplication();
			}
			else
			{
				System.out.println("-----------------------------------------initData：头部信息2");
				gd = (GlobalData) ((Activity) context).getApplication();
			}

			// Read once so that the "timestamp" field and the DES input below use the identical
			// string within one envelope.
			String timestamp = Function.getCurrDate("");

			// ============Head====================
			JSONObject head = new JSONObject();
			// The head tid comes from Function.getRadomTime for each envelope. It is independent
			// of the body "tid" that CarGoodInfoJson, getMaritalStatusInfoJson and others copy
			// from their callers.
			head.put("tid", Function.getRadomTime());
			head.put("timestamp", timestamp);
			head.put("os", gd.os);
			head.put("screen", gd.screen);
			// The action code is the only head field chosen by the builder. Apart from tid,
			// timestamp, des and the coordinate substitution below, everything else is copied from
			// GlobalData unchanged.
			head.put("action", action);
			head.put("ua", gd.ua);
			head.put("softname", gd.softname);
			head.put("version", gd.softver);
			head.put("clientid", gd.clientid);
			head.put("channelid", gd.channelid);
			// A stored -1 is replaced by 0, and any other value, including a real 0, passes
			// through. For example, longitude -1 goes out as 0, while 120.15 goes out as 120.15.
			if (gd.longitude != -1)
				head.put("longitude", gd.longitude);
			else
				head.put("longitude", 0);

			// Handled independently of longitude, so one coordinate can be sent as 0 while the
			// other carries a real value.
			if (gd.latitude != -1)
				head.put("latitude", gd.latitude);
			else
				head.put("latitude", 0);

			// The token is DES over the timestamp joined directly to clientid with no separator:
			// timestamp T and clientid C encrypt the string T+C. By Java string rules a null
			// clientid is joined as the text "null" rather than throwing here.
			head.put("des", des.encrypt(timestamp + gd.clientid));


			Log.i("head JSON:", head.toString());

			// 请求体可能含密码等敏感字段，不写入日志
			json.put("head", head);
			// A null body becomes an empty object, so the envelope always carries a "body" key.
			// getUpSoftJson depends on this by passing null.
			json.put("body", (body == null) ? new JSONObject("{}") : body);

		}
		catch (Exception e)
		{
			// Every failure, including the Context casts above, is swallowed here after printing.
			// Callers can only notice it from the missing head.
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * 版本更新检查
	 * 
	 * @param context
	 * @return
	 */
	public static JSONObject gengXinJson(Context context)
	{
		// The body is empty, so this request is identified solely by ACTION_VERSION_INFO in the
		// head.
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			Log.i("LoginJson", body.toString());
			// initData catches everything itself, so the handler below does not see envelope
			// failures; json can still be an empty envelope.
			json = initData(body, ACTION_VERSION_INFO, context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 标准接口请求数据
	 * 
	 * @param username
	 * @param userpwd
	 * @param mobile
	 * @param valindex
	 * @param valicode
	 * @param actype
	 * @param extinfo
	 * @param context
	 * @return
	 */
	public static JSONObject RegistJson(String username, String userpwd, String mobile,
			int valindex, String valicode, int actype, JSONObject extinfo, Context context)
	{
		// Sends ACTION_SERVICE_PASSWORD, the same action code getPMSJson uses. The two envelopes
		// differ only in their body fields: username, mobile and valicode here, versus userid,
		// sessionid and fwpwd there.
		try
		{
			JSONObject body = new JSONObject();
			body.put("username", username);
			// The password goes out as Function.md5 of its bytes in the platform default charset.
			// Null or empty input, as tested by TextUtils.isEmpty, skips hashing and sends an
			// empty string.
			String ppwd = "";
			if (!TextUtils.isEmpty(userpwd))
				ppwd = Function.md5(userpwd.getBytes());
			body.put("userpwd", ppwd);
			body.put("mobile", mobile);
			body.put("valindex", valindex);
			body.put("valicode", valicode);
			body.put("actype", actype);

			// org.json removes a key whose value is null, so a null extinfo leaves "extinfo" out
			// of the body entirely. The same holds for any null String argument in every builder
			// here.
			body.put("extinfo", extinfo);

			return initData(body, ACTION_SERVICE_PASSWORD, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Reached only if building the body throws. It gives the same result as the other
		// builders' null-initialised json.
		return null;
	}

	/**
	 * 标准接口请求数据
	 * 
	 * @param sfzno
	 * @param pwd
	 * @param context
	 * @return
	 */
	public static JSONObject LoginJson(String sfzno, String pwd, Context context)
	{
		// The body holds only sfzno and pwd, and nothing here checks them. Empty strings are sent
		// as they are, while null values drop their key.
		JSONObject json = null;
		LSharePreference shp = new LSharePreference(context);
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("pwd", pwd);
			json = initData(body, ACTION_LOGIN, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 修改服务密码
	 * 
	 * @param sfzno
	 *            身份证号
	 * @param oldpass
	 *            原密码
	 * @param newpass
	 *            新密码
	 * @param context
	 * @return
	 */
	public static JSONObject ChangePassJson(String sfzno, String oldpass, String newpass,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Parameter names differ from the wire keys: oldpass and newpass are sent as oldpwd
			// and newpwd.
			body.put("sfzno", sfzno);
			body.put("oldpwd", oldpass);
			body.put("newpwd", newpass);
			json = initData(body, ACTION_SERVICE_CHANGE_PASS, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 服务密码挂失
	 * 
	 * @param sfzno
	 *            身份证号
	 * @param context
	 * @return
	 */
	public static JSONObject LossCardnoJson(String sfzno, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Only the identity number is sent. ACTION_SERVICE_LOSS_CARDNO is what sets this
			// request apart from the other bodies that carry just sfzno.
			body.put("sfzno", sfzno);
			Log.i("ChangePassJson修改服务密码上传body", body.toString());
			json = initData(body, ACTION_SERVICE_LOSS_CARDNO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 服务密码
	 * 
	 * @param userid
	 * @param sessionid
	 * @param fwpwd
	 * @param sfzno
	 * @param context
	 * @return
	 */
	public static JSONObject getPMSJson(int userid, String sessionid, String fwpwd, String sfzno,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// userid is an int, so it serialises as a JSON number. getGeRenYiBaoInfoJson and
			// getYiBaoZhangHuInfoJson take userid as a String and send it quoted.
			body.put("userid", userid);
			body.put("fwpwd", fwpwd);
			body.put("sessionid", sessionid);
			body.put("sfzno", sfzno);
			json = initData(body, ACTION_SERVICE_PASSWORD, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 车辆信息查询
	 * 
	 * @param tid
	 * @param sfzno
	 * @param infotype
	 * @param context
	 * @return
	 */
	public static JSONObject CarGoodInfoJson(String tid, String sfzno, String infotype,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();

			body.put("tid", tid);
			body.put("sfzno", sfzno);
			// infotype is a String here but an int in getMaritalStatusInfoJson and later builders.
			// The same key therefore goes out as text in one request and as a number in another.
			body.put("infotype", infotype);

			Log.i("CarGoodInfoJson", body.toString());

			json = initData(body, ACTION_CAR_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 市民卡服务点查询接口
	 * @param type
	 * @param context
	 * @return
	 */
	public static JSONObject ServicePointJson(String type, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			
			// The method's type argument is sent under the key infotype, the same key
			// CarGoodInfoJson uses.
			body.put("infotype", type);

			Log.i("CarGoodInfoJson", body.toString());
			json = initData(body, ACTION_SERVICE_POINT, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 诊疗项目接口
	 * @return
	 */
	public static JSONObject ZhenLiaoProjectInfoJson(int userid,String sflb, String fenlei, String keywd ,String pageindex, String pagecount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sflb", sflb);
			body.put("fenlei", fenlei);
			body.put("keywd", keywd);
			// Paging values are Strings, so they go out as JSON text: a pageindex of "1"
			// serialises with quotes, whereas the int pageno in getGerenJiaofeiInfoJson serialises
			// as 1. This builder also names its paging keys pageindex and pagecount rather than
			// pageno and pcount.
			body.put("pageindex", pageindex);
			body.put("pagecount", pagecount);

			Log.i("getGerenCanbaoInfoJson", body.toString());
			json = initData(body, ACTION_ZHENLIAO_PROJECT, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 药品目录接口
	 * @return
	 */
	public static JSONObject YaoPinMLInfoJson(int userid,String fenlei, String keywd ,String pageindex, String pagecount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Same body as ZhenLiaoProjectInfoJson minus sflb, sent under ACTION_YAOPIN_MULU.
			body.put("userid", userid);
			body.put("fenlei", fenlei);
			body.put("keywd", keywd);
			body.put("pageindex", pageindex);
			body.put("pagecount", pagecount);

			Log.i("getGerenCanbaoInfoJson", body.toString());
			json = initData(body, ACTION_YAOPIN_MULU, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 定点医院接口
	 * @param keywd
	 * @param jibie
	 * @param quyu
	 * @param pageindex
	 * @param pagecount
	 * @param context
	 * @return
	 */
	public static JSONObject DingDianjson(String keywd, String jibie, String quyu, String pageindex,String pagecount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// No user or identity field is sent. The query is driven only by the keyword, the two
			// filters and paging.
			body.put("keywd", keywd);
			body.put("jibie", jibie);
			body.put("quyu", quyu);
			body.put("pageindex", pageindex);
			body.put("pagecount", pagecount);
			
			Log.i("DingDianjson", body.toString());
			json = initData(body, ACTION_CHECK_YIBAO_LIANGDING, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 参保基本信息
	 * 
	 * @param userid
	 * @param sfzno
	 * @return
	 */
	public static JSONObject getCanbaoBaseInfoJson(int userid, String sfzno, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Both userid and sfzno are sent, and nothing here checks that they belong together.
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			Log.i("getCanbaoBaseInfoJson", body.toString());
			json = initData(body, ACTION_CANBAO_BASEINFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 个人参保记录
	 * 
	 * @param userid
	 * @param sfzno
	 * @return
	 */
	public static JSONObject getGerenCanbaoInfoJson(int userid, String sfzno, int xzkind,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			// xzkind is an int here and in most builders. getGerenYanglaojingDaiyuJson and
			// getQiTaSheHuiBaoZhangJson pass it as a String, which serialises quoted.
			body.put("xzkind", xzkind);
			Log.i("getGerenCanbaoInfoJson", body.toString());
			json = initData(body, ACTION_GEREN_CANBAO_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 个人缴费记录
	 * 
	 * @param userid
	 * @param sfzno
	 * @param pageno
	 * @param pcount
	 * @return
	 */
	public static JSONObject getGerenJiaofeiInfoJson(int userid, String sfzno, int pageno,
			int pcount, int xzkind, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			// Paging is numeric here, with pageno and pcount as ints, matching
			// getYanglaoZhanghuInfoJson and getMaritalStatusInfoJson.
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			body.put("xzkind", xzkind);
			Log.i("getGerenJiaofeiInfoJson", body.toString());
			json = initData(body, ACTION_GEREN_JIAOFEI_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 养老金账户信息
	 * 
	 * @param userid
	 * @param sfzno
	 * @param xzkind
	 * @param cbnd
	 * @return
	 */
	public static JSONObject getYanglaoZhanghuInfoJson(int userid, String sfzno, int xzkind,
			String cbnd, int pageno, int pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("xzkind", xzkind);
			// cbnd is a String that passes through unchanged; no format is checked.
			body.put("cbnd", cbnd);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getYanglaoZhanghuInfoJson", body.toString());
			json = initData(body, ACTION_YANGLAO_ZHANGHU_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 失业金支付查询
	 * @param userid
	 * @param sfzno
	 * @param syzh
	 * @param startDate
	 * @param endDate
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getShiYeJinZhiFuInfoJson(int userid, String sfzno, String syzh,
			String startDate, String endDate, String pageno, String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("syzh", syzh);
			// Date keys here are lowercase startdate and enddate. JSON keys are case-sensitive, so
			// these differ from the startDate and endDate keys used by
			// getGerenYanglaojingDaiyuJson.
			body.put("startdate", startDate);
			body.put("enddate", endDate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getShiYeJinZhiFuInfoJson", body.toString());
			json = initData(body, ACTION_SHIYE_SEARCH_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 城乡居保缴费查询
	 * @param userid
	 * @param sfzno
	 * @param startDate
	 * @param endDate
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getChengXiangJuBaoZhiFuInfoJson(int userid, String sfzno, String startDate,
			String endDate, String pageno, String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Same shape as getShiYeJinZhiFuInfoJson without syzh, sent under its own action code.
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("startdate", startDate);
			body.put("enddate", endDate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getChengXiangJuBaoZhiFuInfoJson", body.toString());
			json = initData(body, ACTION_CHENGXIANGJUBAO_PAY_SEARCH_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 个人养老金待遇查询
	 * 
	 * @param userid
	 * @param sfzno
	 * @param xzkind
	 * @param startDate
	 * @param endDate
	 * @param context
	 * @return
	 */
	public static JSONObject getGerenYanglaojingDaiyuJson(int userid, String sfzno, String xzkind,
	        String startDate, String endDate,Context context)
	{
        JSONObject json = null;
        try
        {
            JSONObject body = new JSONObject();
            body.put("userid", userid);
            body.put("sfzno", sfzno);
            body.put("xzkind", xzkind);
            // These builders use camelCase startDate and endDate, unlike the lowercase keys of
            // most date-range builders. Any key rename must keep each method's exact spelling.
            body.put("startDate", startDate);
            body.put("endDate", endDate);
            Log.i("getGerenYanglaojingDaiyuJson", body.toString());
            json = initData(body, ACTION_GEREN_YANGLAOJING_SEARCH_INFO, context);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
	}
	
	/**
	 * 经济适用住房
	 * @param context
	 * @return
	 */
	public static JSONObject getJingJianZhiGongYiZhuJson(int userid, String sfzno, String startDate,
	        String endDate, String pageno, String pcount, Context context)
	{
        JSONObject json = null;
        try
        {
            JSONObject body = new JSONObject();
            body.put("userid", userid);
            body.put("sfzno", sfzno);
            // Also uses camelCase date keys, but lowercase pageno and pcount for paging.
            body.put("startDate", startDate);
            body.put("endDate", endDate);
            body.put("pageno", pageno);
            body.put("pcount", pcount);
            Log.i("getJingJianZhiGongYiZhuJson", body.toString());
            json = initData(body, ACTION_JINGJIANYIZHU_PAY_INFO, context);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
	}

	/**
	 * 联机账户消费明细
	 * @param cardno
	 * @param sfzno
	 * @param pageno
	 * @param pcount
	 * @param startdate
	 * @param enddate
	 * @param context
	 * @return
	 */
	public static JSONObject getLJZHXFJson(String cardno, String sfzno, String pageno, String pcount,
			String startdate, String enddate, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Identifies the account by cardno plus sfzno instead of userid. All paging and date
			// values travel as Strings.
			body.put("cardno", cardno);
			body.put("sfzno", sfzno);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			body.put("startdate", startdate);
			body.put("enddate", enddate);
			Log.i("getLJZHXFJson", body.toString());
			json = initData(body, ACTION_LIAN_JI_MING_XI, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 城乡居保缴费详细资料
	 * @param context
	 * @return
	 */
	public static JSONObject getChengxiangjubaoInfoJson(int userid, String sfzno, String jfnd, String pageno,String pcount,Context context)
	{
		JSONObject json = null;
		try {
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			// jfnd is a String and is passed as it is, with no range or format check.
			body.put("jfnd", jfnd);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getChengxiangjubaoInfoJson", body.toString());
			json = initData(body, ACTION_CHENGXIANGJUBAO_JIAOFEI_SEARCH_INFO, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 其他社会保险账户信息
	 * @param userid
	 * @param sfzno
	 * @param xzkind
	 * @param startDate
	 * @param endDate
	 * @param pageNo
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getQiTaSheHuiBaoZhangJson(int userid, String sfzno, String xzkind, String startDate, String endDate, String pageNo,String pcount, Context context)
	{
		JSONObject json = null;
		try {
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("xzkind", xzkind);
			body.put("startdate", startDate);
			body.put("enddate", endDate);
			// The pageNo parameter is sent under the lowercase key pageno.
			body.put("pageno", pageNo);
			body.put("pcount", pcount);
			Log.i("getQiTaSheHuiBaoZhangJson", body.toString());
			json = initData(body, ACTION_QITA_BAOZHANG_SEARCH_INFO, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	
	/**
	 * 基本养老金支付详细
	 * @param context
	 * @return
	 */
	public static JSONObject getBasicEndowmentPaymentInfoJson(int userid, String sfzno, String pageno,String pcount,Context context)
	{
		JSONObject json = null;
		try
        {
            JSONObject body = new JSONObject();
            // Sends only identity and paging; no date range is included.
            body.put("userid", userid);
            body.put("sfzno", sfzno);
            body.put("pageno", pageno);
            body.put("pcount", pcount);
            Log.i("getBasicEndowmentPaymentInfoJson", body.toString());
            json = initData(body, ACTION_BASE_YANGLAOJING_XIANGXI_SEARCH_INFO, context);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
	}
	
	/**
	 * 市民卡充值意向
	 * 
	 * @param wdtype
	 * @param pageindex
	 * @param pagecount
	 * @param context
	 * @return
	 */
	public static JSONObject getShiMinKaRechargeIntentInfoJson(String wdtype,
	        String pageindex,String pagecount, Context context)
	{
        JSONObject json = null;
        try
        {
            JSONObject body = new JSONObject();
            // Carries no user identity at all, only wdtype and paging under pageindex and
            // pagecount.
            body.put("wdtype", wdtype);
            body.put("pageindex", pageindex);
            body.put("pagecount", pagecount);
            Log.i("getShiMinKaRechargeIntentInfoJson", body.toString());
            json = initData(body, ACTION_SHI_MIN_CHARGE, context);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
	}

	/**
	 * 刑事案件查询
	 * 
	 * @param sfzno
	 * @param infotype
	 * @param fid
	 * @param pageindex
	 * @param pagecount
	 * @param context
	 * @return
	 */
	public static JSONObject getXingShiAnJianInfoJson(String sfzno, String infotype, String fid,
	        String pageindex, String pagecount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("infotype", infotype);
			body.put("fid", fid);
			// Parameters named pageindex and pagecount are sent under the keys pageno and pcount.
			// ZhenLiaoProjectInfoJson, by contrast, keeps the same names on the wire.
			body.put("pageno", pageindex);
			body.put("pcount", pagecount);
			Log.i("getXingShiAnJianInfoJson", body.toString());
			json = initData(body, ACTION_XING_SHI_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 工伤医疗查询
	 * 
	 * @param userid
	 * @param sfzno
	 * @param startDate
	 * @param endDate
	 * @param pageno
	 * @param pcount
	 * @return
	 */
	public static JSONObject getGongShangBaoXianInfoJson(int userid, String sfzno,
			String startDate, String endDate, String pageno, String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("startdate", startDate);
			body.put("enddata", endDate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getGongShangBaoXianInfoJson", body.toString());
			json = initData(body, ACTION_GONGSHANG_SEARCH_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 个人医保消费
	 * 
	 * @param userid
	 * @param sfzno
	 * @param xzkind
	 * @param jzyy
	 * @param bxlx
	 * @param startdate
	 * @param enddate
	 * @param pageno
	 * @param pcount
	 * @return
	 */
	public static JSONObject getGeRenYiBaoInfoJson(String userid, String sfzno, String xzkind,
			String jzyy, String bxlx, String startdate, String enddate, String pageno,
			String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// userid is a String here, so it is sent quoted and is dropped from the body when
			// null. Builders with an int userid always send a number.
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("xzkind", xzkind);
			body.put("jzyy", jzyy);
			body.put("bxlx", bxlx);
			body.put("startdate", startdate);
			body.put("enddate", enddate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getGeRenYiBaoInfoJson", body.toString());
			json = initData(body, ACTION_GEREN_YIBAO_XIAOFEI_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Builds an account query under ACTION_YIBAO_ZHANGHU_INFO, with userid as a String, xzkind as
	 * an int and zhnd as a String, all copied into the body without checks. The envelope comes
	 * from initData, and the method returns null only if building the body throws.
	 */
	public static JSONObject getYiBaoZhangHuInfoJson(String userid, String sfzno, int xzkind,
			String zhnd, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("xzkind", xzkind);
			body.put("zhnd", zhnd);
			Log.i("getYiBaoZhangHuInfoJson", body.toString());
			json = initData(body, ACTION_YIBAO_ZHANGHU_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 生育信息查询
	 * 
	 * @param userid
	 * @param sfzno
	 * @param startDate
	 * @param endDate
	 * @param pageNo
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getShengyuPayJson(int userid, String sfzno, String startDate,
			String endDate, String pageNo, String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sfzno", sfzno);
			body.put("startDate", startDate);
			body.put("endDate", endDate);
			// Uses camelCase startDate, endDate and pageNo keys, while pcount stays lowercase. No
			// other builder here spells its paging key pageNo.
			body.put("pageNo", pageNo);
			body.put("pcount", pcount);
			Log.i("getShengyuPayJson", body.toString());
			json = initData(body, ACTION_SHENGYU_SEARCH_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 验证市民卡密码
	 * 
	 * @param userid
	 * @param sessionid
	 * @param smkpwd
	 * @return
	 */
	public static JSONObject getCheckSMKPWJson(int userid, String sessionid, String smkpwd,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			body.put("sessionid", sessionid);
			// Applies the same hashing rule as RegistJson: md5 of the default-charset bytes, or an
			// empty string for null or empty input.
			String ppwd = "";
			if (!TextUtils.isEmpty(smkpwd))
				ppwd = Function.md5(smkpwd.getBytes());
			body.put("smkpwd", ppwd);

			json = initData(body, ACTION_CHECK_SMKPW, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 公积金信息查询
	 * 
	 * @param sfzno
	 * @param fid
	 * @param context
	 * @return
	 */
	public static JSONObject getFundDetailInfoJson(String sfzno, String fid, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Sends only the identity number and fid. The same pair also makes up the
			// getPersonCreditInfoJson body.
			body.put("sfzno", sfzno);
			body.put("fid", fid);
			Log.i("getFundDetailInfoJson", body.toString());
			json = initData(body, ACTION_FUND_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 贷款记录
	 * 
	 * @param sfzno
	 * @param fid
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getFundDaiKuanInfoJson(String sfzno, String fid, String pageno,
			String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("fid", fid);
			// Paging values are Strings here, so they serialise quoted.
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getFundDaiKuanInfoJson", body.toString());
			json = initData(body, ACTION_DAIKUAN_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 还款记录
	 * 
	 * @param sqbh
	 * @param fid
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getFundHuanKuanInfoJson(String sqbh, String fid, String pageno,
			String pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// This body is keyed by sqbh rather than sfzno, alongside fid and String paging.
			body.put("sqbh", sqbh);
			body.put("fid", fid);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getFundHuanKuanInfoJson", body.toString());
			json = initData(body, ACTION_HUNAKUAN_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 获取婚姻信息
	 * 
	 * @param sfzno
	 * @param tid
	 * @param infotype
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getMaritalStatusInfoJson(String sfzno, String tid, int infotype,
			int pageno, int pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("tid", tid);
			// infotype, pageno and pcount are ints here, so all three go out as JSON numbers.
			body.put("infotype", infotype);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getMaritalStatusInfoJson", body.toString());
			json = initData(body, ACTION_MARRY_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 获取市政信息
	 * 
	 * @param hh
	 * @param hm
	 * @param tid
	 * @param infotype
	 * @param startdate
	 * @param enddate
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getPublicUtilityInfoJson(String hh, String hm, String tid,
			int infotype, String startdate, String enddate, int pageno, int pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// hh and hm stand in for the identity fields used elsewhere; no sfzno or userid is
			// sent.
			body.put("hh", hh);
			body.put("hm", hm);
			body.put("tid", tid);
			body.put("infotype", infotype);
			body.put("startdate", startdate);
			body.put("enddate", enddate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getPublicUtilityInfoJson", body.toString());
			json = initData(body, ACTION_PUBLIC_UTILITY_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 献血信息
	 * 
	 * @param tid
	 * @param sfzno
	 * @param xm
	 * @param infotype
	 * @param startdate
	 * @param enddate
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getDonateBloodInfoJson(String tid, String sfzno, String xm,
			int infotype, String startdate, String enddate, int pageno, int pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("xm", xm);
			body.put("tid", tid);
			body.put("infotype", infotype);
			body.put("startdate", startdate);
			body.put("enddate", enddate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getDonateBloodInfoJson", body.toString());
			// The body layout is identical to getAutoMotorInfoJson's, so only the action code
			// tells the two requests apart.
			json = initData(body, ACTION_DONATE_BLOOD_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 机动车信息
	 * 
	 * @param tid
	 * @param sfzno
	 * @param xm
	 * @param infotype
	 * @param startdate
	 * @param enddate
	 * @param pageno
	 * @param pcount
	 * @param context
	 * @return
	 */
	public static JSONObject getAutoMotorInfoJson(String tid, String sfzno, String xm,
			int infotype, String startdate, String enddate, int pageno, int pcount, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("xm", xm);
			body.put("tid", tid);
			body.put("infotype", infotype);
			body.put("startdate", startdate);
			body.put("enddate", enddate);
			body.put("pageno", pageno);
			body.put("pcount", pcount);
			Log.i("getAutoMotorInfoJson", body.toString());
			// ACTION_Auto_Motor_INFO is the only difference from getDonateBloodInfoJson.
			json = initData(body, ACTION_Auto_Motor_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 市民卡余额查询
	 * 
	 * @param cardno
	 * @param sessionid
	 * @param context
	 * @return
	 */
	public static JSONObject getShiMinKaYuEJson(String cardno, String sessionid,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// Sends only the card number and session id; unlike most builders, this one does not
			// log its body.
			body.put("cardno", cardno);
			body.put("sessionid", sessionid);
			json = initData(body, ACTION_SMK_REMAIN, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 个人信用信息
	 * 
	 * @param sfzno
	 * @param fid
	 * @param context
	 * @return
	 */
	public static JSONObject getPersonCreditInfoJson(String sfzno, String fid, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("sfzno", sfzno);
			body.put("fid", fid);
			Log.i("getPersonCreditInfoJson", body.toString());
			// Same sfzno-plus-fid body as getFundDetailInfoJson, told apart only by
			// ACTION_PERSON_CREDIT_INFO.
			json = initData(body, ACTION_PERSON_CREDIT_INFO, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 设置
	 * 
	 * @param userid
	 * @param needpush
	 * @param pushinday
	 * @param context
	 * @return
	 */
	public static JSONObject getSettingsJson(int userid, int needpush, int pushinday,
			Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			body.put("userid", userid);
			// needpush and pushinday are ints passed through unchanged; no range is enforced here.
			body.put("needpush", needpush);
			body.put("pushinday", pushinday);
			Log.i("getSettingsJson", body.toString());
			json = initData(body, ACTION_SETTINGS, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 获取验证码
	 * 
	 * @param needsend
	 * @param mobile
	 * @param context
	 * @return
	 */
	public static JSONObject getValiJson(String needsend, String mobile, Context context)
	{
		JSONObject json = null;
		try
		{
			JSONObject body = new JSONObject();
			// needsend is a String, so a flag value goes out as text rather than as a JSON boolean
			// or number.
			body.put("needsend", needsend);
			body.put("mobile", mobile);
			Log.i("ValiJson", body.toString());
			json = initData(body, ACTION_VALICODE, context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 更新软件
	 * 
	 * @param context
	 * @return
	 */
	public static JSONObject getUpSoftJson(Context context)
	{
		JSONObject json = null;
		// No try block is needed because initData catches all exceptions itself. The null body
		// becomes {} there, so the envelope has the same empty-body shape as gengXinJson's but
		// carries ACTION_UPDATA.
		json = initData(null, ACTION_UPDATA, context);
		return json;
	}

}
