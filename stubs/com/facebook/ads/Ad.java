// Stand-in for the ad service's SDK, not the real library: no ad is fetched or shown.
package com.facebook.ads;

/** An ad, as handed to the listener's callbacks. */
public interface Ad {
}
