/*
 * RecyclerView adapter listing Country entries with name and flag image. setCountries replaces the
 * list, sorts it by name and refreshes the view. onCreateViewHolder inflates a row and also
 * records the parent's Context, which onBindViewHolder needs to load the flag, so binding depends
 * on a holder having been created first. Each row's click goes to an ItemClickHandler built with
 * the adapter and that row's Country.
 */
package app.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.ArrayList;

import handlers.ItemClickHandler;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountriesAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; setCountries copies into it, so later changes to the caller's list do
     * not show up here.
     */
    public final ArrayList<Country> countries;
    /**
     * Null until the first onCreateViewHolder call.
     */
    public Context context;
    public final Function1<Country, Unit> countrySelectedListener;

    public CountriesAdapter(Function1<? super Country, Unit> onCountrySelected) {
        // Unchecked cast to store the callback with a concrete type parameter.
        this.countrySelectedListener = (Function1<Country, Unit>) onCountrySelected;
        this.countries = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Object object = this.countries.get(position);
        Country country = (Country) object;
        holder.countryNameView.setText(country.countryName);
        Context context = this.context;
        // Throws Kotlin's uninitialized-property exception if binding runs before any holder was
        // created.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Loads the flag drawable into the row.
        Glide.with(context).load(country.arImage).into(holder.flagImage);
        // A fresh handler per bind, so a recycled row refers to the Country bound last.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, country, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.countriesrvitem, viewGroup, false);
        return new CountryViewHolder(view);
    }

    public final void setCountries(ArrayList<Country> list) {
        this.countries.clear();
        this.countries.addAll(list);
        ArrayList<Country> countries = this.countries;
        if (countries.size() > 1) {
            // Sorted only when there are at least two entries; for example Spain, France becomes
            // France, Spain.
            CollectionsKt.sortWith(countries, new CountryNameComparator<>());
        }
        // Redraws every row, since the whole list may have changed.
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the flag ImageView and name TextView once per row so binding avoids repeated
     * findViewById calls.
     */
    public static final class CountryViewHolder
    extends RecyclerView.ViewHolder {
        public final ImageView flagImage;
        public final TextView countryNameView;

        public CountryViewHolder(View view) {
            super(view);
            View flagView = view.findViewById(R.id.ivcountryflag);
            this.flagImage = (ImageView)flagView;
            View nameView = view.findViewById(R.id.tvcountryname);
            this.countryNameView = (TextView)nameView;
        }
    }
}
