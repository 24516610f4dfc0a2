/*
 * Backs a review form with three ratings and three text inputs; each text setter recomputes a
 * non-empty flag for its text and notifies observers. isFormValidated checks the ratings first and
 * then the nick name, summary and comment flags in that order. It shows a snackbar for a zero
 * rating, or focuses the first empty input on the write fragment it finds by tag.
 */
package com.lorvilia.mobikulmp.model;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;

import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikulMP.R;
import app.seller.fragment.SellerReviewWriteFragment;

public class ReviewFormModel extends BaseObservable {
    
    /**
     * Ratings start at 1, so the zero check in isFormValidated only fails after a setter has
     * stored 0.
     */
    private int rating1 = 1, rating2 = 1, rating3 = 1;
    /**
     * All flags start false, so a form whose text setters were never called fails at the nick name
     * check.
     */
    private boolean nickNameValidated, summaryValidated, commentValidated, displayError;
    private String nickName = "", summary = "", comment = "";
    
    private void setCommentValidated(boolean commentValidated) {
        this.commentValidated = commentValidated;
        notifyPropertyChanged(121);
    }
    
    private void setNickNameValidated(boolean nickNameValidated) {
        this.nickNameValidated = nickNameValidated;
        notifyPropertyChanged(123);
    }
    
    private void setSummaryValidated(boolean summaryValidated) {
        this.summaryValidated = summaryValidated;
        notifyPropertyChanged(133);
    }
    
    public int getRating1() {
        return rating1;
    }
    
    public int getRating3() {
        return rating3;
    }
    
    public int getRating2() {
        return rating2;
    }
    
    public String getComment() {
        return comment;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public boolean isCommentValidated() {
        return commentValidated;
    }
    
    public boolean isDisplayError() {
        return displayError;
    }
    
    /**
     * context must be an AppCompatActivity whose fragment manager holds a
     * SellerReviewWriteFragment tagged with its simple class name, and the cast runs before any
     * check. Example: nick name "Ann", summary "", comment "Good" and ratings 4, 5, 3 focus
     * summaryInput and return false, leaving the comment unchecked.
     */
    public boolean isFormValidated(Context context) {
        SellerReviewWriteFragment fragment = (SellerReviewWriteFragment) ((AppCompatActivity) context).getSupportFragmentManager()
                .findFragmentByTag(SellerReviewWriteFragment.class.getSimpleName());
        if (getRating1() == 0 || getRating2() == 0 || getRating3() == 0) {
            SnackbarUtils.makeSnackbar((Activity) context, R.string.alert_please_select_one_of_each_rating).show();
            return false;
        }
        if (!isNickNameValidated()) {
            fragment.binding.nickNameInput.requestFocus();
            return false;
        }
        if (!isSummaryValidated()) {
            fragment.binding.summaryInput.requestFocus();
            return false;
        }
        if (!isCommentValidated()) {
            fragment.binding.commentInput.requestFocus();
            return false;
        }
        return true;
    }
    
    public boolean isNickNameValidated() {
        return nickNameValidated;
    }
    
    public boolean isSummaryValidated() {
        return summaryValidated;
    }
    
    /**
     * comment must be non-null; the flag is updated and observers notified before the field is
     * assigned, and setNickName and setSummary follow the same order.
     */
    public void setComment(String comment) {
        setCommentValidated(!comment.isEmpty());
        this.comment = comment;
    }
    
    /**
     * Only stored and announced to observers; isFormValidated neither reads nor sets it.
     */
    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(73);
    }
    
    public void setNickName(String nickName) {
        setNickNameValidated(!nickName.isEmpty());
        this.nickName = nickName;
    }
    
    public void setSummary(String summary) {
        setSummaryValidated(!summary.isEmpty());
        this.summary = summary;
    }
    
    public void setRating1(int rating1) {
        this.rating1 = rating1;
    }
    
    public void setRating3(int rating3) {
        this.rating3 = rating3;
    }
    
    public void setRating2(int rating2) {
        this.rating2 = rating2;
    }
}
