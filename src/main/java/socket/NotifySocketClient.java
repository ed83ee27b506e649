/*
 * Keeps a WebSocket to the notification API subscribed to five channels and routes each frame to a
 * typed listener method. The constructor builds the handshake headers and, for wss, supplies an
 * SSL socket. Incoming text goes through the shared Gson, where WsResponseAdapter picks the
 * subclass, and is dispatched by instanceof. A receipt is then sent back when the server asks for
 * one. Callbacks are synchronized and do nothing without a listener.
 */
package socket;

import android.os.Build;

import app.ApiConstants;
import com.avos.avoscloud.java_websocket.client.WebSocketClient;
import com.avos.avoscloud.java_websocket.drafts.Draft_17;
import com.avos.avoscloud.java_websocket.handshake.ServerHandshake;
import com.veldatro.warmup.config.ServerUrls;
import com.veldatro.warmup.model.entity.ws.WSBadgerResponse;
import com.veldatro.warmup.model.entity.ws.WSIMHomeChangeResponse;
import com.veldatro.warmup.model.entity.ws.WSIMMessageResponse;
import com.veldatro.warmup.model.entity.ws.WSRequest;
import com.veldatro.warmup.model.entity.ws.WSResponse;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import json.GsonProvider;

public class NotifySocketClient extends WebSocketClient {

    /**
     * Subscribes to the same five channel names that WsResponseAdapter knows how to route.
     */
    private static final String CHANNEL_QUERY = "?channel=im&channel=im-message&channel=oh-ask&channel=notice&channel=forum";

    private NotifyListener listener;
    public static interface NotifyListener {
        public void onIMMessage(WSIMMessageResponse msg);
        public void onIMHomeChange(WSIMHomeChangeResponse msg);
        public void onBadger(WSBadgerResponse msg);
        public void onError(Exception e);
        public void onClose(int code, String reason, boolean remote);
        public void onOpen(ServerHandshake serverHandshake);
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    // WebSocket实例初始化
    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    private static Map<String, String> buildHeaders(String token) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", ApiConstants.userAgent);
        // Unlike the IM socket, the token goes under the authorization header name.
        headers.put(ApiConstants.authorizationHeader, token);
        return headers;
    }

    public NotifySocketClient(String token) throws Exception {
        // The channel query is appended to the base URL before it is parsed as a URI.
        super(new URI(ServerUrls.WS_API_URL + CHANNEL_QUERY),
                new Draft_17(), buildHeaders(token), ApiConstants.timeoutMillis);
        if (ServerUrls.WS_API_URL.startsWith("wss://")) {
            // An unconnected TLS socket from the default factory; it is given to the client with
            // setSocket before any connect.
            SSLSocket sslSocket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket();
            // From API 24, the HTTPS endpoint identification algorithm turns on hostname checking
            // during the handshake.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SSLParameters sslParameters = sslSocket.getSSLParameters();
                sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(sslParameters);
            }
            setSocket(sslSocket);
        }
    }

    public void setListener(NotifyListener listener) {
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
            // null means the adapter matched no channel and event pair. Such a frame reaches no
            // listener method and gets no receipt.
            WSResponse response = GsonProvider.gson.fromJson(message, WSResponse.class);
            if(response != null) {
                // The adapter returns only these three subclasses or null, so a non-null response
                // hits exactly one branch.
                if(response instanceof WSIMMessageResponse) {
                    listener.onIMMessage((WSIMMessageResponse) response);
                } else if(response instanceof WSIMHomeChangeResponse) {
                    listener.onIMHomeChange((WSIMHomeChangeResponse) response);
                } else if(response instanceof WSBadgerResponse) {
                    listener.onBadger((WSBadgerResponse) response);
                }
                // The receipt is sent after dispatch. If the listener throws, no receipt goes out.
                // With no listener set, none is sent either, because this code sits inside the
                // listener check.
                if (response.isReceipt()) {
                    // The receipt carries the id of the response it acknowledges and is serialized
                    // with the same Gson before it is sent on this socket.
                    WSRequest receipt = WSRequest.buildReceipt(response.getId());
                    send(GsonProvider.gson.toJson(receipt));
                }
            }
        }
    }

}
