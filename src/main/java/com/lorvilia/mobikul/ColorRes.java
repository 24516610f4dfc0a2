/*
 * Lets code name colors as ColorRes.x instead of R.color.x. Each constant takes its value from the
 * R.color field of the same name, so both give one id.
 */
package com.lorvilia.mobikul;

/**
 * Color resource ids the code reads under this name: aliases of R.color.
 * Written by tools/gen_values.py from the names the code uses and the resources that exist.
 */
public final class ColorRes {
    public static final int background_color = R.color.background_color;
    public static final int badge_background_color = R.color.badge_background_color;
    public static final int blue_a200 = R.color.blue_a200;
    public static final int borderColor = R.color.borderColor;
    public static final int cart_item_message_color = R.color.cart_item_message_color;
    public static final int chart_background = R.color.chart_background;
    public static final int chat_divider = R.color.chat_divider;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int grey_400 = R.color.grey_400;
    public static final int link_text_color = R.color.link_text_color;
    public static final int snackbar_background = R.color.snackbar_background;
    /**
     * Spellings such as text_color_Secondary and borderColor keep the resource's own case, since
     * each must match an R.color field exactly.
     */
    public static final int text_color_Secondary = R.color.text_color_Secondary;
    public static final int text_color_primary = R.color.text_color_primary;
    public static final int text_color_special = R.color.text_color_special;
    /**
     * Only the colors listed here can be read through ColorRes; any other color still needs
     * R.color.
     */
    public static final int white = R.color.white;
}
