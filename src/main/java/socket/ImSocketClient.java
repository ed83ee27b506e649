/*
 * Opens a WebSocket to the message server and hands each text frame to a listener as a parsed
 * QiuIMMessage. The constructor builds the handshake headers and, for a wss URL, supplies its own
 * SSL socket. The listener is set afterwards through setListener. Callbacks are synchronized on
 * the client, so they run one at a time, and each one does nothing while no listener is set.
 */
package socket;

import android.os.Build;

import app.ApiConstants;
import com.avos.avoscloud.java_websocket.client.WebSocketClient;
import com.avos.avoscloud.java_websocket.drafts.Draft_17;
import com.avos.avoscloud.java_websocket.handshake.ServerHandshake;
import com.veldatro.warmup.config.ServerUrls;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import json.GsonProvider;

public class ImSocketClient extends WebSocketClient {

    /**
     * Null until setListener is called; frames that arrive before then are parsed nowhere and
     * lost.
     */
    private ImListener listener;
    public static interface ImListener {
        public void onMessage(QiuIMMessage msg);
        public void onError(Exception e);
        public void onClose(int code, String reason, boolean remote);
        public void onOpen(ServerHandshake serverHandshake);
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    // WebSocket实例初始化
    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    private static Map<String, String> buildHeaders(String token) {
        // Sent on the opening handshake; the token goes under the header name given by
        // ApiConstants.clientTokenHeader.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", ApiConstants.userAgent);
        headers.put(ApiConstants.clientTokenHeader, token);
        return headers;
    }

    /**
     * Connect timeout is ApiConstants.timeoutMillis (5000 ms). The token goes in Client-Token, not in Authorization.
     */
    public ImSocketClient(String token) throws Exception {
        // new URI can throw URISyntaxException, which is why the constructor declares throws
        // Exception.
        super(new URI(ServerUrls.QIU_WS_URL), new Draft_17(), buildHeaders(token), ApiConstants.timeoutMillis);
        if (ServerUrls.QIU_WS_URL.startsWith("wss://")) {
            // The socket comes from the default HTTPS factory and is not yet connected; the client
            // connects it later.
            SSLSocket sslSocket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket();
            // On API 24 and up, setting the endpoint identification algorithm to HTTPS makes the
            // TLS handshake check the server's hostname against its certificate. Older versions
            // skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SSLParameters sslParams = sslSocket.getSSLParameters();
                sslParams.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(sslParams);
            }
            // The library uses this socket instead of creating a plain one, so it must be set
            // before connecting.
            setSocket(sslSocket);
        }
    }

    public void setListener(ImListener listener) {
        this.listener = listener;
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    // WebSocket回调
    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    @Override
    public final synchronized void onOpen(ServerHandshake serverHandshake) {
        if(listener != null) {
            listener.onOpen(serverHandshake);
        }
    }

    @Override
    public final synchronized void onClose(int code, String reason, boolean remote) {
        if(listener != null) {
            listener.onClose(code, reason, remote);
        }
    }

    @Override
    public final synchronized void onError(Exception e) {
        if(listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public final synchronized void onMessage(String message) {
        if (listener != null) {
            // Each frame is parsed with the shared Gson, so the Extend part goes through
            // QiuExtendAdapter. Malformed JSON throws from inside this callback, and the listener
            // is not called.
            listener.onMessage(GsonProvider.gson.fromJson(message, QiuIMMessage.class));
        }
    }


}
