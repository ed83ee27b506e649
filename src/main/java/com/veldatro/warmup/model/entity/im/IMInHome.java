package com.veldatro.warmup.model.entity.im;

import com.veldatro.warmup.model.entity.Entity;

/**
 * IM 首页信息
 */
public class IMInHome extends Entity {

}
