/*
 * Serializable record of nine public String fields; nothing checks or converts their content, so
 * each keeps whatever text was assigned.
 */
package com.allatia.model;

import java.io.Serializable;

public class GeRenJiaoFeiInfoData implements Serializable {
    public String dzbz;
    public String yjny;
    public String yjlx;
    public String dwjf;
    public String grjf;
    public String yjze;
    public String dwmc;
    public String jfjs;
    public String tssx;
}
