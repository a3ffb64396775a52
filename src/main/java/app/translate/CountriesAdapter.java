package app.translate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalin.voicekeyboard.translator.uaplc.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import handlers.ItemClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists countries sorted by name, binding each row's flag and name and attaching a click handler
 * that carries the row's country.
 */
public final class CountriesAdapter extends RecyclerView.Adapter {
    public final ArrayList<Country> countries;
    public Context context;
    public final Function1<Country, Unit> countrySelectedListener;

    public CountriesAdapter(Function1<? super Country, Unit> function) {
        this.countrySelectedListener = (Function1<Country, Unit>) function;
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
        // context is captured in onCreateViewHolder, so binding before any view holder has been
        // created throws.
        Context context = this.context;
        PackageInfo packageInfo = null;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Loads the flag drawable, keyed by the app version and the night-mode bits of the configuration.
        com.bumptech.glide.k_2 requestManager = com.bumptech.glide.b_2.e(context);
        Integer flagResource = country.arImage;
        Objects.requireNonNull(requestManager);
        com.bumptech.glide.j_2 request = new com.bumptech.glide.j_2<>(requestManager.n, requestManager, Drawable.class, requestManager.o);
        com.bumptech.glide.j_2 loadRequest = request.w(flagResource);
        Context requestContext = request.N;
        // Version keys are cached per package name in a shared map, so the package lookup runs
        // only on the first miss.
        ConcurrentHashMap concurrentHashMap = u3.b_2.a;
        String packageName = requestContext.getPackageName();
        a3.f_2 versionKey = (a3.f_2) u3.b_2.a.get(packageName);
        if (versionKey == null) {
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                Log.e((String)"AppVersionSignature", (String)("Cannot resolve info for" + requestContext.getPackageName()), (Throwable)nameNotFoundException);
            }
            // If the package info cannot be read, a random UUID is used as the version, so the key
            // differs in each process that takes this path.
            String version = packageInfo != null ? String.valueOf((int)packageInfo.versionCode) : UUID.randomUUID().toString();
            versionKey = new u3.d_2(version);
            // putIfAbsent keeps whichever key was stored first, so concurrent binds end up sharing
            // one key.
            a3.f_2 existingKey = (a3.f_2) u3.b_2.a.putIfAbsent(packageName, versionKey);
            if (existingKey != null) {
                versionKey = existingKey;
            }
        }
        // Keeps only the night-mode bits. For example, uiMode 0x21 gives 0x20, so switching
        // between day and night changes the signature.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & 48;
        u3.a_2 resourceSignature = new u3.a_2(nightMode, versionKey);
        com.bumptech.glide.j_2 optionsRequest = loadRequest.a((r3.g_2) new r3.g_2().l(resourceSignature));
        ImageView flagImage = holder.flagImage;
        Objects.requireNonNull(optionsRequest);
        v3.l_2.a();
        Objects.requireNonNull(flagImage, "Argument must not be null");
        r3.a_2 options;
        scaled: {
            noTransform: {
                // CENTER_INSIDE and FIT_XY share the assignment after the switch. Any other scale
                // type, or a failed check here, leaves optionsRequest as the options.
                if (!r3.a_2.e(optionsRequest.n, 2048) && optionsRequest.A && flagImage.getScaleType() != null) {
                    r3.a_2 baseOptions;
                    j3.k_2.a_2 strategy;
                    j3.i_2 transformation;
                    switch (flagImage.getScaleType()) {
                        case CENTER_CROP:
                            options = optionsRequest.clone().g(j3.k_2.c, new j3.h_2());
                            break scaled;
                        case CENTER_INSIDE:
                            baseOptions = optionsRequest.clone();
                            strategy = j3.k_2.b;
                            transformation = new j3.i_2();
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = optionsRequest.clone().g(j3.k_2.a, new j3.p_2());
                            options.L = true;
                            break scaled;
                        case FIT_XY:
                            baseOptions = optionsRequest.clone();
                            strategy = j3.k_2.b;
                            transformation = new j3.i_2();
                            break;
                        default:
                            break noTransform;
                    }
                    options = baseOptions.g(strategy, transformation);
                    options.L = true;
                    break scaled;
                }
            }
            options = optionsRequest;
        }
        com.bumptech.glide.d_2 glideContext = optionsRequest.Q;
        Class transcodeClass = optionsRequest.P;
        Objects.requireNonNull(glideContext.c);
        s3.e_2 target;
        // A Bitmap transcode class and any Drawable type each get their own target kind; anything
        // else throws IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new s3.b_2(flagImage);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new s3.d_2(flagImage);
        }
        optionsRequest.v(target, options);
        // Set on every bind because rows are recycled; otherwise a reused row would report the
        // country it showed before.
        holder.itemView.setOnClickListener((View.OnClickListener)new ItemClickHandler(this, country, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Every later bind uses the context taken from the most recent view holder creation.
        this.context = context;
        View view = LayoutInflater.from((Context)viewGroup.getContext()).inflate(R.layout.countriesrvitem, viewGroup, false);
        return new CountryViewHolder(view);
    }

    public final void setCountries(ArrayList<Country> list) {
        // The caller's list is copied, so later changes to it do not reach the adapter until
        // setCountries runs again.
        this.countries.clear();
        this.countries.addAll(list);
        ArrayList<Country> countries = this.countries;
        // Sorting is skipped for empty or single-entry lists, which are already in order.
        if (countries.size() > 1) {
            n9.m_2.t(countries, new CountryNameComparator<>());
        }
        // Every row is rebound, because the whole list may have changed and been reordered.
        this.notifyDataSetChanged();
    }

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
