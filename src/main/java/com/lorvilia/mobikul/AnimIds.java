/*
 * Each constant copies the R.anim field of the same name, so AnimIds.enter_from_left and
 * R.anim.enter_from_left give one id.
 */
package com.lorvilia.mobikul;

/**
 * Anim resource ids the code reads under this name: aliases of R.anim.
 * Written by tools/gen_values.py from the names the code uses and the resources that exist.
 */
public final class AnimIds {
    public static final int enter_from_left = R.anim.enter_from_left;
    public static final int enter_from_right = R.anim.enter_from_right;
    public static final int exit_to_left = R.anim.exit_to_left;
    public static final int exit_to_right = R.anim.exit_to_right;
    public static final int roll_from_down = R.anim.roll_from_down;
}
