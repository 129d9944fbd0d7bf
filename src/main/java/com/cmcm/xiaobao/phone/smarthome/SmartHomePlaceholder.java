/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cmcm.xiaobao.phone.smarthome;

class SmartHomePlaceholder {
}
