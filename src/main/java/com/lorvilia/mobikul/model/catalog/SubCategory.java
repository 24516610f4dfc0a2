/*
 * Holds one node of the category tree, read by Gson with its children nested under the same type,
 * and passed between screens as a Parcelable or through Java serialization. writeToParcel writes
 * the node's fields and then its children list, and each child writes itself the same way, so the
 * whole subtree is flattened depth first. The Parcel constructor rebuilds it through this class's
 * CREATOR in that order. Setters let code build or edit nodes directly.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of the drawer with its sub-categories; a leaf has no children.
 */
public class SubCategory implements Parcelable, Serializable {

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("isActive")
    @Expose
    private String isActive;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("level")
    @Expose
    private int level;

    /**
     * A leaf has an empty list, not null, when the key is absent, since the public no-arg
     * constructor runs this initializer.
     */
    @SerializedName("children")
    @Expose
    private ArrayList<SubCategory> children = new ArrayList<>();

    public SubCategory() {
    }

    /**
     * Take a root with two children that each have one child: this reads the root's five fields,
     * then a list of two, and each of those two reads its own list of one.
     */
    protected SubCategory(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        isActive = in.readString();
        position = in.readInt();
        level = in.readInt();
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeString(isActive);
        dest.writeInt(position);
        dest.writeInt(level);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<SubCategory> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<SubCategory> children) {
        this.children = children;
    }
}
