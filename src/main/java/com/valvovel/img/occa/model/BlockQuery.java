package com.valvovel.img.occa.model;

/**
 * Container for blocks of query data
 */
public interface BlockQuery {

  /**
   * Methods to access query data
   */
  public abstract Object[] next();
  /**
   * Returns an int whose meaning is defined by implementations.
   */
  public abstract int setMaxPartial(int n);
  public abstract void abort();
}
