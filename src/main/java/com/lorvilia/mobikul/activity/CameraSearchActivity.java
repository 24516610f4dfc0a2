/*
 * Turns a typed description into search labels and returns the label the user picks. A tap on
 * detect clears the shown labels and everything SearchHelper has found. performSearch then runs
 * detection on the scene text, using the model named in the selectedModel extra, and fills
 * results, which the list adapter shows directly. onLabelSelected closes the screen with the
 * chosen label.
 */
package com.lorvilia.mobikul.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CameraSearchSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: camera search needs a camera and on-device recognition (product and text detection),
 * hosts this build does not have. This plain screen stands in for them: the scene the camera would
 * see is typed into a text field, and "detection" turns it into labels (whole lines for "Product
 * Detection", single words for "Text Detection", as chosen by the selectedModel extra). There is
 * no flash to switch (flashController stays null); the flash switch only runs the search again.
 * Tapping a label ends the screen with RESULT_OK and the label as the "query" extra.
 */
public class CameraSearchActivity extends BaseActivity {

    /**
     * The camera preview's flash control. There is no camera here, so it stays null.
     */
    interface FlashController {
        void setFlashMode(int mode);
    }

    FlashController flashController;
    CameraSearchViews binding;
    /**
     * The adapter holds this same list, so it is only cleared and added to, never replaced, and
     * each change is followed by notifyDataSetChanged.
     */
    final List<String> results = new ArrayList<>();
    final SearchHelper searchHelper = new SearchHelper();
    private String selectedModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_camera_search);
        // A missing extra leaves selectedModel null, and detect then splits by lines as for
        // product detection.
        selectedModel = getIntent().getStringExtra("selectedModel");
        setActionbarTitle(selectedModel);
        binding = new CameraSearchViews(findViewById(android.R.id.content));
        binding.labelList.setLayoutManager(new LinearLayoutManager(this));
        binding.labelList.setAdapter(new CameraSearchSpinnerAdapter(this, results));
        ((CompoundButton) findViewById(R.id.flash_switch)).setOnCheckedChangeListener(new CameraSearchCheckedListener(this));
        findViewById(R.id.detect_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists are emptied before searching. detect returns everything found since
                // the last clearResults, and performSearch adds it to results instead of replacing
                // them.
                binding.reset();
                results.clear();
                searchHelper.clearResults();
                performSearch();
            }
        });
    }

    /**
     * Runs detection on the current scene and shows what it found.
     */
    void performSearch() {
        results.addAll(searchHelper.detect(binding.sceneText.getText().toString(), selectedModel));
        binding.labelList.getAdapter().notifyDataSetChanged();
        // An empty scene, or one made only of blanks, finds nothing, and the empty text is shown.
        binding.emptyText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the chosen label back to the screen that opened this one.
     */
    public void onLabelSelected(int position) {
        Intent data = new Intent();
        // position comes from the adapter, which shows results, so it indexes this same list.
        data.putExtra(SearchManager.QUERY, results.get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The screen's views; reset() clears what the last detection showed.
     */
    static class CameraSearchViews {
        final EditText sceneText;
        final RecyclerView labelList;
        final TextView emptyText;

        CameraSearchViews(View root) {
            sceneText = root.findViewById(R.id.scene_text);
            labelList = root.findViewById(R.id.labels_recycler_view);
            emptyText = root.findViewById(R.id.empty_text);
        }

        void reset() {
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Stands in for the recognizer: product detection reports each non-empty line of the scene,
     * text detection each word. It keeps what it found until cleared.
     */
    static class SearchHelper {
        private final List<String> found = new ArrayList<>();

        List<String> detect(String scene, String model) {
            // Any model other than "Text Detection", null included, splits by lines. For "red
            // shoe\nred shoe\nbag", product detection finds "red shoe" and "bag", and text
            // detection finds "red", "shoe" and "bag".
            String[] parts = "Text Detection".equals(model) ? scene.split("\\s+") : scene.split("\\n");
            for (String part : parts) {
                // Parts are trimmed before they are compared, so blank parts, the empty first part
                // left by leading whitespace, and repeats are all dropped.
                if (!part.trim().isEmpty() && !found.contains(part.trim())) {
                    found.add(part.trim());
                }
            }
            // A copy is returned, so the caller's list and found stay separate.
            return new ArrayList<>(found);
        }

        void clearResults() {
            found.clear();
        }
    }
}
