/*
 * Extends CanbaoBaseInfoData with eight more String fields, so an instance also carries the
 * thirteen inherited fields.
 */
package com.allatia.model;

import java.io.Serializable;

public class CanbaoGerenInfoData extends CanbaoBaseInfoData implements Serializable {
    public String dwbh;
    public String dwmc;
    public String jfzt;
    public String cbkssj;
    public String cbzt;
    /**
     * Unlike the other fields, this name is upper-case, and any name-based mapping must match that
     * exact case.
     */
    public String XZLB;
    public String jfjs;
    public String sccbsj;
}
