/*
 * Payload of the home screen: an ask count, a banner list and a college topic. It does not extend
 * Entity, so it has no _class key. Its nested Banner is separate from forum.Banner.
 */
package com.veldatro.warmup.model.entity.app;

import com.veldatro.warmup.model.entity.forum.Topic;
import com.veldatro.warmup.model.entity.media.Image;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OHHomeResult {
    /**
     * The JSON key asks_count is renamed to asksCount.
     */
    @SerializedName("asks_count")
    private int          asksCount;
    /**
     * Read from the key "banners". Null if the key is absent.
     */
    @SerializedName("banners")
    private List<Banner> bannerList;
    /**
     * Wraps a single forum Topic in a College object.
     */
    private College      college;

    public int getAsksCount() {
        return asksCount;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public College getCollege() {
        return college;
    }

    public static class Banner {
        private Image  image;
        private String link;

        public Image getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }

    public static class College {
        private Topic topic;

        public Topic getTopic() {
            return topic;
        }
    }
}
