/*
 * Passes every navigation call straight to a remote dimension iterator. Each instance registers
 * with its connection so close can free the remote iterator. clone duplicates the remote iterator
 * on the server and wraps the copy in a new, separately registered instance.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.oca.corba.CORBAReleaseable;
import com.valvovel.img.occa.model.DimensionIterator;

import img.valvovel.com.OCA.OCAo.OCADimensionIterator;

public class CORBADimensionIterator
implements DimensionIterator, CORBAReleaseable
{

  /**
   * Counts every instance created in the JVM, clones included; the count is printed on creation.
   */
  static int cIter=0;
  OCADimensionIterator oca;
  CORBAConnection connection;

  public CORBADimensionIterator(CORBAConnection connection,
    OCADimensionIterator oca)
  {
    this.oca = oca;
    this.connection = connection;
    connection.addObject(this);
    System.out.println("new CORBADimensionIterator: " + ++cIter);
  }

  public void finalize()
  {
    if (oca != null) oca.free();
    oca = null;
  }

  public Object clone()
  {
    return new CORBADimensionIterator(connection, oca.dup());
  }

  public void synchronize(DimensionIterator other)
  {
    // The other iterator must be a CORBADimensionIterator, because its remote iterator is what the
    // server synchronizes with.
    oca.synchronize(((CORBADimensionIterator)other).oca);
  }

  public boolean equals(DimensionIterator other)
  {
    return false;
  }

  public int current()
  {
    return oca.current();
  }

  public int depth()
  {
    return oca.depth();
  }

  public int parent()
  {
    return oca.parent();
  }

  public int firstChild()
  {
    return oca.firstChild();
  }

  public int lastChild()
  {
    return oca.lastChild();
  }

  public int nextSibling()
  {
    return oca.nextSibling();
  }

  public int prevSibling()
  {
    return oca.prevSibling();
  }

  public int nextDepthFirst()
  {
    return oca.nextDepthFirst();
  }

  public int nextChildFirst()
  {
    return -1;
  }

  public boolean moveToDepthFirst(int DFN)
  {
    return oca.moveToDepthFirst(DFN);
  }

  public boolean moveToChildFirst(int DFN)
  {
    return false;
  }

  public boolean isAParent()
  {
    return oca.isAParent();
  }

  public boolean isAClone()
  {
    return oca.isAClone();
  }

  public boolean nextClone()
  {
    return oca.nextClone();
  }

  public void release()
  {
    // After release oca is null, so further calls throw NullPointerException, and finalize skips
    // the free.
    oca.free();
    oca = null;
  }

}
