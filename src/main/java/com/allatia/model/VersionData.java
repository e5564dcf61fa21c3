/*
 * Serializable record of eight String fields; even isbx, despite its is- prefix, is a String
 * rather than a boolean.
 */
package com.allatia.model;

import java.io.Serializable;

public class VersionData implements Serializable {
    public String imgurl;
    public String addesc;
    public String adtype;
    public String tobb;
    public String updateur;
    public String title;
    public String adurl;
    public String isbx;
}
