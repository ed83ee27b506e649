/*
 * Extends Entity without adding any field or method of its own.
 */
package com.veldatro.warmup.model.entity.user;

import com.veldatro.warmup.model.entity.Entity;

public class Account extends Entity {
}
