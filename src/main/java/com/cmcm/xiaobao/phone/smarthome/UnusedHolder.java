/*
 * Declares an empty package-private class with no declared members.
 */
package com.cmcm.xiaobao.phone.smarthome;

class UnusedHolder {
}
