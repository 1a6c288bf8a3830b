/*
 * Holds a compound request whose children are stored as Java serialization bytes rather than as
 * objects. Each read deserializes afresh, so getRequests returns a new copy, and changes to that
 * copy are lost unless written back with setRequests. Failures never throw: a child that cannot be
 * serialized becomes a null slot, and a slot that is null or cannot be read back yields null.
 */
package com.valvovel.img.query.client.request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.Vector;

public class CCompoundSerializedRequest extends CRequestBase implements ICompoundRequest
{
  protected Vector m_Requests = new Vector();

  public CCompoundSerializedRequest()
  {
    super(DataRequestType.compoundRequest);
  }

  public int getRequestCount()
  {
    return m_Requests.size();
  }

  public IRequestBase getRequests(int index)
  {
    try {
      // An index out of range is not caught here and still throws.
      byte[] rgBytes = (byte[])m_Requests.elementAt(index);
      if (rgBytes == null) {
        return null;
      }
      ByteArrayInputStream bais = new ByteArrayInputStream(rgBytes);
      ObjectInputStream ois = new ObjectInputStream(bais);
      IRequestBase r = (IRequestBase)ois.readObject();
      ois.close();
      bais.close();
      return r;
    } catch (OptionalDataException e) {
      return null;
    } catch (ClassNotFoundException e) {
      return null;
    } catch (IOException e) {
      return null;
    }
  }

  public void setRequests(int index, IRequestBase r)
  {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(r);
      oos.flush();
      oos.close();
      baos.close();
      // Replaces an existing slot, so the index must already be in range.
      m_Requests.setElementAt(baos.toByteArray(), index);
    } catch (IOException e) {
      m_Requests.setElementAt(null, index);
    }
  }

  public void addRequest(IRequestBase r)
  {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(r);
      oos.flush();
      oos.close();
      baos.close();
      m_Requests.addElement(baos.toByteArray());
    } catch (IOException e) {
      m_Requests.addElement(null);
    }
  }

  public boolean removeRequest(IRequestBase r)
  {
    return false;
  }

  /**
   * Stores the bytes as given, without checking that they decode to a request.
   */
  public void addRequest(byte[] pb)
  {
    m_Requests.addElement(pb);
  }
}
