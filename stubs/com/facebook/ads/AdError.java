// Stand-in for the ad service's SDK, not the real library: no ad is fetched or shown.
package com.facebook.ads;

/** Why an ad failed; this stand-in never fails. */
public class AdError {
}
