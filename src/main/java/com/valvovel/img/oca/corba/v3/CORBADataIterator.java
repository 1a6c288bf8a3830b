/*
 * Buffers one block of doubles for a datafeed request and hands them out one at a time.
 * newRequestPending sizes the buffer from the requested ranges, dataPartial appends delivered
 * values, and getNextDatum reads them. The wait and notify calls let a reader block until a
 * request or data arrives.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;

public class CORBADataIterator
implements DataIterator
{
    
  /**
   * -1 until the first request arrives; after that, the number of cells still owed.
   */
  int pending = -1;
  double[] incoming = null;
  int iIncoming, iOutgoing;
  double thisDatum = Double.NaN;

  public CORBADataIterator()
  {
  }

  public double getThisDatum()
  {
    return thisDatum;
  }

  public synchronized double getNextDatum()
  {
    // Waits once when everything delivered has been read but more is owed.
    if (iOutgoing == iIncoming && isDataPending()) {
      try {
        wait();
      }
      catch (InterruptedException e) {}
    }
    thisDatum = incoming[iOutgoing++];
    return thisDatum;
  }

  public synchronized boolean isDataPending()
  {
    if (pending < 0) {
      // Blocks until newRequestPending or dataPartial notifies.
      try {wait();} catch (Exception e){}
    }
    return pending > 0 || iIncoming > iOutgoing;
  }

  public boolean isDataAvailable()
  {
    return iIncoming > iOutgoing;
  }
  public Coordinate getLocation()
  {
    return null;
  }

  public synchronized void dataPartial(int[] coords, int length, double[] data)
  {
    System.arraycopy(data, 0, incoming, iIncoming, length);
    pending -= length;
    iIncoming += length;
    notify();
  }

  public synchronized void newRequestPending(int[] others)
  {
    pending = 1;
    int value = 0;
    int i = 0;
    // others holds low/high pairs, and each group ends with -1. Range sizes within a group add,
    // and group totals multiply: {0,2,4,4,-1,1,2,-1} gives (3+1)*2 = 8 cells. A group without a
    // closing -1 is not counted.
    while (i < others.length) {
      if (others[i] == -1) {
        pending *= value;
        value = 0;
        ++i;
      }
      else {
        value += others[i + 1] - others[i] + 1;
        i += 2;
      }
    }

    incoming = new double[pending];
    iIncoming = 0;
    iOutgoing = 0;
    notify();
  }

  public void aborted() {}
  public void free() {}

}
