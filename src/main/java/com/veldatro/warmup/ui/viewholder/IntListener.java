package com.veldatro.warmup.ui.viewholder;

/**
 * handle is a no-op here, so a subclass that does not override it ignores the number.
 */
public class IntListener {

    public void handle(int number) {}

}
