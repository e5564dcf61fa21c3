/*
 * One outlet category node with a type and a name; Serializable so it can travel in Intent extras.
 */
package com.allatia.model;

import java.io.Serializable;

public class Snodes implements Serializable {
    public String type;
    public String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
