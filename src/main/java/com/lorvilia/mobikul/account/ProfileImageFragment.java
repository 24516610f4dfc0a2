/*
 * Lets a signed-in user view and replace the profile picture and banner shown in the logged-in
 * header. onResume fills the name, email and both images from PreferenceHelper. A click on either
 * edit button sets editProfilePic and opens a picker dialog. Once permission is granted,
 * onRequestPermissionsResult starts the gallery (code 1) or the camera (code 2). onActivityResult
 * hands the returned uri to uploadImage, which decodes the picture, rotates it by its EXIF tag,
 * compresses it to JPEG and posts it as multipart data to the profile or banner endpoint.
 * editProfilePic must be set before the dialog opens, because both the dialog title and the upload
 * target read it.
 */
package com.lorvilia.mobikul.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.binding.CustomNavEndHeaderLoggedinBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * <h1>Profile Image and Banner Class.</h1>
 * Manages profile and banner image functions.
 */
public class ProfileImageFragment extends Fragment implements View.OnClickListener {

    /**
     * True when the profile picture is being replaced and false for the banner; onClick sets it,
     * and both the dialog title and uploadImage's choice of endpoint and callback read it later.
     */
    public boolean editProfilePic;
    public CustomNavEndHeaderLoggedinBinding binding;
    /**
     * Set when the camera target is created; onActivityResult passes it to uploadImage when the
     * camera returns no uri.
     */
    Uri imageUri;
    SweetAlertDialog progressDialog;
    /**
     * Both callbacks are built once with this fragment, and uploadImage enqueues one of them per
     * upload, chosen by editProfilePic.
     */
    private Callback<UploadPicResponseData> profilePicCallback = new ProfileImageUploadCallback(this);
    private Callback<UploadPicResponseData> bannerPicCallback = new BannerImageUploadCallback(this);

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        // createTempFile creates the empty file on disk at once and throws IOException if the DCIM
        // directory is missing or can't be written; createImageUri catches that.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Creates the file uri that the camera writes the taken picture to.
     *
     * @return imageUri uri
     */
    final Uri createImageUri() {
        // From API 24 a fresh temp file is made under the public DCIM directory; below that only a
        // name under /DCIM on external storage is built, and the camera creates the file itself.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                imageUri = Uri.fromFile(createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM");
            // The directory is used if it exists or can be made; otherwise no new uri is built and
            // the earlier value is returned.
            if (dir.isDirectory() || dir.mkdir()) {
                // The file is not created here; Uri.fromFile only names it.
                File file = new File(dir, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                imageUri = Uri.fromFile(file);

            }
        }
        return imageUri;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filled each time it shows, as the name and pictures may have changed on another screen.
        NavDrawerEndData data = new NavDrawerEndData();
        data.setCustomerName(PreferenceHelper.getCustomerName(getContext()));
        data.setCustomerEmail(PreferenceHelper.getCustomerEmail(getContext()));
        loadBannerImage();
        loadProfileImage();
        binding.setData(data);
    }

