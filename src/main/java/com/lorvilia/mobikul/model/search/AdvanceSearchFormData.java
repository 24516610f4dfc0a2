package com.lorvilia.mobikul.model.search;

import com.lorvilia.mobikul.model.BaseModel;

public class AdvanceSearchFormData extends BaseModel {
}
