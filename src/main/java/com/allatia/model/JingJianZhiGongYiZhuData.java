/*
 * Three String fields in a Serializable class, sharing ffje and ffny with
 * ChengXiangJuBaoZhiFuData.
 */
package com.allatia.model;

import java.io.Serializable;

public class JingJianZhiGongYiZhuData implements Serializable {
    public String gylx;
    public String ffje;
    public String ffny;
}
