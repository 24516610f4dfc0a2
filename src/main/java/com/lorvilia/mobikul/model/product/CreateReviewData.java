/*
 * Holds the fields of a product review form as a data-binding observable and decides whether the
 * form may be submitted. Each text setter marks its field valid when the new text is non-empty and
 * then notifies the binding, so each validated flag follows the last value passed to that setter.
 * isFormValidated checks nickname, summary and comment in that order, focusing the first failing
 * input in the ReviewFormFragment. It checks GDPR consent only after all three pass, showing a
 * warning dialog when consent is required but not given.
 */
package com.lorvilia.mobikul.model.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.ReviewFormFragment;
import com.lorvilia.mobikul.activity.NewProductActivity;

public class CreateReviewData extends BaseObservable {

    private String nickName;
    private String summary;
    private String comment;
    private String gdprReviewInformationData;
    private boolean gdprEnable;
    private boolean gdprDisplayOnReviewPages;
    /**
     * Set through a binding-aware setter, but consulted only when both GDPR flags are on.
     */
    private boolean agreeToGDPRAgreement;

    /**
     * The three validated flags are written by the matching text setters, but they also have
     * public setters, so a caller can change them independently of the text.
     */
    private boolean nickNameValidated;
    private boolean summaryValidated;
    private boolean commentValidated;

    public String getComment() {
        return comment;
    }

    public String getGdprReviewInformationData() {
        return gdprReviewInformationData;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    public boolean isCommentValidated() {
        return commentValidated;
    }

    /**
     * The context must be a NewProductActivity that holds a ReviewFormFragment tagged with its
     * simple class name; otherwise the cast fails or the fragment is null. The method returns at
     * the first failure, so one field gets focus per call: an empty nickname and an empty summary
     * focus only the nickname layout.
     */
    public boolean isFormValidated(Context context) {
        ReviewFormFragment fragment = (ReviewFormFragment) ((NewProductActivity) context).getSupportFragmentManager().findFragmentByTag(ReviewFormFragment.class.getSimpleName());
        if (!isNickNameValidated()) {
            fragment.getBinding().nickNameLayout.requestFocus();
            return false;
        }
        if (!isSummaryValidated()) {
            fragment.getBinding().summaryLayout.requestFocus();
            return false;
        }
        if (!isCommentValidated()) {
            fragment.getBinding().commentLayout.requestFocus();
            return false;
        }
        // Consent is demanded only when GDPR is enabled and shown on review pages; with gdprEnable
        // true but gdprDisplayOnReviewPages false, an unchecked agreement still passes.
        if (isGdprEnable() && isGdprDisplayOnReviewPages() && !agreeToGDPRAgreement) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText("");
            sweetAlertDialog.setContentText(context.getString(StringResources.please_agree_to_terms_and_conditions_to_continue_further));
            sweetAlertDialog.setConfirmText(context.getString(StringResources.ok));
            sweetAlertDialog.show();
            ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);    // to increase height of content text

            // The confirm button is restyled after show(). Its height comes from a dimension
            // resource while its width wraps its content, and the margins and padding are raw
            // pixel values.
            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(DimenRes.contextual_icon_dimens));
            linearLayoutParam.setMargins(15, 5, 15, 5);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(linearLayoutParam); //Setting margins for OK button
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));

            return false;
        }
        return true;
    }

    public boolean isGdprDisplayOnReviewPages() {
        return gdprDisplayOnReviewPages;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public boolean isNickNameValidated() {
        return nickNameValidated;
    }

    public boolean isSummaryValidated() {
        return summaryValidated;
    }

    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(BindingFieldIds.agreeToGDPRAgreement);
    }

    /**
     * isEmpty is called before the assignment, so a null comment throws NullPointerException.
     * Whitespace-only text counts as valid.
     */
    public void setComment(String comment) {
        setCommentValidated(!comment.isEmpty());
        this.comment = comment;
        notifyPropertyChanged(BindingFieldIds.comment);
    }

    public void setCommentValidated(boolean commentValidated) {
        this.commentValidated = commentValidated;
    }

    /**
     * Unlike the text setters, the GDPR setters do not call notifyPropertyChanged, so bound views
     * are not refreshed by them.
     */
    public void setGdprDisplayOnReviewPages(boolean gdprDisplayOnReviewPages) {
        this.gdprDisplayOnReviewPages = gdprDisplayOnReviewPages;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public void setGdprReviewInformationData(String gdprReviewInformationData) {
        this.gdprReviewInformationData = gdprReviewInformationData;
    }

    public void setNickName(String nickName) {
        setNickNameValidated(!nickName.isEmpty());
        this.nickName = nickName;
        notifyPropertyChanged(BindingFieldIds.nickName);
    }

    public void setNickNameValidated(boolean nickNameValidated) {
        this.nickNameValidated = nickNameValidated;
    }

    public void setSummary(String summary) {
        setSummaryValidated(!summary.isEmpty());
        this.summary = summary;
        notifyPropertyChanged(BindingFieldIds.summary);
    }

    public void setSummaryValidated(boolean summaryValidated) {
        this.summaryValidated = summaryValidated;
    }
}
