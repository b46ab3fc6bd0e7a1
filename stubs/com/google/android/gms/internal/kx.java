// Stand-in for a Google Play Services API implementation (kx): the owner an op is created by.
package com.google.android.gms.internal;

public class kx {
}
