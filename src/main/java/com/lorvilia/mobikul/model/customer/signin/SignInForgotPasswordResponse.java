/*
 * Declares no fields, so Gson fills only what BaseModel declares; the reply still gets its own
 * type.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.lorvilia.mobikul.model.BaseModel;

public class SignInForgotPasswordResponse extends BaseModel {
}
