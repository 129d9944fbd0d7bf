/*
 * Declares an empty package-private class with no members.
 */
package com.aldazo.aispeaker.xtzs.utils.location;

class LocationPlaceholder {
}
