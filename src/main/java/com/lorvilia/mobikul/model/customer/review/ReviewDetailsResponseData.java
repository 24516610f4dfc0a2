package com.lorvilia.mobikul.model.customer.review;

import com.lorvilia.mobikul.model.BaseModel;

public class ReviewDetailsResponseData extends BaseModel {
}
