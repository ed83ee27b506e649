/*
 * Builds the one Gson shared through the static gson field, with a DateTime adapter, an
 * IMMessage.Extend adapter and an EntityTypeAdapter for each polymorphic base type. Each
 * EntityTypeAdapter is given the class to use when "_class" names no class. Most fall back to
 * their own type, but ForumPostAuthor falls back to User, so an unknown author becomes an empty
 * User.
 */
package com.veldatro.warmup.model.gson;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.model.entity.im.IMBaseMessage;
import com.veldatro.warmup.model.entity.im.IMInHome;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.user.Account;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

import json.DateTimeAdapter;
import json.ImExtendAdapter;

/**
 * 包装 {@link com.google.gson.Gson} 实例，提供全局单例 {@link #gson} 获取对应的 Gson 实例。
 * <p>
 * 包装的 Gson 实例支持一些特别的序列化/反序列化类型的支持：
 * <ol>
 * <li>{@link org.joda.time.DateTime}</li>
 * <li>{@link com.veldatro.warmup.model.entity.Entity}</li>
 * </ol>
 * </p>
 */
public final class GsonWrapper {

    /**
     * Private, so the class is used only through its static field.
     */
    private GsonWrapper() {

    }

    /**
     * 支持下列类型的 Gson 实例
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
            .registerTypeAdapter(Entity.class, new EntityTypeAdapter(Entity.class))
            .registerTypeAdapter(Account.class, new EntityTypeAdapter(Account.class))
            .registerTypeAdapter(Post.class, new EntityTypeAdapter(Post.class))
            .registerTypeAdapter(ForumPostAuthor.class, new EntityTypeAdapter(User.class))
            .registerTypeAdapter(IMBaseMessage.class, new EntityTypeAdapter(IMBaseMessage.class))
            .registerTypeAdapter(IMInHome.class, new EntityTypeAdapter(IMInHome.class))
            .registerTypeAdapter(IMMessage.Extend.class, new ImExtendAdapter())
            .create();

}
