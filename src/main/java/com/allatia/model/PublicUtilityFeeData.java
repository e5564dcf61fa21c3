/*
 * Seven public String fields with no methods, no validation and no Serializable marker.
 */
package com.allatia.model;

public class PublicUtilityFeeData {
    public String zbdz;
    public String hh;
    public String yyl;
    public String hm;
    public String sj;
    public String sfzh;
    public String yfy;
}
