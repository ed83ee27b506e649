/*
 * Interface for a forum post author that only needs to supply a string id.
 */
package com.veldatro.warmup.model.entity.user;

/**
 * 作者
 */
public interface ForumPostAuthor {
    String getId();
}
