/*
 * Receiving side of the measurement service: a subclass supplies the MeasurementService methods,
 * and u turns each incoming transaction code into exactly one of those calls. Arguments are read
 * from the request parcel in a fixed order that has to match the order the caller wrote them in.
 * Methods without a result write only the no-exception marker to the reply; methods with a result
 * write that marker followed by a byte array, a string or a typed list.
 */
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.measurement.internal.ba_2;
import com.google.android.gms.measurement.internal.k9_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s9_2;

import java.util.List;

public abstract class MeasurementServiceStub extends h1_2 implements MeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean u(int code, Parcel parcel, Parcel reply, int flags) {
        List allUserProperties;
        List queryUserProperties;
        List conditionalProperties;
        List userPropertiesByOrigin;
        List queryConditionalProperties;
        // Only one of these locals is filled per call; list-returning cases put their result in
        // list and break to the shared writeTypedList at the end instead of returning.
        List list;
        switch (code) {
            case 1:
                logEvent(p_2.a(parcel, o_2.CREATOR), p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                return true;
            case 2:
                setUserProperty(p_2.a(parcel, k9_2.CREATOR), p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                return true;
            // Its position in the middle of the switch does not change matching; codes 4 to 18
            // still reach their own cases.
            default:
                return false;
            case 4:
                registerApp(p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                return true;
            case 5:
                // Reads the event, then appId, then origin; swapping the two string reads would
                // swap the arguments silently.
                logEventOrigin(p_2.a(parcel, o_2.CREATOR), parcel.readString(), parcel.readString());
                reply.writeNoException();
                return true;
            case 6:
                endSession(p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                return true;
            case 7:
                allUserProperties = getAllUserProperties(p_2.a(parcel, s9_2.CREATOR), p_2.e(parcel));
                reply.writeNoException();
                list = allUserProperties;
                break;
            case 9:
                byte[] eventBytes = getEventBytes(p_2.a(parcel, o_2.CREATOR), parcel.readString());
                reply.writeNoException();
                // The reply holds the marker first and the byte array after it, so the reader must
                // take them in that order.
                reply.writeByteArray(eventBytes);
                return true;
            case 10:
                // The long comes first, then three strings taken as name, origin and appId in that
                // order.
                logTimedEvent(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                return true;
            case 11:
                String appInstanceId = getAppInstanceId(p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            case 12:
                setConditionalProperty(p_2.a(parcel, ba_2.CREATOR), p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                return true;
            case 13:
                clearConditionalProperty(p_2.a(parcel, ba_2.CREATOR));
                reply.writeNoException();
                return true;
            case 14:
                // Order here is origin, name, flag, then appInfo, unlike case 7 where appInfo is
                // read before the flag.
                queryUserProperties = queryUserProperties(parcel.readString(), parcel.readString(), p_2.e(parcel), p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                list = queryUserProperties;
                break;
            case 15:
                userPropertiesByOrigin = getUserPropertiesByOrigin(parcel.readString(), parcel.readString(), parcel.readString(), p_2.e(parcel));
                reply.writeNoException();
                list = userPropertiesByOrigin;
                break;
            case 16:
                queryConditionalProperties = queryConditionalProperties(parcel.readString(), parcel.readString(), p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                list = queryConditionalProperties;
                break;
            case 17:
                conditionalProperties = getConditionalProperties(parcel.readString(), parcel.readString(), parcel.readString());
                reply.writeNoException();
                list = conditionalProperties;
                break;
            case 18:
                resetData(p_2.a(parcel, s9_2.CREATOR));
                reply.writeNoException();
                return true;
        }
        // Reached only by codes 7 and 14 to 17, each of which has already written its no-exception
        // marker.
        reply.writeTypedList(list);
        return true;
    }
}
