// Stand-in for Google Play Services' Status: the outcome code of a call; 0 and below mean success.
package com.google.android.gms.common.api;

public final class Status implements Result {
	public static final Status Jo = new Status(0);

	private final int code;

	public Status(int code) {
		this.code = code;
	}

	public boolean isSuccess() {
		return code <= 0;
	}
}
