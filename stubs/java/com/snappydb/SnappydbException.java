// Stand-in for SnappyDB's exception (com.snappydb.SnappydbException): the real library's native
// part does not load in the JVM that Robolectric runs in. See DB.
package com.snappydb;

public class SnappydbException extends Exception {

    private static final long serialVersionUID = 1L;

    public SnappydbException(String message) {
        super(message);
    }
}
