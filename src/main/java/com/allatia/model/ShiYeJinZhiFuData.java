/*
 * Four public String fields in a Serializable class with no methods.
 */
package com.allatia.model;

import java.io.Serializable;

public class ShiYeJinZhiFuData implements Serializable {
    public String syzh;
    public String xsny;
    public String ylbz;
    public String syje;
}
