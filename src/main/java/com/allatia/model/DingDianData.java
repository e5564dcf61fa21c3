/*
 * Serializable record of eight String fields, with two separate phone fields, phone1 and phone2,
 * each null until set.
 */
package com.allatia.model;

import java.io.Serializable;

public class DingDianData implements Serializable {
    public String name;
    public String fuzeren;
    public String fglingdao;
    public String diqu;
    public String address;
    public String phone1;
    public String phone2;
    public String jibie;
}
