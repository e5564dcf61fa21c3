/*
 * Groups a message that starts empty rather than null, a wildcard-typed list, and a Status.
 */
package com.allatia.model;

import java.util.List;

public class ResultData {
	public String msg = "";
	public List<?> list;
	public Status status;
}
