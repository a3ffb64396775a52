// Stand-in for Groupie's com.xwray.groupie.GroupieViewHolder (com.github.lisawray.groupie, not
// served here): a plain view holder for an Item's row.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View itemView) {
        super(itemView);
    }
}