    /**
     * This method inflates the fragment with image picker dialog
     */
    public void showImagePickerDialog() {
        // The click listener receives this same array, so it sees the entries in this order:
        // library, camera, cancel.
        final CharSequence[] items = { getString(StringResources.choose_from_library),
                getString(StringResources.camera_pick),
                getString(StringResources.cancel)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Only the title differs between the two targets; the items and their handler are the
        // same.
        if (editProfilePic) {
            builder.setTitle(getString(StringResources.add_profile_image));
        } else {
            builder.setTitle(getString(StringResources.add_banner_image));
        }
        builder.setItems(items, new ImagePickerClickListener(this, items));
        builder.show();
    }


    /**
     * This method handles banner image loading
     */
    public void loadBannerImage() {
        try {
            // A drawable in the primary colour serves as the placeholder and the stored dominant
            // colour is passed along too; any exception is only logged, and the view keeps what it
            // had.
            ImageLoader.loadImage(binding.bannerImage,
                    PreferenceHelper.getCustomerBannerImage(getContext(), null),
                    new ColorDrawable(getResources().getColor(ColorRes.colorPrimary)),
                    PreferenceHelper.getCustomerBannerImageDominantColor(getContext(), null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method handles profile image loading
     */
    public void loadProfileImage() {
        try {
            // The placeholder is set first so an older picture does not stay in the view when the
            // stored url is empty.
            binding.profileImage.setImageDrawable(getResources().getDrawable(DrawableResources.placeholder_customer_profile));
            // A null or empty stored url skips the load and leaves the placeholder.
            if (!TextUtils.isEmpty(PreferenceHelper.getCustomerProfileImage(getContext(), null)))
                ImageLoader.loadImage(binding.profileImage,
                        PreferenceHelper.getCustomerProfileImage(getContext(), null),
                        getResources().getDrawable(DrawableResources.placeholder_customer_profile),
                        PreferenceHelper.getCustomerProfileImageDominantColor(getContext(), null));
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the placeholder is put back.
            binding.profileImage.setImageDrawable(getResources().getDrawable(DrawableResources.placeholder_customer_profile));
        }
    }

    /**
     * <p>
     * DataBinding provide control to manage the action which triggers on click
     * in current context.
     * <p>
     * Implements View.OnClickListener to override onClick(View v) which get call
     * whenever user interact with the UI component.
     */
    @Override
    public void onClick(View v) {
        // Each edit button records which image it targets before the shared dialog opens.
        if (v.getId() == ViewIds.edit_profile_pic) {
            editProfilePic = true;
            showImagePickerDialog();
        } else if (v.getId() == ViewIds.edit_banner_image) {
            editProfilePic = false;
            showImagePickerDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.custom_nav_end_header_loggedin, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("DEBUG", "LoggedinLayoutFragment onViewCreated : " + view.getWidth());
        // Both edit buttons are routed to onClick above.
        binding.editProfilePic.setOnClickListener(this);
        binding.editBannerImage.setOnClickListener(this);
    }

    /**
     * This method rotates the input bitmap
     * @param srcBitmap Source Bitmap
     * @param degrees degrees to rotate bitmap
     * @return rotated bitmap
     */
    public static Bitmap rotateBitmap(Bitmap srcBitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap applies the rotation and places the result at the origin, so width and
        // height swap for 90 and 270 degrees: a 4000x3000 bitmap becomes 3000x4000. The final true
        // turns on filtering.
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(),
                matrix, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 1: picked from the library, 2: taken with the camera
            if (requestCode == 2 || requestCode == 1) {
                // A gallery pick returns its uri in the intent; a camera given EXTRA_OUTPUT may
                // return no data, so the uri made by createImageUri is used instead.
                if (data != null && data.getData() != null) {
                    uploadImage(data.getData());
                } else {
                    uploadImage(imageUri);
                }
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial or an empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The permission request code is reused as the activity request code, so
            // onActivityResult sees the same 1 or 2.
            if (requestCode == 2) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size photo to this uri; createImageUri also stores it
                // in imageUri for the no-data case in onActivityResult.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                startActivityForResult(cameraIntent, 2);
            } else if (requestCode == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The intent is wrapped in a chooser so the user picks which app selects the
                // image.
                startActivityForResult(Intent.createChooser(intent, getString(StringResources.select_file)), 1);
            }
        }
    }

    /**
     * Decodes the chosen image, corrects its orientation and uploads it
     * as profile or banner image.
     */

    public void uploadImage(Uri imageUri) {
        try {
            // The dialog can't be cancelled by the user, and the catch below dismisses it if
            // preparing the upload fails.
            progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
            progressDialog.setTitleText(getString(StringResources.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            Bitmap yourSelectedImage = null;
            // The parameter shadows the field. A file uri is decoded from its own path; any other
            // uri is resolved to a file path through the MediaStore data column.
            String picturePath = imageUri.getPath();
            if (!"file".equals(imageUri.getScheme())) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // loadInBackground runs the query on the calling thread and returns the cursor
                // directly; the path comes from the data column of the first row.
                Cursor cursor = new androidx.loader.content.CursorLoader(getContext(), imageUri, filePathColumn, null, null, null).loadInBackground();
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
                cursor.close();
             yourSelectedImage = BitmapFactory.decodeFile(picturePath);
            } else {
                yourSelectedImage = BitmapFactory.decodeFile(picturePath);
            }
            // EXIF orientation is read from the decoded file's path.
            Bitmap bitmap = correctImageOrientation(picturePath, yourSelectedImage);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Compresses to JPEG at quality 80. If decoding failed, bitmap is null and this call
            // throws, which sends control to the catch.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] byteArray = bos.toByteArray();
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), byteArray);
            // The part is named image, and its file name is the last segment of the original uri's
            // path, not of the resolved file path.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", new File(imageUri.getPath()).getName(), reqFile);
            RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(AlertHelper.getDeviceId()));
            // Display density is sent as text, for example 2.0 on a screen at twice the baseline
            // density.
            RequestBody scale = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
            // Both branches call the same API method; only the endpoint segment after index/ and
            // the callback differ, and the customer id ends the url.
            if (editProfilePic) {
                RetrofitClient.getClient().create(ApiInterface.class).uploadCustomerImagePic(RetrofitClient.getBaseUrl() + "appmp/index.php/apphttp/index/uploadprofilepic/customerId/" + PreferenceHelper.getCustomerId(getContext()), SessionHelper.getInstance().getAccessToken(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", body, deviceId, scale).enqueue(profilePicCallback);
            } else {
                RetrofitClient.getClient().create(ApiInterface.class).uploadCustomerImagePic(RetrofitClient.getBaseUrl() + "appmp/index.php/apphttp/index/uploadbannerpic/customerId/" + PreferenceHelper.getCustomerId(getContext()), SessionHelper.getInstance().getAccessToken(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", body, deviceId, scale).enqueue(bannerPicCallback);
            }
        } catch (Exception e) {
            // Any exception while preparing the request ends here, including a cursor with no row
            // or a file that can't be decoded.
            progressDialog.dismiss();
            Toast.makeText(getContext(), getString(StringResources.error_please_try_again), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * This methods corrects the orientation of bitmap with respect to the image taken from
     * camera or gallery
     *
     * @param photoPath  Path of the image
     * @param yourBitmap Bitmap
     * @return Corrected Bitmap
     */
    private Bitmap correctImageOrientation(String photoPath, Bitmap yourBitmap) {
        ExifInterface ei;
        Bitmap rotatedImage = yourBitmap;
        try {
            ei = new ExifInterface(photoPath);
            // A missing tag reads as ORIENTATION_UNDEFINED.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three plain rotations are handled; normal, mirrored, transposed and
            // undefined values return the bitmap unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotatedImage = yourBitmap;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedImage = rotateBitmap(yourBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedImage = rotateBitmap(yourBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedImage = rotateBitmap(yourBitmap, 270);
                    break;
            }
        } catch (IOException e) {
            // If the EXIF data can't be read, the bitmap is returned unrotated.
            e.printStackTrace();
        }
        return rotatedImage;
    }
}
