package com.lorvilia.mobikul.model.customer.accountInfo;

import com.lorvilia.mobikul.model.BaseModel;

public class SaveAccountInfoResponseData extends BaseModel {
}
