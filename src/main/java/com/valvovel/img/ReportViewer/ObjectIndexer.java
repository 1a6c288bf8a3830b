package com.valvovel.img.ReportViewer;

/**
 * This is an interface for indexed lookups. It supports converting objects into
 * indices.
 *
 * @undocumented
 */
public interface ObjectIndexer {

  /**
   * Get the index for the given object.
   *
   * @param key the object key to transform.
   *
   * @return the lookup index.
   */
  public int getIndex(Object key);
}
