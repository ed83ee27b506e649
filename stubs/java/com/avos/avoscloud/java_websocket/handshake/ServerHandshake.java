// Stand-in for LeanCloud's repackaged Java-WebSocket (com.avos.avoscloud.java_websocket.handshake.ServerHandshake).
// Same members as org.java_websocket.handshake.ServerHandshake (Java-WebSocket 1.3.9).
package com.avos.avoscloud.java_websocket.handshake;

public interface ServerHandshake extends org.java_websocket.handshake.ServerHandshake {
}
