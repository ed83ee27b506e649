// Stand-in for LeanCloud's repackaged Java-WebSocket (com.avos.avoscloud.java_websocket.drafts.Draft_17).
// Draft 17 became RFC 6455, which org.java_websocket 1.3.9 implements as Draft_6455.
package com.avos.avoscloud.java_websocket.drafts;

import org.java_websocket.drafts.Draft_6455;

public class Draft_17 extends Draft_6455 {
}
