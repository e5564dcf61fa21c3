/*
 * Serializable record of six String fields, with totals, rates and years all held as text, so
 * arithmetic on them needs parsing first.
 */
package com.allatia.model;

import java.io.Serializable;

public class YanglaoZHInfoData implements Serializable {
    public String grzhze;         //账户总额
    public String nmjfze;         // 缴费年限
    public String bngrjf;         //本年个人缴费
    public String grzhlx;         //账户利息
    public String jzll;           //计账利率
    public String bnjfze;         //本年缴费总额
}
