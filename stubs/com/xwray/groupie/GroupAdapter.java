// Stand-in for Groupie's com.xwray.groupie.GroupAdapter (com.github.lisawray.groupie, not served
// here): a RecyclerView adapter over a flat list of Items, each row inflated from its layout.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item> items = new ArrayList<>();

    public void add(Item item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int layout) {
        // Unlike Groupie, where the item makes its own holder, every row here gets a plain
        // GroupieViewHolder over the inflated layout.
        return (VH) new GroupieViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        items.get(position).bind(holder, position);
    }
}
