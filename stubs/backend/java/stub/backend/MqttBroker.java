// Stand-in for the app's backend (the real one cannot be had): its MQTT broker (moquette).
package stub.backend;

import com.google.gson.JsonObject;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.function.Supplier;

import static stub.backend.Json.obj;

/**
 * The broker that the app's MQTT service (com.veldatro.warmup.mqtt.NotificationService) connects
 * to, in memory, on its own port. A client signs in with its user id and that user's login token.
 * What the notify socket sends a user is also told on the user's topics: a message and each
 * change of the IM home on user/{uid}/im, the count of unread answers to the user's asks on
 * user/{uid}/openhelp.
 */
final class MqttBroker {

    private final Server server = new Server();

    MqttBroker(int port, Supplier<Store> store) {
        Properties properties = new Properties();
        properties.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        properties.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
        properties.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        properties.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        properties.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "false");
        try {
            server.startServer(new MemoryConfig(properties), Collections.emptyList(), null,
                    (clientId, username, password) -> {
                        try {
                            return password != null && username != null && username.equals(
                                    store.get().uidFor(new String(password, StandardCharsets.UTF_8)));
                        } catch (ApiError e) {
                            return false;
                        }
                    }, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the MQTT broker on port " + port, e);
        }
    }

    int port() {
        return server.getPort();
    }

    void stop() {
        server.stopServer();
    }

    /** Tells the user's topics what the notify socket sends the user. */
    void relay(String uid, String channel, JsonObject body) {
        if ("im-message".equals(channel)) {
            publish(uid, "im", "message");
        } else if ("im".equals(channel) && "home-change".equals(Json.str(body, "event"))) {
            publish(uid, "im", "conv-list");
            publish(uid, "im", "invite-list");
            publish(uid, "im", "summary-list");
        }
    }

    /** The count of unread answers to the user's asks, after it changed. */
    void openHelpStatus(String uid, int unreadReplies) {
        send("user/" + uid + "/openhelp", obj("name", "status", "unread_replies", unreadReplies, "create_at", Json.now()));
    }

    private void publish(String uid, String topic, String name) {
        send("user/" + uid + "/" + topic, obj("name", name, "create_at", Json.now()));
    }

    private void send(String topic, JsonObject payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.toString(), StandardCharsets.UTF_8)).build(), "backend");
    }
}
