/*
 * Stand-in for the Facebook Audience Network SDK, which this build does not reach: no ad ever loads.
 */
package com.facebook.ads;

public interface Ad {
}
