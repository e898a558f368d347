/*
 * Turns every upstream outcome into a value. Responses become Result.success, and an upstream
 * error becomes Result.error followed by completion, so downstream sees errors as values rather
 * than as termination.
 */
package app.network.converter;

import za.r_2;

final class ResultObservable<T> extends u8.e_2<Result<T>> {
    private final u8.e_2<r_2<T>> upstream;

    ResultObservable(u8.e_2<r_2<T>> upstream) {
        this.upstream = upstream;
    }

    @Override protected void j(u8.g_2<? super Result<T>> observer) {
        upstream.a(new ResultObserver<>(observer));
    }

    private static class ResultObserver<R> implements u8.g_2<r_2<R>> {
        private final u8.g_2<? super Result<R>> observer;

        ResultObserver(u8.g_2<? super Result<R>> observer) {
            this.observer = observer;
        }

        @Override public void d(x8.b_2 disposable) {
            observer.d(disposable);
        }

        @Override public void e(r_2<R> response) {
            observer.e(Result.success(response));
        }

        /**
         * If emitting the error Result throws, that throwable is sent to observer.b and the return
         * skips completion. If observer.b also throws, both are combined into y8.a_2 for j9.a_2.o.
         */
        @Override public void b(Throwable throwable) {
            try {
                observer.e(Result.error(throwable));
            } catch (Throwable t) {
                try {
                    observer.b(t);
                } catch (Throwable inner) {
                    y8.b_2.b(inner);
                    j9.a_2.o(new y8.a_2(t, inner));
                }
                return;
            }
            observer.a();
        }

        @Override public void a() {
            observer.a();
        }
    }
}
