/*
 * Serializable record of eighteen String fields with no behavior. Ten names (ah, ayms, dsrmc,
 * dsrzjhm, dsrdz, dsrlxdh, lasj, jasj, jafs, slfy) also appear in ZhiXingAnJianInfoData, but the
 * two classes share no supertype, so any match between them is by name only.
 */
package com.allatia.model;

import java.io.Serializable;

public class MinShiAnJianInfoData implements Serializable {
    public String ah;
    public String dsrlb;
    public String ayms;
    public String dsrmc;
    public String dsrzjhm;
    public String dsrdz;
    public String dsrlxdh;
    public String dsrssdw;
    public String lasj;
    public String jasj;
    public String jafs;
    public String sxrq;
    public String jabdje;
    public String jabdw;
    public String jabdxw;
    public String slfy;
    public String hycljg;
    public String dsrxwnl;
}
