/*
 * Rebuilds an o_2 from a parcel: it reads fields while the data position is below end, keeps a
 * name, params, origin and timestamp, and passes them to the o_2 constructor in that order.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.o_2;

import o2.b_2;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.A(parcel);
        String name = null;
        n_2 params = null;
        String origin = null;
        long timestamp = 0;
        // Fields can arrive in any order; ids 2 to 5 fill the matching local, other ids take the
        // default branch, and a field that never appears leaves its local at null or 0.
        while (parcel.dataPosition() < end) {
            int header = b_2.t(parcel);
            switch (b_2.l(header)) {
                case 2:
                    name = b_2.f(parcel, header);
                    break;
                case 3:
                    params = b_2.e(parcel, header, n_2.CREATOR);
                    break;
                case 4:
                    origin = b_2.f(parcel, header);
                    break;
                case 5:
                    timestamp = b_2.w(parcel, header);
                    break;
                default:
                    b_2.z(parcel, header);
                    break;
            }
        }
        b_2.k(parcel, end);
        return new o_2(name, params, origin, timestamp);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new o_2[size];
    }
}
