/*
 * Six public String fields in a Serializable class, sharing the names sqbh and jhjd with
 * FundDaiKuanInfoData.
 */
package com.allatia.model;

import java.io.Serializable;

public class FundHuanKuanInfoData implements Serializable {
    public String hkfx;
    public String hklx;
    public String hkrq;
    public String hkbj;
    public String sqbh;
    public String jhjd;
}
