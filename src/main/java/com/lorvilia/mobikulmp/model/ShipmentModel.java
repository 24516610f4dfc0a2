/*
 * Empty subclass of BaseModel that adds no fields or behaviour.
 */
package com.lorvilia.mobikulmp.model;

import com.lorvilia.mobikul.model.BaseModel;

public class ShipmentModel extends BaseModel{
}
