/*
 * App settings made of a summary text and two nested groups, Launch and Qiu. Both nested classes
 * are static, so Gson can build them without an outer instance.
 */
package com.veldatro.warmup.model.entity.app;

import com.veldatro.warmup.model.entity.Entity;

/**
 * App-wide settings fetched at launch.
 */
public class AppInfo extends Entity {
    private String summary;
    /**
     * Launch screen content: an image and a link. Null if the server omits it.
     */
    private Launch launch;
    /**
     * Profile of the assistant in the qiu conversation. Read through getQiu; null when absent.
     */
    private Qiu    qiu;

    public String getSummary() {
        return summary;
    }

    public Launch getLaunch() {
        return launch;
    }

    public Qiu getQiu() {
        return qiu;
    }

    public static class Launch {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * The assistant (小球) shown in the qiu conversation.
     */
    public static class Qiu {
        private String avatar;
        private String nickname;
        private String intro;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntro() {
            return intro;
        }
    }
}
