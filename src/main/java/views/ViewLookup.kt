/*
 * Searches a view tree by id and is callable from Java through @JvmStatic. Each child is checked
 * before its own subtree. A root that is not a ViewGroup, or a tree with no match, gives null.
 */
package views

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    /** The first view with [id] under [root] (depth first, root's children only), or null. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            val found = if (child.id == id) child else findChildViewById(child, id)
            if (found != null) return found
        }
        return null
    }
}
