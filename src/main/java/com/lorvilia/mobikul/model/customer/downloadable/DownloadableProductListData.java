package com.lorvilia.mobikul.model.customer.downloadable;

import com.lorvilia.mobikul.model.BaseModel;

public class DownloadableProductListData extends BaseModel {
}
