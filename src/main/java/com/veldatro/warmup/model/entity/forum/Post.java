package com.veldatro.warmup.model.entity.forum;

/**
 * Concrete forum post, parent of TextPost, EssayPost and VotePost. model.gson.EntityTypeAdapter
 * creates a bare Post when _class names no known post class.
 */
public class Post extends ForumPost {
}
