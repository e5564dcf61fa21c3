/*
 * Gathers app-wide constants: a storage directory and database name, wait limits, request and
 * result codes, tab keys with their indexes, broadcast and search keys, share texts, and
 * preference keys. Fields of an interface are implicitly public static final, and the nested
 * classes are implicitly static, so everything is reachable as Constants.X or Constants.Inner.X.
 * The only value computed at run time is hasSD.
 */
package com.allatia.common;

import android.os.Environment;

public interface Constants {
	/**
	 * Evaluated once, when the interface is first initialized; a later mount or unmount of
	 * external storage is not reflected.
	 */
	boolean hasSD = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	String DIR = "LeHuiMin";
	/**
	 * Relative paths built from DIR, giving "LeHuiMin/DB" here and "LeHuiMin/IMG" on the next
	 * line.
	 */
	String DIRDB = DIR + "/DB";
	String DIRIMG = DIR + "/IMG";

	String TABLE_IMGS = "imgs";

	String DBNAME = "lhm.db";

	int TIME_REFR_VALICODE_MAX = 120; // 需要等待重新获取验证码的最大时间

	int TIME_REFR_PHONE_VALICODE_MAX = 120; // 需要等待重新获取手机验证码的最大时间

	/**
	 * Four consecutive codes, 10 to 13, so they do not collide with the 15 to 19 range in ReCode.
	 */
	int CODE_REGIST = 10; // 注册
	int CODE_LOGIN = 11; // 登录
	int CODE_CHECK = 12; // 检查登录
	int CODE_SKIP = 13; // 跳过登录

	String KEY_LOGINMSG = "logmsg";

	/**
	 * Each string key pairs with the index on the matching line below: SMK 0, SB 1, YB 2.
	 */
	class CardTab {
		public static final String SMK = "_tab_smk";
		public static final String SB = "_tab_sb";
		public static final String YB = "_tab_yb";
		public static final int IndexSMK = 0;
		public static final int IndexSB = 1;
		public static final int IndexYB = 2;
	}

	class MainTab {
		public static final String DEFTAB = "_tab_default";
		public static final String HOME = "_tab_home";
		public static final String ZHAOYAO = "_tab_zhaoyao";
		public static final String XUNJIADAN = "_tab_xunjiadan";
		public static final String SHIMINKA = "_tab_shiminka";
		public static final String MINE = "_tab_mine";
		public static final String FINISH_TAB = "_tab_finish";

		/**
		 * The default index 1 equals IndexZHAOYAO; the indexes do not follow declaration order,
		 * with SHIMINKA at 2 and XUNJIADAN at 3.
		 */
		public static final int DEFIndexTAB = 1;
		public static final int IndexHOME = 0;
		public static final int IndexZHAOYAO = 1;
		public static final int IndexXUNJIADAN = 3;
		public static final int IndexSHIMINKA = 2;
		public static final int IndexMINE = 4;
	}

	class ReCode {
		public static final int CODE_PICK_IMG_ALBUM = 15; // 相册
		/**
		 * Derived as 15 + 1 = 16, so it stays right after the album code.
		 */
		public static final int CODE_PICK_IMG_CAM = CODE_PICK_IMG_ALBUM + 1; // 相机

		public static final int CODE_LOAD_IMG = 17; // 拍照返回处理
		/**
		 * Derived from CODE_LOAD_IMG as 17 + 1 = 18; the error code on the next line is 17 + 2 =
		 * 19.
		 */
		public static final int CODE_LOAD_IMG_RST_SUCCESS = CODE_LOAD_IMG + 1;
		public static final int CODE_LOAD_IMG_RST_ERR = CODE_LOAD_IMG + 2;
	}

	class BitMapFormat {
		public static final int PNG = 1;
		public static final int JPG = 2;
	}

	class Broadcast {
		public static final String BROADCAST_COMMAND_MAIN_ACTIVITY = "_broadcast_COMMAND_main_activity";

		public static final String BROADCAST_ZHAOYAO_ACTIVITY = "_broadcast_zhaoyao_activity";
	}

	class Search {
		public static final int SEARCH_STORE = 1;
		/**
		 * Derived as 1 + 1 = 2, so the store and drug search modes stay distinct.
		 */
		public static final int SEARCH_DRUG = SEARCH_STORE + 1;

		public static final String SEARCH_WHAT = "_search";
		public static final String KEY_WORD = "_keyword";
	}
	
	/**
	 * Key name under which the session id is stored or sent.
	 */
	String KEY_SESSION = "sessionid";
	
	/************************************umeng 分享*********************************************/
	/**
     * 描述性字符串，可自定义，但需在应用内唯一，用作SSO授权凭证信息的存储key.
     */
    public static final String DESCRIPTOR = "com.umeng.share";

    /**
     * 应用左上角提示.
     */
    public static final String TIPS = "请移步官方网站 ";

    /**
     * 右侧链接.应用申请QQ权限（self）  
     */
    public static final String PERMISSION_URL = TIPS + "http://wiki.connect.qq.com/openapi权限申请, 查看相关说明.";
    
    /**
     * 右侧链接.QQ使用教程 
     */
    public static final String TENCENT_OPEN_URL = TIPS + "http://wiki.connect.qq.com/android_sdk使用说明, 查看相关说明.";

    /**
     * 提示结尾.
     */
    public static final String END_TIPS = ", 查看相关说明.";
    
    public static final int DOUBLE_CLICK_SPEED = 1000;
    
    public static final String SOCIAL_TITLE = "友盟社会化组件帮助应用快速整合分享功能";
    public static final String SOCIAL_CONTENT = "友盟社会化组件（SDK）让移动应用快速整合社交分享功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务：（一）支持各大主流社交平台，（二）支持图片、文字、gif动图、音频、视频；@好友，关注官方微博等功能（三）提供详尽的后台用户社交行为分析。http://www.umeng.com/social";
    public static final String SOCIAL_IMAGE = "http://www.umeng.com/images/pic/banner_module_social.png";
    public static final String SOCIAL_LINK = "http://www.umeng.com/social";
    
    /*******百度推送**********/
	/*
	 *  百度推送 channel id 的存储 key
	 */
	String BDCHANNELID = "bdchannelid";
	/*
	 *  百度推送 user id 的存储 key
	 */
	String BDUSERID = "bduserid";
}
