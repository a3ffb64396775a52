/*
 * A click listener bound to one row's country. Kind 1 passes that country to the adapter's
 * countrySelectedListener, which is how a picker's onPick receives the tap.
 */
package handlers;

import android.view.View;

import app.translate.CountriesAdapter;
import app.translate.Country;

/** Row click of the country list: kind 1 hands the row's country to the adapter's listener. */
public final class ItemClickHandler implements View.OnClickListener {
    public final CountriesAdapter adapter;
    public final Country country;
    public final int kind;

    public ItemClickHandler(CountriesAdapter adapter, Country country, int kind) {
        this.adapter = adapter;
        this.country = country;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind ignores the click.
        if (kind == 1) {
            adapter.countrySelectedListener.invoke(country);
        }
    }
}
