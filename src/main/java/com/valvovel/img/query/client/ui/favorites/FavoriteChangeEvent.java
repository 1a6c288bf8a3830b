/*
 * Event that records which favorite changed, one of the four change-type codes, and, for inserts
 * and deletes, the indexes of the affected children. AbstractFavoriteModel builds one per change
 * and passes it to each registered listener.
 */
package com.valvovel.img.query.client.ui.favorites;

import java.util.EventObject;

/**
 *  Encapsulates information describing changes to a favorite model.
 */
public class FavoriteChangeEvent extends EventObject {
  public static final int STRUCTURE_CHANGED = 1;
  public static final int VALUE_CHANGED     = 2;
  public static final int NODE_INSERTED     = 3;
  public static final int NODE_DELETED      = 4;

  protected Favorite m_changedFavorite;
  protected int m_eChange;
  /**
   * Null for structure and value changes; AbstractFavoriteModel passes a one-element array for
   * inserts and deletes.
   */
  protected int[] m_aryChildrenIdx;

  public FavoriteChangeEvent(Object source,
                             Favorite changedFav, 
                             int eChange, 
                             int[] aryChildrenIdx) {
    super(source);

    m_changedFavorite = changedFav;
    m_eChange         = eChange;
    m_aryChildrenIdx  = aryChildrenIdx;
  }

  public Favorite getChangedFavorite() {
      return m_changedFavorite;
  }

  public int getChangeType() {
      return m_eChange;
  }

  public int[] getChildrenIndex() {
      return m_aryChildrenIdx;
  }
} // End of FavoriteChangeEvent class
