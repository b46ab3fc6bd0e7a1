// Stand-in for Google Play Services' Fitness Session: a recorded activity period; carried as is.
package com.google.android.gms.fitness.data;

public final class Session {
}
