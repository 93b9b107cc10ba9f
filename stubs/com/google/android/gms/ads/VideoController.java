// Stand-in for the ad service's video controller that ads.formats.HasVideoController returns.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the ad SDK's, which has play and pause.
 */
public class VideoController {
}
