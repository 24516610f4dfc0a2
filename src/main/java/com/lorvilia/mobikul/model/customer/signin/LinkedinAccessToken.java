package com.lorvilia.mobikul.model.customer.signin;

public class LinkedinAccessToken {
}
