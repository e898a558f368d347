/*
 * Groups disposables so they can be disposed together; after dispose, anything added is disposed
 * at once instead of stored. add, remove and delete read the volatile disposed flag, then check it
 * again under a lock on this before touching the list. dispose sets the flag and detaches the list
 * in one locked step, then disposes the items outside the lock.
 */
package app.rxutil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import functions.ObjectHelper;
import util.ExceptionHelper;
import disposables.Disposable;
import exceptions.CompositeException;
import exceptions.Exceptions;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first add and set to null by dispose.
     */
    List<Disposable> disposables;

    volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposableItem) {
        if (remove(disposableItem)) {
            disposableItem.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposableItem) {
        ObjectHelper.requireNonNull(disposableItem, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<>();
                        disposables = ds;
                    }
                    ds.add(disposableItem);
                    return true;
                }
            }
        }

        // Reached only once disposed: the item is disposed rather than kept, and false tells the
        // caller it was not stored.
        disposableItem.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposableItem) {
        ObjectHelper.requireNonNull(disposableItem, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> ds = disposables;
            if (ds == null || !ds.remove(disposableItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries every item even when earlier ones throw; a single failure is rethrown through
     * wrapOrThrow, while for example two failures out of three come back together in one
     * CompositeException.
     */
    void disposeAll(List<Disposable> ds) {
        if (ds == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Disposable d : ds) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Because flag and list change together, a racing add either gets its item into this
            // list or sees disposed and disposes the item itself.
            disposed = true;
            ds = disposables;
            disposables = null;
        }

        disposeAll(ds);
    }
}
