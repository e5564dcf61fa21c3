/*
 * Six public String fields with no methods and no Serializable marker.
 */
package com.allatia.model;

public class MaritalStatusData {
    public String xm;
    public String poxm;
    public String pozjhm;
    public String hzsfzh;
    public String djlx;
    public String djrq;
}
