package com.lorvilia.mobikul.model.customer.order;

import com.lorvilia.mobikul.model.BaseModel;

public class OrderDetailResponseData extends BaseModel {
}
