/*
 * Serializable holder of seven public String fields with no declared constructor or methods, so
 * every field starts null.
 */
package com.allatia.model;

import java.io.Serializable;

public class BasicEndowmentInsuredData implements Serializable {
    public String dwmc;
    public String dwbh;
    public String sbbh;
    public String sfzh;
    public String jfkssj;
    public String jfjssj;
    public String jfys;
}
