/*
 * Maps ErrorCode ordinals to switch case numbers: CONFLICT becomes 1, and every other constant
 * stays 0, which matches no case.
 */
package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.model.entity.ErrorCode;

class ErrorCodeSwitchMap2 {
  static final int[] $SwitchMap$com$veldatro$warmup$model$entity$ErrorCode = new int[ErrorCode.values().length];

  static {
    try {
      $SwitchMap$com$veldatro$warmup$model$entity$ErrorCode[ErrorCode.CONFLICT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
  }
}
