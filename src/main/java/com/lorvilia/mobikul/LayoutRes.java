package com.lorvilia.mobikul;

/**
 * Layout resource ids the code reads under this name: aliases of R.layout.
 * Written by tools/gen_values.py from the names the code uses and the resources that exist.
 */
public final class LayoutRes {
}
