/*
 * Starts CameraSearchActivity for a result from the hosting activity, choosing product or text
 * detection through the selectedModel extra, then dismisses the dialog fragment that offered the
 * choice.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.activity.CameraSearchActivity;

public class CameraSearchPresenter {

    private Context context;
    private androidx.fragment.app.DialogFragment fragment;

    public CameraSearchPresenter(Context context, androidx.fragment.app.DialogFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Both openers use request code 1042, so the code alone does not tell which mode was picked;
     * the context must be an AppCompatActivity.
     */
    public void openProductDetection() {
        ((AppCompatActivity)context).startActivityForResult(
                new Intent(context, CameraSearchActivity.class).putExtra("selectedModel","Product Detection"),1042
        );
        fragment.dismiss();
    }

    public void openTextDetection() {

        ((AppCompatActivity)context).startActivityForResult(
                new Intent(context, CameraSearchActivity.class).putExtra("selectedModel","Text Detection"),
                1042
        );
        fragment.dismiss();
    }

}
