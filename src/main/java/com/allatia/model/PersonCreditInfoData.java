/*
 * Serializable record of fourteen public String fields with no validation, each null until
 * assigned.
 */
package com.allatia.model;

import java.io.Serializable;

public class PersonCreditInfoData implements Serializable {
    public String grbh;
    public String xb;
    public String sfzh;
    public String csrq;
    public String zp;
    public String xm;
    public String xyfs;
    public String xyys;
    public String hjsssq;
    public String mz;
    /**
     * hjssq and hjsssq differ by a single letter, so they are easy to swap by mistake.
     */
    public String hjssq;
    public String whcd;
    public String hyzk;
    public String hjssjd;
}
