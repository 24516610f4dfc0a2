package com.lorvilia.mobikul.model.notification;

import com.lorvilia.mobikul.model.BaseModel;

public class OtherNotificationResponseData extends BaseModel {
}
