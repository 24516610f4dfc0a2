/*
 * Shows one CMS page. It reads the page id from the intent, blocks the screen with a progress
 * dialog that cannot be dismissed, and queues the page request with the current auth key. The
 * reply goes to cmsPageCallback.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ActivityCmspageDetailsBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * <h1>CMSPageDetailsActivity</h1>
 * Shows the CMS page whose id comes in the "identifier" extra; CmsPageCallback fills it.
 */
public class CMSPageDetailsActivity extends BaseActivity {

    ActivityCmspageDetailsBinding binding;
    int pageId;
    /**
     * Built with the activity at construction, so it exists before onCreate queues the request.
     */
    final Callback<CMSPageDataResponse> cmsPageCallback = new CmsPageCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_cmspage_details);
        showBackButton(true);
        // A missing extra gives 0, and 0 is then sent as the page id.
        pageId = getIntent().getIntExtra("identifier", 0);
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        // Shown before the request is queued, so the page cannot be used while it loads.
        mSweetAlertDialog.show();
        RetrofitClient.getClient().create(ApiInterface.class)
                .getCMSPageData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", pageId)
                .enqueue(cmsPageCallback);
    }
}
