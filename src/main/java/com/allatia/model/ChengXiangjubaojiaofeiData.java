/*
 * Four public String fields in a Serializable class with no behavior.
 */
package com.allatia.model;

import java.io.Serializable;

public class ChengXiangjubaojiaofeiData implements Serializable {
    public String nmjfze;
    public String ndjfje;
    public String jfnd;
    public String jfdc;
}
