/*
 * Message of the qiu conversation parsed from JSON: an id, a from side, text, a creation time and
 * an optional Extend payload. Extend is abstract with three concrete kinds, image, link and
 * choice, one for each Type constant. The subclass decides which extra fields exist.
 */
package com.veldatro.warmup.model.entity.qiu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A message of the conversation with qiu (the assistant), read by socket.ImSocketClient.
 */
public class QiuIMMessage {
    private String   id;
    /**
     * Says whether user or qiu wrote the message, and any other string parses to null.
     */
    private From     from;
    private String   text;
    /**
     * Null when the JSON carries no extend object.
     */
    private Extend   extend;
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public From getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    public Extend getExtend() {
        return extend;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public enum From {
        user,
        qiu
    }

    /**
     * Extra payload. json.QiuExtendAdapter picks the subclass from the JSON type.
     */
    public abstract static class Extend {
        /**
         * Read from the same type key that picks the subclass. An unknown value parses to null.
         */
        private Type type;

        public Type getType() {
            return type;
        }

        public enum Type {
            image,
            link,
            choice
        }
    }

    /**
     * Payload for the image type: a single image URL.
     */
    public static class ImageExtend extends Extend {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Payload for the link type: a title, a summary, an image and a url. Here image is a plain
     * string, not an Image object.
     */
    public static class LinkExtend extends Extend {
        private String title;
        private String summary;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Payload for the choice type: a prompt text and the options read from the choices key. The
     * list is null when the key is absent.
     */
    public static class ChoiceExtend extends Extend {
        private String       text;
        @SerializedName("choices")
        private List<Choice> choiceList;

        public String getText() {
            return text;
        }

        public List<Choice> getChoiceList() {
            return choiceList;
        }

        /**
         * One option; command is sent back when it is chosen.
         */
        public static class Choice {
            private String text;
            private String command;

            public String getText() {
                return text;
            }

            public String getCommand() {
                return command;
            }
        }
    }
}
