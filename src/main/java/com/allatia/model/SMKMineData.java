/*
 * Three String fields sharing the smkye_ prefix, in a Serializable class with no behavior.
 */
package com.allatia.model;

import java.io.Serializable;

public class SMKMineData implements Serializable {
    public String smkye_no;
    public String smkye_name;
    public String smkye_vale;
}
