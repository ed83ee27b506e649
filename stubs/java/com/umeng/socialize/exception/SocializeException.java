// Stand-in for the Umeng Social SDK (com.umeng.socialize), which is not available here. No real sign-in:
// the error reported to listeners.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }

}
