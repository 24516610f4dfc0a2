/*
 * Each field holds the same id as the R.dimen field it is named after, so reading a dimension
 * through this class or through R gives the same resource.
 */
package com.lorvilia.mobikul;

/**
 * Dimen resource ids the code reads under this name: aliases of R.dimen.
 * Written by tools/gen_values.py from the names the code uses and the resources that exist.
 */
public final class DimenRes {
    public static final int badge_text_size = R.dimen.badge_text_size;
    public static final int contextual_icon_dimens = R.dimen.contextual_icon_dimens;
    public static final int material_drawer_item_profile_icon = R.dimen.material_drawer_item_profile_icon;
    public static final int spacing_generic = R.dimen.spacing_generic;
}
