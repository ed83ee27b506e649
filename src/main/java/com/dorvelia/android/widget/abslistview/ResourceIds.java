/*
 * Groups hard-coded int resource IDs by kind (layouts, strings, views, drawables and animations)
 * in nested static classes, and holds no state. Callers name each ID through its class, such as
 * ResourceIds.ViewIds.load_more, and the compiler inlines these literals where they are used.
 */
package com.dorvelia.android.widget.abslistview;

public final class ResourceIds {

    public static final class LayoutIds {
        public static final int pull_to_refresh_footer = 2130968809;
        public static final int pull_to_refresh_head = 2130968810;
    }

    public static final class StringIds {
        public static final int p2refresh_doing_end_refresh = 2131230989;
        public static final int p2refresh_doing_head_refresh = 2131230990;
        public static final int p2refresh_end_click_load_more = 2131230991;
        public static final int p2refresh_end_load_more = 2131230992;
        public static final int p2refresh_head_load_more = 2131230993;
        public static final int p2refresh_pull_to_refresh = 2131230994;
        public static final int p2refresh_release_refresh = 2131230995;
    }

    /**
     * The constants are not in numeric order, but lookups go by name, so the order has no effect.
     */
    public static final class ViewIds {
        public static final int load_more = 2131690602;
        public static final int head_progressBar = 2131690604;
        public static final int head_tipsTextView = 2131690605;
        public static final int head_arrowImageView = 2131690603;
        public static final int pull_to_refresh_progress = 2131690601;
    }

    public static final class DrawableIds {
        public static final int ptr_arrow = 2130838698;
        public static final int ptr_loading = 2130838699;
    }

    /**
     * This ptr_loading has the same name as the one in DrawableIds but a different value, so the
     * enclosing class decides which one a caller gets.
     */
    public static final class AnimIds {
        public static final int ptr_loading = 2131034146;
    }
}
