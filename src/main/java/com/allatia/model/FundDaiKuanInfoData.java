/*
 * Serializable record of eighteen public String fields with no methods. Every field is text, so
 * any arithmetic on its values needs parsing by the caller first.
 */
package com.allatia.model;

import java.io.Serializable;

public class FundDaiKuanInfoData implements Serializable {
    public String sqbh;
    public String poxm;
    public String posfzh;
    public String pozh;
    public String jkrxm;
    public String jkrsfzh;
    public String jkrzh;
    public String dkqx;
    public String dkye;
    public String dkyh;
    public String ffje;
    public String ffrq;
    public String fwdz;
    public String jzmj;
    public String qckmj;
    public String zxckmj;
    public String ycmj;
    /**
     * The name jhjd recurs in FundDetailInfoData and FundHuanKuanInfoData, and since these classes
     * share no supertype, each copy is declared separately.
     */
    public String jhjd;
}
