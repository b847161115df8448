// Stand-in for Facebook sign-in (not served).
package com.facebook;

/**
 * Lacks the real class's message constructors.
 */
public class FacebookException extends RuntimeException {
}
