/*
 * Four String fields with the same names as GongShangBaoXianZhiFuData, declared in a different
 * order.
 */
package com.allatia.model;

import java.io.Serializable;

public class ShengyuPayData implements Serializable {
    public String dwbh;
    public String dwmc;
    public String zfrq;
    public String bfje;//: "赔付金额"
}
