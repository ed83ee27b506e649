package com.veldatro.warmup.config;

/**
 * The build flavour. The sandbox flavours talk to the sandbox hosts (see NetworkInfo).
 */
public enum Flavor {

    Online, SandBoxie, SandBoxieLog;

    public static final Flavor CURRENT = Online;

}
