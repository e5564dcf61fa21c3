package com.allatia.model;

import java.io.Serializable;

/**
 * Each _Y and _M pair splits one term across two String fields; parse and combine them before use.
 */
public class XingShiAnJianDangShiRenInfoData implements Serializable {

    public String ah;              //案号
    public String ayms;            //案由描述
    public String dsrmc;           //当事人名称
    public String dsrzjhm;         //当事人证件号码
    public String dsrdz;           //当事人地址
    public String lasj;            //	立案时间
    public String jasj;            //  结案时间
    public String jafs;            //  结案方式
    public String sxrq;            //	失效日期
    public String lxjg;            //	立先刑后
    public String lxsxrq;          //	立先刑后失效日期
    public String msgrcc;          //	民事个人承债
    public String zxzl;            //	执行种类
    public String hx_y;            //	缓刑_刑期_Y
    public String hx_m;            //	缓刑_刑期_M
    public String xq_y;            //	刑期_Y
    public String xq_m;            //	刑期_M
    public String gzjyxq;          //	罚金/追缴/没收非法财物的金额/剥夺政治权利
    public String fjse;            //	附加剥夺政治权利
    public String hxzl;            //	缓刑
    public String dcfjx;           //	单处附加刑_追缴非法所得
    /**
     * pcpcje and pcze share a label but are separate fields, so setting one leaves the other null.
     */
    public String pcpcje;          //	赔偿/返还赃款_赔偿金额
    public String bcfjx;           //	返还赃款／没收赃款等/ 不处附加刑
    public String zzm;             //	罪名
    public String pcze;            //	赔偿金额
    public String pcqk;            //	赔偿情况/民事赔偿情况

    public String fdmsss;          //	法定免刑事事由
    /**
     * The three bdzzql fields are independent Strings; nothing keeps them consistent.
     */
    public String bdzzql_y;        //	是否被判处剥夺政治权利终身_Y
    public String bdzzql_m;        //	是否被判处剥夺政治权利终身_M
    public String bdzzql_z;        //	是否被判处剥夺政治权利终身_Z
    public String slfy;            //	受理法院名称
}
