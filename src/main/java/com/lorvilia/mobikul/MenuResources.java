/*
 * Holds two compile-time int constants for menus; callers copy these values in when compiled, so
 * changing one means recompiling its users.
 */
package com.lorvilia.mobikul;

public final class MenuResources {
    public static final int menu_home = 2131558400;
    public static final int menu_main = 2131558401;
}
