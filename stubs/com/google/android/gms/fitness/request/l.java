// Stand-in for a Google Play Services Fitness request (l): sent to the Fitness service as is.
package com.google.android.gms.fitness.request;

public final class l {
}
