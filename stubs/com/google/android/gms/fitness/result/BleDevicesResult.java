// Stand-in for Google Play Services' Fitness BleDevicesResult: the answer to a Bluetooth device scan.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;

public final class BleDevicesResult implements Result {
}
