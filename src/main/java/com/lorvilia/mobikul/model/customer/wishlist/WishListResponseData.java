package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

public class WishListResponseData extends BaseModel {
}
