/*
 * Handles a tap in the image source chooser of ProfileImageFragment, matching the tapped entry by
 * its text against the localized library, camera and cancel strings. When the permission is
 * granted it starts the gallery picker with request code 1 or the camera with request code 2. When
 * it is missing, it asks for the permission with the same code on Android 6.0 and later, and does
 * nothing on older versions.
 */
package com.lorvilia.mobikul.account;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import com.lorvilia.mobikul.StringResources;

class ImagePickerClickListener implements DialogInterface.OnClickListener {

    final ProfileImageFragment fragment;
    final CharSequence[] items;

    ImagePickerClickListener(ProfileImageFragment fragment, CharSequence[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Entries are compared by text, so items must hold exactly these localized strings for any
        // branch to run.
        if (items[item].equals(fragment.getString(StringResources.choose_from_library))) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(StringResources.select_file)), 1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else if (items[item].equals(fragment.getString(StringResources.camera_pick))) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to the URI the fragment creates, so the result is
                // read from that URI and not from the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.createImageUri());
                fragment.startActivityForResult(intent, 2);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both storage write and camera permission are needed, so both are asked for in
                // one request.
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
            }
        } else if (items[item].equals(fragment.getString(StringResources.cancel))) {
            dialog.dismiss();
        }
    }
}
