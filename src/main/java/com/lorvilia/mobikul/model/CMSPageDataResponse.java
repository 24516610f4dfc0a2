package com.lorvilia.mobikul.model;

import com.lorvilia.mobikul.model.BaseModel;

public class CMSPageDataResponse extends BaseModel {
}
