/*
 * Public user profile parsed by Gson. It extends Account and can be used wherever IUser or
 * ForumPostAuthor is expected. It holds identity, avatar, sex, age range, star, introduction,
 * online flag and IM status, plus skills both as full SCSkill objects and as plain names.
 */
package com.veldatro.warmup.model.entity.user;

import com.veldatro.warmup.model.entity.media.Image;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User extends Account implements IUser, ForumPostAuthor {
    private String        id;
    private String        nickname;
    private Image         avatar;
    private Sex           sex;
    @SerializedName("age_range")
    private AgeRange      ageRange;
    /**
     * An int, so a missing star reads as 0.
     */
    private int           star;
    private String        introduce;
    private boolean       online;
    @SerializedName("im_status")
    private ImStatus      imStatus;
    /**
     * skill_list gives full objects and skill_names gives plain strings. The two are read
     * separately and nothing here keeps them in sync.
     */
    @SerializedName("skill_list")
    private List<SCSkill> skillList;
    @SerializedName("skill_names")
    private List<String>  skillNames;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Image getAvatar() {
        return avatar;
    }

    public Sex getSex() {
        return sex;
    }

    public AgeRange getAgeRange() {
        return ageRange;
    }

    public int getStar() {
        return star;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isOnline() {
        return online;
    }

    public ImStatus getImStatus() {
        return imStatus;
    }

    public List<SCSkill> getSkillList() {
        return skillList;
    }

    /**
     * The only setter, so the skill list can be replaced after parsing while skillNames stays as
     * parsed.
     */
    public void setSkillList(List<SCSkill> skillList) {
        this.skillList = skillList;
    }

    public List<String> getSkillNames() {
        return skillNames;
    }
}
