/*
 * Empty marker interface that IMInvite and IMSummary implement, so both can be handled as one
 * type.
 */
package com.veldatro.warmup.model.entity.im;

public interface IMSession {
}
