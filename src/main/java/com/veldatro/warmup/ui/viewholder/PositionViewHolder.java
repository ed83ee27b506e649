package com.veldatro.warmup.ui.viewholder;

/**
 * bind is a no-op here, so a subclass that does not override it ignores the position.
 */
public class PositionViewHolder {

    public void bind(int position) {}

}
