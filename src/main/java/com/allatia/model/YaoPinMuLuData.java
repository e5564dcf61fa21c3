/*
 * Three String fields in a Serializable class, sharing fenlei and zxmc with ZhenLiaoProjectData.
 */
package com.allatia.model;

import java.io.Serializable;

public class YaoPinMuLuData implements Serializable {
    public String fenlei;
    public String zbgg;
    public String zxmc;
}
