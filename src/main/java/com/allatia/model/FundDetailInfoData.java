/*
 * Serializable holder of ten String fields. Whatever each field carries, it is a String, so any
 * numeric use needs parsing by the caller.
 */
package com.allatia.model;

import java.io.Serializable;

public class FundDetailInfoData implements Serializable {
    public String dwzh;
    public String dwmc;
    public String gjjzh;
    public String jhjd;
    public String xm;
    public String sfzh;
    public String jjzt;
    public String gzjs;
    public String jje;
    public String grye;
}
