/*
 * Three String fields in a Serializable class, sharing fenlei and zxmc with YaoPinMuLuData.
 */
package com.allatia.model;

import java.io.Serializable;

public class ZhenLiaoProjectData implements Serializable {
    public String sflb;
    public String zxmc;
    public String fenlei;
}
