/*
 * Serializable record mixing types: two int fields, five Strings and two double coordinates. The
 * numeric fields default to zero rather than null.
 */
package com.allatia.model;

import java.io.Serializable;

public class IntentAddressData implements Serializable {
    public int totalpages;
    public int totalcount;
    public String wdlxdh;
    public String wdmc;
    public String wddz;
    public String wdlxr;
    public double latitude;
    public double longitude;
    public String images;
}
