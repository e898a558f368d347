/*
 * Unwraps each upstream r_2 response to its body when d() is true; otherwise it ends the stream
 * with an HttpException built from that response. The terminated flag set on that error is read by
 * a() and b(), which stop forwarding upstream completion or errors once the HttpException was
 * sent.
 */
package app.network.converter;

import za.r_2;

final class ResultBodyObservable<T> extends u8.e_2<T> {
    private final u8.e_2<r_2<T>> upstream;

    ResultBodyObservable(u8.e_2<r_2<T>> upstream) {
        this.upstream = upstream;
    }

    @Override protected void j(u8.g_2<? super T> observer) {
        upstream.a(new ResultBodyObserver<>(observer));
    }

    private static class ResultBodyObserver<R> implements u8.g_2<r_2<R>> {
        private final u8.g_2<? super R> observer;
        private boolean terminated;

        ResultBodyObserver(u8.g_2<? super R> observer) {
            this.observer = observer;
        }

        /**
         * Passes the upstream disposable straight through, so disposing downstream reaches the
         * upstream source.
         */
        @Override public void d(x8.b_2 disposable) {
            observer.d(disposable);
        }

        @Override public void e(r_2<R> response) {
            if (response.d()) {
                observer.e(response.a());
            } else {
                // Set before observer.b is called, so the later upstream completion is suppressed
                // even if that call throws.
                terminated = true;
                Throwable t = new HttpException(response);
                try {
                    observer.b(t);
                } catch (Throwable inner) {
                    y8.b_2.b(inner);
                    j9.a_2.o(new y8.a_2(t, inner));
                }
            }
        }

        @Override public void a() {
            if (!terminated) {
                observer.a();
            }
        }

        @Override public void b(Throwable throwable) {
            if (!terminated) {
                observer.b(throwable);
            } else {
                // Only reached after an HTTP error was already forwarded to the observer.
                Throwable broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                // The upstream error is attached as the cause so its stack trace is kept in what
                // j9.a_2.o receives.
                broken.initCause(throwable);
                j9.a_2.o(broken);
            }
        }
    }
}
