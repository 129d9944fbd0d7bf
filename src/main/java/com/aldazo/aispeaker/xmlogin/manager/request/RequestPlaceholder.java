/*
 * Empty package-private class with no fields or methods.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

class RequestPlaceholder {

}
