/*
 * Turns a tap in the image-source dialog into a gallery pick, a camera capture or a dismissal,
 * choosing the branch by comparing the tapped label with the activity's localized strings. Both
 * actions check runtime permissions first and ask for any that are missing, reusing the same
 * request code as the matching activity result: 1 for the gallery and 2 for the camera.
 */
package com.lorvilia.mobikul.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.lorvilia.mobikul.StringResources;

/**
 * The labels must be the same localized strings checked in onClick; a label that matches none of
 * them does nothing.
 */
class ImagePickerDialogListener implements DialogInterface.OnClickListener {

  final CustomerDashboardActivity activity;
  final CharSequence[] options;

  ImagePickerDialogListener(final CustomerDashboardActivity activity, final CharSequence[] options) {
    this.activity = activity;
    this.options = options;
  }


  @Override
  public void onClick(DialogInterface dialog, int item) {
    // The tapped option is matched by text, so a change to a string resource or to the dialog's
    // option list must be made in both places.
    if (options[item].equals(activity.getString(StringResources.choose_from_library))) {
      if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(StringResources.select_file)),
                1);
      } else {
        // Runtime permissions exist only from API 23 (M); below that a missing permission means
        // the tap silently does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          final String[] requestCode = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
          activity.requestPermissions(requestCode, 1);
        }
      }
    } else if (options[item].equals(activity.getString(StringResources.camera_pick))) {
      if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo is written to the URI supplied by the activity rather than returned as a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.prepareCaptureUri());
        activity.startActivityForResult(intent, 2);
      } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Both permissions are requested together, because the capture branch needs storage
          // write and camera access at once.
          final String[] requestCode = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
          activity.requestPermissions(requestCode, 2);
        }
      }
    } else if (options[item].equals(activity.getString(StringResources.cancel))) {
      dialog.dismiss();
    }
  }
}
