/*
 * Four String fields in a Serializable class; ShengyuPayData declares the same four names.
 */
package com.allatia.model;

import java.io.Serializable;

public class GongShangBaoXianZhiFuData implements Serializable {
    public String dwbh;
    public String dwmc;
    public String bfje;
    public String zfrq;
}
