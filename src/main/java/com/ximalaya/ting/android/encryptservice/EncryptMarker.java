/*
 * Empty package-private class with no members or behaviour.
 */
package com.ximalaya.ting.android.encryptservice;

class EncryptMarker {
}
