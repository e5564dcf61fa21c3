/*
 * Serializable holder of thirteen public String fields with no methods. CanbaoGerenInfoData
 * extends this class, so renaming or removing a field here also changes that subclass.
 */
package com.allatia.model;

import java.io.Serializable;

public class CanbaoBaseInfoData implements Serializable {
    public String sbbh;
    public String sfzh;
    public String xm;
    public String xb;
    public String mz;
    public String sjhm;
    public String cbdw;
    public String rylb;
    public String kssj;
    public String dwdz;
    public String jfzz;
    public String ljjf;
    public String lxdz;
}
