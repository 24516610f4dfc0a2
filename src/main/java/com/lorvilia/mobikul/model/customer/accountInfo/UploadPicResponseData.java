package com.lorvilia.mobikul.model.customer.accountInfo;

import com.lorvilia.mobikul.model.BaseModel;

public class UploadPicResponseData extends BaseModel {
}
