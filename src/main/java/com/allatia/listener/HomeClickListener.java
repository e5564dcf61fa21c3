/*
 * Callback interface with one no-argument method, which implementers run when a click is reported.
 */
package com.allatia.listener;

public interface HomeClickListener {
    public void onclick();
}
