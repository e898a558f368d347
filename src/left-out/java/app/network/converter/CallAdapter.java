/*
 * Adapts a za.b_2 call into a stream chosen by the constructor flags. CallObservable produces the
 * raw r_2 response, which is either wrapped as Result values, unwrapped to bodies, or left as is.
 * The stream is then optionally moved onto a scheduler and converted to another stream shape. b()
 * reports the stored response type, and a() builds the stream for each call.
 */
package app.network.converter;

import java.lang.reflect.Type;

import u8.h_2;

import za.r_2;

final class CallAdapter implements za.c_2 {

    private final Type responseType;
    private final h_2 scheduler;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;


    CallAdapter(Type responseType, h_2 scheduler, boolean isResult,
                boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override public Type b() {
        return responseType;
    }

    /**
     * Wrapping is chosen first, and isResult beats isBody. The scheduler is applied next, then the
     * shape. Among the shape flags, the first true one in the order flowable, single, maybe,
     * completable wins; with none set, the plain observable is returned.
     */
    @Override public <R> Object a(za.b_2<R> call) {
        u8.e_2<r_2<R>> responseObservable = new CallObservable<>(call);

        u8.e_2<?> observable;
        if (isResult) {
            observable = new ResultObservable<>(responseObservable);
        } else if (isBody) {
            observable = new ResultBodyObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // A null scheduler leaves the stream without k() applied.
        if (scheduler != null) {
            observable = observable.k(scheduler);
        }

        if (isFlowable) {
            return observable.l(u8.a_2.LATEST);
        }
        if (isSingle) {
            return observable.g();
        }
        if (isMaybe) {
            return observable.f();
        }
        if(isCompletable){
            return observable.c();
        }
        return observable;
    }
}
