/*
 * Declares the remote calls of a measurement service as a platform IInterface.
 * MeasurementServiceStub maps each incoming transaction code to one of these methods, and the
 * order in which it reads the request parcel fixes each method's argument order on the wire.
 */
package app.measurement;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.ba_2;
import com.google.android.gms.measurement.internal.k9_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.s9_2;

import java.util.List;

/**
 * Codes used by the stub: 1 logEvent, 2 setUserProperty, 4 registerApp, 5 logEventOrigin, 6
 * endSession, 7 getAllUserProperties, 9 getEventBytes, 10 logTimedEvent, 11 getAppInstanceId, 12
 * setConditionalProperty, 13 clearConditionalProperty, 14 queryUserProperties, 15
 * getUserPropertiesByOrigin, 16 queryConditionalProperties, 17 getConditionalProperties, 18
 * resetData.
 */
public interface MeasurementService extends IInterface {
    List<k9_2> getAllUserProperties(s9_2 appInfo, boolean flag);

    String getAppInstanceId(s9_2 appInfo);

    List<ba_2> getConditionalProperties(String appId, String origin, String name);

    byte[] getEventBytes(o_2 event, String appId);

    List<k9_2> getUserPropertiesByOrigin(String appId, String origin, String name, boolean flag);

    void logEvent(o_2 event, s9_2 appInfo);

    void logEventOrigin(o_2 event, String appId, String origin);

    void logTimedEvent(long time, String name, String origin, String appId);

    List<ba_2> queryConditionalProperties(String origin, String name, s9_2 appInfo);

    List<k9_2> queryUserProperties(String origin, String name, boolean flag, s9_2 appInfo);

    void registerApp(s9_2 appInfo);

    void resetData(s9_2 appInfo);

    void setConditionalProperty(ba_2 property, s9_2 appInfo);

    void setUserProperty(k9_2 property, s9_2 appInfo);

    void clearConditionalProperty(ba_2 property);

    void endSession(s9_2 appInfo);
}
