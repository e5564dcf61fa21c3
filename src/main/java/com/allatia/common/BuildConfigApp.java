/*
 * Holds two compile-time boolean switches, DEBUG and LOG_LOCATION, both set to false.
 */
package com.allatia.common;

public class BuildConfigApp {
	public final static boolean DEBUG = false;
	public final static boolean LOG_LOCATION = false;
}
