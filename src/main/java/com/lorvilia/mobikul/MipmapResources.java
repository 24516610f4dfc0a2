/*
 * Holds two compile-time int constants for mipmap images, which are inlined into callers like the
 * menu constants.
 */
package com.lorvilia.mobikul;

public final class MipmapResources {
    public static final int ic_app = 2131623936;
    public static final int my_launcher = 2131623939;
}
