/*
 * Reads the dynamic advanced-search form built by AdvanceSearchActivity and turns it into one JSON
 * query for the catalog screen. Each field i in formData's field list is found in fieldsContainer
 * by the tag "inputType/" plus i, and its values go into queryJson under the key "i". The search
 * only starts when at least one field holds a usable value; otherwise a dialog asks the user to
 * pick an option. queryJson is a field so that launchSearchResults, called at the end of
 * submitSearch, sends the query just built.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceSearchHandler {

    private final AdvanceSearchActivity activity;
    private JSONObject queryJson;

    public AdvanceSearchHandler(AdvanceSearchActivity activity) {
        this.activity = activity;
    }

    public void submitSearch(View view) {
        // A fresh object is made on each press, so values from an earlier submission never carry
        // over.
        queryJson = new JSONObject();
        boolean isQueryPresent = false;
        // Field index i ties the form model to its views: field 2 is tagged "inputType/2" and its
        // select options "inputType/2/check/0", "inputType/2/check/1" and so on.
        for (int i = 0; i < this.activity.formData.getFieldList().size(); i++) {

            try {

                // Unknown input types match no case and add no entry; "yesno" fields add none
                // either.
                switch (this.activity.formData.getFieldList().get(i).getInputType()) {
                    case "string":
                        EditText editText = this.activity.binding.fieldsContainer.findViewWithTag("inputType/" + i);
                        // Blank or whitespace-only text still gets an entry but does not count as
                        // a query. The value sent is the untrimmed text.
                        if (!editText.getText().toString().trim().equals("")) {
                            isQueryPresent = true;
                        }
                        JSONObject stringObjectQuery = new JSONObject();
                        stringObjectQuery.put("code", this.activity.formData.getFieldList().get(i).getAttributeCode());
                        stringObjectQuery.put("value", editText.getText().toString());
                        stringObjectQuery.put("inputType", "string");
                        queryJson.put("" + i, stringObjectQuery);
                        break;
                    case "yesno":
                        break;
                    case "price":
                        LinearLayout linearLayout = this.activity.binding.fieldsContainer.findViewWithTag("inputType/" + i);
                        EditText priceFrom = linearLayout.findViewWithTag("priceFrom");
                        EditText priceTo = linearLayout.findViewWithTag("priceTo");
                        // A range counts only when both ends are filled. For example, a from value
                        // of "10" with an empty to value still adds {"from":"10","to":""} but
                        // leaves isQueryPresent unchanged.
                        if (!priceFrom.getText().toString().trim().equals("")
                                && !priceTo.getText().toString().trim().equals("")) {
                            isQueryPresent = true;
                        }
                        JSONObject priceQueryObject = new JSONObject();
                        JSONObject priceValueObject = new JSONObject();
                        priceQueryObject.put("code", this.activity.formData.getFieldList().get(i).getAttributeCode());
                        priceQueryObject.put("inputType", "price");
                        priceValueObject.put("from", priceFrom.getText().toString().trim());
                        priceValueObject.put("to", priceTo.getText().toString().trim());
                        priceQueryObject.put("value", priceValueObject);
                        queryJson.put("" + i, priceQueryObject);
                        break;
                    case "date":
                        LinearLayout linearLayout2 = this.activity.binding.fieldsContainer.findViewWithTag("inputType/" + i);
                        EditText dateFrom = linearLayout2.findViewWithTag("dateFrom");
                        EditText dateTo = linearLayout2.findViewWithTag("dateTo");
                        // Dates follow the same rule as prices: both ends are trimmed, and only a
                        // filled pair counts as a query.
                        if (!dateFrom.getText().toString().trim().equals("")
                                && !dateTo.getText().toString().trim().equals("")) {
                            isQueryPresent = true;
                        }
                        JSONObject dateQueryObject = new JSONObject();
                        JSONObject dateValueObject = new JSONObject();
                        dateQueryObject.put("code", this.activity.formData.getFieldList().get(i).getAttributeCode());
                        dateQueryObject.put("inputType", "date");
                        dateValueObject.put("from", dateFrom.getText().toString().trim());
                        dateValueObject.put("to", dateTo.getText().toString().trim());
                        dateQueryObject.put("value", dateValueObject);
                        queryJson.put("" + i, dateQueryObject);
                        break;
                    case "select":
                        JSONObject selectQueryObject = new JSONObject();
                        JSONObject selectValueObject = new JSONObject();
                        // Every option is written, with each option value mapped to the string
                        // "true" or "false", and one checked box is enough to count as a query.
                        for (int j = 0; j < this.activity.formData.getFieldList().get(i).getOptions().size(); j++) {
                            if (((CheckBox) this.activity.binding.fieldsContainer.findViewWithTag("inputType/" + i + "/check/" + j)).isChecked()) {
                                selectValueObject.put(this.activity.formData.getFieldList().get(i).getOptions().get(j).getValue(), "true");
                                isQueryPresent = true;
                            } else {
                                selectValueObject.put(this.activity.formData.getFieldList().get(i).getOptions().get(j).getValue(), "false");
                            }
                        }
                        selectQueryObject.put("code", this.activity.formData.getFieldList().get(i).getAttributeCode());
                        selectQueryObject.put("inputType", "select");
                        selectQueryObject.put("value", selectValueObject);
                        queryJson.put("" + i, selectQueryObject);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // No field had usable input, so the alert is shown instead of navigating.
        if (isQueryPresent) {
            launchSearchResults();
        } else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.activity);
            sweetAlertDialog.setTitleText(this.activity.getString(R.string.nothing_selected_from_Advance_search_form));
            sweetAlertDialog.setContentText(this.activity.getString(R.string.select_atleast_one_search_option));
            sweetAlertDialog.show();
        }
    }

    private void launchSearchResults() {
        // The catalog activity class comes from MobikulApplication, and the query travels as a
        // JSON string under "advanceSearchQueryJSON".
        Intent intent = new Intent(this.activity, ((MobikulApplication) this.activity.getApplication()).getCatalogActivityClass());
        intent.putExtra("advanceSearchQueryJSON", queryJson.toString());
        this.activity.startActivity(intent);
    }
}
