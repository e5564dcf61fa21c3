/*
 * Holds two int codes, code and httpCode, plus a text field; both ints default to zero.
 */
package com.allatia.model;

public class Status {
	public int code;
	public String text;
	public int httpCode;
}
