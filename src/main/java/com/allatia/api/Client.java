/*
 * Wraps each server query of the app in one blocking method that returns a ResultData. Every
 * method asks API for a request JSONObject, passes its text through DES().encrypt, posts it with
 * Http.doPost, decodes the reply bytes as UTF-8 and hands them to getStatus, which fills
 * ResultData.status from the reply's head object. Only when that status code is 0 does a method
 * read the body object, usually its datas array, copying each listed key into a model object and
 * turning a null or absent key into an empty string. Parse failures are folded back into a status
 * by calling getStatus again with an empty string, so callers must check status.code before using
 * data.list.
 */
package com.allatia.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.allatia.common.DES;
import com.allatia.common.Function;
import com.allatia.common.ResidentEnjoyInfoData;
import com.allatia.model.AutoMotiveData;
import com.allatia.model.BasicEndowmentInsuredData;
import com.allatia.model.CanbaoBaseInfoData;
import com.allatia.model.CanbaoGerenInfoData;
import com.allatia.model.CarGoodData;
import com.allatia.model.ChengXiangJuBaoZhiFuData;
import com.allatia.model.ChengXiangjubaojiaofeiData;
import com.allatia.model.DingDianData;
import com.allatia.model.DonateBloodData;
import com.allatia.model.Fnodes;
import com.allatia.model.FundDaiKuanInfoData;
import com.allatia.model.FundDetailInfoData;
import com.allatia.model.FundHuanKuanInfoData;
import com.allatia.model.GRYanglaojingDaiyuData;
import com.allatia.model.GeRenJiaoFeiInfoData;
import com.allatia.model.GeRenYiBaoXiaoFeiData;
import com.allatia.model.GongShangBaoXianZhiFuData;
import com.allatia.model.HttpStatus;
import com.allatia.model.IntentAddressData;
import com.allatia.model.JingJianZhiGongYiZhuData;
import com.allatia.model.LianJiZhangHuXiaoFeiData;
import com.allatia.model.MaritalStatusData;
import com.allatia.model.MinShiAnJianInfoData;
import com.allatia.model.PersonCreditInfoData;
import com.allatia.model.PublicUtilityFeeData;
import com.allatia.model.QiTaSheHuiBaoZhangData;
import com.allatia.model.ResultData;
import com.allatia.model.ShengyuPayData;
import com.allatia.model.ShiYeJinZhiFuData;
import com.allatia.model.Snodes;
import com.allatia.model.Status;
import com.allatia.model.UserData;
import com.allatia.model.XingShiAnJianDangShiRenInfoData;
import com.allatia.model.YanglaoZHInfoData;
import com.allatia.model.YaoPinMuLuData;
import com.allatia.model.YiBaoZhangHuData;
import com.allatia.model.ZhenLiaoProjectData;
import com.allatia.model.ZhiXingAnJianInfoData;
import com.example.citieshomesdk.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state: every field is a constant, and each method builds its own
 * ResultData, request JSON and DES instance, so calls do not depend on one another or on any order
 * of use.
 */
public class Client {
	/**
	 * Key of the object getStatus reads code and text from; ChangePass and LossCard also read
	 * their returned code from this object rather than from the body.
	 */
	private final String HEAD = "head";// 信息头标识
	/**
	 * Key of the payload object; when a reply lacks it or holds JSON null, most methods substitute
	 * an empty JSONObject so that the later isNull checks yield empty defaults instead of
	 * throwing.
	 */
	private final String BODY = "body";// 消息体标识
	/**
	 * Set by getStatus only when the reply text is non-empty, the HTTP code is 200 and parsing
	 * fails, for example text that is not JSON or a head object without an integer code or without
	 * a text value.
	 */
	private final int ERRDATA = -10000;// 数据错误
	/**
	 * Set by getStatus whenever the HTTP code differs from 200 or the reply text is null or empty;
	 * every catch block below reaches this value by passing an empty string together with code
	 * 200.
	 */
	private final int ERRNET = -10001;// 网络错误

	
	/**
	 * Authenticates with sfzno and pwd and, on status code 0, returns the user built by
	 * UserInfoParse as the single element of data.list. Unlike most methods here the body object
	 * is required: a reply with code 0 but no body makes getJSONObject throw, and the catch then
	 * replaces the status with ERRNET. Any non-zero code sets data.list to null.
	 */
	public ResultData Login(String sfzno, String pwd, Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.LoginJson(sfzno, pwd, ctx);

		// The request JSON text is encrypted before posting, while the reply bytes are later read
		// as plain UTF-8 JSON with no decrypt step; the Function.isCMWAP result is only passed
		// through to Http.doPost.
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("Login 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {
				// Decoding by charset name declares UnsupportedEncodingException, but every Java
				// platform must support UTF-8, so that catch branch does not run for this name.
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("Login 消息体" + retstr);
				// Status must be computed before the body is touched: the data branch below runs
				// only for code 0, and getStatus also reports 0 for a reply that parses but has no
				// head object.
				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonBody = new JSONObject(retstr).getJSONObject(BODY);
					
					List<UserData> _list = new ArrayList<UserData>();
					UserData item;
					
					// UserInfoParse receives the whole body object; whatever Parse returns, even
					// null, becomes the list's single element, since ArrayList accepts null.
					UserInfoParse UIParse = new UserInfoParse();
					item = UIParse.Parse(jsonBody);
					_list.add(item);
					
					data.list = _list;
				} else {
					data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				// Passing an empty string with code 200 sends getStatus into its ERRNET branch, so
				// a malformed reply is reported with the same code as a network failure; data.list
				// is not assigned on this path because the assignment comes after parsing.
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		} else {
			// Serialising an empty JSONObject gives the non-empty text {}, but since httpCode is
			// not 200 getStatus still takes its ERRNET branch and records the real HTTP code in
			// status.httpCode.
			data.status = getStatus(new JSONObject().toString(),
					httpStatus.code, ctx);
		}

		return data;
	}
	
	
	/**
	 * Fetches common data and returns a one-element list holding a map with keys updateurl, text,
	 * isbx and tobb. Absent or null strings become empty strings and an absent isbx becomes 0, so
	 * a reply with code 0 and no body yields updateurl "", text "", isbx 0 and tobb "" rather than
	 * an error. isbx is read with getInt, so a value that is not numeric throws and turns the
	 * whole call into the ERRNET status.
	 */
	public ResultData gengXinJson(Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.gengXinJson( ctx);

		// Posts to a different endpoint from Login, but the encryption of the request and the
		// handling of the reply are the same.
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/commondata.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("Login 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("Login 消息体" + retstr);
				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					// isNull is true both for an absent key and for an explicit JSON null, so
					// either case falls back to an empty object and the field reads below get
					// their defaults.
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					List<Map<String,Object>> _list = new ArrayList<Map<String,Object>>();
					String updateurl = null;
					if(jsonBody.isNull("updateurl")){
						updateurl = "";
					}else{
						updateurl = jsonBody.getString("updateurl");
						
					}
					int isbx = 0;
					if(jsonBody.isNull("isbx")){
						 isbx = 0;
					}else{
						isbx = jsonBody.getInt("isbx");
					}
					String text=null;
					
					if(jsonBody.isNull("text")){
						 text="";
					}else{
						text = jsonBody.getString("text");
					}
					String tobb = null;
					if(jsonBody.isNull("tobb")){
						tobb = "";
					}else{
						tobb = jsonBody.getString("tobb");
					}
					Map<String,Object> map= new HashMap<String,Object>();
					map.put("updateurl", updateurl);
					map.put("text", text);
					// isbx is stored boxed as an Integer among String values, so code reading this
					// map must cast it to Integer, not String.
					map.put("isbx", isbx);
					map.put("tobb", tobb);
					_list.add(map);
					
					data.list = _list;
				} else {
					data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		} else {
			data.status = getStatus(new JSONObject().toString(),
					httpStatus.code, ctx);
		}

		return data;
	}
	
