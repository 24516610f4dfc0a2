/*
 * Shows a category's child categories in a vertical list. onCreate reads the SubCategory from the
 * "subcategoryData" extra and finishes at once if it is missing or has no children. Otherwise each
 * child that has children of its own gets an "All <name>" entry at the front of its list, and the
 * category itself gets one at the front of the top list. That top list is then handed to a
 * CategoryAdapter.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.adapter.CategoryAdapter;
import com.lorvilia.mobikul.binding.SubCategoryActivityBinding;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public class SubCategoryActivity extends BaseActivity {


    private SubCategoryActivityBinding binding;
    private SubCategory subCategory;



    // Prepends an "All ..." entry to every child category that has children of its own
    private void addAllChildCategories(){
        // The new entries go into grandchild lists, not into the list being looped over, so the
        // loop's bounds stay fixed.
        for (int i = 0 ; i<subCategory.getChildren().size() ; i++){
            if (subCategory.getChildren().get(i).getChildren().size()>0){
                SubCategory sub = new SubCategory();
                sub.setCategoryId(subCategory.getChildren().get(i).getCategoryId());
                // For a child named Shoes, the new first entry is "All Shoes" and carries the
                // child's own category id.
                sub.setName(getString(StringResources.all) +" "+ subCategory.getChildren().get(i).getName());
                sub.setIsActive(subCategory.getChildren().get(i).getIsActive());
                sub.setPosition(subCategory.getChildren().get(i).getPosition());
                sub.setLevel(subCategory.getChildren().get(i).getLevel());
                sub.setChildren(new SubCategoryArrayList(this));
                subCategory.getChildren().get(i).getChildren().add(0,sub);
            }

        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_sub_category);
        showBackButton(true);
        if (getIntent().hasExtra("subcategoryData")){
            subCategory = getIntent().getExtras().getParcelable("subcategoryData");
            if (subCategory != null && subCategory.getChildren() != null && subCategory.getChildren().size()>0){
                setActionbarTitle(subCategory.getName());
                // This runs before the top-level "All" entry is inserted, so the loop never visits
                // that entry.
                addAllChildCategories();
                final SubCategory sub = new SubCategory();
                sub.setCategoryId(subCategory.getCategoryId());
                sub.setName(getString(StringResources.all) +" "+ subCategory.getName());
                sub.setIsActive(String.valueOf(subCategory.getIsActive()));
                sub.setPosition(subCategory.getPosition());
                sub.setLevel(subCategory.getLevel());
                sub.setChildren(new SubCategoryList(this));
                // Inserting at index 0 makes the "All <category>" row the first item shown.
                subCategory.getChildren().add(0,sub);


                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                // The adapter is given the list that was just modified, so both kinds of inserted
                // rows appear.
                binding.recyclerView.setAdapter(new CategoryAdapter(this, subCategory.getChildren()));
            }else {
                finish();
            }
        }else {
            finish();
        }
    }
}
