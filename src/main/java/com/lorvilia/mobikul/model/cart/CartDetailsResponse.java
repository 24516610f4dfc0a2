package com.lorvilia.mobikul.model.cart;

import com.lorvilia.mobikul.model.BaseModel;

public class CartDetailsResponse extends BaseModel {
}
