// Stand-in for a Google Play Services Fitness request (n): sent to the Fitness service as is.
package com.google.android.gms.fitness.request;

public final class n {
}
