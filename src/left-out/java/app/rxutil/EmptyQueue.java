package app.rxutil;

import fuseable.QueueDisposable;

/**
 * A queue that is always empty and rejects offers. Both constants behave the same.
 */
public enum EmptyQueue implements QueueDisposable<Object> {

  INSTANCE,
  NEVER;

  @Override
  public boolean offer(Object v) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public void clear() {
    //fake support for clear
  }

  /**
   * Grants only the ASYNC bit of the requested mode. poll then always returns null.
   */
  @Override
  public int requestFusion(int mode) {
    //fake support for fusion
    return mode & ASYNC;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public void dispose() {
    //fake support for Disposable
  }

  @Override
  public Object poll() {
    return null;
  }

}
