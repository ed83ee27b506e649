/*
 * Holds two lookup tables that turn enum ordinals into switch case numbers. For From, qiu maps to
 * 1 and user to 2. For Extend.Type, image maps to 1, link to 2 and choice to 3.
 */
package com.veldatro.warmup.ui.adapter;

import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;

class QiuMessageSwitchMap {
  static final int[] $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$From = new int[QiuIMMessage.From.values().length];
  static final int[] $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$Extend$Type;

  static {
    // Each entry is set in its own try, so a constant missing at runtime (NoSuchFieldError) skips
    // only that entry.
    try {
      $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$From[QiuIMMessage.From.qiu.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$From[QiuIMMessage.From.user.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // Sized to the current number of Type constants; any constant not listed keeps 0, which
    // matches no case.
    $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$Extend$Type = new int[QiuIMMessage.Extend.Type.values().length];
    try {
      $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$Extend$Type[QiuIMMessage.Extend.Type.image.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$Extend$Type[QiuIMMessage.Extend.Type.link.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$veldatro$warmup$model$entity$qiu$QiuIMMessage$Extend$Type[QiuIMMessage.Extend.Type.choice.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
