/*
 * Checked exception that carries login failures to SocialLoginListener.onError. Its four
 * constructors mirror Exception's, so a message, a cause, both or neither can be given.
 */
package com.veldatro.warmup.umeng.social;

public class UMLoginException extends Exception {
    public UMLoginException() {
        super();
    }

    public UMLoginException(String detailMessage) {
        super(detailMessage);
    }

    public UMLoginException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UMLoginException(Throwable throwable) {
        super(throwable);
    }
}
