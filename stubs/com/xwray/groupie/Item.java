// Stand-in for Groupie's com.xwray.groupie.Item (com.github.lisawray.groupie, not served here):
// one RecyclerView row that names its layout and binds its own views.
package com.xwray.groupie;

public abstract class Item<VH extends GroupieViewHolder> {
    public abstract void bind(VH viewHolder, int position);

    public abstract int getLayout();
}
