/*
 * Opens the credit memo details screen from the given context, passing the memo's increment id and
 * numeric id as the extras "incrementId" and "creditMemoId".
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulmp.activity.CreditMemoDetailsActivity;

public class CreditMemoNavigator {

    private Context context;

    public CreditMemoNavigator(Context context) {
        this.context = context;
    }

    public void openCreditMemo(String incrementId, int creditMemoId) {
        Intent intent = new Intent(context, CreditMemoDetailsActivity.class);
        intent.putExtra("incrementId", incrementId);
        intent.putExtra("creditMemoId", creditMemoId);
        context.startActivity(intent);
    }
}
