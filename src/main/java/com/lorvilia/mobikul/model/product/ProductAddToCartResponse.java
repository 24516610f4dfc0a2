package com.lorvilia.mobikul.model.product;

import com.lorvilia.mobikul.model.BaseModel;

public class ProductAddToCartResponse extends BaseModel {
}
