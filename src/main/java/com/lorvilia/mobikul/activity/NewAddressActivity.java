/*
 * Builds the new or edit address form. onCreate requests the form data for billingAddressId, and
 * the addressFormResponse field, once set, drives the name, prefix and suffix, street, country and
 * GDPR sections through the setup methods. The address can be filled from the device position or
 * from a picker dialog. For the device position, startLocationUpdates asks for permission and
 * network-provider updates, and onLocationChanged reverse-geocodes the first fix. For the picker,
 * fetchCurrentAddress handles the chosen address. Both paths write street, region, city, postcode,
 * country and state into the response's AddressData and push it back through binding.setData. The
 * inherited mSweetAlertDialog is shared across these steps and replaced at each stage.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.StyleResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.binding.NewAddressBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AddressHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;

public class NewAddressActivity extends BaseActivity implements LocationListener {

    /**
     * Id of the address being edited, read from the intent; it is 0 when the intent has no such
     * extra. The same id is sent with the form request and used in the GDPR download URL.
     */
    public int billingAddressId = 0;

    /**
     * Holds the form definition and the current values. Every setup method except showGdprTerms
     * uses it without a null check, so it must be set before they run.
     */
    AddressFormResponseData addressFormResponse;
    NewAddressBinding binding;

    /**
     * Receives the result of the form request enqueued in onCreate.
     */
    final Callback<AddressFormResponseData> formCallback = new NewAddressFormCallback(this);
    /**
     * Null until startLocationUpdates runs, which is why onDestroy checks it.
     */
    private LocationManager locationManager;

    public int getBillingAddressId() {
        return billingAddressId;
    }

    public NewAddressBinding getBinding() {
        return binding;
    }

    /**
     * Makes sure an AddressData exists, then copies the response's top-level first and last names
     * into it only where the address's own name is null or empty. Example: an address first name
     * of "" with a response first name of "Ann" becomes "Ann", while an existing "Bob" is kept.
     */
    public void prefillNames() {
        if (addressFormResponse.getAddressData() == null) {
            addressFormResponse.setAddressData(new AddressData());
        }
        if (addressFormResponse.getAddressData().getFirstname() == null || addressFormResponse.getAddressData().getFirstname().isEmpty()) {
            addressFormResponse.getAddressData().setFirstname(addressFormResponse.getFirstName());
        }
        if (addressFormResponse.getAddressData().getLastname() == null || addressFormResponse.getAddressData().getLastname().isEmpty()) {
            addressFormResponse.getAddressData().setLastname(addressFormResponse.getLastName());
        }
    }

    /**
     * Shows the GDPR terms text with a clickable terms and conditions link
     */
    final void showGdprTerms() {
        // Runs only when the response exists and GDPR is both enabled and set to show on the
        // address page. The styled range is the first place the terms phrase appears inside the
        // agreement message.
        if ((addressFormResponse != null) &&
                addressFormResponse.isGdprEnable() && addressFormResponse.isGdprDisplayOnAddressPage()) {
            String term = getString(StringResources.terms_and_conditions);
            String msg = getString(StringResources.agree_to_terms_and_conditions);
            int index = msg.indexOf(term);

            SpannableString ss = new SpannableString(msg);

            ss.setSpan(new ForegroundColorSpan(getResources().getColor(ColorRes.text_color_special)), index, index + term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour and click spans cover the same range. LinkMovementMethod below is what
            // makes the TextView pass taps to the clickable span, and the transparent highlight
            // hides the tap highlight.
            ss.setSpan(new GdprClickableSpan(this), index, index + term.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            binding.gdprTermsText.setText(ss);
            binding.gdprTermsText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.gdprTermsText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    final void setupPrefixSpinner() {
        // Builds the list only when the prefix is visible and has at least one option. An optional
        // prefix gets a leading blank entry so that no prefix can be chosen: options [Mr, Ms] give
        // ["", Mr, Ms] when not required and [Mr, Ms] when required. The saved position is applied
        // before the listener is attached.
        if (addressFormResponse.getIsPrefixVisible() && addressFormResponse.isPrefixHasOptions() && addressFormResponse.getPrefixOptions().size() > 0) {
            List<String> options = new ArrayList<>();
            if (!addressFormResponse.getIsPrefixRequired()) {
                options.add("");
            }
            for (int i = 0; i < addressFormResponse.getPrefixOptions().size(); i++) {
                options.add(addressFormResponse.getPrefixOptions().get(i));
            }
            binding.prefixSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options));
            binding.prefixSpinner.setSelection(addressFormResponse.getPrefixSelectedItemPosition());
            binding.prefixSpinner.setOnItemSelectedListener(new PrefixSelectedListener(this));
        }
    }

    final void setupSuffixSpinner() {
        // Follows the same rule as the prefix spinner: a leading blank entry is added only when
        // the suffix is not required.
        if (addressFormResponse.getIsSuffixVisible() && addressFormResponse.isSuffixHasOptions() && addressFormResponse.getSuffixOptions().size() > 0) {
            List<String> options = new ArrayList<>();
            if (!addressFormResponse.getIsSuffixRequired()) {
                options.add("");
            }
            for (int i = 0; i < addressFormResponse.getSuffixOptions().size(); i++) {
                options.add(addressFormResponse.getSuffixOptions().get(i));
            }
            binding.suffixSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options));
            binding.suffixSpinner.setSelection(addressFormResponse.getSuffixSelectedItemPosition());
            binding.suffixSpinner.setOnItemSelectedListener(new SuffixSelectedListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created first because every later step and each setup method writes
        // through it.
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_new_address);
        showBackButton(true);
        setTitle(getIntent().getStringExtra("activityTitle"));
        // Defaults to 0 when the extra is absent; the same value goes to the layout and to the
        // form request.
        billingAddressId = getIntent().getIntExtra("billingAddressId", 0);
        binding.setBillingAddressId(billingAddressId);

        // The progress dialog stays on screen after onCreate returns; this method never dismisses
        // it.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.show();

        // The request runs asynchronously, and its result reaches formCallback rather than this
        // method.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getAddressFormData(SessionHelper.getInstance().getAuthKey()
                        , "API_USERNAME"
                        , "API_PASSWORD"
                        , PreferenceHelper.getCustomerId(this)
                        , PreferenceHelper.getStoreId(this)
                        , billingAddressId
                ).enqueue(formCallback);

        binding.scrollView.setOnScrollChangeListener(new NewAddressScrollListener(this));
    }

    @Override
    public void onLocationChanged(Location location) {
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        try {
            Log.d("location", latitude + "-------" + longitude);
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null) {
                List<String> street = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    if (i < addressFormResponse.getStreetLineCount()) {
                        street.add(addresses.get(0).getAddressLine(i));
                    }
                }
                addressFormResponse.getAddressData().setStreet(street);
                // The street adapter is rebuilt right after the street list is replaced so the
                // list shows the new lines.
                setupStreetLines();
                addressFormResponse.getAddressData().setRegion(addresses.get(0).getAdminArea());
                addressFormResponse.getAddressData().setCity(addresses.get(0).getLocality());
                addressFormResponse.getAddressData().setPostcode(addresses.get(0).getPostalCode());
                // A country position of 0 is not applied to the spinner, yet the state lookup
                // below still reads the country at that position.
                int tempCountryIndex = AddressHelper.getCountryPosition(addressFormResponse.getCountryData(), addresses.get(0).getCountryCode());
                if (tempCountryIndex != 0) {
                    binding.countrySpinner.setSelection(tempCountryIndex);
                }

                if (addressFormResponse.getCountryData().get(tempCountryIndex).getStates() != null && addressFormResponse.getCountryData().get(tempCountryIndex).getStates().size() > 0) {
                    // The state position is matched from the geocoded admin area; a result of 0
                    // likewise leaves the state spinner unchanged.
                    int tempstateIndex = AddressHelper.getStatePosition(addressFormResponse.getCountryData().get(tempCountryIndex).getStates(), addresses.get(0).getAdminArea());
                    if (tempstateIndex != 0) {
                        binding.stateSpinner.setSelection(tempstateIndex);
                    }
                }
                // Pushes the changed address data back to the bound views.
                binding.setData(addressFormResponse);
            } else {
                Toast.makeText(this, StringResources.unable_to_get_exact_address, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after geocoding. When neither fine nor coarse location is granted, it requests fine
        // location with code 1001 and returns, leaving the progress dialog and the location
        // updates in place. The rationale branch only adds a toast before making the same request.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, StringResources.gps_access_needed_toast_msg, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
            return;
        }

        // With permission held, the progress dialog is replaced by a styled success dialog.
        mSweetAlertDialog.dismiss();
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        mSweetAlertDialog.setTitleText(getString(StringResources.success));
        mSweetAlertDialog.setCancelable(true);
        mSweetAlertDialog.show();
        TextView contentTextView = (TextView) mSweetAlertDialog.findViewById(ViewIds.content_text);
        contentTextView.setMinLines(2);
        // The confirm button's height comes from a dimension resource, while its margins and
        // padding are raw pixel values.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(DimenRes.contextual_icon_dimens));
        lp.setMargins(15, 5, 15, 5);
        mSweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lp);
        mSweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
        mSweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));

        // Updates are requested with no minimum time or distance, so removing them after the first
        // handled fix makes the location a one-shot lookup.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mSweetAlertDialog.dismiss();
        switch (requestCode) {
            case 1001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
                return;
            }
            case 2001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadHelper.downloadFile(this, RetrofitClient.getBaseUrl() + "mp/index.php//gdprhttp/gdpr/addressInfo?addressId=" + billingAddressId, getString(StringResources.customer_address_information_file_name), "application/pdf");
                }
        }
    }

    private void showGpsAlert() {
        // The dialog cannot be cancelled, so it closes only through the yes or no button
        // listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, StyleResources.AlertDialogTheme);
        builder.setMessage(StringResources.GPS_alert)
                .setCancelable(false)
                .setPositiveButton(getString(StringResources.yes), new GpsPositiveListener(this))
                .setNegativeButton(getString(StringResources.no), new GpsNegativeListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    final void setupStreetLines() {
        // Gives the adapter the current street list and line count; this runs again whenever the
        // street list is replaced.
        binding.streetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.streetRecyclerView.setAdapter(new StreetAddressAdapter(this, addressFormResponse.getAddressData().getStreet(), addressFormResponse.getStreetLineCount()));
    }

    final void setupCountrySpinner() {
        // The country name list must be built before the next line reads it.
        addressFormResponse.initCountryNameList();
        binding.countrySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, addressFormResponse.getCountryNameList()));
        // The initial selection is the country already stored in the address data.
        binding.countrySpinner.setSelection(addressFormResponse.getSelectedCountryPositionFromAddressData());
        binding.countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
    }

    public void fetchCurrentAddress() {
        // Fills the form from the address chosen in the picker, using the same rules as
        // onLocationChanged. Up to two street lines are taken, capped by the line count. Country
        // and state positions are applied to the spinners only when non-zero, and the data is then
        // rebound.
        LocationPickerDialog locationPicker = LocationPickerDialog.Companion.newInstance();
        locationPicker.setOnAddressSelectedListener(address -> {
            List<String> street = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i < addressFormResponse.getStreetLineCount()) {
                    street.add(address.getAddressLine(i));
                }
            }
            addressFormResponse.getAddressData().setStreet(street);
            setupStreetLines();
            addressFormResponse.getAddressData().setRegion(address.getAdminArea());
            addressFormResponse.getAddressData().setCity(address.getLocality());
            addressFormResponse.getAddressData().setPostcode(address.getPostalCode());
            int tempCountryIndex = AddressHelper.getCountryPosition(addressFormResponse.getCountryData(), address.getCountryCode());
            if (tempCountryIndex != 0) {
                binding.countrySpinner.setSelection(tempCountryIndex);
            }

            if (addressFormResponse.getCountryData().get(tempCountryIndex).getStates() != null && addressFormResponse.getCountryData().get(tempCountryIndex).getStates().size() > 0) {
                int tempstateIndex = AddressHelper.getStatePosition(addressFormResponse.getCountryData().get(tempCountryIndex).getStates(), address.getAdminArea());
                if (tempstateIndex != 0) {
                    binding.stateSpinner.setSelection(tempstateIndex);
                }
            }
            binding.setData(addressFormResponse);
        });
        locationPicker.show(getSupportFragmentManager(), locationPicker.getTag());
    }

    public void startLocationUpdates() {
        // A cancellable progress dialog covers the wait for permission or a location fix;
        // onRequestPermissionsResult and onLocationChanged are where it gets dismissed.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(true);
        mSweetAlertDialog.show();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only fine location is checked here, while onLocationChanged accepts either fine or
        // coarse. Without it, fine location is requested with code 1001 and this method returns; a
        // granted result calls it again.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Toast.makeText(this, StringResources.gps_access_needed_toast_msg, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
            return;
        }

        // A disabled network provider only brings up the GPS alert; the request below is still
        // made.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showGpsAlert();
        }

        // Zero minimum time and zero minimum distance ask for every available update;
        // onLocationChanged removes the listener after the first one it handles.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, this);
    }

    @Override
    protected void onDestroy() {
        // locationManager stays null unless startLocationUpdates ran. Removing updates here stops
        // location callbacks reaching a destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
