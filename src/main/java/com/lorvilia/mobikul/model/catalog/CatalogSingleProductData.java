package com.lorvilia.mobikul.model.catalog;

import com.lorvilia.mobikul.model.BaseModel;

public class CatalogSingleProductData extends BaseModel {
}
