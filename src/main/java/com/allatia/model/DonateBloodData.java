/*
 * Five public String fields and no Serializable marker, so Java serialization rejects instances.
 */
package com.allatia.model;

public class DonateBloodData {
    public String xm;
    public String sfzh;
    public String xxl;
    public String xxzl;
    public String zjxxrq;
}
