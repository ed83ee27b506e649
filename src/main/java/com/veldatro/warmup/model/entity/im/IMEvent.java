package com.veldatro.warmup.model.entity.im;

import org.joda.time.DateTime;

/**
 * An event of a conversation timeline (message or notice).
 */
public interface IMEvent {
    String getId();

    DateTime getCreateAt();
}
