// Stand-in for Facebook ads (not served).
package com.facebook.ads;

/**
 * An enum here; the real AdSize is a class.
 */
public enum AdSize {
	BANNER_HEIGHT_50
}
