// Stand-in for a Google Play Services API implementation (lt): the owner an op is created by.
package com.google.android.gms.internal;

public class lt {
}
