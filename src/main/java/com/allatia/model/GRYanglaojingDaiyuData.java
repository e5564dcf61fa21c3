/*
 * Serializable record of six String fields with no constructor, no methods and no validation.
 */
package com.allatia.model;

import java.io.Serializable;

public class GRYanglaojingDaiyuData implements Serializable {
    public String txlb;
    public String dyje;
    public String ffrq;
    public String txdwmc;
    public String dylb;
    public String txsj;
}
