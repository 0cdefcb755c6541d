/*
 * Stand-in for com.google.android.gms.cast.CastDevice of Google Play services (a Cast device needs
 * Play services on a phone, which no registry serves here): only what the program names so far,
 * the type of the device that CastDeviceHolder keeps. Written for this project from its callers.
 */
package com.google.android.gms.cast;

public class CastDevice {
}
