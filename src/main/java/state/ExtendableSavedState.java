/*
 * Saved view state that carries a map from string keys to Bundles on top of the parent state.
 * writeToParcel flattens the map into parallel key and value arrays, and the parcel constructor
 * rebuilds the map from them. CREATOR is how the platform reaches that constructor when restoring.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override // android.os.Parcelable.Creator
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            // Without a class loader, the constructor is given null.
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        // The identity hash in hex tells apart instances whose maps print alike.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes go in this order: super state, count, keys, then values. The constructor reads count, keys
        // and values in that same order.
        parcel.writeParcelable(getSuperState(), flags);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // Keys and values are copied by the same index, so position i in both arrays describes one
        // entry.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            values[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(values, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        // The super constructor reads the super state first, which matches the first write in
        // writeToParcel.
        super(parcel, classLoader);
        int size = parcel.readInt();
        // Both arrays are sized from the count read just before, because readStringArray and
        // readTypedArray fill an array that already exists.
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        parcel.readTypedArray(values, Bundle.CREATOR);
        // The keys came from a map, so each put adds a distinct entry; the capacity is set to the
        // count up front.
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], values[i]);
        }
    }
}
