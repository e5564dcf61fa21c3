/*
 * Pairs an int code, zero by default, with a byte-array result that starts null.
 */
package com.allatia.model;

public class HttpStatus {

	public int code;
	public byte[] result;

}
