/*
 * Shows the customer dashboard: profile and banner images loaded from saved preferences, the
 * customer name, and a tabbed view pager with icons. Either edit button records in imageType which
 * image is being changed and opens a dialog offering the library or the camera. The camera request
 * with code 2 writes to the file chosen by prepareCaptureUri. Results come back through
 * onActivityResult to uploadImage, which re-encodes the image as JPEG and posts it as multipart to
 * the profile or banner endpoint chosen by imageType. Upload callbacks, the tab icon listener and
 * the app bar listener are separate classes given this activity.
 */
package com.lorvilia.mobikul.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.DashboardPagerAdapter;
import com.lorvilia.mobikul.binding.ActivityCustomerDashboardBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerDashboardActivity extends BaseActivity {

    //Initializing databinding variable
    ActivityCustomerDashboardBinding binding;

    //Initializing, declaring variables and objects
    //1 for the profile image, 2 for the banner image
    private int imageType = 0;
    /**
     * photoUri holds the camera output file; uploadImage decodes it as a file path when it is set
     * and falls back to a media-store lookup when it is null.
     */
    Uri photoUri;

    private File createImageFile() throws IOException {
        // The timestamp makes the prefix differ per second, and createTempFile adds its own unique
        // part before the .jpg suffix, so two captures in the same second still get different
        // names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File outputDir = new File(android.os.Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath());
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                outputDir       /* directory */
        );
    }

    /**
     * Created when the field is initialised, before onCreate, and attached to the pager there.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new DashboardTabIconListener(this);

    final Uri prepareCaptureUri() {
        // From Android N on, the file comes from createImageFile; if that throws, photoUri keeps
        // its previous value. Below N, a millisecond-stamped name under the external DCIM folder
        // is used, and the folder is created if missing; if it can't be created, photoUri also
        // stays as it was.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                photoUri = Uri.fromFile(createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File captureFile = new File(Environment.getExternalStorageDirectory() + "/DCIM");
            if (captureFile.isDirectory() || captureFile.mkdir()) {
                photoUri = Uri.fromFile(new File(captureFile, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            }
        }
        return photoUri;

    }

    private void setupTabIcons() {
        try {
            // Tab positions 0, 1 and 2 get the address book, order and review icons; a missing tab
            // raises NullPointerException, which is only logged.
            binding.tabLayout.getTabAt(0).setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_address_book_wrapper_dark));
            binding.tabLayout.getTabAt(1).setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_order_wrapper));
            binding.tabLayout.getTabAt(2).setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_vector_review_wrapper));
        } catch (NullPointerException npe) {
            Log.e("DEBUG", "SETTING UP ICON FOR DASHBOARD TABS ");
            npe.printStackTrace();
        }
    }


    /**
     * This method is used to load the profile image to the UI
     */
    public void loadProfileImage() {
        try {
            // Loads the stored image URL with a placeholder and a dominant-colour background; any
            // failure is only printed, so the screen still opens.
            ImageLoader.loadImage(binding.profileImage, PreferenceHelper.getCustomerProfileImage(this, null), androidx.core.content.ContextCompat.getDrawable(this, R.drawable.placeholder_customer_profile), PreferenceHelper.getCustomerProfileImageDominantColor(this, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the gallery and code 2 the camera. Clearing photoUri for the gallery makes
        // uploadImage look the path up from the returned Uri. When a result carries no Uri, as
        // with a camera capture written to EXTRA_OUTPUT, photoUri is uploaded instead.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            if (requestCode == 1) {
                photoUri = null;
            }
            if (data == null || data.getData() == null) {
                uploadImage(photoUri);
            } else {
                uploadImage(data.getData());
            }
        }
    }

    /**
     * Called on clicking the banner image edit button
     *
     * @param view for binding
     */
    public void onClickEditBannerImage(View view) {
        imageType = 2;
        showImageSourceDialog();
    }


    /**
     * Called on clicking the profile image edit button
     *
     * @param view the view
     */
    public void onClickEditProfilePic(View view) {
        imageType = 1;
        showImageSourceDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_dashboard);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        loadProfileImage();
        loadBannerImage();
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText(getString(R.string.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        binding.customerName.setText(PreferenceHelper.getCustomerName(this));

        //Initializing adapter for viewpager
        binding.viewPager.setAdapter(new DashboardPagerAdapter(getSupportFragmentManager(), this));
        // A limit of 2 keeps up to two pages on each side alive, so with three tabs every page
        // stays created.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // setupWithViewPager rebuilds the tabs from the adapter, which is why setupTabIcons runs
        // after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabIcons();

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission code 2 opens the camera with its output set to a fresh capture file, only
        // when the first permission was granted; code 1 opens the system image picker through a
        // chooser, with result code 1.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, prepareCaptureUri()), 2);
            }
        } else if (requestCode == 1) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickPhoto.setType("image/*");
            startActivityForResult(Intent.createChooser(pickPhoto, getString(R.string.select_file)), 1);
        }
    }


    /**
     * This method is used to load the banner image to the UI
     */
    public void loadBannerImage() {
        try {
            ImageLoader.loadImage(binding.bannerImage, PreferenceHelper.getCustomerBannerImage(this, null), null, PreferenceHelper.getCustomerBannerImageDominantColor(this, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This method is used to show the dialog of images picker from library or camera
     */
    public void showImageSourceDialog() {
        final CharSequence[] items;
        // The same array goes to ImagePickerDialogListener, so it sees the items in this order;
        // only the title depends on imageType.
        items = new CharSequence[]{getString(R.string.choose_from_library), getString(R.string.camera_pick), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (imageType == 1)
            builder.setTitle(getString(R.string.add_profile_image));
        else
            builder.setTitle(getString(R.string.add_banner_image));

        builder.setItems(items, new ImagePickerDialogListener(this, items));
        builder.show();
    }


    /**
     * This method is used to upload the selected images to the server for customer image change from Dashboard
     *
     * @param uri image Uri
     */
    public void uploadImage(Uri uri) {
        try {
            mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mSweetAlertDialog.getProgressHelper().setBarColor(R.color.colorAccent);
            mSweetAlertDialog.setTitleText(getString(R.string.please_wait));
            mSweetAlertDialog.setCancelable(false);
            mSweetAlertDialog.show();
            Bitmap bitmap;
            // A null photoUri means the gallery path, so the file path is read from the media
            // store's DATA column for the returned Uri; otherwise the camera file is decoded
            // straight from photoUri's path.
            if (photoUri == null) {
                String[] filePath = {MediaStore.Images.Media.DATA};
                androidx.loader.content.CursorLoader CursorLoader = new androidx.loader.content.CursorLoader(this, uri, filePath, null, null, null);
                Cursor cursor = CursorLoader.loadInBackground();
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String imagePath = cursor.getString(column_index);
                cursor.close();
                bitmap = BitmapFactory.decodeFile(imagePath);
            } else {
                bitmap = BitmapFactory.decodeFile(photoUri.getPath());
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Whatever the source format, the bitmap is re-encoded as JPEG at quality 80, and the
            // form part is named image, with the last path segment of the Uri as its file name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            RequestBody photoBody = RequestBody.create(okhttp3.MediaType.parse("image/*"), stream.toByteArray());
            MultipartBody.Part photo = MultipartBody.Part.createFormData("image", new File(uri.getPath()).getName(), photoBody);
            // productID carries the screen width as text; density carries the display density, for
            // example "2.0" on a screen with density 2.
            RequestBody productID = RequestBody.create(
                    MediaType.parse("text/plain"), String.valueOf(AlertHelper.getScreenWidth()));
            RequestBody density = RequestBody.create(
                    MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
            // Each image type posts to its own endpoint under the base URL, with the customer id
            // appended, and uses its own callback.
            if (imageType == 1) {
                RetrofitClient.getClient().create(ApiInterface.class)
                        .uploadCustomerImagePic(RetrofitClient.getBaseUrl() + "marketplace/index.php/apihttp/index/uploadprofilepic/customerId/" + PreferenceHelper.getCustomerId(this)
                                , SessionHelper.getInstance().getAuthKey(), "your_api_username", "your_api_password", photo, productID, density)
                        .enqueue(new UploadProfileImageCallback(this));

            } else if (imageType == 2) {
                RetrofitClient.getClient().create(ApiInterface.class)
                        .uploadCustomerImagePic(RetrofitClient.getBaseUrl() + "marketplace/index.php/apihttp/index/uploadbannerpic/customerId/" + PreferenceHelper.getCustomerId(this),
                                SessionHelper.getInstance().getAuthKey(), "your_api_username", "your_api_password", photo, productID, density)
                        .enqueue(new UploadBannerImageCallback(this));
            }
        } catch (Exception e) {
            // Any failure on the way, such as a null cursor, a bitmap that fails to decode or a
            // null Uri, closes the progress dialog and shows a short toast.
            mSweetAlertDialog.dismiss();
            Toast.makeText(this, getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
