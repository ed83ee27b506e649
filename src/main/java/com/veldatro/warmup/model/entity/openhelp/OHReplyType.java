/*
 * Constants are lowercase, so Gson's default enum mapping matches the JSON strings text, voice and
 * other exactly.
 */
package com.veldatro.warmup.model.entity.openhelp;

public enum OHReplyType {
    text, voice, other
}
