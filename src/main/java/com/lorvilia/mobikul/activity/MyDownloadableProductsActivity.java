/*
 * Shows the signed-in customer's downloadable products, and acts as the Retrofit callback for its
 * own list request. loadDownloads shows a blocking progress dialog and requests page 1. onResponse
 * either repeats the request when the server reports an expired key, shows an empty-state
 * fragment, or fills the RecyclerView with an OrderAdapter. A storage-permission result with code
 * 2001 starts a download using values held in DownloadableProductHandler's static fields.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.adapter.OrderAdapter;
import com.lorvilia.mobikul.binding.MyDownloadableProductsBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.DownloadableProductHandler;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDownloadableProductsActivity extends BaseActivity implements Callback<DownloadableProductListData> {
  /**
   * Never changed here, so only the first page is ever requested.
   */
  private int page = 1;
  private MyDownloadableProductsBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, LayoutRes.activity_my_downloadable_products);

    showBackButton(true);
    setActionbarTitle(getString(StringResources.title_activity_my_downloadable_product));
    loadDownloads();
  }

  private void loadDownloads() {
    // The dialog cannot be cancelled, so it stays up until onResponse or onFailure dismisses it.
    mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
    mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
    mSweetAlertDialog.setCancelable(false);
    mSweetAlertDialog.show();

    RetrofitClient
            .getClient()
            .create(ApiInterface.class)
            .getMyDownloadsList(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(this), page)
            .enqueue(this);
  }

  @Override
  public void onFailure(Call<DownloadableProductListData> call, Throwable t) {
    t.printStackTrace();
    mSweetAlertDialog.dismiss();
    ErrorHandler.handleError(t, this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only a granted first permission triggers the download; a denial or empty result does
    // nothing.
    if (requestCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      DownloadHelper.downloadFile(this, DownloadableProductHandler.downloadUrl, DownloadableProductHandler.fileName, DownloadableProductHandler.mimeType);
    }
  }

  @Override
  public void onResponse(Call<DownloadableProductListData> call, Response<DownloadableProductListData> response) {
    // A missing body, for example from an HTTP 500, is sent through onFailure as an exception like
    // "HTTP 500", so the dialog is dismissed and the error handled in one place.
    if (response.body() == null) {
      onFailure(call, new Exception("HTTP " + response.code()));
      return;
    }
    // response code 3: the auth key expired, repeat the request with the refreshed key
    if (response.body().getResponseCode() == 3) {
      // The progress dialog stays open during the retry, and each later code-3 reply sends yet
      // another request.
      RetrofitClient
              .getClient()
              .create(ApiInterface.class)
              .getMyDownloadsList(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(this), page)
              .enqueue(this);
    } else {
      // The server returns a key with each reply, and it is stored for the next call.
      SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());

      // A null list and an empty list are both treated as having no downloads.
      if (response.body().getDownloadsList() == null || response.body().getDownloadsList().size() == 0) {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The empty-state fragment replaces the whole content view, covering the list layout.
        ft.replace(android.R.id.content, EmptyFragment.newInstance(DrawableResources.ic_vector_empty_downloadable_products,
                getString(StringResources.empty_downloadable_product),
                getString(StringResources.start_shopping_and_download_your_products_from_here)), EmptyFragment.class.getSimpleName());
        // The reply can arrive after the activity has saved its state, when a plain commit() would
        // throw IllegalStateException.
        ft.commitAllowingStateLoss();
      } else {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new OrderAdapter(this, response.body().getDownloadsList()));
      }
      mSweetAlertDialog.dismiss();
    }
  }
}
