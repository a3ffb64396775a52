/*
 * Feeds a RecyclerView of themes from a list the caller fills. Each row is inflated from
 * theme_item and shows the theme's background drawable, looked up by its name. The row shows its
 * mark only when the item is selected. A tap hands that row's item to the listener, which decides
 * what selecting it means.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsalin.voicekeyboard.translator.uaplc.R
import theme.ThemeItem
import theme.ThemeSelectionListener

/** One row per theme: its background as preview and a mark on the chosen one; a click picks it. */
class ThemeAdapter(val context: Context, val listener: ThemeSelectionListener) :
    RecyclerView.Adapter<ThemeAdapter.Holder>() {
    /**
     * Callers fill or replace this list. The adapter never calls a notify method itself, so a
     * change shows only after the caller notifies it.
     */
    var items: ArrayList<ThemeItem> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val preview = view.findViewById<View>(R.id.ivThemePreview) as ImageView
        val mark = view.findViewById<View>(R.id.ivThemeSelected) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // getIdentifier turns the background name into a drawable id at bind time. It yields 0
        // when no drawable has that name.
        holder.preview.setImageResource(
            context.resources.getIdentifier(item.background, "drawable", context.packageName))
        // Both states are set because holders are reused; otherwise a recycled row would keep the
        // previous theme's mark.
        holder.mark.visibility = if (item.selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onThemeSelected(item) }
    }
}
