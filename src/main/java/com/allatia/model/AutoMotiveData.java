/*
 * Holds seven public String fields with no methods and does not implement Serializable, so Java
 * serialization rejects instances.
 */
package com.allatia.model;

public class AutoMotiveData {
    public String hphm;
    public String fdjh;
    public String wfxw;
    public String wfdz;
    public String wfsj;
    public String syr;
    public String sfzmhm;
}
