// Stand-in for LeanCloud's repackaged Java-WebSocket (com.avos.avoscloud.java_websocket.client.WebSocketClient).
// Hands everything on to org.java_websocket.client.WebSocketClient (Java-WebSocket 1.3.9); only the open
// callback is turned into the repackaged ServerHandshake type.
package com.avos.avoscloud.java_websocket.client;

import com.avos.avoscloud.java_websocket.handshake.ServerHandshake;

import org.java_websocket.drafts.Draft;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;

public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri, Draft draft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, draft, httpHeaders, connectTimeout);
    }

    /**
     * Subclasses cannot override this library-typed overload, because it is final; they receive
     * the handshake only through the repackaged onOpen below, whose wrapper forwards each call to
     * the library's handshake.
     */
    @Override
    public final void onOpen(final org.java_websocket.handshake.ServerHandshake handshake) {
        onOpen(new ServerHandshake() {
            @Override
            public short getHttpStatus() {
                return handshake.getHttpStatus();
            }

            @Override
            public String getHttpStatusMessage() {
                return handshake.getHttpStatusMessage();
            }

            @Override
            public Iterator<String> iterateHttpFields() {
                return handshake.iterateHttpFields();
            }

            @Override
            public String getFieldValue(String name) {
                return handshake.getFieldValue(name);
            }

            @Override
            public boolean hasFieldValue(String name) {
                return handshake.hasFieldValue(name);
            }

            @Override
            public byte[] getContent() {
                return handshake.getContent();
            }
        });
    }

    public abstract void onOpen(ServerHandshake handshake);

}
