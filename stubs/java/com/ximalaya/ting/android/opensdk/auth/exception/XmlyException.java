// Stand-in for the content platform SDK's sign-in (outside code): a failed authorization.
package com.ximalaya.ting.android.opensdk.auth.exception;

public class XmlyException extends Exception {
    public XmlyException(String message) {
        super(message);
    }
}
