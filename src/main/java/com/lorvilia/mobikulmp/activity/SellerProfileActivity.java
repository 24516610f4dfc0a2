/*
 * Shows a seller's profile. onCreate takes sellerId and a title from intent extras, requests the
 * profile, and listens for fragment back-stack changes. onResume refreshes the login flag on the
 * binding. onMapReady geocodes the seller's location text and marks it on the map.
 * onBackStackChanged sets the screen title from the top fragment. onMapReady reads the seller
 * field and onBackStackChanged reads the title field, so both need values before those callbacks
 * fire.
 */
package com.lorvilia.mobikulmp.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.seller.binding.ProfileBaseBinding;
import app.seller.fragment.ContactSellerFragment;
import app.seller.fragment.SellerReviewWriteFragment;
import app.seller.fragment.SellerReviewsFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.LabelHolder;
import com.lorvilia.mobikulmp.model.SellerProfile;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;

public class SellerProfileActivity extends BaseActivity implements OnMapReadyCallback, FragmentManager.OnBackStackChangedListener {

    ProfileBaseBinding binding;
    /**
     * This is 0 when the intent has no sellerId extra, and that 0 is sent in the profile request
     * unchanged.
     */
    int sellerId;
    String title;
    LabelHolder seller;

    Callback<SellerProfile> callback = new SellerProfileCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_profile);
        showBackButton(true);
        sellerId = getIntent().getIntExtra("sellerId", 0);
        setTitle(getIntent().getStringExtra("sellerTitle"));
        MarketplaceConnection.getSellerProfile(this ,"API_USERNAME" ,"API_PASSWORD", sellerId, callback);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the bound login state updates when the user returns, for
        // example after signing in on another screen.
        binding.setBoolValue(PreferenceHelper.isLoggedIn(this));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The seller's location text is looked up and marked on the map.
        try {
            // The Geocoder is asked for at most one match to the location text. The lookup blocks
            // while it runs, and it may return null or an empty list, in which case no marker is
            // added.
            List<Address> addresses = new Geocoder(this).getFromLocationName(seller.getLabel(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                LatLng position = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                googleMap.addMarker(new MarkerOptions().position(position).title(seller.getLabel()));
                // Zoom level 10 centres the camera on the match, showing roughly a city-wide area.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
            }
        } catch (IOException e) {
            // A failed lookup is only printed, and the map stays as it was with no marker.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackStackChanged() {
        // An empty back stack means the profile itself is showing again, so the title stored in
        // the title field is restored.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setTitle(title);
        }else{
            // The top entry's name is compared with the fragment's simple class name plus
            // "backstack", for example "ContactSellerFragmentbackstack". A name that matches none
            // of these leaves the title unchanged.
            String fragmentName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(fragmentName.equals(SellerReviewWriteFragment.class.getSimpleName() + "backstack")){
                setTitle(getString(R.string.write_your_review));
            }
            else if(fragmentName.equals(SellerReviewsFragment.class.getSimpleName() + "backstack")){
                setTitle(getString(R.string.seller_reviews));
            }
            else if(fragmentName.equals(ContactSellerFragment.class.getSimpleName() + "backstack")){
                setTitle(getString(R.string.contact));
            }
        }
    }

    /**
     * Checks the direction of the first character of the locale's display name, which
     * getDisplayName() writes in the default display locale's language. A name beginning with an
     * Arabic letter returns true, and one beginning with a Latin letter returns false. An empty
     * display name makes charAt(0) throw.
     */
    public static boolean isRtl(Locale locale) {
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        Log.d("DEBUG","SellerProfileActivity isRTL : " + directionality);
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
