/*
 * Profile extras filled by Gson: a list of skills and a chat summary with a total and recent
 * entries. Each nested type is a static class read straight from its JSON object.
 */
package com.veldatro.warmup.model.entity.user;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.media.Image;

import java.util.List;

/**
 * Profile details of a user: the skills and the recent chats.
 */
public class UserDetail extends Entity {
    private List<Skill> skills;
    private Chats       chats;

    public List<Skill> getSkills() {
        return skills;
    }

    public Chats getChats() {
        return chats;
    }

    /**
     * A lighter skill than SCSkill, with only an id, a field and a summary and no price or
     * statistics.
     */
    public static class Skill {
        private String id;
        private Field  field;
        private String summary;

        public String getId() {
            return id;
        }

        public Field getField() {
            return field;
        }

        public String getSummary() {
            return summary;
        }
    }

    /**
     * One recent entry with an id and an avatar Image.
     */
    public static class Recent {
        private String id;
        private Image  avatar;

        public String getId() {
            return id;
        }

        public Image getAvatar() {
            return avatar;
        }
    }

    /**
     * total is parsed on its own, so it need not equal the size of recent, and recent is null when
     * its key is absent.
     */
    public static class Chats {
        private int          total;
        private List<Recent> recent;

        public int getTotal() {
            return total;
        }

        public List<Recent> getRecent() {
            return recent;
        }
    }
}
