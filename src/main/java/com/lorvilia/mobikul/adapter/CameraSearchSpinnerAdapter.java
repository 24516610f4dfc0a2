/*
 * Shows a list of text labels in a RecyclerView, one inflated row per label. Each bind writes the
 * label text into the row's label view and attaches a CameraSearchClickListener that holds this
 * adapter and the row position. A tap then reaches the activity through the adapter's shared
 * context field. The label list is kept by reference, so callers that change it must notify the
 * adapter themselves.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.ViewIds;

import java.util.List;

public class CameraSearchSpinnerAdapter extends RecyclerView.Adapter<CameraSearchSpinnerAdapter.CameraSearchViewHolder> {

    /**
     * Left package-private so CameraSearchClickListener can read it and cast it to the activity
     * when a label is tapped.
     */
    Context context;

    private List<String> labels;

    public CameraSearchSpinnerAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public CameraSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.camera_simple_spinner_item, parent, false);
        return new CameraSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraSearchViewHolder holder, int i) {
        ((TextView) (holder.itemView.findViewById(ViewIds.label_tv)))
                .setText(labels.get(i));
        // The listener captures the bind-time position; because a recycled row gets a new listener
        // on each bind, a tap always reports the position of the label currently shown there.
        holder.itemView.findViewById(ViewIds.label_tv).setOnClickListener(new CameraSearchClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public class CameraSearchViewHolder extends RecyclerView.ViewHolder {

        public CameraSearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
