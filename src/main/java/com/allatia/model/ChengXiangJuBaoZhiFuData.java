/*
 * Three public String fields in a Serializable class, each null until assigned.
 */
package com.allatia.model;

import java.io.Serializable;

public class ChengXiangJuBaoZhiFuData implements Serializable {
    public String rylx;
    public String ffje;
    public String ffny;
}
