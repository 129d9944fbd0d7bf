/*
 * Unchecked exception that carries only a message, so code that throws it need not declare it.
 */
package com.ximalaya.ting.android.xmlymmkv;

public class NoInitializeException extends RuntimeException {
    public NoInitializeException(String message){
        super(message);
    }
}
