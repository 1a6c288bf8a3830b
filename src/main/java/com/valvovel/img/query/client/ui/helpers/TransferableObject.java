package com.valvovel.img.query.client.ui.helpers;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

/**
** A transferable object has associated data flavors with objects
** This class is provided mostly as a debugging transferable, to be
** used that wraps associates any data flavor with an object.
** 
** NOTE: getTransferData(DataFlavor flavor) returns the first occurance
**       of the requested flavor
**/
public class TransferableObject implements Transferable
{
  /**
  ** Ctor. create an empty transferable
  **/
  public TransferableObject()
  {
  }
  /**
  ** Ctor. create a transferable holding the given data in the given flavor
  **/
  public TransferableObject(Object data, DataFlavor flavor)
  {
    addTransferData(data, flavor);
  }
  /**
  ** Add transferable data to this object
  **/
  public void addTransferData(Object data, DataFlavor flavor)
  {
    // m_data and m_flavors are parallel vectors: the data at an index belongs to the flavor at the
    // same index.
    Config.Assert(m_data.size()==m_flavors.size());
    m_data.addElement(data);
    m_flavors.addElement(flavor);
    // The pairing must still hold after both additions.
    Config.Assert(m_data.size()==m_flavors.size());
  }
  /**
  ** Return number of elements (data items) in this transferrable
  **/
  public int getSize()
  {
    return m_data.size();
  }
  /**
  ** Returns an object which represents the data to be transferred.  The class
  ** of the object returned is defined by the representation class of the flavor.
  ** @param flavor the requested flavor for the data
  ** @see DataFlavor#getRepresentationClass
  ** @exception UnsupportedFlavorException if the requested data flavor is
  **              not supported.
  **/
  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
  {
    // Adding the same flavor twice is allowed; only the first entry's data is ever returned for
    // it.
    int idx = indexOfFlavor(flavor); 
    if (idx==-1)
      throw new UnsupportedFlavorException(flavor);
    return m_data.elementAt(idx);
  }
  /**
  ** Returns an array of DataFlavor objects indicating the flavors the data
  ** can be provided in.  The array should be ordered according to preference
  ** for providing the data (from most richly descriptive to least descriptive).
  **/
  public DataFlavor[] getTransferDataFlavors()
  {
    // Returns a copy, so callers cannot change the internal flavor list.
    DataFlavor[] flavorsArr = new DataFlavor[m_flavors.size()];
    // The order is insertion order, including duplicates.
    m_flavors.copyInto(flavorsArr);
    return flavorsArr;
  }
  /**
  ** Returns whether the requested flavor is supported by this object.
  ** 
  ** @param flavor the requested flavor for the data
  ** @return true if flavor is supported, else false
  **/
  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    if (indexOfFlavor(flavor)<0)
      return false;
    else
      return true;
  }
  /**
  ** return the index of a given data flavor
  **/
  protected int indexOfFlavor(DataFlavor flavor)
  {
    for (int i=0, size=m_flavors.size(); i<size; ++i) {
      // Uses DataFlavor.equals, so a flavor passes if it matches by equality, not only by
      // identity.
      if (m_flavors.elementAt(i).equals(flavor))
        return i;
    }
    return -1;
  }

  Vector m_flavors = new Vector();
  Vector m_data    = new Vector();
}
