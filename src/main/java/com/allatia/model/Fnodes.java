/*
 * Serializable record of three String fields, id, name and logourl, each null until assigned.
 */
package com.allatia.model;

import java.io.Serializable;

public class Fnodes implements Serializable {
    public String id;
    public String name;
    public String logourl;
}
