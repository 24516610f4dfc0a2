/*
 * Builds the advanced search form from field descriptions sent by the store. onCreate shows a
 * progress dialog that cannot be dismissed and asks for the form, and the reply goes to
 * formCallback. setupForm then reads formData, which must hold the reply by then, and turns each
 * field into views inside fieldsContainer. The views are found again by their tags, so the tag
 * strings and the field indexes they carry are what ties the built form to the code that reads it.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ActivityAdvanceSearchBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldData;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * <h1>AdvanceSearchActivity</h1>
 * Advanced search form: its fields come from the store and are built into fieldsContainer with the
 * tags AdvanceSearchHandler reads them back by.
 */
public class AdvanceSearchActivity extends BaseActivity {

    public ActivityAdvanceSearchBinding binding;
    /**
     * Must be set before setupForm runs, because setupForm reads its field list without a check.
     */
    public AdvanceSearchFormData formData;
    /**
     * Created with the activity itself, so it exists before onCreate queues the request.
     */
    final Callback<AdvanceSearchFormData> formCallback = new AdvanceSearchCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_advance_search);
        showBackButton(true);
        setActionbarTitle(getString(StringResources.title_activity_Advance_search));
        binding.scrollView.setOnScrollChangeListener(new AdvanceSearchScrollListener(this));
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        RetrofitClient.getClient().create(ApiInterface.class)
                .getAdvanceSearchFormData(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(this))
                .enqueue(formCallback);
    }

    /**
     * Builds one block per field of formData. Field i is tagged "inputType/i": a text box for
     * "string", a row with "priceFrom"/"priceTo" or "dateFrom"/"dateTo" boxes for "price" and
     * "date", and one check box per option tagged "inputType/i/check/j" for "select". "yesno"
     * fields are not searched, so they get no input.
     */
    void setupForm() {
        // Clearing first lets setupForm run again without doubling the form.
        binding.fieldsContainer.removeAllViews();
        // i is the field's position in the list, not the view's position. Labels add views and
        // unknown types such as yesno add none, so for the fields [string, yesno, price] the tags
        // are "inputType/0" and "inputType/2".
        for (int i = 0; i < formData.getFieldList().size(); i++) {
            AdvanceSearchFieldData field = formData.getFieldList().get(i);
            // A null input type throws a NullPointerException here, because a switch on a String
            // calls its hashCode. Types that match no case add nothing.
            switch (field.getInputType()) {
                case "string":
                    addLabel(field.getLabel());
                    EditText editText = new EditText(this);
                    editText.setTag("inputType/" + i);
                    editText.setHint(field.getLabel());
                    editText.setSingleLine(true);
                    binding.fieldsContainer.addView(editText);
                    break;
                case "price":
                    addLabel(field.getLabel());
                    // The decimal flag lets prices such as 9.99 be typed.
                    binding.fieldsContainer.addView(rangeRow(i, "priceFrom", "priceTo", getString(StringResources.price_from), getString(StringResources.price_to), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
                    break;
                case "date":
                    addLabel(field.getLabel());
                    binding.fieldsContainer.addView(rangeRow(i, "dateFrom", "dateTo", getString(StringResources.date_from), getString(StringResources.date_to), InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE));
                    break;
                case "select":
                    addLabel(field.getLabel());
                    // j is the option's position in field.getOptions(). A box tagged
                    // "inputType/3/check/1" stands for the second option of field 3.
                    for (int j = 0; j < field.getOptions().size(); j++) {
                        CheckBox checkBox = new CheckBox(this);
                        checkBox.setTag("inputType/" + i + "/check/" + j);
                        checkBox.setText(field.getOptions().get(j).getLabel());
                        binding.fieldsContainer.addView(checkBox);
                    }
                    break;
            }
        }
    }

    private void addLabel(String label) {
        TextView textView = new TextView(this);
        textView.setText(label);
        // setPadding takes pixels, so the 24 above each label is not scaled by screen density.
        textView.setPadding(0, 24, 0, 0);
        binding.fieldsContainer.addView(textView);
    }

    private LinearLayout rangeRow(int index, String fromTag, String toTag, String fromHint, String toHint, int inputType) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row carries the field tag. The from and to boxes carry the same tags in every range
        // row, so they have to be looked up inside the row, not in the whole container.
        row.setTag("inputType/" + index);
        EditText from = new EditText(this);
        from.setTag(fromTag);
        from.setHint(fromHint);
        from.setInputType(inputType);
        // A width of 0 with a weight of 1 on both boxes splits the row into two equal halves.
        row.addView(from, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        EditText to = new EditText(this);
        to.setTag(toTag);
        to.setHint(toHint);
        to.setInputType(inputType);
        row.addView(to, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
