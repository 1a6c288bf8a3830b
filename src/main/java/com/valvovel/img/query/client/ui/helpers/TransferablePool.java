package com.valvovel.img.query.client.ui.helpers;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
** A transferable pool represents a union of different Transferable objects
**/
public class TransferablePool implements Transferable
{
  /**
  ** Merge two transferable objects to create a pooled transferable
  **/
  public static Transferable MergeTransferables(Transferable t1, Transferable t2)
  {
    // If either side is null, the other is returned unwrapped, and no pool is created.
    if (t1==null)
      return t2;
    if (t2==null)
      return t1;
    TransferablePool tPool = new TransferablePool();
    tPool.addTransferable(t1);
    tPool.addTransferable(t2);
    return tPool;
  }
  /**
  ** Add another transferable to the pool
  **/
  public void addTransferable(Transferable t)
  {
    m_transferables.addElement(t);
    // Clears the cached flavor array so the next call rebuilds it with the new members.
    m_dataFlavorsCache = null;
  }

  // Implementation of Transferable

  /**
  ** Returns an object which represents the data to be transferred.  The class
  ** of the object returned is defined by the representation class of the flavor.
  ** @param flavor the requested flavor for the data
  ** @see DataFlavor#getRepresentationClass
  ** @exception IOException                if the data is no longer available
  **              in the requested flavor.
  ** @exception UnsupportedFlavorException if the requested data flavor is
  **              not supported.
  **/
  public Object getTransferData(DataFlavor flavor) 
				throws UnsupportedFlavorException, IOException
  {
    // return the data of the first transferable supporting the flavor
    for (Enumeration e=m_transferables.elements(); e.hasMoreElements();) {
      // Transferables are checked in the order they were added, so an earlier one wins when
      // flavors overlap.
      Transferable t = (Transferable)e.nextElement();
      if (t.isDataFlavorSupported(flavor))
        return t.getTransferData(flavor);
    }
    throw new UnsupportedFlavorException(flavor);
  }
  /**
  ** Returns an array of DataFlavor objects indicating the flavors the data
  ** can be provided in.  The array should be ordered according to preference
  ** for providing the data (from most richly descriptive to least descriptive).
  **/
  public DataFlavor[] getTransferDataFlavors()
  { 
    // Built lazily and kept until addTransferable clears it. The same array is returned on every
    // call, so callers can modify the cache.
    if (m_dataFlavorsCache==null) {
      Vector flavorsVec = new Vector();
      for (Enumeration e=m_transferables.elements(); e.hasMoreElements();) {
	Transferable t=(Transferable)e.nextElement();
	DataFlavor[] flavors = t.getTransferDataFlavors();
	// Duplicates are kept. For example, members with flavors {A,B} and {B} give [A,B,B].
	for (int i=0; i<flavors.length; ++i)
	  flavorsVec.addElement(flavors[i]);
      }
      int totalSize  = flavorsVec.size();
      m_dataFlavorsCache = new DataFlavor[totalSize];
      for (int i=0; i<totalSize; ++i)
	m_dataFlavorsCache[i] = (DataFlavor)flavorsVec.elementAt(i);
    }
    return m_dataFlavorsCache;
  }
  /**
  ** Returns whether the requested flavor is supported by this object.
  ** 
  ** @param flavor the requested flavor for the data
  ** @return true if flavor is supported, else false
  **/
  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    for (Enumeration e=m_transferables.elements(); e.hasMoreElements();) {
      Transferable curTransferable=(Transferable)e.nextElement();
      if (curTransferable.isDataFlavorSupported(flavor))
        return true;
    }
    return false;
  }

  Vector m_transferables = new Vector();
  DataFlavor[] m_dataFlavorsCache;
}
