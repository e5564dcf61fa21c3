package com.allatia.model;

import java.io.Serializable;

/**
 * Balances and totals are Strings; parse them before adding yearly and cumulative figures.
 */
public class YiBaoZhangHuData implements Serializable {
    public String zhnd;   //账户状态
    public String zhye;   //	账户余额
    public String yblb;   //	医保类别
    public String sbbh;   //	社保编号
    public String lnxfe;   //	累年消费额（自负）
    public String lnhre;   //	累年花销(统筹支付)
    public String dnhre;   //	当年花销(统筹支付)
    public String bnxfe;   //	本年消费额（自负）
}
