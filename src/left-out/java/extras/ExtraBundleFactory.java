/*
 * getInstance() returns the single instance held in Holder, while a() and newExtraBundle() create
 * a new ExtraBundle on every call.
 */
package extras;

import r4.c0_2;

public final class ExtraBundleFactory implements c0_2 {

    public static ExtraBundleFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ExtraBundle newExtraBundle() {
        return new ExtraBundle();
    }

    @Override
    public Object a() {
        return newExtraBundle();
    }
}
