/*
 * Adapter for a list whose items choose their own layouts. The Builder maps each view type to a
 * layout id. onCreateViewHolder inflates the layout mapped to the requested type. onBindViewHolder
 * passes the inflated view to the item's own bind. Before setItems is called the list counts as
 * empty, so nothing is created or bound.
 */
package com.torbelor.buguabase.ui;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class BuguaRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the builder, which keeps the inflater and the type-to-layout map.
     */
    private final Builder builder;
    private List<IBuguaListItem> items;

    private BuguaRecyclerViewAdapter(Builder builder) {
        this.builder = builder;
    }

    public void setItems(List<IBuguaListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray gives 0 for a view type that addViewType never registered, so every type
        // returned by an item's getViewType must be added to the builder first.
        return new RecyclerView.ViewHolder(builder.inflater.inflate(builder.layouts.get(viewType), parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Builder {

        private final LayoutInflater inflater;
        private final SparseIntArray layouts = new SparseIntArray();

        public Builder(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        /**
         * Registering the same view type twice keeps only the last layout id.
         */
        public Builder addViewType(int viewType, int layoutId, int variableId) {
            layouts.put(viewType, layoutId);
            return this;
        }

        public BuguaRecyclerViewAdapter build() {
            return new BuguaRecyclerViewAdapter(this);
        }
    }
}
