/*
 * Declares an empty package-private class that holds no state and defines no behavior.
 */
package com.aldazo.aispeaker.xtzs.utils;

class Placeholder {

}
