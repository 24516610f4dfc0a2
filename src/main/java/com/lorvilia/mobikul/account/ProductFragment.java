/*
 * Shows one catalog product: it loads the product record over the network or from the host
 * activity's offline cache, binds it to a data-binding layout, and builds option widgets at run
 * time for custom options and for configurable, downloadable, bundle and grouped product types.
 * Each generated widget carries a tag, either an Integer index or a string such as "config"+index,
 * "bundleoption"+index, "date"+index or "time"+index. updateTotalPrice() later finds the widgets
 * again by these tags and by child position, and adds option prices to the product's final price.
 * Option widgets call updateTotalPrice() from their listeners, and it rewrites the price text from
 * scratch each time. productData must be set before any builder or updateTotalPrice() runs; a
 * connectivity receiver registered and unregistered across the lifecycle callbacks keeps the
 * binding's network flag current.
 */
package com.lorvilia.mobikul.account;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.BuildConfig;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.NetworkStateReciever;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.ProductCartPresenter;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.ProductBannerPagerAdapter;
import com.lorvilia.mobikul.adapter.ProductGridViewAdapter;
import com.lorvilia.mobikul.adapter.ReviewRatingAdapter;
import com.lorvilia.mobikul.adapter.TierPriceAdapter;
import com.lorvilia.mobikul.binding.ProductBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ProductCustomOptionValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the Retrofit callback for the product request and as the listener of the
 * connectivity receiver. The offline cache and the error snackbar cast getContext() to
 * NewProductActivity, so the host activity must be one.
 */
public class ProductFragment extends Fragment implements Callback<CatalogSingleProductData>, NetworkStateReciever.NetworkListener {
    /**
     * Created in onCreateView(); every builder adds views to its typeOptionsContainer or
     * customOptionsContainer, so it must exist before productData is bound.
     */
    public ProductBinding binding;
    /**
     * Built in onActivityCreated() and used only to serialize a fresh response for the offline
     * cache; the cached copy is read back with the activity's own Gson.
     */
    public com.google.gson.Gson gson;
    /**
     * Null until onResponse() or the offline path fills it; all builders and updateTotalPrice()
     * dereference it, and their catch blocks print and swallow any exception this causes.
     */
    public CatalogSingleProductData productData;
    /**
     * Replaced with a new instance in onResume(); the fragment removes itself as listener and
     * unregisters the current instance in onPause() and onDestroy().
     */
    private NetworkStateReciever networkReceiver;
    private ProductGridViewAdapter relatedAdapter;
    /**
     * Read from the arguments in onActivityCreated(); used as a request parameter and as the
     * offline cache key.
     */
    private int productId;
    View rootView;

