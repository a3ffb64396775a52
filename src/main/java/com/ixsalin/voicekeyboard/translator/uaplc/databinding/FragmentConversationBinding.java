/*
 * Inflates fragment_conversation and looks up its btnfrom and btnto views, flag images, name
 * texts, ad card, RecyclerView, empty text and two mic images once, in the constructor. There is
 * no bind() or one-argument inflate(), so the three-argument inflate() is the only way to get one.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

/** View binding of layout fragment_conversation, written by hand. */
public final class FragmentConversationBinding {
    private final LinearLayout root;
    /**
     * btnfrom and btnto are plain View fields, so any view type with those ids fits.
     */
    public final View btnfrom;
    public final View btnto;
    public final ImageView ivfromflag;
    public final ImageView tocountryflag;
    public final TextView tvfromcountryname;
    public final TextView tvtocountryname;
    public final CardView nativeAdContainerAd;
    public final RecyclerView rvConversation;
    public final TextView emptyView;
    public final ImageView ivmic;
    public final ImageView ivmic1;

    private FragmentConversationBinding(LinearLayout root) {
        this.root = root;
        // Each lookup searches the whole tree under root, and a missing id leaves its field null.
        btnfrom = root.findViewById(R.id.btnfrom);
        btnto = root.findViewById(R.id.btnto);
        ivfromflag = root.findViewById(R.id.ivfromflag);
        tocountryflag = root.findViewById(R.id.tocountryflag);
        tvfromcountryname = root.findViewById(R.id.tvfromcountryname);
        tvtocountryname = root.findViewById(R.id.tvtocountryname);
        nativeAdContainerAd = root.findViewById(R.id.nativeAdContainerAd);
        rvConversation = root.findViewById(R.id.rvConversation);
        emptyView = root.findViewById(R.id.emptyView);
        ivmic = root.findViewById(R.id.ivmic);
        ivmic1 = root.findViewById(R.id.ivmic1);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, then added by hand only when attachToParent is true,
        // which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast needs a LinearLayout root.
        return new FragmentConversationBinding((LinearLayout) view);
    }
}
