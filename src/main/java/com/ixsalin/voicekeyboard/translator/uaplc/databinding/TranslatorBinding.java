/*
 * A hand-written view binding for the translator layout. The static inflate method inflates the
 * layout and optionally adds it to a parent. The private constructor then looks up every child
 * view once, so callers such as Translator reach views through fields rather than repeated
 * lookups. getRoot returns the LinearLayout that the screen hands back as its view.
 */
package com.ixsalin.voicekeyboard.translator.uaplc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsalin.voicekeyboard.translator.uaplc.R;

/** View binding of layout translator, written by hand. */
public final class TranslatorBinding {
    /**
     * The inflated layout's top view; inflate casts it to LinearLayout, so the layout's root
     * element must be one or the cast throws ClassCastException.
     */
    private final LinearLayout root;
    public final View btnfrom;
    public final View btnto;
    public final ImageView ivfromflag;
    public final ImageView ivtoflag;
    public final TextView tvfromcountryname;
    public final TextView tvtocountryname;
    public final EditText inputText;
    public final View btnMic;
    public final View btnTranslate;
    public final LottieAnimationView loadingAnimation;
    public final View outputLayout;
    public final TextView tvtranslatedtext;
    public final View outputControls;
    public final View outputOptions;
    public final View btnShare;

    private TranslatorBinding(LinearLayout root) {
        this.root = root;
        // Each lookup searches only below root; an id the layout lacks leaves its field null
        // rather than failing here.
        btnfrom = root.findViewById(R.id.btnfrom);
        btnto = root.findViewById(R.id.btnto);
        ivfromflag = root.findViewById(R.id.ivfromflag);
        ivtoflag = root.findViewById(R.id.ivtoflag);
        tvfromcountryname = root.findViewById(R.id.tvfromcountryname);
        tvtocountryname = root.findViewById(R.id.tvtocountryname);
        inputText = root.findViewById(R.id.inputText);
        btnMic = root.findViewById(R.id.btnMic);
        btnTranslate = root.findViewById(R.id.btnTranslate);
        loadingAnimation = root.findViewById(R.id.loadingAnimation);
        outputLayout = root.findViewById(R.id.outputLayout);
        tvtranslatedtext = root.findViewById(R.id.tvtranslatedtext);
        outputControls = root.findViewById(R.id.outputControls);
        outputOptions = root.findViewById(R.id.outputOptions);
        btnShare = root.findViewById(R.id.btnShare);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and adds the view afterwards; passing parent still lets the
     * inflater build layout params suited to that parent. attachToParent true needs a non-null
     * parent.
     */
    public static TranslatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.translator, parent, false);
        if (attachToParent) {
            // Adding here rather than through inflate keeps the returned view the layout's own
            // root, which the LinearLayout cast below relies on.
            parent.addView(view);
        }
        return new TranslatorBinding((LinearLayout) view);
    }
}
