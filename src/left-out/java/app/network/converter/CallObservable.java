/*
 * Runs a cloned za.b_2 call synchronously on each subscription and pushes its single response,
 * then completion, to the observer. Before that, the observer gets a CallDisposable whose m()
 * cancels that same clone.
 */
package app.network.converter;

import za.r_2;

final class CallObservable<T> extends u8.e_2<r_2<T>> {
    private final za.b_2<T> original;

    CallObservable(za.b_2<T> original) {
        this.original = original;
    }

    @Override protected void j(u8.g_2<? super r_2<T>> observer) {
        // Clone the call for each new observer.
        za.b_2<T> call = original.clone();
        observer.d(new CallDisposable(call));

        // terminated records that completion was already delivered, so a throw after that point
        // goes to j9.a_2.o instead of becoming a second terminal event.
        boolean terminated = false;
        try {
            r_2<T> response = call.e();
            if (!call.f()) {
                observer.e(response);
            }

            // call.f() is checked again before completion, so a change after the emission
            // suppresses completion as well.
            if (!call.f()) {
                terminated = true;
                observer.a();
            }
        } catch (Throwable t) {
            y8.b_2.b(t);
            if (terminated) {
                j9.a_2.o(t);
            } else if (!call.f()) {
                try {
                    observer.b(t);
                } catch (Throwable inner) {
                    y8.b_2.b(inner);
                    j9.a_2.o(new y8.a_2(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements x8.b_2 {
        private final za.b_2<?> call;

        CallDisposable(za.b_2<?> call) {
            this.call = call;
        }

        @Override public void m() {
            call.cancel();
        }
    }
}