    /**
     * Shared by every configurable spinner, whose Integer tag is its attribute index k. Choosing a
     * value in attribute k resets every spinner from k+1 on to the single choose entry, refills
     * spinner k+1 with the options still available given the choices in 0..k, then recomputes the
     * price. Example: with three attributes, a pick in attribute 0 resets spinners 1 and 2 and
     * repopulates 1; spinner 2 stays on its choose entry until 1 is picked.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Clearing must come before refilling; otherwise setupConfigurableSpinners(k+1) would
            // wipe the spinner that populateConfigurableOptions() has just filled.
            setupConfigurableSpinners((Integer) parent.getTag() + 1);
            populateConfigurableOptions((Integer) parent.getTag() + 1);
            updateTotalPrice();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };



    /**
     * The product id goes into the arguments under "productId" and is read back in onActivityCreated() with 0 as
     * the fallback.
     */
    public static ProductFragment newInstance(int productId) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private void setupConfigurableSpinners(int startFrom) {
        try {

            for (int i = startFrom; i < productData.getConfigurableData().getAttributes().size(); i++) {
                Spinner spinner = binding.typeOptionsContainer.findViewWithTag(i).findViewById(ViewIds.spinner_configurable_item);

                ArrayList<String> options = new ArrayList<>();
                options.add(productData.getConfigurableData().getChooseText());
                spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, options));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void populateConfigurableOptions(int i) {
        try {
            // Looks up the whole attribute row by its "config"+i tag, then the spinner inside it.
            Spinner spinner = binding.typeOptionsContainer.findViewWithTag("config" + String.valueOf(i)).findViewById(ViewIds.spinner_configurable_item);
            ArrayList<String> options = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();

            options.add(productData.getConfigurableData().getChooseText());
            values.add("");
            for (int j = 0; j < productData.getConfigurableData().getAttributes().get(i).getOptions().size(); j++) {
                if (isConfigurableOptionAvailable(i, j)) {
                    // A zero price shows the bare label; any other price appends " +" and the
                    // server-formatted price.
                    if (productData.getConfigurableData().getAttributes().get(i).getOptions().get(j).getPrice() != 0)
                        options.add(productData.getConfigurableData().getAttributes().get(i).getOptions().get(j).getLabel()
                                +
                                " +" + productData.getConfigurableData().getAttributes().get(i).getOptions().get(j).getFormatedPrice());
                    else
                        options.add(productData.getConfigurableData().getAttributes().get(i).getOptions().get(j).getLabel());
                    values.add(String.valueOf(j));
                }
            }
            // OptionSpinnerAdapter returns these values from getItem(), which is what makes the
            // stored indexes readable later through getSelectedItem().
            OptionSpinnerAdapter adapter = new OptionSpinnerAdapter(options, values);

            spinner.setAdapter(adapter);
            // Reattached on each fill because a new adapter is set; the shared listener then
            // drives the next attribute.
            spinner.setOnItemSelectedListener(itemSelectedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addBundleCheckboxes(int i) {
        try {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setTag("bundleoption" + String.valueOf(i));
            for (int j = 0; j < productData.getBundleOptions().get(i).getOptionValues().size(); j++) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(productData.getBundleOptions().get(i).getOptionValues().get(j).getTitle());
                checkBox.setTextSize(14);
                checkBox.setTag(j);

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateTotalPrice();
                    }
                });

                // Only the exact string "1" marks a default value.
                if ("1".equals(productData.getBundleOptions().get(i).getOptionValues().get(j).getIsDefault())) {

                    checkBox.setChecked(true);
                }

                linearLayout.addView(checkBox);
            }

            binding.typeOptionsContainer.addView(linearLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addCustomOptionCheckboxes(int i) {
        try {
            List<ProductCustomOptionValues> list = productData.getCustomOptions().get(i).getOptionValues();
            LinearLayout checkboxLayout = new LinearLayout(getContext());
            checkboxLayout.setOrientation(LinearLayout.VERTICAL);
            checkboxLayout.setTag(i);

            for (int j = 0; j < list.size(); j++) {
                CheckBox checkBox = new CheckBox(getContext());
                // The option type id is kept on the checkbox, but the price calculation reads
                // checkboxes by position.
                checkBox.setTag(list.get(j).getOptionTypeId());
                String html = list.get(j).getTitle();

                if (list.get(j).getDefaultPrice() != 0) {
                    if (list.get(j).getDefaultPriceType().equals("fixed")) {
                        html += "  +" + list.get(j).getFormatedDefaultPrice();
                    } else {
                        Double totalPrice = productData.getFinalPrice();
                        String priceFormat = productData.getPriceFormat().getPattern();
                        int precision = productData.getPriceFormat().getPrecision();
                        Double decimal1 = totalPrice, decimal2 = list.get(j).getDefaultPrice();
                        // Percentage of the final price, e.g. 80 * 10 / 100 = 8.0.
                        decimal1 = (decimal1 * decimal2) / 100;
                        // For precision 2 the format string becomes "%.2f", turning 8.0 into
                        // "8.00" with the device's default locale deciding the decimal separator;
                        // replaceAll then substitutes it for every %s in the pattern.
                        html += " +" + priceFormat.replaceAll("%s", String.format("%." + precision + "f", decimal1));
                    }
                }

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateTotalPrice();
                    }
                });

                checkBox.setText(html);
                checkBox.setTextSize(14f);
                checkboxLayout.addView(checkBox);
            }
            binding.customOptionsContainer.addView(checkboxLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addConfigurableAttributes() {
        try {
            if (productData.getIsAvailable()) {
                binding.typeOptionsContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < productData.getConfigurableData().getAttributes().size(); i++) {
                    // Inflated with attachToRoot false so the row can be tagged and labelled
                    // before it is added.
                    View customView = getActivity().getLayoutInflater().inflate(LayoutRes.item_configurable_product_attribute_layout, binding.typeOptionsContainer, false);
                    customView.setTag("config" + String.valueOf(i));
                    Spannable str = new SpannableString("*");
                    str.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) customView.findViewById(ViewIds.configurable_attribute_label)).setText(String.valueOf(productData.getConfigurableData().getAttributes().get(i).getLabel()));
                    ((TextView) customView.findViewById(ViewIds.configurable_attribute_label)).append(str);
                    ((Spinner)customView.findViewById(ViewIds.spinner_configurable_item)).setTag(i);
                    binding.typeOptionsContainer.addView(customView);
                }
                // The rows must already be in the container, because both calls look spinners up
                // by tag.
                setupConfigurableSpinners(0);

                populateConfigurableOptions(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addDateTimeOption(final int i) {
        try {
            View customOptionView = getActivity().getLayoutInflater().inflate(LayoutRes.custom_option_date_view, binding.customOptionsContainer, false);
            customOptionView.setTag("date" + String.valueOf(i));
            customOptionView.findViewById(ViewIds.reset_btn_LL).setVisibility(View.GONE);
            // Shared by the picker listener and the click handler. After a pick it holds the
            // chosen date, which then becomes both the dialog's start date and its minimum.
            final Calendar calendar = Calendar.getInstance();
            final EditText dateEditText = customOptionView.findViewById(ViewIds.dateET);
            binding.customOptionsContainer.addView(customOptionView);
            customOptionView = getActivity().getLayoutInflater().inflate(LayoutRes.custom_option_time_view, binding.customOptionsContainer, false);
            customOptionView.setTag("time" + String.valueOf(i));
            LinearLayout secondNestedLinearLayout = new LinearLayout(getContext());
            secondNestedLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            final EditText editText = customOptionView.findViewById(ViewIds.timeET);
            final Button resetBtn = customOptionView.findViewById(ViewIds.resetBtn);
            resetBtn.setTag(i);
            resetBtn.setText(getString(StringResources.reset));

            final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String myFormat = "MM/dd/yyyy";
                    // A fixed US locale keeps the stored text in month/day/year form with ASCII
                    // digits, whatever the device locale.
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    dateEditText.setText(sdf.format(calendar.getTime()));

                    updateTotalPrice();
                }
            };

            dateEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog dialog = new DatePickerDialog(getContext(), date1, calendar
                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    // The minimum is the calendar's current millis: the present moment on the
                    // first open, the last picked date after that.
                    dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    dialog.show();
                }
            });

            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });

            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            // Converts the 24-hour picker result to a 12-hour label. Hours above
                            // 12 lose 12 and get "P.M", hours below 12 keep their value with "A.M"
                            // (midnight shows 0), and exactly 12 gets "P.M". Minutes are not
                            // zero-padded, so 14:05 is shown as "2:5 P.M".
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                if (BuildConfig.DEBUG) {
                                    Log.i(getClass().getSimpleName(), "onTimeSet: "+selectedHour+selectedMinute);
                                }
                                editText.setText(selectedHour + ":" + selectedMinute + " " + "P.M");
                                updateTotalPrice();

                            } else if (selectedHour < 12) {
                                if (BuildConfig.DEBUG) {
                                    Log.i(getClass().getSimpleName(), "onTimeSet: "+selectedHour+selectedMinute);
                                }
                                editText.setText(selectedHour + ":" + selectedMinute + " " + "A.M");
                                updateTotalPrice();                        }
                            else {
                                if (selectedHour==12) {
                                    if (BuildConfig.DEBUG) {
                                        Log.i(getClass().getSimpleName(), "onTimeSet: if" + selectedHour + selectedMinute);
                                    }
                                    editText.setText(selectedHour + ":" + selectedMinute + " " + "P.M");
                                    updateTotalPrice();
                                }
                                else {
                                    if (BuildConfig.DEBUG) {
                                        Log.i(getClass().getSimpleName(), "onTimeSet: else" + selectedHour + selectedMinute);
                                    }
                                    editText.setText(selectedHour + ":" + selectedMinute + " " + "A.M");
                                    updateTotalPrice();
                                }
                            }

                        }
                    };
                    // Opens at 00:00 in 12-hour mode on every click; the previously chosen time is
                    // not read back.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), time, 0, 0, false);
                    timePickerDialog.show();
                }
            });

            binding.customOptionsContainer.addView(secondNestedLinearLayout);
            binding.customOptionsContainer.addView(customOptionView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addCustomOptions() {
        try {

            for (int i = 0; i < productData.getCustomOptions().size(); i++) {
                addCustomOptionTitle(i);


                switch (productData.getCustomOptions().get(i).getType()) {
                        case "field":
                            case "area":
                                addTextOption(i);
                                break;

                            case "file":
                                addFileOption(i);
                                break;

                        case "date":
                            addDateOption(i);
                            break;

                        case "time":
                            addTimeOption(i);
                            break;

                        case "date_time":
                            addDateTimeOption(i);
                            break;

                        case "drop_down":
                            addDropDownOption(i);
                    break;
                    case "radio":
                            addRadioOption(i);
                            break;

                        case "checkbox":
                        case "multiple":
                            addCustomOptionCheckboxes(i);
                            break;

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addDateOption(final int i) {
        try {
            final Calendar calendar = Calendar.getInstance();
            View customOptionView = getActivity().getLayoutInflater().inflate(LayoutRes.custom_option_date_view, binding.customOptionsContainer, false);
            customOptionView.setTag(i);
            final EditText dateEditText = customOptionView.findViewById(ViewIds.dateET);
            Button resetBtn = customOptionView.findViewById(ViewIds.resetBtn);
            resetBtn.setTag(i);
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateEditText.setText("");
                }
            });

            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String myFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    dateEditText.setText(sdf.format(calendar.getTime()));
                    updateTotalPrice();
                }
            };

            dateEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog dialog = new DatePickerDialog(getContext(), date, calendar
                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    dialog.show();
                }
            });
            binding.customOptionsContainer.addView(customOptionView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a download to the system DownloadManager. The URL becomes the request, the title
     * serves both as the notification title and as the file name in the public Downloads
     * directory, and mimeType is set on the request. On API 11 and up the file is offered to the
     * media scanner, and a notification stays visible after completion. enqueue() returns at once,
     * and the download runs in the system service.
     */
    protected void downloadFile(String url, String title, String mimeType) {

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setDescription(getResources().getString(StringResources.download_started));   //Description of the Download Request
        request.setTitle(title);
        request.setMimeType(mimeType);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        // The file name is the title exactly as given, with no extension added.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        dm.enqueue(request);    // this is enqueue the download request
    }

    @SuppressWarnings("unchecked")
    private void addDownloadableLinks() {
        TextView tvLabel;
        try {
            if (productData.getIsAvailable()) {
                tvLabel = new TextView(getContext());
                tvLabel.setText((productData.getLinks().getTitle()));
                tvLabel.setTextSize(16f);
                if (productData.getLinks().getLinksPurchasedSeparately() == 1) {
                    tvLabel.setText(String.valueOf(tvLabel.getText() + " *"));
                    tvLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.colorPrimaryDark));
                }
                binding.typeOptionsContainer.addView(tvLabel);
                for (int i = 0; i < productData.getLinks().getLinkData().size(); i++) {
                    CheckBox checkBox = (CheckBox) getActivity().getLayoutInflater().inflate(LayoutRes.item_links_downloadable_product, binding.typeOptionsContainer, false);
                    checkBox.setText(productData.getLinks().getLinkData().get(i).getLinkTitle());
                    checkBox.setTextSize(14f);

                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateTotalPrice();
                        }
                    });
                    // The price suffix is appended only for nonzero prices; updateTotalPrice()
                    // adds the raw link price, not this text.
                    if (productData.getLinks().getLinkData().get(i).getPrice() != 0) {
                        checkBox.setText(String.valueOf(checkBox.getText() + "   +" + productData.getLinks().getLinkData().get(i).getFormatedPrice()));
                    }
                    if (productData.getLinks().getLinksPurchasedSeparately() == 0) {
                        checkBox.setEnabled(false);
                        checkBox.setButtonDrawable(DrawableResources.selector_checkbox);
                    }

                    binding.typeOptionsContainer.addView(checkBox);
                }
            }

            // The samples block runs whether or not the product is available.
            if (productData.getSamples().isHasSample()) {
                tvLabel = new TextView(getContext());
                tvLabel.setText((productData.getSamples().getTitle()));
                tvLabel.setTextSize(18f);
                binding.typeOptionsContainer.addView(tvLabel);
                for (int i = 0; i < productData.getSamples().getLinkSampleData().size(); i++) {
                    TextView textView = new TextView(getContext());
                    textView.setPadding(15, 0, 0, 0);
                    textView.setTextSize(16);
                    textView.setText(productData.getSamples().getLinkSampleData().get(i).getSampleTitle());
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.link_text_color));
                    textView.setTag(i);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onClick(View view) {
                            // Without a customer token, the click asks the user to log in.
                            if (TextUtils.isEmpty(SessionHelper.getInstance().getCustomerToken())) {
                                SnackbarUtils.makeSnackbar(getActivity(), getString(StringResources.login_to_download_samples_)).show();
                            }
                        }
                    });
                    binding.typeOptionsContainer.addView(textView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")

    public class OptionSpinnerAdapter extends BaseAdapter {
        private ArrayList<String> labels;
        private ArrayList<String> values;
        /**
         * Taken from the activity when the adapter is constructed, so the adapter can only be
         * created while the fragment is attached.
         */
        private LayoutInflater inflater = getActivity().getLayoutInflater();

        OptionSpinnerAdapter(ArrayList<String> labels, ArrayList<String> values) {
            this.labels = labels;
            this.values = values;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return this.values.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; callers use the position or getItem() instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CheckedTextView checkedTextView = (CheckedTextView) inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
            checkedTextView.setPadding(5, 5, 5, 5);
            // 50dp converted to pixels for the current screen density, e.g. 100 px at density 2.0.
            checkedTextView.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()));
            checkedTextView.setText(labels.get(position));
            checkedTextView.setTag(position - 1);
            return checkedTextView;
        }
    }

    @SuppressWarnings("unchecked")

    private void addDropDownOption(final int i) {
        try {
            ArrayList<String> options = new ArrayList<>();
            options.add(getResources().getString(StringResources._please_select_));

            List<ProductCustomOptionValues> list = productData.getCustomOptions().get(i).getOptionValues();
            for (int j = 0; j < list.size(); j++) {

                String html = list.get(j).getTitle();
                if (list.get(j).getDefaultPrice() != 0) {
                    if (list.get(j).getDefaultPriceType().equals("fixed")) {
                        html += "  +" + list.get(j).getFormatedDefaultPrice();
                    } else {
                        Double totalPrice = productData.getFinalPrice();
                        String priceFormat = productData.getPriceFormat().getPattern();
                        int precision = productData.getPriceFormat().getPrecision();
                        Double decimal1 = totalPrice, decimal2 = list.get(j).getDefaultPrice();
                        decimal1 = (decimal1 * decimal2) / 100;
                        html += " +" + priceFormat.replaceAll("%s", String.format("%." + precision + "f", decimal1));
                    }
                }

                options.add(html);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, options);
            Spinner spinner = new Spinner(getContext());
            spinner.setTag(i);
            spinner.setAdapter(adapter);
            // Puts the prompt in place, without animation, before the listener is attached.
            spinner.setSelection(0, false);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateTotalPrice();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            binding.customOptionsContainer.addView(spinner);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")

    private void addGroupedProducts() {
        try {

            if (productData.getIsAvailable() && productData.getGroupedData().size() != 0) {

                binding.quantityLayout.setVisibility(View.GONE);
                for (int i = 0; i < productData.getGroupedData().size(); i++) {
                    View view = getActivity().getLayoutInflater().inflate(LayoutRes.item_grouped_product, binding.typeOptionsContainer, false);
                    view.setTag(i);

                    if (!productData.getGroupedData().get(i).isIsAvailable()) {
                        view.findViewById(ViewIds.quantity_container).setVisibility(View.GONE);
                        ((EditText) view.findViewById(ViewIds.qty)).setText(String.valueOf(0));
                        view.findViewById(ViewIds.outofstock).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(ViewIds.quantity_container).setVisibility(View.VISIBLE);
                        ((EditText) view.findViewById(ViewIds.qty)).setText(String.valueOf((int) productData.getGroupedData().get(i).getDefaultQty()));
                        view.findViewById(ViewIds.outofstock).setVisibility(View.GONE);
                    }

                    ((TextView) view.findViewById(ViewIds.nameOfGroupedData)).setText(productData.getGroupedData().get(i).getName());

                    // A special price is shown only when it is nonzero and below the regular
                    // price; the regular price then moves to the second view with a
                    // strike-through. Example: price 50 and special 40 show 40 in the accent color
                    // with 50 crossed out.
                    if (productData.getGroupedData().get(i).getSpecialPrice() != 0 && productData.getGroupedData().get(i).getSpecialPrice() < productData.getGroupedData().get(i).getPrice()) {
                        ((TextView) view.findViewById(ViewIds.priceOfGroupedProduct)).setText(productData.getGroupedData().get(i).getFormattedSpecialPrice());
                        ((TextView) view.findViewById(ViewIds.priceOfGroupedProduct)).setTextColor(getResources().getColor(ColorRes.colorAccent));
                        ((TextView) view.findViewById(ViewIds.specialpriceOfGroupedProduct)).setText(productData.getGroupedData().get(i).getForamtedPrice());
                        ((TextView) view.findViewById(ViewIds.specialpriceOfGroupedProduct)).setPaintFlags(((TextView) view.findViewById(ViewIds.priceOfGroupedProduct)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        view.findViewById(ViewIds.specialpriceOfGroupedProduct).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) view.findViewById(ViewIds.priceOfGroupedProduct)).setText(productData.getGroupedData().get(i).getForamtedPrice());
                    }
                    ImageView incrementBtn = view.findViewById(ViewIds.increment_qty_iv);
                    incrementBtn.setTag(i);
                    incrementBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int index = (int) view.getTag();
                            EditText tQuantity = (EditText) binding.typeOptionsContainer.findViewWithTag(index).findViewById(ViewIds.qty);
                            int qty = Integer.parseInt(tQuantity.getText().toString());
                            qty = qty + 1;
                            tQuantity.setText(String.valueOf(qty));
                        }
                    });
                    ImageView decrementBtn = view.findViewById(ViewIds.decrement_qty_iv);
                    decrementBtn.setTag(i);
                    decrementBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int index = (int) view.getTag();
                            EditText quantity = (EditText) binding.typeOptionsContainer.findViewWithTag(index).findViewById(ViewIds.qty);
                            int qty = Integer.parseInt(quantity.getText().toString());
                            if (qty > 0) {
                                qty = qty - 1;
                                quantity.setText(String.valueOf(qty));
                            }
                        }
                    });
                    ImageLoader.loadImage(((ImageView) view.findViewById(ViewIds.grouped_product_image)), productData.getGroupedData().get(i).getThumbNail(), null, productData.getGroupedData().get(i).getThumbNailDominantColor());
                    binding.typeOptionsContainer.addView(view);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text watcher for bundle quantity fields that recomputes the price after every edit,
     * including text set by the plus/minus buttons and by the radio listener. The View passed to
     * the constructor is not stored.
     */
    class PriceTextWatcher implements TextWatcher {
        private PriceTextWatcher(View view){}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateTotalPrice();
        }

    }

        /**
         * Adds a single-line text field tagged with the Integer i; updateTotalPrice() charges the
         * option's price once the field is non-empty, whatever its length. A note with the maximum
         * length is added below it when one is given.
         */
        private void addTextOption(int i) {
        try {
            EditText editText = new EditText(getContext());
            editText.setSingleLine();
            editText.setTag(i);
            editText.setTextSize(14);
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateTotalPrice();
                }
            });

            binding.customOptionsContainer.addView(editText);
            // maxCharacters is compared as a string: "0" means no note, and any other value,
            // including an empty one, is shown.
            if (!productData.getCustomOptions().get(i).getMaxCharacters().equals("0")) {
                TextView maxChar = new TextView(getContext());
                maxChar.setTextSize(12);
                maxChar.setText(getString(StringResources.maximum_number_of_characters_) + " " + productData.getCustomOptions().get(i).getMaxCharacters()+"\n");
                binding.customOptionsContainer.addView(maxChar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom options are built only for available products that have some. The type-specific
     * section follows and depends on the type id string; unknown or empty types add nothing.
     * Custom options go to customOptionsContainer and type views to typeOptionsContainer, so tag
     * lookups in one container never reach widgets of the other.
     */
    private void addProductTypeViews() {

        if (productData.getCustomOptions().size() != 0 && productData.getIsAvailable()) {
            addCustomOptions();
        }

        if (!TextUtils.isEmpty(productData.getTypeId())) {
            switch(productData.getTypeId()){

                case "configurable":{
                    addConfigurableAttributes();
                    break;
                }
                case "downloadable":{
                    addDownloadableLinks();
                    break;
                }
                case "bundle":{
                    addBundleOptions();
                    break;
                }

                case "grouped":{
                    addGroupedProducts();
                    break;
                }

                default:break;
            }

        }
    }

    @SuppressWarnings("unchecked")

    private void addFileOption(int i) {
        try {
            View view = getActivity().getLayoutInflater().inflate(LayoutRes.custom_option_file_view, binding.customOptionsContainer, false);
            view.setTag(i);
            final Button browseBtn = view.findViewById(ViewIds.browseButton);
            browseBtn.setTag(i);
            browseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateTotalPrice();
                }
            });
            binding.customOptionsContainer.addView(view);
            String fileExetension = "<b>" + productData.getCustomOptions().get(i).getFileExtension() + "</b>";


            if (!productData.getCustomOptions().get(i).getFileExtension().equals("null")) {
                TextView allowedFIle = new TextView(getContext());
                allowedFIle.setTextSize(14);
                allowedFIle.setText(Html.fromHtml(getResources().getString(StringResources.allowed_file_extensions_to_upload_) + fileExetension));
                allowedFIle.setPadding(0, 2, 0, 2);
                binding.customOptionsContainer.addView(allowedFIle);
            }
            if (!productData.getCustomOptions().get(i).getImageSizeX().equals("0")) {
                TextView imageSizeX = new TextView(getContext());
                imageSizeX.setPadding(0, 2, 0, 2);
                imageSizeX.setTextSize(14);
                String temp = "<b>" + productData.getCustomOptions().get(i).getImageSizeX() + "</b>";
                imageSizeX.setText(Html.fromHtml(getResources().getString(StringResources.maximum_image_width) + temp));
                binding.customOptionsContainer.addView(imageSizeX);
            }

            if (!productData.getCustomOptions().get(i).getImageSizeY().equals("0")) {
                TextView imageSizeY = new TextView(getContext());
                imageSizeY.setPadding(0, 2, 0, 2);
                imageSizeY.setTextSize(14);
                String temp = "<b>" + productData.getCustomOptions().get(i).getImageSizeY() + "</b>";
                imageSizeY.setText(Html.fromHtml(getResources().getString(StringResources.maximum_image_height) + temp));
                binding.customOptionsContainer.addView(imageSizeY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")

    private void addBundleOptions() {
        try {
            if (productData.getIsAvailable() && productData.getBundleOptions().size() != 0) {
                for (int i = 0; i < productData.getBundleOptions().size(); i++) {
                    TextView label = new TextView(getContext());
                    label.setTextSize(18);
                    label.setPadding(0,15,0,0);
                    label.setText(productData.getBundleOptions().get(i).getTitle());
                    if (productData.getBundleOptions().get(i).getRequired() == 1) {
                        Spannable str = new SpannableString("*");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        label.setText(String.valueOf(label.getText()));
                        label.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.colorPrimaryDark));
                        label.append(str);
                    }

                    binding.typeOptionsContainer.addView(label);

                    switch (productData.getBundleOptions().get(i).getType()) {
                        case "radio": {
                            addBundleRadio(i);
                            break;
                        }
                        case "select": {
                            addBundleDropDown(i);
                            break;
                        }
                        case "checkbox":
                        case "multi": {
                            addBundleCheckboxes(i);
                            break;
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")

    private void addRadioOption(int i) {
        try {
            List<ProductCustomOptionValues> list = productData.getCustomOptions().get(i).getOptionValues();
            RadioGroup radioGroup = new RadioGroup(getContext());
            radioGroup.setTag(i);
            RadioButton radioButton = new RadioButton(getContext());

            if (productData.getCustomOptions().get(i).getIsRequire() == 0) {
                radioButton.setText(getString(StringResources.none));
                radioButton.setTextSize(14);
                radioGroup.addView(radioButton);
                radioButton.setTag("");
                // check() needs the id the RadioGroup gives a child without one when it is added,
                // which is why addView() comes first.
                radioGroup.check(radioButton.getId());
            }
            for (int j = 0; j < list.size(); j++) {
                radioButton = new RadioButton(getContext());
                String html = list.get(j).getTitle();
                radioButton.setTag(list.get(j).getOptionTypeId());

                if (list.get(j).getDefaultPrice() != 0) {
                    if (list.get(j).getDefaultPriceType().equals("fixed")) {
                        html += "  +" + list.get(j).getFormatedDefaultPrice();
                    } else {
                        Double totalPrice = productData.getFinalPrice();
                        String priceFormat = productData.getPriceFormat().getPattern();
                        int precision = productData.getPriceFormat().getPrecision();
                        Double decimal1 = totalPrice, decimal2 = list.get(j).getDefaultPrice();
                        decimal1 = (decimal1 * decimal2) / 100;
                        html += " +" + priceFormat.replaceAll("%s", String.format("%." + precision + "f", decimal1));
                    }
                }

                radioButton.setText(html);
                radioGroup.addView(radioButton);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    updateTotalPrice();
                }
            });
            binding.customOptionsContainer.addView(radioGroup);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a loaded productData to the screen. The data and the cart presenter go into the
     * binding; then the image pager, seller ratings, tier prices, generated option views and
     * related products are set up, and the loading flag is cleared last. It runs after both the
     * network load and the offline load. The containers are not cleared here, so each call appends
     * another set of option views.
     */
    private void bindProductData() {
        binding.setData(productData);

        ProductCartPresenter presenter = new ProductCartPresenter(this, binding);
        binding.setHandler(presenter);
        // Applies the bound values immediately instead of on the next frame, before option views
        // are added to the bound containers.
        binding.executePendingBindings();

        // The indicator is hidden for zero or one image.
        if (productData.getImageGallery().size() < 2) {
            binding.galleryIndicatorLayout.setVisibility(View.GONE);
        }

        binding.imageViewPager.setAdapter(new ProductBannerPagerAdapter(getContext(), productData));
        binding.imageIndicator.setupWithViewPager(binding.imageViewPager, true);

        // Ratings appear only when there is a seller with at least one rating.
        if (productData.getSeller() != null && productData.getSeller().getAverageRating().size() > 0) {
            binding.sellerRatingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.sellerRatingRecyclerView.setAdapter(new ReviewRatingAdapter(getContext(), productData.getSeller().getAverageRating()));
        }

        binding.tierPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tierPriceRecyclerView.setAdapter(new TierPriceAdapter(getContext(), productData.getTierPrices()));

        addProductTypeViews();

        relatedAdapter = new ProductGridViewAdapter(getContext(), productData.getRelatedProductListData());
        binding.relatedProductsRecyclerView.setAdapter(relatedAdapter);
        binding.setLoading(false);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    @SuppressWarnings("unchecked")

    private void addTimeOption(final int i) {

        try {
            View view = getActivity().getLayoutInflater().inflate(LayoutRes.custom_option_time_view, binding.customOptionsContainer, false);
            view.setTag(i);

            final EditText timeET = view.findViewById(ViewIds.timeET);
            final Button resetBtn = view.findViewById(ViewIds.resetBtn);
            resetBtn.setTag(i);
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) resetBtn.getTag();
                    ((EditText) binding.customOptionsContainer.findViewWithTag(index).findViewById(ViewIds.timeET)).setText("");
                    updateTotalPrice();
                }
            });
            timeET.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                if (BuildConfig.DEBUG) {
                                    Log.i(getClass().getSimpleName(), "onTimeSet: "+selectedHour+selectedMinute);
                                }
                                timeET.setText(selectedHour + ":" + selectedMinute + " " + "P.M");
                                updateTotalPrice();

                            } else if (selectedHour < 12) {
                                if (BuildConfig.DEBUG) {
                                    Log.i(getClass().getSimpleName(), "onTimeSet: "+selectedHour+selectedMinute);
                                }
                                timeET.setText(selectedHour + ":" + selectedMinute + " " + "A.M");
                                updateTotalPrice();                        }
                            else {
                                if (selectedHour==12) {
                                    if (BuildConfig.DEBUG) {
                                        Log.i(getClass().getSimpleName(), "onTimeSet: if" + selectedHour + selectedMinute);
                                    }
                                    timeET.setText(selectedHour + ":" + selectedMinute + " " + "P.M");
                                    updateTotalPrice();
                                }
                                else {
                                    if (BuildConfig.DEBUG) {
                                        Log.i(getClass().getSimpleName(), "onTimeSet: else" + selectedHour + selectedMinute);
                                    }
                                    timeET.setText(selectedHour + ":" + selectedMinute + " " + "A.M");
                                    updateTotalPrice();
                                }
                            }

                        }
                    };
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), time, 0, 0, false);
                    timePickerDialog.show();
                }
            });
            binding.customOptionsContainer.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")

    private void addBundleDropDown(int i) {
        try {

            View view = getActivity().getLayoutInflater().inflate(LayoutRes.bundle_option_drop_down_layout, binding.typeOptionsContainer, false);
            view.setTag("bundleoption" + String.valueOf(i));
            final EditText quantityET = view.findViewById(ViewIds.qty_et);
            quantityET.setTag(i);
            // Each quantity edit recomputes through the watcher, including edits by the buttons
            // below, which also call updateTotalPrice() themselves.
            quantityET.addTextChangedListener(new PriceTextWatcher(quantityET));
            final ImageView incrementQuantity = view.findViewById(ViewIds.increment_qty_iv);
            incrementQuantity.setTag(i);
            incrementQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field counts as 0, so the first plus click sets it to 1.
                    int qty = quantityET.getText().toString().matches("") ? 0 : Integer.parseInt(quantityET.getText().toString());
                    quantityET.setText(String.valueOf(qty + 1));
                    updateTotalPrice();

                }
            });
            final ImageView decrementQuantity = view.findViewById(ViewIds.decrement_qty_iv);
            decrementQuantity.setTag(i);
            decrementQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = quantityET.getText().toString().matches("") ? 0 : Integer.parseInt(quantityET.getText().toString());
                    if (qty > 0) {
                        quantityET.setText(String.valueOf(qty - 1));
                        updateTotalPrice();
                    }
                }
            });
            ArrayList<String> options = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            options.add(getResources().getString(StringResources._choose_a_product_));
            values.add("");
            Spinner selectProduct = (Spinner) view.findViewById(ViewIds.dropdown_bundle_option_spinner);
            int defaultIndex = 0;
            for (int j = 0; j < productData.getBundleOptions().get(i).getOptionValues().size(); j++) {
                options.add(productData.getBundleOptions().get(i).getOptionValues().get(j).getTitle());
                values.add(productData.getBundleOptions().get(i).getOptionValues().get(j).getOptionId());

                if ("1".equals(productData.getBundleOptions().get(i).getOptionValues().get(j).getIsDefault())) {
                    // The +1 skips the prompt entry, e.g. a default at value 2 selects position 3.
                    defaultIndex = j + 1;
                }
            }
            OptionSpinnerAdapter optionSpinnerAdapter = new OptionSpinnerAdapter(options, values);
            selectProduct.setAdapter(optionSpinnerAdapter);
            selectProduct.setTag(i);
            selectProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    updateTotalPrice();
                    if (position == 0) {
                        incrementQuantity.setVisibility(View.GONE);
                        decrementQuantity.setVisibility(View.GONE);
                        quantityET.setEnabled(false);
                    } else {
                        incrementQuantity.setVisibility(View.VISIBLE);
                        decrementQuantity.setVisibility(View.VISIBLE);
                        quantityET.setEnabled(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Position 0, the prompt, when no value is marked as default.
            selectProduct.setSelection(defaultIndex);
            binding.typeOptionsContainer.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a radio row and tags the row, the quantity field, the radio group and both buttons
     * with the same "bundleoption"+i string. The buttons find the quantity field by searching
     * typeOptionsContainer for their tag. The row matches first, because findViewWithTag() checks
     * a view before its children, and the field is then found by id inside it. Value buttons are
     * tagged with their index j, and a default value's default quantity is copied into the field
     * before the change listener is attached.
     */
    private void addBundleRadio(int i) {
        try {
            View view = getActivity().getLayoutInflater().inflate(LayoutRes.bundle_option_radio_layout, binding.typeOptionsContainer, false);
            view.setTag("bundleoption" + String.valueOf(i));
            final EditText quantityET = view.findViewById(ViewIds.qty_et);
            quantityET.setTag("bundleoption" + String.valueOf(i));
            quantityET.addTextChangedListener(new PriceTextWatcher(quantityET));
            RadioGroup bundleOptionRG = view.findViewById(ViewIds.bundle_option_rg);
            bundleOptionRG.setTag("bundleoption" + String.valueOf(i));
            ImageView incrementQuantity = view.findViewById(ViewIds.increment_qty_iv);
            incrementQuantity.setTag("bundleoption" + String.valueOf(i));
            incrementQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText quantity = binding.typeOptionsContainer.findViewWithTag(v.getTag()).findViewById(ViewIds.qty_et);
                    int quantityValue = quantity.getText().toString().matches("") ? 0 : Integer.parseInt(quantity.getText().toString());
                    quantityValue+=1;
                    quantity.setText(String.valueOf(quantityValue));
                    updateTotalPrice();
                }
            });
            ImageView decrementQuantity = view.findViewById(ViewIds.decrement_qty_iv);
            decrementQuantity.setTag("bundleoption" + String.valueOf(i));
            decrementQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText quantity = binding.typeOptionsContainer.findViewWithTag(v.getTag()).findViewById(ViewIds.qty_et);
                    int quantityValue = quantity.getText().toString().matches("") ? 0 : Integer.parseInt(quantity.getText().toString());
                    if (quantityValue>0) {
                        quantityValue-=1;
                        quantity.setText(String.valueOf(quantityValue));
                        updateTotalPrice();
                    }
                }
            });

            // A required value of 0 means optional. The extra none button gets no tag, which the
            // change listener uses to tell it apart.
            if (productData.getBundleOptions().get(i).getRequired() == 0) {
                RadioButton temp = new RadioButton(getContext());
                temp.setText(getString(StringResources.none));
                temp.setTextSize(14f);
                bundleOptionRG.addView(temp);
            }
            for (int j = 0; j < productData.getBundleOptions().get(i).getOptionValues().size(); j++) {
                RadioButton temp = new RadioButton(getContext());
                temp.setText(productData.getBundleOptions().get(i).getOptionValues().get(j).getTitle());
                temp.setTextSize(14f);
                temp.setTag(j);
                bundleOptionRG.addView(temp);
                if ("1".equals(productData.getBundleOptions().get(i).getOptionValues().get(j).getIsDefault())) {
                    // check the button just added; a leading "none" button shifts the child indexes
                    bundleOptionRG.check(temp.getId());
                    quantityET.setText(String.valueOf(productData.getBundleOptions().get(i).getOptionValues().get(j).getDefaultQty()));

                }
            }
            // On a change, reads the checked button's tag as the value index, resets the quantity
            // to that value's default quantity, then recomputes. The untagged none button only
            // triggers a recompute. When no button is checked, index stays 0 and the first value's
            // default quantity is used. The bundle option index comes from the parent's tag with
            // the "bundleoption" prefix removed, e.g. "bundleoption2" gives 2.
            RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int index = 0;
                    if (group.getCheckedRadioButtonId() != -1) {

                        Object checkedTag = group.findViewById(checkedId).getTag();
                        if (checkedTag == null) {
                            updateTotalPrice();
                            return;
                        }
                        index = Integer.parseInt(checkedTag.toString());
                    }
                    // Expects the group's direct parent to be the tagged row; the quantity field
                    // is found through that row.
                    EditText quantity = binding.typeOptionsContainer.findViewWithTag((((View) group.getParent()).getTag())).findViewById(ViewIds.qty_et);
                    quantity.setText(String.valueOf(productData.getBundleOptions().get(Integer.parseInt((((View) group.getParent()).getTag().toString().replace("bundleoption", "")))).getOptionValues().get(index).getDefaultQty()));


                    updateTotalPrice();
                }
            };
            bundleOptionRG.setOnCheckedChangeListener(listener);
            binding.typeOptionsContainer.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private void addCustomOptionTitle(int i) {
        TextView customOptionTitle;
        String html;

        try {

            html = productData.getCustomOptions().get(i).getTitle();
            Spannable str = new SpannableString(html);
            str.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.colorPrimaryDark)), 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            customOptionTitle = new TextView(getContext());
            customOptionTitle.setTextSize(16f);
            customOptionTitle.setText(str);
            if (productData.getCustomOptions().get(i).getIsRequire() == 1) {
                Spannable str2 = new SpannableString("*");
                str2.setSpan(new ForegroundColorSpan(Color.RED), 0, str2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                customOptionTitle.append(str2);

            }

            html= "";
            if (productData.getCustomOptions().get(i).getUnformatedDefaultPrice() != 0) {
                html = productData.getCustomOptions().get(i).getFormatedDefaultPrice();
                // Any price type other than "fixed" is treated as a percentage.
                if (!productData.getCustomOptions().get(i).getPriceType().equals("fixed")) {
                    Double totalPrice = productData.getFinalPrice();
                    Double decimal1 = totalPrice, decimal2 = productData.getCustomOptions().get(i).getUnformatedDefaultPrice();
                    String priceFormat = productData.getPriceFormat().getPattern();
                    int precision = productData.getPriceFormat().getPrecision();
                    decimal1 = (decimal1 * decimal2) / 100;
                    html = priceFormat.replaceAll("%s", String.format("%." + precision + "f", decimal1));
                    html = " +" + html;
                }
                else {
                    html = "  +"+html;
                }
            }
            // With no price, html is "" and an empty span is appended.
            Spannable priceText = new SpannableString(html);
            priceText.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), ColorRes.colorPrimaryDark)), 0, priceText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            customOptionTitle.append(priceText);
            customOptionTitle.setPadding(0, 10, 0, 10);
            binding.customOptionsContainer.addView(customOptionTitle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both this and onPause() unregister the receiver. Unregistering one that is no longer registered
     * throws IllegalArgumentException, which the catch absorbs.
     */
    @Override
    public void onDestroy() {
        try {
            networkReceiver.removeListener(this);
            getActivity().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with onResume(): while the fragment is not in the foreground, it is no longer a
        // listener and the receiver is unregistered.
        super.onPause();
        try {
            networkReceiver.removeListener(this);
            getActivity().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a fresh connectivity receiver each time and replaces the field; onPause() removes it
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // On the first resume, the receiver registered in onActivityCreated() is still active,
            // so it is removed here before a new one replaces it.
            if (networkReceiver != null) {
                networkReceiver.removeListener(this);
                getActivity().unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        networkReceiver = new NetworkStateReciever();
        networkReceiver.addListener(this);
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        DialogHelper.dismissDialog(getContext());
    }

    /**
     * Recomputes the displayed price from scratch. It starts from the product's final price and
     * adds, in order, charged custom options, checked downloadable links, chosen configurable
     * options and bundle selections, then formats the sum with the store pattern and precision.
     * Widgets are found by the tags and positions set by the builders, so these must match. An
     * exception stops the calculation and leaves the previous text in place. Example: final price
     * 100, a filled fixed-5 text option and a drop-down at position 2 whose value 1 costs 10
     * percent give 115, shown as "115.00" at precision 2.
     */
    protected void updateTotalPrice() {

        try {
            Double totalPrice = productData.getFinalPrice();
            RadioGroup radioGroup;
            RadioButton radioButton;

            int index;
            if (productData.getCustomOptions().size() != 0) {
                // percentage prices are taken from the product's own final price
                Double basePrice = totalPrice;
                // Because percentages use the unchanged base price, the order in which options are
                // added does not change the sum.
                for (int i = 0; i < productData.getCustomOptions().size(); i++) {
                    switch (productData.getCustomOptions().get(i).getType()) {
                        case "field":
                        case "area":

                            // A text option is charged once, as soon as its field is non-empty.
                            if (!((EditText) binding.customOptionsContainer.findViewWithTag(i)).getText().toString().matches("")) {
                                if (productData.getCustomOptions().get(i).getPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getDefaultPrice() * basePrice) / 100;
                            }

                            break;

                        case "file":
                            // Compares the displayed file text with the no-file-selected string;
                            // any other text counts as a chosen file.
                            if (!((TextView) binding.customOptionsContainer.findViewWithTag(i).findViewById(ViewIds.fileSelectedTV)).getText().equals(getResources().getString(StringResources.no_file_selected))) {
                                if (productData.getCustomOptions().get(i).getPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getDefaultPrice() * basePrice) / 100;
                            }

                            break;

                        case "date":
                            if (!((EditText) binding.customOptionsContainer.findViewWithTag(i).findViewById(ViewIds.dateET)).getText().toString().matches("")) {
                                if (productData.getCustomOptions().get(i).getPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getDefaultPrice() * basePrice) / 100;
                            }
                            break;

                        case "time":
                            if (!((EditText) binding.customOptionsContainer.findViewWithTag(i).findViewById(ViewIds.timeET)).getText().toString().isEmpty()) {
                                if (productData.getCustomOptions().get(i).getPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getDefaultPrice() * basePrice) / 100;
                            }
                            break;

                        // Charges the option once when the date is set, or when only the time is
                        // set; a filled date and time together still count once. Example: a fixed
                        // price of 3 with both filled adds 3, not 6.
                        case "date_time":
                            Object dateTimeView = binding.customOptionsContainer.findViewWithTag("date" + String.valueOf(i)).findViewById(ViewIds.dateET);
                            if (!((EditText) dateTimeView).getText().toString().matches("")) {
                                if (productData.getCustomOptions().get(i).getPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getDefaultPrice() * basePrice) / 100;
                            }
                            if (((EditText) dateTimeView).getText().toString().matches("") && !((EditText) binding.customOptionsContainer.findViewWithTag("time" + String.valueOf(i)).findViewById(ViewIds.timeET)).getText().toString().matches("")) {
                                if (productData.getCustomOptions().get(i).getPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getDefaultPrice() * basePrice) / 100;
                            }
                            break;

                        case "drop_down":
                            // Position 0 is the prompt; position p maps to option value p-1.
                            index = ((Spinner) binding.customOptionsContainer.findViewWithTag(i)).getSelectedItemPosition();
                            if (index != 0) {
                                if (productData.getCustomOptions().get(i).getOptionValues().get(index - 1).getDefaultPriceType().equals("fixed"))
                                    totalPrice += productData.getCustomOptions().get(i).getOptionValues().get(index - 1).getDefaultPrice();
                                else
                                    totalPrice += (productData.getCustomOptions().get(i).getOptionValues().get(index - 1).getDefaultPrice() * basePrice) / 100;
                            }

                            break;

                        case "radio":
                            radioGroup = ((RadioGroup) binding.customOptionsContainer.findViewWithTag(i));
                            if (radioGroup.getCheckedRadioButtonId() != -1) {
                                radioButton = binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                // For an optional option with values [A, B], checking B gives
                                // child index 2 and charges value 1, while the none button at
                                // index 0 adds nothing. For a required option, B is child 1 and
                                // value 1.
                                index = radioGroup.indexOfChild(radioButton);
                                if (!(index == 0 && productData.getCustomOptions().get(i).getIsRequire() == 0)) {
                                    if (productData.getCustomOptions().get(i).getIsRequire() == 0) {

                                        if (productData.getCustomOptions().get(i).getOptionValues().get(index - 1).getDefaultPriceType().equals("fixed"))
                                            totalPrice += productData.getCustomOptions().get(i).getOptionValues().get(index - 1).getDefaultPrice();
                                        else
                                            totalPrice += (productData.getCustomOptions().get(i).getOptionValues().get(index - 1).getDefaultPrice() * basePrice) / 100;

                                    } else {
                                        if (productData.getCustomOptions().get(i).getOptionValues().get(index).getDefaultPriceType().equals("fixed"))
                                            totalPrice += productData.getCustomOptions().get(i).getOptionValues().get(index).getDefaultPrice();

                                        else
                                            totalPrice += (productData.getCustomOptions().get(i).getOptionValues().get(index).getDefaultPrice() * basePrice) / 100;
                                    }

                                }
                            }


                            break;
                        case "checkbox":
                        case "multiple":
                            // Relies on checkbox j being child j of the option's layout, in the
                            // server order of the values.
                            LinearLayout checkBoxLayout = (LinearLayout) binding.customOptionsContainer.findViewWithTag(i);
                            for (int j = 0; j < productData.getCustomOptions().get(i).getOptionValues().size(); j++) {
                                CheckBox checkBox = (CheckBox) checkBoxLayout.getChildAt(j);
                                if (checkBox.isChecked()) {
                                    if (productData.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPriceType().equals("fixed"))
                                        totalPrice += productData.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice();
                                    else
                                        totalPrice += (productData.getCustomOptions().get(i).getOptionValues().get(j).getDefaultPrice() * basePrice) / 100;

                                }
                            }
                            break;
                    }
                }


            }
            // Links
            if (productData.getLinks().getLinkData() != null) {
                for (int i = 0; i < productData.getLinks().getLinkData().size(); i++) {
                    CheckBox checkBox = (CheckBox)
                            binding.typeOptionsContainer.getChildAt(i + 1);
                    if (checkBox.isChecked()) {
                        totalPrice += productData.getLinks().getLinkData().get(i).getPrice();
                    }
                }

            }
            //////////configurable

            if (productData.getConfigurableData().getAttributes() != null) {

                for (int i = 0; i < productData.getConfigurableData().getAttributes().size(); i++) {
                    Spinner spinner = (Spinner) binding.typeOptionsContainer.findViewWithTag("config" + String.valueOf(i)).findViewById(ViewIds.spinner_configurable_item);
                    int selectedIndex = spinner.getSelectedItemPosition();
                    if (selectedIndex != 0) {
                        totalPrice += productData.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt((String) spinner.getSelectedItem())).getPrice();
                    }
                }
            }
            ///bundle
            if (productData.getBundleOptions() != null && productData.getPriceType().equals("0")) {
                for (int i = 0; i < productData.getBundleOptions().size(); i++) {
                    switch (productData.getBundleOptions().get(i).getType()) {
                        case "radio": {
                            radioGroup = ((RadioGroup) binding.typeOptionsContainer.findViewWithTag("bundleoption" + String.valueOf(i)).findViewById(ViewIds.bundle_option_rg));
                            EditText qty = ((EditText) binding.typeOptionsContainer.findViewWithTag("bundleoption" + String.valueOf(i)).findViewById(ViewIds.qty_et));
                            if (radioGroup.getCheckedRadioButtonId() != -1) {
                                radioButton = binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                                // The checked value's price times the quantity field, e.g. 12.5
                                // with quantity 2 adds 25.
                                totalPrice += (productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(radioButton.getTag().toString())).getPrice() * Integer.parseInt(qty.getText().toString()));

                            }
                            break;
                        }
                        case "select": {
                            Spinner spinner = (Spinner) binding.typeOptionsContainer.findViewWithTag("bundleoption" + String.valueOf(i)).findViewById(ViewIds.dropdown_bundle_option_spinner);
                            EditText qty = ((EditText) binding.typeOptionsContainer.findViewWithTag("bundleoption" + String.valueOf(i)).findViewById(ViewIds.qty_et));

                            int selectedIndex = spinner.getSelectedItemPosition();
                            Log.d("DEBUG", "onClickAddToCartBtn: " + selectedIndex);
                            if (selectedIndex != 0) {
                                // Position p maps to value p-1, whose price is multiplied by the
                                // typed quantity.
                                totalPrice += productData.getBundleOptions().get(i).getOptionValues().get(selectedIndex - 1).getPrice() * Integer.parseInt(qty.getText().toString());

                            }
                            break;
                        }
                        case "checkbox":
                        case "multi": {
                            for (int j = 0; j < productData.getBundleOptions().get(i).getOptionValues().size(); j++) {
                                CheckBox checkBox = (CheckBox) binding.typeOptionsContainer.findViewWithTag("bundleoption" + String.valueOf(i)).findViewWithTag(j);

                                if (checkBox.isChecked()) {
                                    // Checkbox values have no quantity field, so their default
                                    // quantity is used.
                                    totalPrice += (productData.getBundleOptions().get(i).getOptionValues().get(j).getPrice() *
                                            (productData.getBundleOptions().get(i).getOptionValues().get(j).getDefaultQty()));
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // String.format follows the device's default locale for the decimal separator.
            String price = productData.getPriceFormat().getPattern().replaceAll("%s", String.format("%." + productData.getPriceFormat().getPrecision() + "f", totalPrice));

            // Writes to the alternate price view when the layout shows it, otherwise to the main
            // price view.
            if(binding.alternatePriceText.getVisibility()==View.VISIBLE){
                binding.alternatePriceText.setText(price);
            } else {
                binding.priceText.setText(price);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether option j of configurable attribute i can still be offered, given the values
     * chosen in attributes 0..i-1. Attribute 0 is always available. Otherwise it returns true as
     * soon as one product id of option j appears in the product list of the selected option of
     * every earlier attribute, so that the counter reaches i. Example: attribute 0 chose an option
     * with products [10, 11] and option j of attribute 1 lists [11, 12]; id 11 matches once,
     * counter 1 equals i = 1, so it is offered. If an earlier spinner is on its choose entry,
     * parsing fails and the result is false.
     */
    private boolean isConfigurableOptionAvailable(int i, int j) {
        List<String> productIds;
        List<String> previousProducts;

        if (i == 0)
            return true;
        else {
            try {
                productIds = productData.getConfigurableData().getAttributes().get(i).getOptions().get(j).getProducts();
                for (int k = 0; k < productIds.size(); k++) {
                    Spinner spinner;
                    int counter = 0;
                    for (int m = 0; m < i; m++) {
                        spinner = binding.typeOptionsContainer.findViewWithTag(m).findViewById(ViewIds.spinner_configurable_item);
                        String option = (String) spinner.getItemAtPosition(spinner.getSelectedItemPosition());
                        // The spinner values are option indexes in string form, set by
                        // populateConfigurableOptions().
                        previousProducts = productData.getConfigurableData().getAttributes().get(m).getOptions().get(Integer.parseInt(option)).getProducts();

                        ArrayList<String> previousOptions = new ArrayList<>();
                        // A null product list is treated as empty, so it matches nothing.
                        if (previousProducts != null) {
                            for (String previousOption : previousProducts) {
                                previousOptions.add(previousOption);
                            }
                        }

                        if (previousOptions.contains(productIds.get(k))) {
                            counter += 1;
                        }
                    }
                    if (counter == i)
                        return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    @Override
    public void networkAvailable() {
        // Sets the binding's network flag and marks the host BaseActivity's isFirstCall as true;
        // no reload is started here.
        binding.setNetworkAvailable(true);
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.isFirstCall = true;
        }
    }

    @Override
    public void networkUnavailable() {
// Only clears the flag; views that are already built stay as they are.
binding.setNetworkAvailable(false);
    }

    @Override
    public void onFailure(Call<CatalogSingleProductData> call, Throwable t) {
        // The error is handed on only when getActivity() is non-null.
        if (getActivity() != null)
            ErrorHandler.handleError(t, getActivity());
    }

    @SuppressWarnings("unchecked")

    @Override
    public void onResponse(Call<CatalogSingleProductData> call, Response<CatalogSingleProductData> response) {
        if (response.body() != null && response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getCatalogSingleProductData(
                    SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USER",
                    "YOUR_API_KEY",
                    PreferenceHelper.getStoreId(getContext()),
                    productId,
                    AlertHelper.getScreenWidth(),
                    PreferenceHelper.getCustomerId(getContext()),
                    PreferenceHelper.getCurrencyCode(getContext())
            ).enqueue(this);
        } else if (response.body() != null) {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            productData = response.body();
            // Serialized before binding, so the cached copy matches what is shown; the offline
            // path parses it back into the same model class.
            String jsonResponse = gson.toJson(productData);
            // Caching goes through the host cast to NewProductActivity, which holds the offline
            // handler.
            if (ErrorHandler.isNetworkAvailable(getContext()) && getContext() != null) {
                ((NewProductActivity) getContext()).mOfflineDataBaseHandler.saveOfflineResponse("mobikulhttp/catalog/productPageData", jsonResponse, String.valueOf(productId));
            }
            bindProductData();
        } else {
            SnackbarUtils.makeSnackbar(((NewProductActivity) getContext()), getString(StringResources.error_request_failed)).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 0 when the argument is absent, as for a fragment not made by newInstance().
        productId = getArguments().getInt("productId", 0);
        // Needs the binding from onCreateView(), which the fragment lifecycle runs before this
        // callback.
        binding.setLoading(true);
        networkReceiver = new NetworkStateReciever();
        networkReceiver.addListener(this);
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Created before the request is sent, so onResponse() can serialize the result.
        gson = new com.google.gson.Gson();
        if (ErrorHandler.isNetworkAvailable(getContext())) {

            RetrofitClient.getClient().create(ApiInterface.class).getCatalogSingleProductData(
                    SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USER",
                    "YOUR_API_KEY",
                    PreferenceHelper.getStoreId(getContext()),
                    productId,
                    AlertHelper.getScreenWidth(),
                    PreferenceHelper.getCustomerId(getContext()),
                    PreferenceHelper.getCurrencyCode(getContext())
            ).enqueue(this);
        } else {
            String jsonResponse;
            // Requires the host activity to be a NewProductActivity, which holds the offline cache
            // handler.
            Cursor cursor = ((NewProductActivity) getContext()).mOfflineDataBaseHandler.getOfflineResponse("mobikulhttp/catalog/productPageData", String.valueOf(productId));
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Column 0 of the first row holds the cached JSON text.
                jsonResponse = (cursor.getString(0));
                productData = ((NewProductActivity) getContext()).gson.fromJson(jsonResponse, CatalogSingleProductData.class);
                bindProductData();
            } else {
                SnackbarUtils.makeSnackbar(getActivity(), getString(StringResources.no_internet)).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.activity_product, container, false);
        return binding.getRoot();
    }
}
