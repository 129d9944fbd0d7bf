/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.aldazo.aispeaker.xtzs.utils;

class NoOp {

}
