// Stand-in for Google Play Services' Result: what an API call hands back when it completes.
package com.google.android.gms.common.api;

public interface Result {
}
