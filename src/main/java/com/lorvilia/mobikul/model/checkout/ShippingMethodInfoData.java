package com.lorvilia.mobikul.model.checkout;

import com.lorvilia.mobikul.model.BaseModel;

public class ShippingMethodInfoData extends BaseModel {
}
