package com.veldatro.warmup.model.entity.user;

import com.veldatro.warmup.model.entity.media.Image;

/**
 * A read-only view of a user: avatar, sex, age range and star level.
 */
public interface IUser {

    /**
     * 获取用户头像
     *
     * @return Image
     */
    Image getAvatar();

    Sex getSex();

    /**
     * 获取用户年龄信息
     *
     * @return 用户年龄信息
     */
    AgeRange getAgeRange();

    /**
     * 星级评分等级
     */
    int getStar();

}
