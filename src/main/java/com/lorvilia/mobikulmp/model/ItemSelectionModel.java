/*
 * Holds a selection over a list of StatusLabel entries, together with an order id, a status text
 * and a status message, for data binding. Every setter except setItems calls notifyPropertyChanged
 * so bound views refresh, and reset clears the strings and the index through those same setters.
 * Parcelling carries only the three strings and the index, so an instance rebuilt from a Parcel
 * has no context and no items.
 */
package com.lorvilia.mobikulmp.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class ItemSelectionModel extends BaseObservable implements Parcelable {
    
    public static final Creator<ItemSelectionModel> CREATOR = new Creator<ItemSelectionModel>() {
        @Override
        public ItemSelectionModel createFromParcel(Parcel source) {
            return new ItemSelectionModel(source);
        }
        
        @Override
        public ItemSelectionModel[] newArray(int size) {
            return new ItemSelectionModel[size];
        }
    };
    private Context context;
    private String orderId = "";
    private String statusText = "";
    private String statusMessage = "";
    private int selectedIndex;
    private ArrayList<StatusLabel> items;
    
    public ItemSelectionModel(Context context) {
        this.context = context;

    }
    
    public String getStatusText() {
        return statusText;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
        notifyPropertyChanged(4);
    }
    
    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        notifyPropertyChanged(127);
    }
    
    public String getStatusMessage() {
        return statusMessage;
    }
    
    public void reset() {
        setOrderId("");
        setStatusText("");
        setStatusMessage("");
        setSelectedIndex(0);
    }
    
    public String getOrderId() {
        return orderId;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping two
        // strings would silently swap their values on restore.
        dest.writeString(this.orderId);
        dest.writeString(this.statusText);
        dest.writeString(this.statusMessage);
        dest.writeInt(this.selectedIndex);
    }
    
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyPropertyChanged(131);
    }
    
    /**
     * Returns the status of the item at selectedIndex, or an empty string while items is null, as
     * after unparcelling; when items is set, selectedIndex must be a valid index into it.
     */
    public String getCurrentItemTitle() {
        return items == null ? "" : items.get(getSelectedIndex())
                .getStatus();
    }
    
    public int getSelectedIndex() {
        return selectedIndex;
    }
    
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyPropertyChanged(132);
    }
    
    public void setItems(ArrayList<StatusLabel> items) {
        this.items = items;
    }

    private ItemSelectionModel(Parcel in) {
        this.orderId = in.readString();
        this.statusText = in.readString();
        this.statusMessage = in.readString();
        this.selectedIndex = in.readInt();
    }
}