	/*
	 * 用户修改密码
	 */
	public ResultData ChangePass(String sfzno,String oldpass,String newpass,Context ctx) {
		// Asks the server to replace oldpass with newpass for sfzno. On status 0 the result is a
		// one-element list holding the head's code as text; for a successful reply that head code
		// was 0, so the list holds "0". The body of the reply is never read.
		ResultData data = new ResultData();
		JSONObject postdata = API.ChangePassJson(sfzno, oldpass, newpass, ctx);

		// ChangePass, LossCard, getSercicePsw, CanbaoBaseInfo and many of the queries below share
		// this endpoint; only the request JSON built by API tells them apart.
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("Login 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("Login 消息体" + retstr);
				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {
					// Requires a head object: getStatus also returns code 0 for a reply without
					// one, and in that case this getJSONObject throws and the catch below replaces
					// the status with ERRNET.
					JSONObject jsonBody = new JSONObject(retstr).getJSONObject(HEAD);
					List<String> _list = new ArrayList<String>();
					String code;
					if(jsonBody.isNull("code")){
						code="";
					}else {
						// getString renders a numeric JSON value as its decimal text, so an
						// integer code 0 arrives here as the string "0".
						code = jsonBody.getString("code");
					}
					
					_list.add(code);
					data.list = _list;
				} else {
					data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		} else {
			data.status = getStatus(new JSONObject().toString(),
					httpStatus.code, ctx);

		}

		return data;
	}
	
	
	/*
	 * 用户的卡挂失
	 */
	public ResultData LossCard(String sfzno, Context ctx) {
		// Reports the card for sfzno as lost and handles the reply exactly as ChangePass does,
		// returning the head's code as a single string; the two methods differ only in the request
		// API builds.
		ResultData data = new ResultData();
		JSONObject postdata = API.LossCardnoJson(sfzno, ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("Login 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("Login 消息体" + retstr);
				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {
					JSONObject jsonBody = new JSONObject(retstr).getJSONObject(HEAD);
					List<String> _list = new ArrayList<String>();
					String code;
					if(jsonBody.isNull("code")){
						code="";
					}else {
						code = jsonBody.getString("code");
					}
					
					_list.add(code);
					data.list = _list;
				} else {
					data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		} else {
			data.status = getStatus(new JSONObject().toString(),
					httpStatus.code, ctx);

		}

		return data;
	}
	/**
	 * 用户密码 修改SERVICE
	 * 
	 * @param userid
	 * @param sessionid
	 * @param fwpwd
	 * @param sfzno
	 * @param ctx
	 * @return
	 */
	public ResultData getSercicePsw(int userid, String sessionid, String fwpwd,
			String sfzno, Context ctx) {
		// Sends a service password change for userid, sessionid and sfzno. The outcome is carried
		// only by data.status: on code 0 the reply is parsed again but nothing is copied out, so
		// callers read status.code and status.text rather than data.list.
		ResultData data = new ResultData();
		JSONObject postdata = API.getPMSJson(userid, sessionid, fwpwd, sfzno,
				ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do",
				new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("getSercicePsw 返回消息代码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getSercicePsw 返回消息体" + retstr);
				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {
					JSONObject jsonHead = new JSONObject(retstr);
				} else {
					data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		} else {
			// A null reply text and a non-200 code both lead getStatus to ERRNET, so passing null
			// here is equivalent to the empty JSON text Login passes on the same path.
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * 诊疗项目目录 获取
	 * 
	 * @param userid
	 * @param sflb
	 * @param fenlei
	 * @param keywd
	 * @param pageindex
	 * @param pagecount
	 * @param ctx
	 * @return
	 */
	public ResultData ZhenLiaoProjectMuLuInfo(int userid, String sflb,
			String fenlei, String keywd, String pageindex, String pagecount,
			Context ctx) {

		// Searches the catalogue by sflb, fenlei and keywd one page at a time and returns
		// ZhenLiaoProjectData items with sflb, fenlei and zxmc. pageindex and pagecount are
		// strings handed to the request unchanged. An empty or absent datas array gives data.list
		// = null rather than an empty list, so callers must null-check before iterating even when
		// status.code is 0.
		ResultData data = new ResultData();

		JSONObject postdata = API.ZhenLiaoProjectInfoJson(userid, sflb, fenlei,
				keywd, pageindex, pagecount, ctx);
		System.out.println("YiBaoYaoPinMuLuInfo:" + postdata);
		// This endpoint is shared with ServicePointInfo, ServicePointInfos, YiBaoYaoPinMuLuInfo,
		// LiangDingInfo and getShiMinKaRechargeIntentInfo.
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/yb.do",
				new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("ZhenLiaoProjectMuLuInfo 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {

			try {

				String retstr = new String(httpStatus.result, "UTF-8");

				System.out.println("ZhenLiaoProjectMuLuInfo 获取到的内容"
						+ retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}

					// jsonArray is never null at this point, because both branches above assign an
					// array; the length test is what turns an empty page into a null list.
					if (jsonArray != null && jsonArray.length() > 0) {

						List<ZhenLiaoProjectData> _list = new ArrayList<ZhenLiaoProjectData>();
						ZhenLiaoProjectData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new ZhenLiaoProjectData();
							// getJSONObject throws for an array element that is not an object,
							// such as a bare string, and that one element aborts the whole page:
							// the catch sets the ERRNET status and data.list stays unassigned.
							JSONObject jo = jsonArray.getJSONObject(i);
							// Locals get a digit suffix where they would clash with the method's
							// own parameters, as with sflb1 and fenlei2; the values come from the
							// record, not from the request.
							String sflb1;
							if (jo.isNull("sflb")) {
								sflb1 = "";
							} else {
								// getString returns numbers and booleans as their text, so a
								// numeric sflb of 2 is stored as the string "2".
								sflb1 = jo.getString("sflb");
							}
							item.sflb = sflb1;
							String fenlei2;
							if (jo.isNull("fenlei")) {
								fenlei2 = "";
							} else {
								fenlei2 = jo.getString("fenlei");
							}

							item.fenlei = fenlei2;
							String zxmc;
							if (jo.isNull("zxmc")) {
								zxmc = "";
							} else {
								zxmc = jo.getString("zxmc");
							}

							item.zxmc = zxmc;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * 医保服务网点
	 * @param type
	 * @param ctx
	 * @return
	 */
	public ResultData ServicePointInfo(String type, Context ctx) {
		// Lists the top-level entries for type, read from the body's fnode array into Fnodes items
		// with id, name and logourl. Each entry is required to be a JSON object; a missing fnode
		// key, a null fnode or an empty array all give data.list = null.
		ResultData data = new ResultData();
		
		JSONObject postdata = API.ServicePointJson(type,ctx);
		System.out.println("ServicePointInfo:" + postdata);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/yb.do",
				new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		
		Log.i("ServicePointInfo 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			
			try {
				
				String retstr = new String(httpStatus.result, "UTF-8");
				
				System.out.println("ServicePointInfo 获取到的内容"
						+ retstr);
				
				data.status = getStatus(retstr, 200, ctx);
				
				if (data.status.code == 0) {
					
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("fnode")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("fnode");
					}
					
					if (jsonArray != null && jsonArray.length() > 0) {
						
						List<Fnodes> _list = new ArrayList<Fnodes>();
						Fnodes item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new Fnodes();
							JSONObject jo = jsonArray.getJSONObject(i);
							String id;
							if (jo.isNull("id")) {
								id = "";
							} else {
								id = jo.getString("id");
							}
							item.id = id;
							String name;
							if (jo.isNull("name")) {
								name = "";
							} else {
								name = jo.getString("name");
							}
							
							item.name = name;
							String logourl;
							if (jo.isNull("logourl")) {
								logourl = "";
							} else {
								logourl = jo.getString("logourl");
							}
							
							item.logourl = logourl;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
				
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		return data;
	}

	/**
	 * Posts the same request as ServicePointInfo, since only type goes into API.ServicePointJson,
	 * and then selects one child array from the body by key. The key is "snode" followed by id, so
	 * id "3" reads snode3 and a null id reads snodenull. Each entry becomes an Snodes with type
	 * and name; a key absent from the body gives a null list, just as an empty array does.
	 */
	public ResultData ServicePointInfos(String id,String type, Context ctx) {
		ResultData data = new ResultData();
		
		JSONObject postdata = API.ServicePointJson(type,ctx);
		System.out.println("ServicePointInfosssss:" + postdata);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/yb.do",
				new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		
		Log.i("ServicePointInfosssss 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			
			try {
				
				String retstr = new String(httpStatus.result, "UTF-8");
				
				System.out.println("ServicePointInfossss 获取到的内容"
						+ retstr);
				
				data.status = getStatus(retstr, 200, ctx);
				
				if (data.status.code == 0) {
					
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					// The same concatenated key must be used for the isNull test and for
					// getJSONArray, otherwise a present key could be skipped or an absent one
					// could throw.
					if (jsonBody.isNull("snode"+id)) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("snode"+id);
					}
					System.out.println("snode"+id+"---------------------------------------------------????");
					
					if (jsonArray != null && jsonArray.length() > 0) {
						
						List<Snodes> _list = new ArrayList<Snodes>();
						Snodes item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new Snodes();
							JSONObject jo = jsonArray.getJSONObject(i);
							System.out.println("------------------->>++++"+jo.optString("type")+"aaaaaa");
							String type2;
							if (jo.isNull("type")) {
								type2 = "";
							} else {
								type2 = jo.getString("type");
							}
							item.type = type2;
							String name;
							if (jo.isNull("name")) {
								name = "";
							} else {
								name = jo.getString("name");
							}
							
							item.name = name;
							_list.add(item);
							System.out.println("------------------->>");
						}
						data.list = _list;
					} else
						data.list = null;
				}
				
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		return data;
	}
	
	/**
	 * 医保药品目录信息 获取
	 * 
	 * @param userid
	 * @param keywd
	 * @param pageindex
	 * @param pagecount
	 * @param ctx
	 * @return
	 */
	public ResultData YiBaoYaoPinMuLuInfo(int userid, String fenlei,
			String keywd, String pageindex, String pagecount, Context ctx) {

		// Searches the catalogue by fenlei and keywd and returns YaoPinMuLuData items with zxmc,
		// fenlei and zbgg, using the same endpoint and paging arguments as
		// ZhenLiaoProjectMuLuInfo. userid only shapes the request; the reply is not checked
		// against it.
		ResultData data = new ResultData();

		JSONObject postdata = API.YaoPinMLInfoJson(userid, fenlei, keywd,
				pageindex, pagecount, ctx);
		System.out.println("YiBaoYaoPinMuLuInfo:" + postdata);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/yb.do",
				new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("YiBaoYaoPinMuLuInfo 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {

			try {

				String retstr = new String(httpStatus.result, "UTF-8");

				System.out.println("YiBaoYaoPinMuLuInfo 获取到的内容"
						+ retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}

					if (jsonArray != null && jsonArray.length() > 0) {

						List<YaoPinMuLuData> _list = new ArrayList<YaoPinMuLuData>();
						YaoPinMuLuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new YaoPinMuLuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String zxmc;
							if (jo.isNull("zxmc")) {
								zxmc = "";
							} else {
								zxmc = jo.getString("zxmc");
							}
							item.zxmc = zxmc;
							String fenlei2;
							if (jo.isNull("fenlei")) {
								fenlei2 = "";
							} else {
								fenlei2 = jo.getString("fenlei");
							}

							item.fenlei = fenlei2;
							String zbgg;
							if (jo.isNull("zbgg")) {
								zbgg = "";
							} else {
								zbgg = jo.getString("zbgg");
							}

							item.zbgg = zbgg;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}

	/**
	 * 定点查询
	 * 
	 * @param keywd
	 * @param jibie
	 * @param diqu
	 * @param pageindex
	 * @param pagecount
	 * @return
	 */
	public ResultData LiangDingInfo(String keywd, String jibie, String diqu,
			String pageindex, String pagecount, Context ctx) {

		// Queries sites filtered by keywd, jibie and diqu, one page at a time, and returns
		// DingDianData records. Eight string keys are copied per record, each defaulting to an
		// empty string when null or absent, so an entry with no keys at all still produces an item
		// with every field empty.
		ResultData data = new ResultData();

		JSONObject postdata = API.DingDianjson(keywd, jibie, diqu, pageindex,
				pagecount, ctx);
		System.out.println("定点查询:" + postdata);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/yb.do",
				new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("liangdinginfo 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {

			try {

				String retstr = new String(httpStatus.result, "UTF-8");

				System.out.println("liangdinginfo 获取到的内容" + retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}

					if (jsonArray != null && jsonArray.length() > 0) {

						List<DingDianData> _list = new ArrayList<DingDianData>();
						DingDianData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new DingDianData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String address;
							if (jo.isNull("address")) {
								address = "";
							} else {
								address = jo.getString("address");
							}
							item.address = address;
							String fglingdao;
							if (jo.isNull("fglingdao")) {
								fglingdao = "";
							} else {
								fglingdao = jo.getString("fglingdao");
							}
							item.fglingdao = fglingdao;
							String fuzeren;
							if (jo.isNull("fuzeren")) {
								fuzeren = "";
							} else {
								fuzeren = jo.getString("fuzeren");
							}
							item.fuzeren = fuzeren;
							String jibie2;
							if (jo.isNull("jibie")) {
								jibie2 = "";
							} else {
								jibie2 = jo.getString("jibie");
							}
							item.jibie = jibie2;
							String diqu2;
							// The reply names this value quyu while the model field and the
							// request parameter are called diqu; this line is where the reply's
							// quyu becomes diqu, so renaming either side must keep the two in
							// step.
							if (jo.isNull("quyu")) {
								diqu2 = "";
							} else {
								diqu2 = jo.getString("quyu");
							}
							item.diqu = diqu2;
							String name;
							if (jo.isNull("name")) {
								name = "";
							} else {
								name = jo.getString("name");
							}
							item.name = name;
							String phone1;
							if (jo.isNull("phone1")) {
								phone1 = "";
							} else {
								phone1 = jo.getString("phone1");
							}
							item.phone1 = phone1;
							String phone2;
							if (jo.isNull("phone2")) {
								phone2 = "";
							} else {
								phone2 = jo.getString("phone2");
							}
							item.phone2 = phone2;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);

		}

		return data;
	}

	/*
	 * 获取参保人员基本信息
	 */
	public ResultData CanbaoBaseInfo(int userid, String sfzno,
			Context ctx) {

		// Fetches the basic record for sfzno and maps each datas entry into a CanbaoBaseInfoData
		// with thirteen string fields, from sbbh through jfzz. It reads datas directly without the
		// result field some other list queries fetch, and returns null for an empty array. Every
		// value is kept as the server's text, so any arithmetic on a field needs explicit parsing
		// by the caller.
		ResultData data = new ResultData();

		JSONObject postdata = API.getCanbaoBaseInfoJson(userid, sfzno, ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES()
				.encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("CanbaoBaseInfo 参保返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {

				String retstr = new String(httpStatus.result, "UTF-8");

				Log.i("CanbaoBaseInfo 参保基本信息内容",retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}

					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}

					if (jsonArray != null && jsonArray.length() > 0) {

						List<CanbaoBaseInfoData> _list = new ArrayList<CanbaoBaseInfoData>();
						CanbaoBaseInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new CanbaoBaseInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sbbh;
							if (jo.isNull("sbbh")) {
								sbbh = "";
							} else {
								sbbh = jo.getString("sbbh");
							}
							item.sbbh = sbbh;
							String xm;
							if (jo.isNull("xm")) {
								xm = "";
							} else {
								xm = jo.getString("xm");
							}
							item.xm = xm;
							String xb;
							if (jo.isNull("xb")) {
								xb = "";
							} else {
								xb = jo.getString("xb");
							}
							item.xb = xb;

							String sfzh;
							if (jo.isNull("sfzh")) {
								sfzh = "";
							} else {
								sfzh = jo.getString("sfzh");
							}

							item.sfzh = sfzh;
							String mz;
							if (jo.isNull("mz")) {
								mz = "";
							} else {
								mz = jo.getString("mz");
							}
							item.mz = mz;
							String rylb;
							if (jo.isNull("rylb")) {
								rylb = "";
							} else {
								rylb = jo.getString("rylb");
							}
							item.rylb = rylb;
							String sjhm;
							if (jo.isNull("sjhm")) {
								sjhm = "";
							} else {
								sjhm = jo.getString("sjhm");
							}
							item.sjhm = sjhm;
							String cbdw;
							if (jo.isNull("cbdw")) {
								cbdw = "";
							} else {
								cbdw = jo.getString("cbdw");
							}
							item.cbdw = cbdw;
							String lxdz;
							if (jo.isNull("lxdz")) {
								lxdz = "";
							} else {
								lxdz = jo.getString("lxdz");
							}
							item.lxdz = lxdz;
							String dwdz;
							if (jo.isNull("dwdz")) {
								dwdz = "";
							} else {
								dwdz = jo.getString("dwdz");
							}
							item.dwdz = dwdz;
							String ljjf;
							if (jo.isNull("ljjf")) {
								ljjf = "";
							} else {
								ljjf = jo.getString("ljjf");
							}
							item.ljjf = ljjf;
							String kssj;
							if (jo.isNull("kssj")) {
								kssj = "";
							} else {
								kssj = jo.getString("kssj");
							}
							item.kssj = kssj;
							String jfzz;
							if (jo.isNull("jfzz")) {
								jfzz = "";
							} else {
								jfzz = jo.getString("jfzz");
							}
							item.jfzz = jfzz;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}

	/*
	 * 社保缴费明细
	 */
	public ResultData GerenCanbaoInfo(int userid, String sfzno, int xzkind,
			Context ctx) {

		// Fetches records for sfzno and xzkind and fills CanbaoGerenInfoData with ten keys per
		// entry. The xzkind argument is an int passed to the request builder, while the reply's
		// values, including xzlb, are all read as strings.
		ResultData data = new ResultData();

		JSONObject postdata = API.getGerenCanbaoInfoJson(userid, sfzno, xzkind,
				ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES()
				.encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("GerenCanbaoInfo 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {

				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("GerenCanbaoInfo 获取到的内容"
						+ retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {

						List<CanbaoGerenInfoData> _list = new ArrayList<CanbaoGerenInfoData>();
						CanbaoGerenInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new CanbaoGerenInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sccbsj;
							if (jo.isNull("sccbsj")) {
								sccbsj = "";
							} else {
								sccbsj = jo.getString("sccbsj");
							}
							item.sccbsj = sccbsj;
							String sbbh;
							if (jo.isNull("sbbh")) {
								sbbh = "";
							} else {
								sbbh = jo.getString("sbbh");
							}
							item.sbbh = sbbh;
							String xzlb;
							if (jo.isNull("xzlb")) {
								xzlb = "";
							} else {
								xzlb = jo.getString("xzlb");
							}
							// The model field is spelled in capitals, XZLB, unlike the lower-case
							// reply key xzlb; both spellings must stay as they are for the copy to
							// line up.
							item.XZLB = xzlb;
							String sccbsj2;
							if (jo.isNull("sccbsj")) {
								sccbsj2 = "";
							} else {
								sccbsj2 = jo.getString("sccbsj");
							}

							item.sccbsj = sccbsj2;
							String dwbh;
							if (jo.isNull("dwbh")) {
								dwbh = "";
							} else {
								dwbh = jo.getString("dwbh");
							}
							item.dwbh = dwbh;
							String dwmc;
							if (jo.isNull("dwmc")) {
								dwmc = "";
							} else {
								dwmc = jo.getString("dwmc");
							}
							item.dwmc = dwmc;
							String jfjs;
							if (jo.isNull("jfjs")) {
								jfjs = "";
							} else {
								jfjs = jo.getString("jfjs");
							}
							item.jfjs = jfjs;
							String cbzt;
							if (jo.isNull("cbzt")) {
								cbzt = "";
							} else {
								cbzt = jo.getString("cbzt");
							}
							item.cbzt = cbzt;
							String jfzt;
							if (jo.isNull("jfzt")) {
								jfzt = "";
							} else {
								jfzt = jo.getString("jfzt");
							}
							item.jfzt = jfzt;
							String cbkssj;
							if (jo.isNull("cbkssj")) {
								cbkssj = "";
							} else {
								cbkssj = jo.getString("cbkssj");
							}
							item.cbkssj = cbkssj;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}

	/*
	 * 实名卡社保缴费明细
	 */
	public ResultData GerenJiaofeiInfo(int userid, String sfzno, int pageno,
			int pcount, int xzkind, Context ctx) {

		// Pages through records for sfzno and xzkind, with pageno and pcount as ints, and returns
		// GeRenJiaoFeiInfoData items carrying nine string fields. Each page is a separate call and
		// the method keeps no cursor, so the caller advances pageno itself and an empty page shows
		// up as a null list.
		ResultData data = new ResultData();

		JSONObject postdata = API.getGerenJiaofeiInfoJson(userid, sfzno,
				pageno, pcount, xzkind, ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES()
				.encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("GerenJiaofeiInfo 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {

				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("GerenJiaofeiInfo 获取到的json"
						+ retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {

						List<GeRenJiaoFeiInfoData> _list = new ArrayList<GeRenJiaoFeiInfoData>();
						GeRenJiaoFeiInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new GeRenJiaoFeiInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String dwmc;
							if (jo.isNull("dwmc")) {
								dwmc = "";
							} else {
								dwmc = jo.getString("dwmc");
							}
							item.dwmc = dwmc;
							String tssx;
							if (jo.isNull("tssx")) {
								tssx = "";
							} else {
								tssx = jo.getString("tssx");
							}
							item.tssx = tssx;
							String yjny;
							if (jo.isNull("yjny")) {
								yjny = "";
							} else {
								yjny = jo.getString("yjny");
							}
							item.yjny = yjny;
							String jfjs;
							if (jo.isNull("jfjs")) {
								jfjs = "";
							} else {
								jfjs = jo.getString("jfjs");
							}
							item.jfjs = jfjs;
							String yjlx;
							if (jo.isNull("yjlx")) {
								yjlx = "";
							} else {
								yjlx = jo.getString("yjlx");
							}
							item.yjlx = yjlx;
							String grjf;
							if (jo.isNull("grjf")) {
								grjf = "";
							} else {
								grjf = jo.getString("grjf");
							}
							item.grjf = grjf;
							String dwjf;
							if (jo.isNull("dwjf")) {
								dwjf = "";
							} else {
								dwjf = jo.getString("dwjf");
							}
							item.dwjf = dwjf;
							String yjze;
							if (jo.isNull("yjze")) {
								yjze = "";
							} else {
								yjze = jo.getString("yjze");
							}
							item.yjze = yjze;
							String dzbz;
							if (jo.isNull("dzbz")) {
								dzbz = "";
							} else {
								dzbz = jo.getString("dzbz");
							}
							item.dzbz = dzbz;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}

	public ResultData YanglaoZhanghu(int userid, String sfzno, int xzkind,
			String cbnd, int pageno, int pcount, Context ctx) {

		// Reads records for the year cbnd and a page, mapping each datas entry into
		// YanglaoZHInfoData with six string fields from bnjfze through jzll. An error while
		// reading any entry discards the whole page, because data.list is assigned only after the
		// loop completes.
		ResultData data = new ResultData();

		JSONObject postdata = API.getYanglaoZhanghuInfoJson(userid, sfzno,
				xzkind, cbnd, pageno, pcount, ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES()
				.encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("YanglaoZhanghu 返回码", httpStatus.code + "");
		if (httpStatus.code == 200) {
			try {

				String retstr = new String(httpStatus.result, "UTF-8");
				Log.i("YanglaoZhanghu 获取到的json",retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}

					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {

						List<YanglaoZHInfoData> _list = new ArrayList<YanglaoZHInfoData>();
						YanglaoZHInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new YanglaoZHInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String bnjfze;
							if (jo.isNull("bnjfze")) {
								bnjfze = "";
							} else {
								bnjfze = jo.getString("bnjfze");
							}
							item.bnjfze = bnjfze;
							String bngrjf;
							if (jo.isNull("bngrjf")) {
								bngrjf = "";
							} else {
								bngrjf = jo.getString("bngrjf");
							}
							item.bngrjf = bngrjf;
							String nmjfze;
							if (jo.isNull("nmjfze")) {
								nmjfze = "";
							} else {
								nmjfze = jo.getString("nmjfze");
							}
							item.nmjfze = nmjfze;
							String grzhze;
							if (jo.isNull("grzhze")) {
								grzhze = "";
							} else {
								grzhze = jo.getString("grzhze");
							}
							item.grzhze = grzhze;
							String grzhlx;
							if (jo.isNull("grzhlx")) {
								grzhlx = "";
							} else {
								grzhlx = jo.getString("grzhlx");
							}
							item.grzhlx = grzhlx;
							String jzll;
							if (jo.isNull("jzll")) {
								jzll = "";
							} else {
								jzll = jo.getString("jzll");
							}
							item.jzll = jzll;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);

		}

		return data;
	}
	/*
	 * 个人养老金待遇查询
	 */
	public ResultData GerenYanglaojingDaiyu(int userid, String sfzno,
			String xzkind, String startDate, String endDate, Context ctx) {
		// Queries records between startDate and endDate; both dates and xzkind are strings handed
		// to the request unchanged, so their format is whatever API.getGerenYanglaojingDaiyuJson
		// sends on. Each entry becomes a GRYanglaojingDaiyuData with six string fields from txdwmc
		// through txlb.
		ResultData data = new ResultData();

		JSONObject postdata = API.getGerenYanglaojingDaiyuJson(userid, sfzno,
				xzkind, startDate, endDate, ctx);

		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES()
				.encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("GerenYanglaojingDaiyu 返回码", httpStatus.code + "");

		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				Log.i("GerenYanglaojingDaiyu 获取到的json", retstr);

				data.status = getStatus(retstr, 200, ctx);

				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;

					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {

						List<GRYanglaojingDaiyuData> _list = new ArrayList<GRYanglaojingDaiyuData>();
						GRYanglaojingDaiyuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new GRYanglaojingDaiyuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String txdwmc;
							if (jo.isNull("txdwmc")) {
								txdwmc = "";
							} else {
								txdwmc = jo.getString("txdwmc");
							}
							item.txdwmc = txdwmc;
							String txsj;
							if (jo.isNull("txsj")) {
								txsj = "";
							} else {
								txsj = jo.getString("txsj");
							}
							item.txsj = txsj;
							String dylb;
							if (jo.isNull("dylb")) {
								dylb = "";
							} else {
								dylb = jo.getString("dylb");
							}
							item.dylb = dylb;
							String dyje;
							if (jo.isNull("dyje")) {
								dyje = "";
							} else {
								dyje = jo.getString("dyje");
							}
							item.dyje = dyje;
							String ffrq;
							if (jo.isNull("ffrq")) {
								ffrq = "";
							} else {
								ffrq = jo.getString("ffrq");
							}
							item.ffrq = ffrq;
							String txlb;
							if (jo.isNull("txlb")) {
								txlb = "";
							} else {
								txlb = jo.getString("txlb");
							}
							item.txlb = txlb;
							_list.add(item);
						}

						data.list = _list;
					} else
						data.list = null;
				}

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}

		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * Pages through records for sfzno, copying seven string fields per entry, sbbh through jfys,
	 * into BasicEndowmentInsuredData. pageno and pcount are strings here, unlike GerenJiaofeiInfo
	 * where they are ints, so callers convert before calling.
	 */
	public ResultData getBasicEndowmentPaymentInfo(int userid,String sfzno,String pageno,String pcount,
			Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getBasicEndowmentPaymentInfoJson(userid, sfzno, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES()
				.encrypt(postdata.toString()), Function.isCMWAP(ctx));
		
		Log.i("getBasicEndowmentPaymentInfo 返回码", httpStatus.code + "");
		
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getBasicEndowmentPaymentInfo 获取到的json:"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				if (data.status.code == 0) {
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<BasicEndowmentInsuredData> _list = new ArrayList<BasicEndowmentInsuredData>();
						BasicEndowmentInsuredData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new BasicEndowmentInsuredData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sbbh;
							if (jo.isNull("sbbh")) {
								sbbh = "";
							} else {
								sbbh = jo.getString("sbbh");
							}
							item.sbbh = sbbh;
							String sfzh;
							if (jo.isNull("sfzh")) {
								sfzh = "";
							} else {
								sfzh = jo.getString("sfzh");
							}
							item.sfzh = sfzh;
							String jfkssj;
							if (jo.isNull("jfkssj")) {
								jfkssj = "";
							} else {
								jfkssj = jo.getString("jfkssj");
							}
							item.jfkssj = jfkssj;
							String jfjssj;
							if (jo.isNull("jfjssj")) {
								jfjssj = "";
							} else {
								jfjssj = jo.getString("jfjssj");
							}
							item.jfjssj = jfjssj;
							String dwbh;
							if (jo.isNull("dwbh")) {
								dwbh = "";
							} else {
								dwbh = jo.getString("dwbh");
							}
							item.dwbh = dwbh;
							String dwmc;
							if (jo.isNull("dwmc")) {
								dwmc = "";
							} else {
								dwmc = jo.getString("dwmc");
							}
							item.dwmc = dwmc;
							String jfys;
							if (jo.isNull("jfys")) {
								jfys = "";
							} else {
								jfys = jo.getString("jfys");
							}
							item.jfys = jfys;
							_list.add(item);
						}
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		return data;
	}
	/**
	 * Lists records for sfzno and the year jfnd as ChengXiangjubaojiaofeiData items with jfnd,
	 * ndjfje, nmjfze and jfdc. The record's own jfnd is read into jfnd2 because the parameter
	 * already uses that name; the item takes the reply's value, not the requested one.
	 */
	public ResultData getChengXiangjubaoInfo(int userid, String sfzno, String jfnd,String pageno,String pcount, Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getChengxiangjubaoInfoJson(userid, sfzno, jfnd, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("获取到的返回码", httpStatus.code +"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getChengXiangjubaoInfo json"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<ChengXiangjubaojiaofeiData> _list = new ArrayList<ChengXiangjubaojiaofeiData>();
						ChengXiangjubaojiaofeiData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new ChengXiangjubaojiaofeiData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String jfnd2;
							if (jo.isNull("jfnd")) {
								jfnd2 = "";
							} else {
								jfnd2 = jo.getString("jfnd");
							}
							item.jfnd = jfnd2;
							String ndjfje;
							if (jo.isNull("ndjfje")) {
								ndjfje = "";
							} else {
								ndjfje = jo.getString("ndjfje");
							}
							item.ndjfje =ndjfje;
							String nmjfze;
							if (jo.isNull("nmjfze")) {
								nmjfze = "";
							} else {
								nmjfze = jo.getString("nmjfze");
							}
							item.nmjfze = nmjfze;
							String jfdc;
							if (jo.isNull("jfdc")) {
								jfdc = "";
							} else {
								jfdc = jo.getString("jfdc");
							}
							item.jfdc = jfdc;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Fetches records of kind qtshbz for sfzno within a date range and page, each giving sbbh,
	 * dylb, hdffje and ffyf as strings. The request JSON is printed in plain form before posting,
	 * while only its encrypted text is sent.
	 */
	public ResultData getQiTaSheHuiBaoZhangInfo(int userid, String sfzno, String qtshbz,String startDate,String endDate,String pageNo,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getQiTaSheHuiBaoZhangJson(userid, sfzno, qtshbz, startDate, endDate, pageNo, pcount, ctx);
		System.out.println("postdata:"+postdata);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getQiTaSheHuiBaoZhangInfo 返回码", httpStatus.code +"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getQiTaSheHuiBaoZhangInfo 获取到的json："+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<QiTaSheHuiBaoZhangData> _list = new ArrayList<QiTaSheHuiBaoZhangData>();
						QiTaSheHuiBaoZhangData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new QiTaSheHuiBaoZhangData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sbbh;
							if (jo.isNull("sbbh")) {
								sbbh = "";
							} else {
								sbbh = jo.getString("sbbh");
							}
							item.sbbh = sbbh;
							String dylb;
							if (jo.isNull("dylb")) {
								dylb = "";
							} else {
								dylb = jo.getString("dylb");
							}
							item.dylb = dylb;
							String hdffje;
							if (jo.isNull("hdffje")) {
								hdffje = "";
							} else {
								hdffje = jo.getString("hdffje");
							}
							item.hdffje = hdffje;
							String ffyf;
							if (jo.isNull("ffyf")) {
								ffyf = "";
							} else {
								ffyf = jo.getString("ffyf");
							}
							item.ffyf = ffyf;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Queries records for sfzno and syzh in a date range and page, returning ShiYeJinZhiFuData
	 * items with syzh, syje, ylbz and xsny. The record's syzh is read into syzh2 so that the
	 * parameter of the same name is not shadowed.
	 */
	public ResultData getShiYeJinZhiFuInfo(int userid, String sfzno, String syzh,String startDate,String endDate,String pageno,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getShiYeJinZhiFuInfoJson(userid, sfzno, syzh, startDate, endDate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getShiYeJinZhiFuInfo 返回码", httpStatus.code +"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				Log.i("getShiYeJinZhiFuInfo 获取到的数据：",retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<ShiYeJinZhiFuData> _list = new ArrayList<ShiYeJinZhiFuData>();
						ShiYeJinZhiFuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new ShiYeJinZhiFuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String syzh2;
							if (jo.isNull("syzh")) {
								syzh2 = "";
							} else {
								syzh2 = jo.getString("syzh");
							}
							item.syzh = syzh2;
							String syje;
							if (jo.isNull("syje")) {
								syje = "";
							} else {
								syje = jo.getString("syje");
							}
							item.syje = syje;
							String ylbz;
							if (jo.isNull("ylbz")) {
								ylbz = "";
							} else {
								ylbz = jo.getString("ylbz");
							}
							item.ylbz = ylbz;
							String xsny;
							if (jo.isNull("xsny")) {
								xsny = "";
							} else {
								xsny = jo.getString("xsny");
							}
							item.xsny = xsny;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Lists records for sfzno in a date range and page as ChengXiangJuBaoZhiFuData items with
	 * rylx, ffny and ffje; unlike getChengXiangjubaoInfo it takes no year argument, only start and
	 * end dates.
	 */
	public ResultData getChengXiangJuBaoZhiFuInfo(int userid, String sfzno, String startDate,String endDate,String pageno,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getChengXiangJuBaoZhiFuInfoJson(userid, sfzno, startDate, endDate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getChengXiangJuBaoZhiFuInfo 返回码", httpStatus.code +"");
		if (httpStatus.code == 200) {
			try {
				
				String retstr = new String(httpStatus.result, "UTF-8");
				Log.i("getChengXiangJuBaoZhiFuInfo 获取到的json数据：",retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<ChengXiangJuBaoZhiFuData> _list = new ArrayList<ChengXiangJuBaoZhiFuData>();
						ChengXiangJuBaoZhiFuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new ChengXiangJuBaoZhiFuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String rylx;
							if (jo.isNull("rylx")) {
								rylx = "";
							} else {
								rylx = jo.getString("rylx");
							}
							item.rylx = rylx;
							String ffny;
							if (jo.isNull("ffny")) {
								ffny = "";
							} else {
								ffny = jo.getString("ffny");
							}
							item.ffny = ffny;
							String ffje;
							if (jo.isNull("ffje")) {
								ffje = "";
							} else {
								ffje = jo.getString("ffje");
							}
							item.ffje = ffje;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Reads records for sfzno, xzkind and the year zhnd into YiBaoZhangHuData with eight string
	 * fields from sbbh through zhye. Unlike most methods userid is a String here, so it is handed
	 * to API.getYiBaoZhangHuInfoJson without conversion.
	 */
	public ResultData getYiBaoZhangHuInfo(String userid, String sfzno, int xzkind, String zhnd,
			Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getYiBaoZhangHuInfoJson(userid, sfzno, xzkind, zhnd, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getYiBaoZhangHuInfo 返回码", httpStatus.code +"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getYiBaoZhangHuInfo 获取到的json数据"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<YiBaoZhangHuData> _list = new ArrayList<YiBaoZhangHuData>();
						YiBaoZhangHuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new YiBaoZhangHuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sbbh;
							if (jo.isNull("sbbh")) {
								sbbh = "";
							} else {
								sbbh = jo.getString("sbbh");
							}
							item.sbbh = sbbh;
							String yblb;
							if (jo.isNull("yblb")) {
								yblb = "";
							} else {
								yblb = jo.getString("yblb");
							}
							item.yblb = yblb;
							String zhnd2;
							if (jo.isNull("zhnd")) {
								zhnd2 = "";
							} else {
								zhnd2 = jo.getString("zhnd");
							}
							item.zhnd = zhnd2;
							String dnhre;
							if (jo.isNull("dnhre")) {
								dnhre = "";
							} else {
								dnhre = jo.getString("dnhre");
							}
							item.dnhre = dnhre;
							String lnhre;
							if (jo.isNull("lnhre")) {
								lnhre = "";
							} else {
								lnhre = jo.getString("lnhre");
							}
							item.lnhre = lnhre;
							String bnxfe;
							if (jo.isNull("bnxfe")) {
								bnxfe = "";
							} else {
								bnxfe = jo.getString("bnxfe");
							}
							item.bnxfe = bnxfe;
							String lnxfe;
							if (jo.isNull("lnxfe")) {
								lnxfe = "";
							} else {
								lnxfe = jo.getString("lnxfe");
							}
							item.lnxfe = lnxfe;
							String zhye;
							if (jo.isNull("zhye")) {
								zhye = "";
							} else {
								zhye = jo.getString("zhye");
							}
							item.zhye = zhye;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Searches records for sfzno filtered by xzkind, jzyy, bxlx and a date range, with every
	 * argument passed as a string. Each entry fills ten string fields of GeRenYiBaoXiaoFeiData;
	 * none is parsed as a number, so values such as zfy stay exactly as the server formatted them.
	 */
	public ResultData getGeRenYiBaoXiaoFeiInfo(String userid, String sfzno, String xzkind,String jzyy,String bxlx,
			String startdate,String enddate,String pageno,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getGeRenYiBaoInfoJson(userid, sfzno, xzkind, jzyy, bxlx, startdate, enddate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getGeRenYiBaoXiaoFeiInfo 返回码", httpStatus.code +"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getGeRenYiBaoXiaoFeiInfo 获取到的json数据"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					String result;
					if (jsonBody.isNull("result")) {
						result = "";
					} else {
						result = jsonBody.getString("result");
					}
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<GeRenYiBaoXiaoFeiData> _list = new ArrayList<GeRenYiBaoXiaoFeiData>();
						GeRenYiBaoXiaoFeiData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new GeRenYiBaoXiaoFeiData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String yllb;
							if (jo.isNull("yllb")) {
								yllb = "";
							} else {
								yllb = jo.getString("yllb");
							}
							item.yllb = yllb;
							String jzsj;
							if (jo.isNull("jzsj")) {
								jzsj = "";
							} else {
								jzsj = jo.getString("jzsj");
							}
							item.jzsj = jzsj;
							String jzyy2;
							if (jo.isNull("jzyy")) {
								jzyy2 = "";
							} else {
								jzyy2 = jo.getString("jzyy");
							}
							item.jzyy = jzyy2;
							String bxlx2;
							if (jo.isNull("bxlx")) {
								bxlx2 = "";
							} else {
								bxlx2 = jo.getString("bxlx");
							}
							item.bxlx = bxlx2;
							String jslx;
							if (jo.isNull("jslx")) {
								jslx = "";
							} else {
								jslx = jo.getString("jslx");
							}
							item.jslx = jslx;
							String jsrq;
							if (jo.isNull("jsrq")) {
								jsrq = "";
							} else {
								jsrq = jo.getString("jsrq");
							}
							item.jsrq = jsrq;
							String zfy;
							if (jo.isNull("zfy")) {
								zfy = "";
							} else {
								zfy = jo.getString("zfy");
							}
							item.zfy = zfy;
							String sbzf;
							if (jo.isNull("sbzf")) {
								sbzf = "";
							} else {
								sbzf = jo.getString("sbzf");
							}
							item.sbzf = sbzf;
							String bczf;
							if (jo.isNull("bczf")) {
								bczf = "";
							} else {
								bczf = jo.getString("bczf");
							}
							item.bczf = bczf;
							String grxj;
							if (jo.isNull("grxj")) {
								grxj = "";
							} else {
								grxj = jo.getString("grxj");
							}
							item.grxj = grxj;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Lists records for sfzno in a date range and page; each entry supplies bfje, zfrq, dwbh and
	 * dwmc into GongShangBaoXianZhiFuData. ShengyuPay reads the same four keys into
	 * ShengyuPayData.
	 */
	public ResultData getGongShangBaoXianZhiFu(int userid, String sfzno, String startDate,String endDate,String pageno,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getGongShangBaoXianInfoJson(userid, sfzno, startDate, endDate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getGongShangBaoXianZhiFu 返回码", httpStatus.code +"");

		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getGongShangBaoXianZhiFu 消息体:"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<GongShangBaoXianZhiFuData> _list = new ArrayList<GongShangBaoXianZhiFuData>();
						GongShangBaoXianZhiFuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new GongShangBaoXianZhiFuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String bfje;
							if (jo.isNull("bfje")) {
								bfje = "";
							} else {
								bfje = jo.getString("bfje");
							}
							item.bfje = bfje;
							String zfrq;
							if (jo.isNull("zfrq")) {
								zfrq = "";
							} else {
								zfrq = jo.getString("zfrq");
							}
							item.zfrq = zfrq;
							String dwbh;
							if (jo.isNull("dwbh")) {
								dwbh = "";
							} else {
								dwbh = jo.getString("dwbh");
							}
							item.dwbh = dwbh;
							String dwmc;
							if (jo.isNull("dwmc")) {
								dwmc = "";
							} else {
								dwmc = jo.getString("dwmc");
							}
							item.dwmc = dwmc;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Lists records for sfzno in a date range and page as JingJianZhiGongYiZhuData items with
	 * gylx, ffny and ffje, the same three-field shape as getChengXiangJuBaoZhiFuInfo with gylx in
	 * place of rylx.
	 */
	public ResultData getJingJianZhiGongYiZhuInfo(int userid,String sfzno, String startDate,String endDate,String pageno,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getJingJianZhiGongYiZhuJson(userid, sfzno, startDate, endDate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getJingJianZhiGongYiZhuInfo 返回码", httpStatus.code+"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				System.out.println("getJingJianZhiGongYiZhuInfo 获取到的数据"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<JingJianZhiGongYiZhuData> _list = new ArrayList<JingJianZhiGongYiZhuData>();
						JingJianZhiGongYiZhuData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new JingJianZhiGongYiZhuData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String gylx;
							if (jo.isNull("gylx")) {
								gylx = "";
							} else {
								gylx = jo.getString("gylx");
							}
							item.gylx = gylx;
							String ffny;
							if (jo.isNull("ffny")) {
								ffny = "";
							} else {
								ffny = jo.getString("ffny");
							}
							item.ffny = ffny;
							String ffje;
							if (jo.isNull("ffje")) {
								ffje = "";
							} else {
								ffje = jo.getString("ffje");
							}
							item.ffje = ffje;
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Pages through entries for cardno and sfzno between startdate and enddate, returning
	 * LianJiZhangHuXiaoFeiData items with date, item, money and yue. The page arguments are
	 * strings, and the method's parameter order differs from API.getLJZHXFJson's only in
	 * placement, so callers follow this signature.
	 */
	public ResultData getXFZHMXInfo(String cardno,String sfzno,String pageno,String pcount,String startdate, String enddate,Context ctx){
		
		ResultData data = new ResultData();
		JSONObject postdata = API.getLJZHXFJson(cardno, sfzno, pageno, pcount, startdate, enddate, ctx);
		
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		
		Log.i("getXFZHMXInfo 返回码", httpStatus.code + "");
	
		if (httpStatus.code == 200) {
			
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				
				System.out.println("getXFZHMXInfo 获取到额数据："+retstr);
				
				data.status = getStatus(retstr, 200, ctx);
				
				if (data.status.code == 0) {

					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray=null;
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					
					if (jsonArray != null && jsonArray.length() > 0) {
						
						List<LianJiZhangHuXiaoFeiData> _list = new ArrayList<LianJiZhangHuXiaoFeiData>();
						LianJiZhangHuXiaoFeiData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new LianJiZhangHuXiaoFeiData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String date;
							if (jo.isNull("date")) {
								date = "";
							} else {
								date = jo.getString("date");
							}
							item.date = date;
							// Named item2 because item already holds the model object being
							// filled; the reply key itself is item.
							String item2;
							if (jo.isNull("item")) {
								item2 = "";
							} else {
								item2 = jo.getString("item");
							}
							
							item.item = item2;
							String money;
							if (jo.isNull("money")) {
								money = "";
							} else {
								money = jo.getString("money");
							}
							item.money = money;
							String yue;
							if (jo.isNull("yue")) {
								yue = "";
							} else {
								yue = jo.getString("yue");
							}
							item.yue = yue;
							_list.add(item);
						}
						data.list = _list;	
					
				} else data.list = null;
				}				
				
			}catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		} else{
			data.status = getStatus(null, httpStatus.code,ctx);
		}
		return data;
		
	}
	/**
	 * Queries records for sfzno in a date range and page, copying dwbh, dwmc, bfje and zfrq into
	 * ShengyuPayData, the same four keys getGongShangBaoXianZhiFu reads. The result list is
	 * created before the emptiness test and is assigned to data.list only when at least one entry
	 * was read.
	 */
	public ResultData ShengyuPay(int userid,String sfzno,String startDate,String endDate,String pageNo,String pcount,Context ctx) {
		ResultData data = new ResultData();
		JSONObject postdata = API.getShengyuPayJson(userid, sfzno, startDate, endDate, pageNo, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("ShengyuPay 返回码", httpStatus.code+"");
		if (httpStatus.code == 200) {
			try {
				String retstr = new String(httpStatus.result, "UTF-8");
				Log.i("ShengyuPay 获取到的信息：", retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					List<ShengyuPayData> _list = new ArrayList<ShengyuPayData>();
					
					if (jsonArray != null && jsonArray.length()>0) {
						
						ShengyuPayData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new ShengyuPayData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String dwbh;
							if (jo.isNull("dwbh")) {
								dwbh = "";
							} else {
								dwbh = jo.getString("dwbh");
							}
							item.dwbh = dwbh;
							String dwmc;
							if (jo.isNull("dwmc")) {
								dwmc = "";
							} else {
								dwmc = jo.getString("dwmc");
							}
							item.dwmc=dwmc;
							String bfje;
							if (jo.isNull("bfje")) {
								bfje = "";
							} else {
								bfje = jo.getString("bfje");
							}
							item.bfje = bfje;
							String zfrq;
							if (jo.isNull("zfrq")) {
								zfrq = "";
							} else {
								zfrq = jo.getString("zfrq");
							}
							item.zfrq = zfrq;
							_list.add(item);
						}
						
						data.list = _list;
					} 
				}
			} catch (UnsupportedEncodingException e) {
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			} catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		} else {
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		
		
		return data;
	}
	/**
	 * Pages through entries of type wdtype and returns IntentAddressData items that combine
	 * per-entry values with page-wide totals from the body. Coordinates are parsed as doubles and
	 * default to 0.0 when null or absent, so an item at 0.0, 0.0 cannot be told apart from one
	 * without coordinates.
	 */
	public ResultData getShiMinKaRechargeIntentInfo(String wdtype,String pageindex,String pagecount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getShiMinKaRechargeIntentInfoJson(wdtype, pageindex, pagecount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/yb.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getShiMinKaRechargeIntentInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getShiMinKaRechargeIntentInfo 市民卡充值网点信息:"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				if(data.status.code == 0){
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if(jsonHead.isNull(BODY)){
						jsonBody = new JSONObject();
					}else{
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					if(jsonBody.isNull("datas")){
						jsonArray = new JSONArray();
					}else{
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if(jsonArray != null && jsonArray.length()>0){
						List<IntentAddressData> _list = new ArrayList<IntentAddressData>();
						IntentAddressData item;
						int _len = jsonArray.length();
						for(int i = 0;i<_len;i++){
							item = new IntentAddressData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String wddz;
							if(jo.isNull("wddz")){
								wddz="";
							}else{
								wddz=jo.getString("wddz");
							}
							item.wddz = wddz;
							
							String wdmc;
							if(jo.isNull("wdmc")){
								wdmc="";
							}else{
								wdmc=jo.getString("wdmc");
							}
							item.wdmc = wdmc;
							
							String wdlxdh;
							if(jo.isNull("wdlxdh")){
								wdlxdh="";
							}else{
								wdlxdh=jo.getString("wdlxdh");
							}
							item.wdlxdh = wdlxdh;
							
							String images;
							if(jo.isNull("images")){
								images = "";
							}else{
								images = jo.getString("images");
							}
							item.images = images;
							String wdlxr;
							if(jo.isNull("wdlxr")){
								wdlxr= "";
							}else{
								wdlxr= jo.getString("wdlxr");
							}
							item.wdlxr =wdlxr;
							double latitude;
							if(jo.isNull("latitude")){
								latitude = 0.00d;
							}else{
								// getDouble also accepts a numeric string such as "30.5" but
								// throws JSONException for text that is not a number, which ends
								// the whole call with the ERRNET status.
								latitude = jo.getDouble("latitude");
							}
							item.latitude =latitude;
							double longitude;
							if(jo.isNull("longitude")){
								longitude = 0.00d;
							}else{
								longitude = jo.getDouble("longitude");
							}
							item.longitude = longitude;
							
							// 总数和总页数在消息体上，不在每条记录里
							int totalcount;
							// With a body reporting totalcount 45 and totalpages 5, every item of
							// the page carries 45 and 5; a body without these keys gives 0 for
							// both on every item.
							if(jsonBody.isNull("totalcount")){
								totalcount = 0;
							}else{
								totalcount = jsonBody.getInt("totalcount");
							}
							item.totalcount = totalcount;
							
							int totalpages;
							if(jsonBody.isNull("totalpages")){
								totalpages = 0;
							}else{
								totalpages = jsonBody.getInt("totalpages");
							}
							item.totalpages = totalpages;
							_list.add(item);
						}
						data.list = _list;
					}else data.list = null;
				}
				
			}catch(UnsupportedEncodingException e){
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * Fetches records for sfzno of kind typeinfo under fid, paged by pageno and pagecount, and
	 * fills XingShiAnJianDangShiRenInfoData with 31 string fields from slfy through pcpcje.
	 * getMinShiAnJianInfo and getZhiXingAnJianInfo call the same request builder with the same
	 * argument list and differ from this method in the keys they read and the model they fill.
	 */
	public ResultData getXingShiAnJianInfo(String sfzno,String typeinfo,String fid,String pageno,String pagecount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getXingShiAnJianInfoJson(sfzno, typeinfo, fid, pageno, pagecount, ctx);
		// Same endpoint as Login; the case, fund, marital, utility, donation, motor and credit
		// queries below all post there as well.
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getXingShiAnJianInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
		
				System.out.println("getXingShiAnJianInfo :刑事案件信息"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				if(data.status.code == 0){
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if(jsonHead.isNull(BODY)){
						jsonBody = new JSONObject();
					}else{
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					if(jsonBody.isNull("datas")){
						jsonArray = new JSONArray();
					}else{
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if(jsonArray != null && jsonArray.length()>0){
						List<XingShiAnJianDangShiRenInfoData> _list = new ArrayList<XingShiAnJianDangShiRenInfoData>();
						XingShiAnJianDangShiRenInfoData item;
						int _len = jsonArray.length();
						for(int i = 0;i<_len;i++){
							item = new XingShiAnJianDangShiRenInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String slfy;
							if(jo.isNull("slfy")){
								slfy="";
							}else{
								slfy=jo.getString("slfy");
							}
							item.slfy= slfy;
							
							String ah;
							if(jo.isNull("ah")){
								ah="";
							}else{
								ah=jo.getString("ah");
							}
							item.ah = ah;
							
							String ayms;
							if(jo.isNull("ayms")){
								ayms="";
							}else{
								ayms=jo.getString("ayms");
							}
							item.ayms = ayms;
							
							String jafs;
							if(jo.isNull("jafs")){
								jafs = "";
							}else{
								jafs = jo.getString("jafs");
							}
							item.jafs = jafs;
							String lasj;
							if(jo.isNull("lasj")){
								lasj= "";
							}else{
								lasj= jo.getString("lasj");
							}
							item.lasj =lasj;
							String jasj;
							if(jo.isNull("jasj")){
								jasj = "";
							}else{
								jasj = jo.getString("jasj");
							}
							item.jasj =jasj;
							
							String sxrq;
							if(jo.isNull("sxrq")){
								sxrq = "";
							}else{
								sxrq = jo.getString("sxrq");
							}
							item.sxrq = sxrq;
							
							String fdmsss;
							if(jo.isNull("fdmsss")){
								fdmsss = "";
							}else{
								fdmsss = jo.getString("fdmsss");
							}
							item.fdmsss = fdmsss;
							
							String pcze;
							if(jo.isNull("pcze")){
								pcze = "";
							}else{
								pcze = jo.getString("pcze");
							}
							item.pcze = pcze;
							
							String dsrmc;
							if(jo.isNull("dsrmc")){
								dsrmc = "";
							}else{
								dsrmc = jo.getString("dsrmc");
							}
							item.dsrmc = dsrmc;
							
							String dsrzjhm;
							if(jo.isNull("dsrzjhm")){
								dsrzjhm = "";
							}else{
								dsrzjhm = jo.getString("dsrzjhm");
							}
							item.dsrzjhm = dsrzjhm;
							
							String dsrdz;
							if(jo.isNull("dsrdz")){
								dsrdz = "";
							}else{
								dsrdz = jo.getString("dsrdz");
							}
							item.dsrdz = dsrdz;
							
							String zzm;
							if(jo.isNull("zzm")){
								zzm = "";
							}else{
								zzm = jo.getString("zzm");
							}
							item.zzm = zzm;
							
							String pcqk;
							if(jo.isNull("pcqk")){
								pcqk = "";
							}else{
								pcqk = jo.getString("pcqk");
							}
							item.pcqk = pcqk;
							
							String zxzl;
							if(jo.isNull("zxzl")){
								zxzl = "";
							}else{
								zxzl = jo.getString("zxzl");
							}
							item.zxzl = zxzl;
							
							// Keys with the suffixes _y, _m and _z arrive as separate values and
							// are stored in separate fields; nothing here combines them, so any
							// combined figure must be built by the reader.
							String xq_y;
							if(jo.isNull("xq_y")){
								xq_y = "";
							}else{
								xq_y = jo.getString("xq_y");
							}
							item.xq_y = xq_y;
							
							String xq_m;
							if(jo.isNull("xq_m")){
								xq_m = "";
							}else{
								xq_m = jo.getString("xq_m");
							}
							item.xq_m = xq_m;
							
							
							String hxzl;
							if(jo.isNull("hxzl")){
								hxzl = "";
							}else{
								hxzl = jo.getString("hxzl");
							}
							item.hxzl = hxzl;
							
							
							String hx_y;
							if(jo.isNull("hx_y")){
								hx_y = "";
							}else{
								hx_y = jo.getString("hx_y");
							}
							item.hx_y = hx_y;
							
							
							String hx_m;
							if(jo.isNull("hx_m")){
								hx_m = "";
							}else{
								hx_m = jo.getString("hx_m");
							}
							item.hx_m = hx_m;
							
							String dcfjx;
							if(jo.isNull("dcfjx")){
								dcfjx = "";
							}else{
								dcfjx = jo.getString("dcfjx");
							}
							item.dcfjx = dcfjx;
							
							String bcfjx;
							if(jo.isNull("bcfjx")){
								bcfjx = "";
							}else{
								bcfjx = jo.getString("bcfjx");
							}
							item.bcfjx = bcfjx;
							
							
							String bdzzql_z;
							if(jo.isNull("bdzzql_z")){
								bdzzql_z = "";
							}else{
								bdzzql_z = jo.getString("bdzzql_z");
							}
							item.bdzzql_z = bdzzql_z;
							
							String bdzzql_y;
							if(jo.isNull("bdzzql_y")){
								bdzzql_y = "";
							}else{
								bdzzql_y = jo.getString("bdzzql_y");
							}
							item.bdzzql_y= bdzzql_y;
							
							String bdzzql_m;
							if(jo.isNull("bdzzql_m")){
								bdzzql_m = "";
							}else{
								bdzzql_m = jo.getString("bdzzql_m");
							}
							item.bdzzql_m = bdzzql_m;
							
							String fjse;
							if(jo.isNull("fjse")){
								fjse = "";
							}else{
								fjse = jo.getString("fjse");
							}
							item.fjse = fjse;
							
							String msgrcc;
							if(jo.isNull("msgrcc")){
								msgrcc = "";
							}else{
								msgrcc = jo.getString("msgrcc");
							}
							item.msgrcc = msgrcc;
							
							String gzjyxq;
							if(jo.isNull("gzjyxq")){
								gzjyxq = "";
							}else{
								gzjyxq = jo.getString("gzjyxq");
							}
							item.gzjyxq = gzjyxq;
							
							
							String lxjg;
							if(jo.isNull("lxjg")){
								lxjg = "";
							}else{
								lxjg = jo.getString("lxjg");
							}
							item.lxjg = lxjg;
							
							String lxsxrq;
							if(jo.isNull("lxsxrq")){
								lxsxrq = "";
							}else{
								lxsxrq = jo.getString("lxsxrq");
							}
							item.lxsxrq = lxsxrq;
							
							String pcpcje;
							if(jo.isNull("pcpcje")){
								pcpcje = "";
							}else{
								pcpcje = jo.getString("pcpcje");
							}
							item.pcpcje = pcpcje;
							
							_list.add(item);
						}
						data.list = _list;
					}else data.list = null;
				}
				
			}catch(UnsupportedEncodingException e){
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * Fills MinShiAnJianInfoData from the same kind of request as getXingShiAnJianInfo, copying 18
	 * string fields. The first ten keys, slfy through dsrdz, also appear in getXingShiAnJianInfo;
	 * the remaining eight, jabdxw through dsrxwnl, belong to this model alone.
	 */
	public ResultData getMinShiAnJianInfo(String sfzno,String typeinfo,String fid,String pageno,String pagecount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getXingShiAnJianInfoJson(sfzno, typeinfo, fid, pageno, pagecount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getMinShiAnJianInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
		
				System.out.println("getMinShiAnJianInfo :刑事案件信息"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				if(data.status.code == 0){
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if(jsonHead.isNull(BODY)){
						jsonBody = new JSONObject();
					}else{
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					if(jsonBody.isNull("datas")){
						jsonArray = new JSONArray();
					}else{
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if(jsonArray != null && jsonArray.length()>0){
						List<MinShiAnJianInfoData> _list = new ArrayList<MinShiAnJianInfoData>();
						MinShiAnJianInfoData item;
						int _len = jsonArray.length();
						for(int i = 0;i<_len;i++){
							item = new MinShiAnJianInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String slfy;
							if(jo.isNull("slfy")){
								slfy="";
							}else{
								slfy=jo.getString("slfy");
							}
							item.slfy= slfy;
							
							String ah;
							if(jo.isNull("ah")){
								ah="";
							}else{
								ah=jo.getString("ah");
							}
							item.ah = ah;
							
							String ayms;
							if(jo.isNull("ayms")){
								ayms="";
							}else{
								ayms=jo.getString("ayms");
							}
							item.ayms = ayms;
							
							String jafs;
							if(jo.isNull("jafs")){
								jafs = "";
							}else{
								jafs = jo.getString("jafs");
							}
							item.jafs = jafs;
							String lasj;
							if(jo.isNull("lasj")){
								lasj= "";
							}else{
								lasj= jo.getString("lasj");
							}
							item.lasj =lasj;
							String jasj;
							if(jo.isNull("jasj")){
								jasj = "";
							}else{
								jasj = jo.getString("jasj");
							}
							item.jasj =jasj;
							
							String sxrq;
							if(jo.isNull("sxrq")){
								sxrq = "";
							}else{
								sxrq = jo.getString("sxrq");
							}
							item.sxrq = sxrq;
							
							String dsrmc;
							if(jo.isNull("dsrmc")){
								dsrmc = "";
							}else{
								dsrmc = jo.getString("dsrmc");
							}
							item.dsrmc = dsrmc;
							
							String dsrzjhm;
							if(jo.isNull("dsrzjhm")){
								dsrzjhm = "";
							}else{
								dsrzjhm = jo.getString("dsrzjhm");
							}
							item.dsrzjhm = dsrzjhm;
							
							String dsrdz;
							if(jo.isNull("dsrdz")){
								dsrdz = "";
							}else{
								dsrdz = jo.getString("dsrdz");
							}
							item.dsrdz = dsrdz;
							
							String jabdxw;
							if(jo.isNull("jabdxw")){
								jabdxw = "";
							}else{
								jabdxw = jo.getString("jabdxw");
							}
							item.jabdxw = jabdxw;
							
							String jabdw;
							if(jo.isNull("jabdw")){
								jabdw = "";
							}else{
								jabdw = jo.getString("jabdw");
							}
							item.jabdw = jabdw;
							
							String jabdje;
							if(jo.isNull("jabdje")){
								jabdje = "";
							}else{
								jabdje = jo.getString("jabdje");
							}
							item.jabdje = jabdje;
							
							String hycljg;
							if(jo.isNull("hycljg")){
								hycljg = "";
							}else{
								hycljg = jo.getString("hycljg");
							}
							item.hycljg = hycljg;
							
							String dsrlb;
							if(jo.isNull("dsrlb")){
								dsrlb= "";
							}else{
								dsrlb= jo.getString("dsrlb");
							}
							item.dsrlb = dsrlb;
							
							
							String dsrssdw;
							if(jo.isNull("dsrssdw")){
								dsrssdw= "";
							}else{
								dsrssdw= jo.getString("dsrssdw");
							}
							item.dsrssdw = dsrssdw;
							
							
							String dsrlxdh;
							if(jo.isNull("dsrlxdh")){
								dsrlxdh= "";
							}else{
								dsrlxdh= jo.getString("dsrlxdh");
							}
							item.dsrlxdh = dsrlxdh;
							
							
							String dsrxwnl;
							if(jo.isNull("dsrxwnl")){
								dsrxwnl= "";
							}else{
								dsrxwnl= jo.getString("dsrxwnl");
							}
							item.dsrxwnl = dsrxwnl;
						
							_list.add(item);
						}
						data.list = _list;
					}else data.list = null;
				}
				
			}catch(UnsupportedEncodingException e){
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	
	/**
	 * Fetches records for tid, sfzno and infotype and keeps three keys per entry, credit2103,
	 * credit2102 and credit2101, in a CarGoodData. getCarBadInfo uses the same request builder
	 * with its own infotype and reads a different set of keys into the same model class, so the
	 * two results are told apart only by which fields are filled.
	 */
	public ResultData getCarGoodInfo(String tid,String sfzno,String infotype,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.CarGoodInfoJson(tid, sfzno, infotype, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getCarGoodInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getCarGoodInfo :优良信息记录"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				if(data.status.code == 0){
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if(jsonHead.isNull(BODY)){
						jsonBody = new JSONObject();
					}else{
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					if(jsonBody.isNull("datas")){
						jsonArray = new JSONArray();
					}else{
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if(jsonArray != null && jsonArray.length()>0){
						List<CarGoodData> _list = new ArrayList<CarGoodData>();
						CarGoodData item;
						int _len = jsonArray.length();
						for(int i = 0;i<_len;i++){
							item = new CarGoodData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String credit2103;
							if(jo.isNull("credit2103")){
								credit2103="";
							}else{
								credit2103=jo.getString("credit2103");
							}
							item.credit2103= credit2103;
							
							String credit2102;
							if(jo.isNull("credit2102")){
								credit2102="";
							}else{
								credit2102=jo.getString("credit2102");
							}
							item.credit2102 = credit2102;
							
							String credit2101;
							if(jo.isNull("credit2101")){
								credit2101="";
							}else{
								credit2101=jo.getString("credit2101");
							}
							item.credit2101 = credit2101;
							
							_list.add(item);
						}
						data.list = _list;
					}else data.list = null;
				}
				
			}catch(UnsupportedEncodingException e){
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * Uses the same request builder and model as getCarGoodInfo but copies twelve keys in three
	 * groups, credit1001 to credit1003, credit0301 to credit0304 and credit1201 to credit1205; the
	 * credit21xx fields of each CarGoodData are left as its constructor set them.
	 */
	public ResultData getCarBadInfo(String tid,String sfzno,String infotype,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.CarGoodInfoJson(tid, sfzno, infotype, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getCarbadInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getCarbadInfo :不良信息记录"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				if(data.status.code == 0){
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if(jsonHead.isNull(BODY)){
						jsonBody = new JSONObject();
					}else{
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					if(jsonBody.isNull("datas")){
						jsonArray = new JSONArray();
					}else{
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if(jsonArray != null && jsonArray.length()>0){
						List<CarGoodData> _list = new ArrayList<CarGoodData>();
						CarGoodData item;
						int _len = jsonArray.length();
						for(int i = 0;i<_len;i++){
							item = new CarGoodData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String credit1001;
							if(jo.isNull("credit1001")){
								credit1001="";
							}else{
								credit1001=jo.getString("credit1001");
							}
							item.credit1001= credit1001;
							
							String credit1002;
							if(jo.isNull("credit1002")){
								credit1002="";
							}else{
								credit1002=jo.getString("credit1002");
							}
							item.credit1002 = credit1002;
							
							String credit1003;
							if(jo.isNull("credit1003")){
								credit1003="";
							}else{
								credit1003=jo.getString("credit1003");
							}
							item.credit1003 = credit1003;
							
							String credit0301;
							if(jo.isNull("credit0301")){
								credit0301="";
							}else{
								credit0301=jo.getString("credit0301");
							}
							item.credit0301 = credit0301;
							String credit0302;
							if(jo.isNull("credit0302")){
								credit0302="";
							}else{
								credit0302=jo.getString("credit0302");
							}
							item.credit0302 = credit0302;
							String credit0303;
							if(jo.isNull("credit0303")){
								credit0303="";
							}else{
								credit0303=jo.getString("credit0303");
							}
							item.credit0303 = credit0303;
							String credit0304;
							if(jo.isNull("credit0304")){
								credit0304="";
							}else{
								credit0304=jo.getString("credit0304");
							}
							item.credit0304 = credit0304;
							String credit1201;
							if(jo.isNull("credit1201")){
								credit1201="";
							}else{
								credit1201=jo.getString("credit1201");
							}
							item.credit1201 = credit1201;
							String credit1202;
							if(jo.isNull("credit1202")){
								credit1202="";
							}else{
								credit1202=jo.getString("credit1202");
							}
							item.credit1202 = credit1202;
							String credit1203;
							if(jo.isNull("credit1203")){
								credit1203="";
							}else{
								credit1203=jo.getString("credit1203");
							}
							item.credit1203 = credit1203;
							String credit1204;
							if(jo.isNull("credit1204")){
								credit1204 ="";
							}else{
								credit1204 =jo.getString("credit1204");
							}
							item.credit1204 =credit1204 ;
							String credit1205 ;
							if(jo.isNull("credit1205")){
								credit1205 ="";
							}else{
								credit1205 = jo.getString("credit1205");
							}
							item.credit1205 =credit1205 ;
							_list.add(item);
						}
						data.list = _list;
					}else data.list = null;
				}
				
			}catch(UnsupportedEncodingException e){
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * Fills ZhiXingAnJianInfoData from the shared case request with 30 string fields, read in
	 * order from slfy through fzsxzm. Ten of them, such as dsrzjlx, yfdje and sflxwb, are read by
	 * neither of the other two case methods.
	 */
	public ResultData getZhiXingAnJianInfo(String sfzno,String typeinfo,String fid,String pageno,String pagecount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getXingShiAnJianInfoJson(sfzno, typeinfo, fid, pageno, pagecount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getZhiXingAnJianInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getZhiXingAnJianInfo :刑事案件信息"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				if(data.status.code == 0){
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if(jsonHead.isNull(BODY)){
						jsonBody = new JSONObject();
					}else{
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					if(jsonBody.isNull("datas")){
						jsonArray = new JSONArray();
					}else{
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if(jsonArray != null && jsonArray.length()>0){
						List<ZhiXingAnJianInfoData> _list = new ArrayList<ZhiXingAnJianInfoData>();
						ZhiXingAnJianInfoData item;
						int _len = jsonArray.length();
						for(int i = 0;i<_len;i++){
							item = new ZhiXingAnJianInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
						
							String slfy;
							if(jo.isNull("slfy")){
								slfy="";
							}else{
								slfy=jo.getString("slfy");
							}
							item.slfy= slfy;
							
							String ah;
							if(jo.isNull("ah")){
								ah="";
							}else{
								ah=jo.getString("ah");
							}
							item.ah = ah;
							
							
							String lasj;
							if(jo.isNull("lasj")){
								lasj="";
							}else{
								lasj=jo.getString("lasj");
							}
							item.lasj = lasj;
							
							
							String zxnr;
							if(jo.isNull("zxnr")){
								zxnr="";
							}else{
								zxnr=jo.getString("zxnr");
							}
							item.zxnr= zxnr;
							
							String sqsx;
							if(jo.isNull("sqsx")){
								sqsx="";
							}else{
								sqsx=jo.getString("sqsx");
							}
							item.sqsx = sqsx;
							
							String jasj;
							if(jo.isNull("jasj")){
								jasj="";
							}else{
								jasj=jo.getString("jasj");
							}
							item.jasj = jasj;
							
							String xxjafs;
							if(jo.isNull("xxjafs")){
								xxjafs="";
							}else{
								xxjafs=jo.getString("xxjafs");
							}
							item.xxjafs = xxjafs;
							
							String ayms;
							if(jo.isNull("ayms")){
								ayms="";
							}else{
								ayms=jo.getString("ayms");
							}
							item.ayms= ayms;
							String bczxdje;
							if(jo.isNull("bczxdje")){
								bczxdje="";
							}else{
								bczxdje=jo.getString("bczxdje");
							}
							item.bczxdje = bczxdje;
							
							
							String tdwdwqk;
							if(jo.isNull("tdwdwqk")){
								tdwdwqk="";
							}else{
								tdwdwqk=jo.getString("tdwdwqk");
							}
							item.tdwdwqk = tdwdwqk;
							
							String xwlxqk;
							if(jo.isNull("xwlxqk")){
								xwlxqk="";
							}else{
								xwlxqk=jo.getString("xwlxqk");
							}
							item.xwlxqk = xwlxqk;
							
							
							String zxdw;
							if(jo.isNull("zxdw")){
								zxdw="";
							}else{
								zxdw=jo.getString("zxdw");
							}
							item.zxdw= zxdw;
							
							
							String dsrmc;
							if(jo.isNull("dsrmc")){
								dsrmc="";
							}else{
								dsrmc=jo.getString("dsrmc");
							}
							item.dsrmc= dsrmc;
							
							
							String dsrdz;
							if(jo.isNull("dsrdz")){
								dsrdz="";
							}else{
								dsrdz=jo.getString("dsrdz");
							}
							item.dsrdz= dsrdz;
							
							
							String dsrlxdh;
							if(jo.isNull("dsrlxdh")){
								dsrlxdh="";
							}else{
								dsrlxdh=jo.getString("dsrlxdh");
							}
							item.dsrlxdh= dsrlxdh;
							
							String dsrzjlx;
							if(jo.isNull("dsrzjlx")){
								dsrzjlx="";
							}else{
								dsrzjlx=jo.getString("dsrzjlx");
							}
							item.dsrzjlx= dsrzjlx;
							
							String dsrzjhm;
							if(jo.isNull("dsrzjhm")){
								dsrzjhm="";
							}else{
								dsrzjhm=jo.getString("dsrzjhm");
							}
							item.dsrzjhm= dsrzjhm;
							
							
							String yfdje;
							if(jo.isNull("yfdje")){
								yfdje="";
							}else{
								yfdje=jo.getString("yfdje");
							}
							item.yfdje= yfdje;
							
							
							String yfddw;
							if(jo.isNull("yfddw")){
								yfddw="";
							}else{
								yfddw=jo.getString("yfddw");
							}
							item.yfddw= yfddw;
							
							
							String yfdxw;
							if(jo.isNull("yfdxw")){
								yfdxw="";
							}else{
								yfdxw=jo.getString("yfdxw");
							}
							item.yfdxw= yfdxw;
							
							
							String ylxje;
							if(jo.isNull("ylxje")){
								ylxje="";
							}else{
								ylxje=jo.getString("ylxje");
							}
							item.ylxje= ylxje;
							
							
							String ylxdw;
							if(jo.isNull("ylxdw")){
								ylxdw="";
							}else{
								ylxdw=jo.getString("ylxdw");
							}
							item.ylxdw= ylxdw;
							
							
							String ylxxw;
							if(jo.isNull("ylxxw")){
								ylxxw="";
							}else{
								ylxxw=jo.getString("ylxxw");
							}
							item.ylxxw= ylxxw;
							
							String sflxwb;
							if(jo.isNull("sflxwb")){
								sflxwb="";
							}else{
								sflxwb=jo.getString("sflxwb");
							}
							item.sflxwb= sflxwb;
							
							
							String jlyy;
							if(jo.isNull("jlyy")){
								jlyy="";
							}else{
								jlyy=jo.getString("jlyy");
							}
							item.jlyy= jlyy;
							
							
							String jcyy;
							if(jo.isNull("jcyy")){
								jcyy="";
							}else{
								jcyy=jo.getString("jcyy");
							}
							item.jcyy= jcyy;
							
							
							String fkyy;
							if(jo.isNull("fkyy")){
								fkyy="";
							}else{
								fkyy=jo.getString("fkyy");
							}
							item.fkyy= fkyy;
							
							
							String sxxx;
							if(jo.isNull("sxxx")){
								sxxx="";
							}else{
								sxxx=jo.getString("sxxx");
							}
							item.sxxx= sxxx;
							
							
							String qtcsyy;
							if(jo.isNull("qtcsyy")){
								qtcsyy="";
							}else{
								qtcsyy=jo.getString("qtcsyy");
							}
							item.qtcsyy= qtcsyy;
							
							
							String fzsxzm;
							if(jo.isNull("fzsxzm")){
								fzsxzm="";
							}else{
								fzsxzm=jo.getString("fzsxzm");
							}
							item.fzsxzm= fzsxzm;
							
							
							_list.add(item);
						}
						data.list = _list;
					}else data.list = null;
				}
				
			}catch(UnsupportedEncodingException e){
				
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{

			data.status = getStatus(null, httpStatus.code, ctx);
		}

		return data;
	}
	/**
	 * Looks up records for sfzno under fid and maps each entry into FundDetailInfoData with ten
	 * string fields from jhjd through grye. No paging arguments are sent, unlike
	 * getFundDaiKuanInfo and getFundHuanKuanInfo.
	 */
	public ResultData getFundDetailInfo(String sfzno,String fid,Context ctx){

		ResultData data = new ResultData();
		JSONObject postdata = API.getFundDetailInfoJson(sfzno, fid, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getFundDetailInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getFundDetailInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<FundDetailInfoData> _list = new ArrayList<FundDetailInfoData>();
						FundDetailInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new FundDetailInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String jhjd;
							if (jo.isNull("jhjd")) {
								jhjd = "";
							} else {
								jhjd = jo.getString("jhjd");
							}
							item.jhjd = jhjd;
							
							String sfzh;
							if (jo.isNull("sfzh")) {
								sfzh = "";
							} else {
								sfzh = jo.getString("sfzh");
							}
							item.sfzh = sfzh;
							String gjjzh;
							if (jo.isNull("gjjzh")) {
								gjjzh = "";
							} else {
								gjjzh = jo.getString("gjjzh");
							}
							item.gjjzh = gjjzh;
							String xm;
							if (jo.isNull("xm")) {
								xm = "";
							} else {
								xm = jo.getString("xm");
							}
							item.xm = xm;
							
							String gzjs;
							if (jo.isNull("gzjs")) {
								gzjs = "";
							} else {
								gzjs = jo.getString("gzjs");
							}
							item.gzjs = gzjs;
							
							String jje;
							if (jo.isNull("jje")) {
								jje = "";
							} else {
								jje = jo.getString("jje");
							}
							item.jje = jje;
							String jjzt;
							if (jo.isNull("jjzt")) {
								jjzt = "";
							} else {
								jjzt = jo.getString("jjzt");
							}
							item.jjzt = jjzt;
							String dwzh;
							if (jo.isNull("dwzh")) {
								dwzh = "";
							} else {
								dwzh = jo.getString("dwzh");
							}
							item.dwzh = dwzh;
							String dwmc;
							if (jo.isNull("dwmc")) {
								dwmc = "";
							} else {
								dwmc = jo.getString("dwmc");
							}
							item.dwmc = dwmc;
							String grye;
							if (jo.isNull("grye")) {
								grye = "";
							} else {
								grye = jo.getString("grye");
							}
							item.grye = grye;
							
						
							_list.add(item);
						}
						
						data.list = _list;
					} else
						data.list = null;
				}
			}catch(UnsupportedEncodingException e){
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
			
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Pages records for sfzno under fid into FundDaiKuanInfoData with eighteen string fields from
	 * jhjd through dkye. Each entry carries an sqbh value, and getFundHuanKuanInfo takes an sqbh
	 * rather than sfzno as its first argument.
	 */
	public ResultData getFundDaiKuanInfo(String sfzno,String fid,String pageno,String pcount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getFundDaiKuanInfoJson(sfzno, fid, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getFundDaiKuanInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getFundDaiKuanInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<FundDaiKuanInfoData> _list = new ArrayList<FundDaiKuanInfoData>();
						FundDaiKuanInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new FundDaiKuanInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String jhjd;
							if (jo.isNull("jhjd")) {
								jhjd = "";
							} else {
								jhjd = jo.getString("jhjd");
							}
							item.jhjd = jhjd;
							String sqbh;
							if (jo.isNull("sqbh")) {
								sqbh = "";
							} else {
								sqbh = jo.getString("sqbh");
							}
							item.sqbh = sqbh;
							String jkrzh;
							if (jo.isNull("jkrzh")) {
								jkrzh = "";
							} else {
								jkrzh = jo.getString("jkrzh");
							}
							item.jkrzh = jkrzh;
							String jkrxm;
							if (jo.isNull("jkrxm")) {
								jkrxm = "";
							} else {
								jkrxm = jo.getString("jkrxm");
							}
							item.jkrxm = jkrxm;
							String jkrsfzh;
							if (jo.isNull("jkrsfzh")) {
								jkrsfzh = "";
							} else {
								jkrsfzh = jo.getString("jkrsfzh");
							}
							item.jkrsfzh = jkrsfzh;
							String pozh;
							if (jo.isNull("pozh")) {
								pozh = "";
							} else {
								pozh = jo.getString("pozh");
							}
							item.pozh = pozh;
							String poxm;
							if (jo.isNull("poxm")) {
								poxm = "";
							} else {
								poxm = jo.getString("poxm");
							}
							item.poxm = poxm;
							String posfzh;
							if (jo.isNull("posfzh")) {
								posfzh = "";
							} else {
								posfzh = jo.getString("posfzh");
							}
							item.posfzh = posfzh;
							String fwdz;
							if (jo.isNull("fwdz")) {
								fwdz = "";
							} else {
								fwdz = jo.getString("fwdz");
							}
							item.fwdz = fwdz;
							String jzmj;
							if (jo.isNull("jzmj")) {
								jzmj = "";
							} else {
								jzmj = jo.getString("jzmj");
							}
							item.jzmj = jzmj;
							String zxckmj;
							if (jo.isNull("zxckmj")) {
								zxckmj = "";
							} else {
								zxckmj = jo.getString("zxckmj");
							}
							item.zxckmj = zxckmj;
							String ycmj;
							if (jo.isNull("ycmj")) {
								ycmj = "";
							} else {
								ycmj = jo.getString("ycmj");
							}
							item.ycmj = ycmj;
							String qckmj;
							if (jo.isNull("qckmj")) {
								qckmj = "";
							} else {
								qckmj = jo.getString("qckmj");
							}
							item.qckmj = qckmj;
							String ffrq;
							if (jo.isNull("ffrq")) {
								ffrq = "";
							} else {
								ffrq = jo.getString("ffrq");
							}
							item.ffrq = ffrq;
							String ffje;
							if (jo.isNull("ffje")) {
								ffje = "";
							} else {
								ffje = jo.getString("ffje");
							}
							item.ffje = ffje;
							String dkqx;
							if (jo.isNull("dkqx")) {
								dkqx = "";
							} else {
								dkqx = jo.getString("dkqx");
							}
							item.dkqx = dkqx;
							String dkyh;
							if (jo.isNull("dkyh")) {
								dkyh = "";
							} else {
								dkyh = jo.getString("dkyh");
							}
							item.dkyh = dkyh;
							String dkye;
							if (jo.isNull("dkye")) {
								dkye = "";
							} else {
								dkye = jo.getString("dkye");
							}
							item.dkye = dkye;
							
							_list.add(item);
						}
						data.list = _list;
					} else
						data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Pages records keyed by sqbh under fid, filling FundHuanKuanInfoData with jhjd, sqbh, hkrq,
	 * hkbj, hklx and hkfx; the record's sqbh is read into sqbh2 because the parameter already uses
	 * that name.
	 */
	public ResultData getFundHuanKuanInfo(String sqbh,String fid,String pageno,String pcount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getFundHuanKuanInfoJson(sqbh, fid, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getFundHuanKuanInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getFundHuanKuanInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<FundHuanKuanInfoData> _list = new ArrayList<FundHuanKuanInfoData>();
						FundHuanKuanInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new FundHuanKuanInfoData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String jhjd;
							if (jo.isNull("jhjd")) {
								jhjd = "";
							} else {
								jhjd = jo.getString("jhjd");
							}
							item.jhjd = jhjd;
							String sqbh2;
							if (jo.isNull("sqbh")) {
								sqbh2 = "";
							} else {
								sqbh2 = jo.getString("sqbh");
							}
							item.sqbh = sqbh2;
							String hkrq;
							if (jo.isNull("hkrq")) {
								hkrq = "";
							} else {
								hkrq = jo.getString("hkrq");
							}
							item.hkrq = hkrq;
							String hkbj;
							if (jo.isNull("hkbj")) {
								hkbj = "";
							} else {
								hkbj = jo.getString("hkbj");
							}
							item.hkbj = hkbj;
							String hklx;
							if (jo.isNull("hklx")) {
								hklx = "";
							} else {
								hklx = jo.getString("hklx");
							}
							item.hklx = hklx;
							String hkfx;
							if (jo.isNull("hkfx")) {
								hkfx = "";
							} else {
								hkfx = jo.getString("hkfx");
							}
							item.hkfx = hkfx;
							
							_list.add(item);
						}
						data.list = _list;
					} else
						data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Pages records for sfzno under fid and builds MaritalStatusData items, then, when infotype is
	 * 1, replaces data.list with ResidentEnjoyInfoData items read from the same datas array by
	 * getResidentEnjoyInfo. A caller therefore receives one of two element types: infotype 1 gives
	 * ResidentEnjoyInfoData, any other value gives MaritalStatusData, and an empty array gives
	 * null either way.
	 */
	public ResultData getMaritalStatusInfo(String sfzno,String fid,int infotype,int pageno,int pcount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getMaritalStatusInfoJson(sfzno, fid, infotype, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		System.out.println("poatData:"+postdata.toString());
		Log.i("getMaritalStatusInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getMaritalStatusInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<MaritalStatusData> _list = new ArrayList<MaritalStatusData>();
						MaritalStatusData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new MaritalStatusData();
							JSONObject jo = jsonArray.getJSONObject(i);
							
							String xm;
							if (jo.isNull("xm")) {
								xm = "";
							} else {
								xm = jo.getString("xm");
							}
							item.xm = xm;
							String poxm;
							if (jo.isNull("poxm")) {
								poxm = "";
							} else {
								poxm = jo.getString("poxm");
							}
							item.poxm = poxm;
							String hzsfzh;
							// The reply key zjhm fills hzsfzh and, further down, hylx fills djlx;
							// getResidentEnjoyInfo instead reads hzsfzh from a key of that same
							// name.
							if (jo.isNull("zjhm")) {
								hzsfzh = "";
							} else {
								hzsfzh = jo.getString("zjhm");
							}
							item.hzsfzh = hzsfzh;
							String pozjhm;
							if (jo.isNull("pozjhm")) {
								pozjhm = "";
							} else {
								pozjhm = jo.getString("pozjhm");
							}
							item.pozjhm = pozjhm;
							String djlx;
							if (jo.isNull("hylx")) {
								djlx = "";
							} else {
								djlx = jo.getString("hylx");
							}
							item.djlx = djlx;
							
							String djrq;
							if (jo.isNull("djrq")) {
								djrq = "";
							} else {
								djrq = jo.getString("djrq");
							}
							item.djrq = djrq;
							
							_list.add(item);
						}
						data.list = _list;
						// The MaritalStatusData list built above is dropped in this case, so the
						// array is read twice; a JSONException in either pass ends the call with
						// the ERRNET status and leaves data.list as the first pass set it, or
						// unset.
						if (infotype == 1) {
							data.list = getResidentEnjoyInfo(jsonArray);
						}
					} else
						data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}

	/**
	 * 低保享受情况：getMaritalStatusInfo 的 infotype 1
	 */
	private List<ResidentEnjoyInfoData> getResidentEnjoyInfo(JSONArray jsonArray) throws JSONException {
		// Reads six string fields per entry with the same null-to-empty rule as the other parsers,
		// written as conditional expressions. It returns an empty list for an empty array rather
		// than null, but getMaritalStatusInfo calls it only when the array has at least one entry;
		// a JSONException propagates to that caller's catch.
		List<ResidentEnjoyInfoData> _list = new ArrayList<ResidentEnjoyInfoData>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jo = jsonArray.getJSONObject(i);
			ResidentEnjoyInfoData item = new ResidentEnjoyInfoData();
			item.xm = jo.isNull("xm") ? "" : jo.getString("xm");
			item.hzsfzh = jo.isNull("hzsfzh") ? "" : jo.getString("hzsfzh");
			item.dblx = jo.isNull("dblx") ? "" : jo.getString("dblx");
			item.knlx = jo.isNull("knlx") ? "" : jo.getString("knlx");
			item.xsdyrs = jo.isNull("xsdyrs") ? "" : jo.getString("xsdyrs");
			item.ccxssj = jo.isNull("ccxssj") ? "" : jo.getString("ccxssj");
			_list.add(item);
		}
		return _list;
	}
	/**
	 * Pages records by hh, hm and tid for kind infotype in a date range, filling
	 * PublicUtilityFeeData with hh, hm, sfzh, sj, yfy, yyl and zbdz. The record's hh and hm go
	 * through hh2 and hm2 so the parameters of the same names are not shadowed; the item takes the
	 * reply's values.
	 */
	public ResultData getPublicUtilityInfo(String hh,String hm,String tid,int infotype,String startdate,String enddate,int pageno,int pcount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getPublicUtilityInfoJson(hh, hm, tid, infotype, startdate, enddate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		System.out.println("poatData:"+postdata.toString());
		Log.i("getPublicUtilityInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getPublicUtilityInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<PublicUtilityFeeData> _list = new ArrayList<PublicUtilityFeeData>();
						PublicUtilityFeeData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new PublicUtilityFeeData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String hh2;
							if (jo.isNull("hh")) {
								hh2 = "";
							} else {
								hh2 = jo.getString("hh");
							}
							item.hh = hh2;
							String hm2;
							if (jo.isNull("hm")) {
								hm2 = "";
							} else {
								hm2 = jo.getString("hm");
							}
							item.hm = hm2;
							String sfzh;
							if (jo.isNull("sfzh")) {
								sfzh = "";
							} else {
								sfzh = jo.getString("sfzh");
							}
							item.sfzh = sfzh;
							String sj;
							if (jo.isNull("sj")) {
								sj = "";
							} else {
								sj = jo.getString("sj");
							}
							item.sj = sj;
							String yfy;
							if (jo.isNull("yfy")) {
								yfy = "";
							} else {
								yfy = jo.getString("yfy");
							}
							item.yfy = yfy;
							
							String yyl;
							if (jo.isNull("yyl")) {
								yyl = "";
							} else {
								yyl = jo.getString("yyl");
							}
							item.yyl = yyl;
							
							String zbdz;
							if (jo.isNull("zbdz")) {
								zbdz = "";
							} else {
								zbdz = jo.getString("zbdz");
							}
							item.zbdz = zbdz;
							_list.add(item);
						}
						data.list = _list;
					} else
						data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Pages records for tid, sfzno and xm of kind infotype in a date range, copying sfzh, xm,
	 * zjxxrq, xxl and xxzl into DonateBloodData; the record's xm goes through xm2 because xm is
	 * also a parameter.
	 */
	public ResultData getDonateBloodInfo(String tid,String sfzno,String xm,int infotype,String startdate,String enddate,int pageno,int pcount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getDonateBloodInfoJson(tid, sfzno, xm, infotype, startdate, enddate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		System.out.println("poatData:"+postdata.toString());
		Log.i("getDonateBloodInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getDonateBloodInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<DonateBloodData> _list = new ArrayList<DonateBloodData>();
						DonateBloodData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new DonateBloodData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sfzh;
							if (jo.isNull("sfzh")) {
								sfzh = "";
							} else {
								sfzh = jo.getString("sfzh");
							}
							item.sfzh = sfzh;
							
							String xm2;
							if (jo.isNull("xm")) {
								xm2 = "";
							} else {
								xm2 = jo.getString("xm");
							}
							item.xm = xm2;
							String zjxxrq;
							if (jo.isNull("zjxxrq")) {
								zjxxrq = "";
							} else {
								zjxxrq = jo.getString("zjxxrq");
							}
							item.zjxxrq = zjxxrq;
							
							String xxl;
							if (jo.isNull("xxl")) {
								xxl = "";
							} else {
								xxl = jo.getString("xxl");
							}
							item.xxl = xxl;
							
							String xxzl;
							if (jo.isNull("xxzl")) {
								xxzl = "";
							} else {
								xxzl = jo.getString("xxzl");
							}
							item.xxzl = xxzl;
							_list.add(item);
						}
						data.list = _list;
					} else
						data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Pages records for tid, sfzno and xm of kind infotype in a date range into AutoMotiveData
	 * with seven string fields from sfzmhm through wfsj. It shares its parameter list and paging
	 * with getDonateBloodInfo and differs only in the request builder and the keys read.
	 */
	public ResultData getAutoMotorInfo(String tid,String sfzno,String xm,int infotype,String startdate,String enddate,int pageno,int pcount,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getAutoMotorInfoJson(tid, sfzno, xm, infotype, startdate, enddate, pageno, pcount, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		System.out.println("poatData:"+postdata.toString());
		Log.i("getAutoMotorInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getAutoMotorInfo 消息体"+retstr);
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				
				if (data.status.code == 0) {
					
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<AutoMotiveData> _list = new ArrayList<AutoMotiveData>();
						AutoMotiveData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {
							item = new AutoMotiveData();
							JSONObject jo = jsonArray.getJSONObject(i);
							String sfzmhm;
							if (jo.isNull("sfzmhm")) {
								sfzmhm = "";
							} else {
								sfzmhm = jo.getString("sfzmhm");
							}
							item.sfzmhm = sfzmhm;
							String syr;
							if (jo.isNull("syr")) {
								syr = "";
							} else {
								syr = jo.getString("syr");
							}
							item.syr = syr;
							String hphm;
							if (jo.isNull("hphm")) {
								hphm = "";
							} else {
								hphm = jo.getString("hphm");
							}
							item.hphm = hphm;
							String fdjh;
							if (jo.isNull("fdjh")) {
								fdjh = "";
							} else {
								fdjh = jo.getString("fdjh");
							}
							item.fdjh = fdjh;
							String wfdz;
							if (jo.isNull("wfdz")) {
								wfdz = "";
							} else {
								wfdz = jo.getString("wfdz");
							}
							item.wfdz = wfdz;
							
							String wfxw;
							if (jo.isNull("wfxw")) {
								wfxw = "";
							} else {
								wfxw = jo.getString("wfxw");
							}
							item.wfxw = wfxw;
							
							String wfsj;
							if (jo.isNull("wfsj")) {
								wfsj = "";
							} else {
								wfsj = jo.getString("wfsj");
							}
							item.wfsj = wfsj;
							_list.add(item);
						}
						data.list = _list;
					} else
						data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Submits smkpwd for userid and sessionid and reports the outcome only through data.status;
	 * the body object is located but none of its keys are read and data.list is never assigned, so
	 * callers test status.code for 0.
	 */
	public ResultData CheckSMKPW(int userid, String sessionid, String smkpwd, Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getCheckSMKPWJson(userid, sessionid, smkpwd, ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("CheckSMKPW 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				Log.i("CheckSMKPW 消息体", retstr+"");
				
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				if (data.status.code == 0) {	
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}

				}
				
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Reads four nested objects from the body, yj, lj, tj and yhk, each offering smkye_name,
	 * smkye_no and smkye_vale, and flattens the twelve strings into one map returned as a
	 * one-element list. A missing or null sub-object becomes an empty object, so all three of its
	 * values become empty strings.
	 */
	public ResultData getSMKYuEInfo( String cardno, String sessionid,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getShiMinKaYuEJson(cardno, sessionid,ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		System.out.println("提交的消息："+postdata.toString());
		Log.i("SMKYuE 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("SMKYuE 消息体"+retstr);
				
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				if (data.status.code == 0) {	
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONObject jsonyj = null;
					if (jsonBody.isNull("yj")) {
						jsonyj = new JSONObject();
					} else {
						jsonyj = jsonBody.getJSONObject("yj");
					}
					String smkye_name;
					if (jsonyj.isNull("smkye_name")) {
						smkye_name ="";
					}else{
						smkye_name = jsonyj.getString("smkye_name");
					}
					
					String smkye_no ;
					if(jsonyj.isNull("smkye_no")){
							smkye_no="";
					}else{
							smkye_no = jsonyj.getString("smkye_no");
					}
					
					String smkye_value;
					// The reply key is spelled smkye_vale while the local is smkye_value; the key
					// must stay as spelled for the lookup to find the value.
					if(jsonyj.isNull("smkye_vale")){
							smkye_value="";
					}else{
							smkye_value = jsonyj.getString("smkye_vale");
					}
					
					JSONObject jsonlj = null;
					if (jsonBody.isNull("lj")) {
						jsonlj = new JSONObject();
					} else {
						jsonlj= jsonBody.getJSONObject("lj");
					}
					
					String smkye_name1;
					if(jsonlj.isNull("smkye_name")){
						smkye_name1="";
					}else{
						smkye_name1 = jsonlj.getString("smkye_name");
					}
					
					String smkye_no1;
					if(jsonlj.isNull("smkye_no")){
						smkye_no1="";
					}else{
						smkye_no1 = jsonlj.getString("smkye_no");
					}
					
					String smkye_value1;
					if(jsonlj.isNull("smkye_vale")){
						smkye_value1="";
					}else{
						smkye_value1 = jsonlj.getString("smkye_vale");
					}
					
					JSONObject jsontj = null;
					if (jsonBody.isNull("tj")) {
						jsontj = new JSONObject();
					} else {
						jsontj= jsonBody.getJSONObject("tj");
					}
					String smkye_name2;
					if(jsontj.isNull("smkye_name")){
						smkye_name2="";
					}else{
						smkye_name2 = jsontj.getString("smkye_name");
					}
					
					String smkye_no2;
					if(jsontj.isNull("smkye_no")){
						smkye_no2="";
					}else{
						smkye_no2 = jsontj.getString("smkye_no");
					}
					
					String smkye_value2;
					if(jsontj.isNull("smkye_vale")){
						smkye_value2="";
					}else{
						smkye_value2 = jsontj.getString("smkye_vale");
					}
					
					JSONObject jsonyhk = null;
					if (jsonBody.isNull("yhk")) {
						jsonyhk = new JSONObject();
					} else {
						jsonyhk= jsonBody.getJSONObject("yhk");
					}
					String smkye_name3;
					if(jsonyhk.isNull("smkye_name")){
						smkye_name3="";
					}else{
						smkye_name3 = jsonyhk.getString("smkye_name");
					}
					
					String smkye_no3;
					if(jsonyhk.isNull("smkye_no")){
						smkye_no3="";
					}else{
						smkye_no3 = jsonyhk.getString("smkye_no");
					}
					
					String smkye_value3;
					if(jsonyhk.isNull("smkye_vale")){
						smkye_value3="";
					}else{
						smkye_value3 = jsonyhk.getString("smkye_vale");
					}
				
				// Map keys carry a suffix per source object: none for yj, 1 for lj, 2 for tj and 3
				// for yhk. Within each group the _tj key holds smkye_name, the _yj key holds
				// smkye_no and the _yhk key holds smkye_vale; for example smkye_yj2 holds tj's
				// smkye_no.
				Map<String,String> map= new HashMap<String,String>();
				map.put("smkye_tj", smkye_name);
				map.put("smkye_yj", smkye_no);
				map.put("smkye_yhk", smkye_value);
				map.put("smkye_tj1", smkye_name1);
				map.put("smkye_yj1", smkye_no1);
				map.put("smkye_yhk1", smkye_value1);
				map.put("smkye_tj2", smkye_name2);
				map.put("smkye_yj2", smkye_no2);
				map.put("smkye_yhk2", smkye_value2);
				map.put("smkye_tj3", smkye_name3);
				map.put("smkye_yj3", smkye_no3);
				map.put("smkye_yhk3", smkye_value3);
				// The list holds Map<String,String>, unlike gengXinJson's Map<String,Object>, so
				// every value here is a String, even when it is empty.
				List<Map<String,String>> _list = new ArrayList<Map<String,String>>();
				_list.add(map);
				data.list =_list;
				}else {
					
					data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Fetches records for sfzno under fid into PersonCreditInfoData with thirteen string fields
	 * from grbh through hjsssq. Each entry is parsed inside its own try, so an entry that throws
	 * is printed and skipped while the rest still reach data.list; with three entries of which the
	 * second fails, the list holds two.
	 */
	public ResultData getPersonCreditInfo(String sfzno, String fid,Context ctx){
		ResultData data = new ResultData();
		JSONObject postdata = API.getPersonCreditInfoJson(sfzno, fid,ctx);
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/user.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));
		Log.i("getPersonCreditInfo 返回码", httpStatus.code+"");
		if(httpStatus.code == 200){
			try{
				String retstr = new String(httpStatus.result,"UTF-8");
				System.out.println("getPersonCreditInfo 个人信用信息:"+retstr);
				
				data.status = getStatus(retstr, 200, ctx);
				
				// 判断返回码数据是否获取到了正确的结果
				if (data.status.code == 0) {	
					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}
					JSONArray jsonArray = null;
					
					if (jsonBody.isNull("datas")) {
						jsonArray = new JSONArray();
					} else {
						jsonArray = jsonBody.getJSONArray("datas");
					}
					if (jsonArray != null && jsonArray.length() > 0) {
						List<PersonCreditInfoData> _list = new ArrayList<PersonCreditInfoData>();
						PersonCreditInfoData item;
						int _len = jsonArray.length();
						for (int i = 0; i < _len; i++) {

							// Catching Exception here also covers JSONException, so a failure in
							// one entry never reaches the outer handler and never changes
							// data.status.
							try{
								item = new PersonCreditInfoData();
								
								JSONObject jo = jsonArray.getJSONObject(i);
								String grbh;
								if (jo.isNull("grbh")) {
									grbh = "";
								} else {
									grbh = jo.getString("grbh");
								}
								item.grbh = grbh;
								String xm;
								if (jo.isNull("xm")) {
									xm = "";
								} else {
									xm = jo.getString("xm");
								}
								item.xm = xm;
								String xb;
								if (jo.isNull("xb")) {
									xb = "";
								} else {
									xb = jo.getString("xb");
								}
								item.xb = xb;
								String csrq;
								if (jo.isNull("csrq")) {
									csrq = "";
								} else {
									csrq = jo.getString("csrq");
								}
								item.csrq = csrq;
								String mz;
								if (jo.isNull("mz")) {
									mz = "";
								} else {
									mz = jo.getString("mz");
								}
								item.mz = mz;
								String whcd;
								if (jo.isNull("whcd")) {
									whcd = "";
								} else {
									whcd = jo.getString("whcd");
								}
								item.whcd = whcd;
								String hyzk;
								if (jo.isNull("hyzk")) {
									hyzk = "";
								} else {
									hyzk = jo.getString("hyzk");
								}
								item.hyzk = hyzk;
								String sfzh;
								if (jo.isNull("sfzh")) {
									sfzh = "";
								} else {
									sfzh = jo.getString("sfzh");
								}
								item.sfzh = sfzh;
								String xyfs;
								if (jo.isNull("xyfs")) {
									xyfs = "";
								} else {
									xyfs = jo.getString("xyfs");
								}
								item.xyfs = xyfs;
								String xyys;
								if (jo.isNull("xyys")) {
									xyys = "";
								} else {
									xyys = jo.getString("xyys");
								}
								item.xyys = xyys;
								String zp;
								if (jo.isNull("zp")) {
									zp = "";
								} else {
									zp = jo.getString("zp");
								}
								item.zp = zp;		
								
								String hjssjd;
								if (jo.isNull("hjssjd")) {
									hjssjd = "";
								} else {
									hjssjd = jo.getString("hjssjd");
								}
								item.hjssjd = hjssjd;
								
								String hjsssq;
								if (jo.isNull("hjsssq")) {
									hjsssq = "";
								} else {
									hjsssq = jo.getString("hjsssq");
								}
								item.hjsssq = hjsssq;
								
								_list.add(item);
								
							}catch(Exception e){
								e.printStackTrace();
								System.out.println("---------------------信用分数异常");
							}
						}
						data.list = _list;
					} else
						data.list = null;
					
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
			}
		}else{
			data.status = getStatus(null, httpStatus.code, ctx);
		}
		return data;
	}
	/**
	 * Returns json's value for key as a string, or an empty string when the lookup throws, for
	 * example because the key is absent; the caught exception is discarded without logging.
	 */
	private String getString(JSONObject json,String key){
		String value = "";
		try{
			value = json.getString(key);
		}catch(Exception e){
				value = "";
		}
		return value;
	}
	/**
	 * Builds and returns a new ResultData without any request, so its status and list are whatever
	 * ResultData's constructor sets.
	 */
	public ResultData UPSoft(Context ctx) {
		ResultData data = new ResultData();

		return data;
	}

	/**
	 * Sends needpush and pushinday for userid. On code 0 data.list is set to null explicitly and
	 * the outcome lives only in data.status; the body object is located but none of its keys are
	 * read.
	 */
	public ResultData Setup(int userid,int needpush,int pushinday,Context ctx) {
		
		ResultData data = new ResultData();
		
		JSONObject postdata = API.getSettingsJson(userid, needpush, pushinday, ctx);
		
		HttpStatus httpStatus = Http.doPost("http://203.0.113.1:11001/smzj/smk.do", new DES().encrypt(postdata.toString()), Function.isCMWAP(ctx));

		Log.i("Setup 返回码", httpStatus.code + "");

		if (httpStatus.code == 200) {
			try {

				String retstr =new String(httpStatus.result,"UTF-8");
				
				 Log.i("Setup 消息体",retstr+"");	 

				data.status = getStatus(retstr, 200, ctx);

				
				if (data.status.code == 0) {

					// 把JSON格式的String转换为指定格式的JSONObject
					JSONObject jsonHead = new JSONObject(retstr);
					JSONObject jsonBody = null;
					if (jsonHead.isNull(BODY)) {						
						jsonBody = new JSONObject();
					} else {
						jsonBody = jsonHead.getJSONObject(BODY);
					}

					data.list = null;
				}
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);

			}catch (JSONException e) {
				e.printStackTrace();
				data.status = getStatus("", 200, ctx);
				
			}
		}else{
			data.status = getStatus(null, httpStatus.code,ctx);
			}

		return data;
	}

	/**
	 * Turns reply text and an HTTP code into a Status, always recording httpCode. Code 200 with
	 * non-empty JSON gives the head's integer code and text, or code 0 with the fixed text 访问正常
	 * when there is no head; code 200 with unparsable text, or a head lacking code or text, gives
	 * ERRDATA; anything else, including null or empty text, gives ERRNET. For example a head of
	 * code 3 and text "x" yields 3 and "x", while an empty string with 200 yields ERRNET.
	 */
	private Status getStatus(String retstr, int httpCode,Context ctx) {

		Status status = new Status();
		status.httpCode = httpCode;

		// TextUtils.isEmpty treats null and an empty string alike, which is why callers can pass
		// either one to obtain the ERRNET status.
		if (!TextUtils.isEmpty(retstr) && httpCode == 200) {

			try {
				Log.i("Client getStatus",retstr+"");
				JSONObject json = new JSONObject(retstr);
				if (json.has(HEAD)) {
					JSONObject head = json.getJSONObject(HEAD);
					// getInt accepts an integer or a numeric string; a missing code or text that
					// is not numeric throws and lands in the ERRDATA branch, as does a missing
					// text on the next line.
					status.code = head.getInt("code");
					status.text = head.getString("text");

				}else  if (json != null) {
						// Any object that parses but has no head, such as {} or a reply with only
						// a body, is treated as success with code 0.
						status.code = 0;
						status.text ="访问正常";
				}

			} catch (JSONException e) {
				e.printStackTrace();
				status.code = ERRDATA;
				// The error texts come from string resources, so ctx must be non-null on the two
				// error paths, while the success path never touches it.
				status.text = ctx.getString(R.string.client_err_data);
			}

		} else {
			status.code = ERRNET;
			status.text = ctx.getString(R.string.client_err_net);
		}
		return status;
	}

	
}
