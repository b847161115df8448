// Stand-in for Facebook ads (not served).
package com.facebook.ads;

/**
 * Empty here, unlike the real interface.
 */
public interface Ad {
}
