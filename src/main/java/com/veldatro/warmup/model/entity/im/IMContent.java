package com.veldatro.warmup.model.entity.im;

/**
 * Content of a conversation: a message or a notice. Read through json.EntityAdapter, so the
 * JSON key _class names IMMessage or IMNotice in this package.
 */
public interface IMContent {
    String getId();
}
