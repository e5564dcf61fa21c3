/*
 * Four String fields in a Serializable class, each null until set.
 */
package com.allatia.model;

import java.io.Serializable;

public class QiTaSheHuiBaoZhangData implements Serializable {
    public String sbbh;
    public String dylb;
    public String hdffje;
    public String ffyf;
}
