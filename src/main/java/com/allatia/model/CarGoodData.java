/*
 * Serializable record of twenty-five public String fields. The first seven reuse the field names
 * of AutoMotiveData, but this class does not extend it, so a change to one is not carried into the
 * other.
 */
package com.allatia.model;

import java.io.Serializable;

public class CarGoodData implements Serializable {
    public String hphm;
    public String fdjh;
    public String wfxw;
    public String wfdz;
    public String wfsj;
    public String syr;
    public String sfzmhm;
    /**
     * Eighteen credit-prefixed String fields start here; their numeric suffixes skip values, so
     * code that builds the field names by counting would miss fields or invent ones.
     */
    public String credit0210;
    public String credit0211;
    public String credit0213;
    public String credit0301;
    public String credit0302;
    public String credit0303;
    public String credit0304;
    public String credit1001;
    public String credit1002;
    public String credit1003;
    public String credit1201;
    public String credit1202;
    public String credit1203;
    public String credit1204;
    public String credit1205;
    public String credit2101;
    public String credit2102;
    public String credit2103;
}
