/*
 * Ten public String fields in a Serializable class with no logic; any field stays null if it is
 * never assigned.
 */
package com.allatia.model;

import java.io.Serializable;

public class GeRenYiBaoXiaoFeiData implements Serializable {
    public String yllb;
    public String jzyy;
    public String jsrq;
    public String jslx;
    public String jzsj;
    public String zfy;
    public String grxj;
    public String sbzf;
    public String bxlx;
    public String bczf;
}
