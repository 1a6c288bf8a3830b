/*
 * Client-side proxy for the ReportSourceRepository CORBA interface. For each operation it either
 * sends a request and reads the reply, or, when the object is collocated, calls the servant's
 * methods directly between preinvoke and postinvoke. The ids array tells the ORB which interface
 * this object has, and _ob_opsClass tells preinvoke which operations interface the servant must
 * implement. A reply carrying oca_abuse is rethrown as that exception, and any other user
 * exception becomes UNKNOWN.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _ReportSourceRepositoryStub extends ObjectImpl
  implements ReportSourceRepository
{
  private static final String[] ids = { "IDL:OCA/OCAcr/ReportSourceRepository:3.0" };
  public static final Class _ob_opsClass = ReportSourceRepositoryOperations.class;

  public String[] _ids()
  {
    // The same shared array is returned on every call.
    return ids;
  }

  /**
   * Results come back through the holders: idHolder receives an unsigned long and sourceHolder a
   * ReportSource.
   */
  public void getReportSource(String reportName, IntHolder idHolder, ReportSourceHolder sourceHolder) throws oca_abuse
  {
    // Remote calls are retried on remarshal; local calls go straight to the servant.
    while (true)
    {
      if (!_is_local())
      {
        OutputStream out = null;
        InputStream in = null;
        try
        {
          // The true flag asks the ORB to wait for a reply.
          out = _request("getReportSource", true);
          out.write_wstring(reportName);
          in = _invoke(out);
          // The reply must be read in the order the server wrote it, which is the id first and
          // then the source.
          idHolder.value = in.read_ulong();
          sourceHolder.value = ReportSourceHelper.read(in);
          return;
        }
        catch (ApplicationException ex)
        {
          String exId = ex.getId();
          in = ex.getInputStream();
          // The exception type is chosen by comparing its repository id with the one
          // oca_abuseHelper reports.
          if (exId.equals(oca_abuseHelper.id()))
            throw oca_abuseHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        catch (RemarshalException ex)
        {
          // The ORB asks for the request to be sent again, so the loop restarts and checks
          // _is_local once more.
          continue;
        }
        finally
        {
          // The reply stream is released on every exit path, including exceptions.
          _releaseReply(in);
        }
      }
      ServantObject servantObject = _servant_preinvoke("getReportSource", _ob_opsClass);
      // If preinvoke returns null, the servant could not be used locally, so the loop retries.
      if (servantObject != null)
      {
        ReportSourceRepositoryOperations self = (ReportSourceRepositoryOperations)servantObject.servant;
        try
        {
          self.getReportSource(reportName, idHolder, sourceHolder);
        }
        finally
        {
          // Postinvoke always pairs with the preinvoke above, even when the servant throws.
          _servant_postinvoke(servantObject);
        }
        return;
      }
    }
  }

  public ReportSource getOpenReportSource(int id)
    throws oca_abuse
  {
    while (true)
    {
      if (!_is_local())
      {
        OutputStream out = null;
        InputStream in = null;
        try
        {
          out = _request("getOpenReportSource", true);
          // The int is sent as an unsigned long with the same bits, so -1 reaches the server as
          // 4294967295.
          out.write_ulong(id);
          in = _invoke(out);
          ReportSource source = ReportSourceHelper.read(in);
          return source;
        }
        catch (ApplicationException ex)
        {
          String exId = ex.getId();
          in = ex.getInputStream();
          if (exId.equals(oca_abuseHelper.id()))
            throw oca_abuseHelper.read(in);
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        catch (RemarshalException ex)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      ServantObject servantObject = _servant_preinvoke("getOpenReportSource", _ob_opsClass);
      if (servantObject != null)
      {
        ReportSourceRepositoryOperations self = (ReportSourceRepositoryOperations)servantObject.servant;
        try
        {
          return self.getOpenReportSource(id);
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
      }
    }
  }

  /**
   * Takes no arguments, returns nothing and declares no user exceptions.
   */
  public void free() {
    while (true)
    {
      if (!_is_local())
      {
        OutputStream out = null;
        InputStream in = null;
        try
        {
          out = _request("free", true);
          in = _invoke(out);
          return;
        }
        catch (ApplicationException ex)
        {
          String exId = ex.getId();
          in = ex.getInputStream();
          // Because free declares no user exceptions, every application exception is turned into
          // UNKNOWN.
          throw new UNKNOWN("Unexpected User Exception: " + exId);
        }
        catch (RemarshalException ex)
        {
          continue;
        }
        finally
        {
          _releaseReply(in);
        }
      }
      ServantObject servantObject = _servant_preinvoke("free", _ob_opsClass);
      if (servantObject != null)
      {
        ReportSourceRepositoryOperations self = (ReportSourceRepositoryOperations)servantObject.servant;
        try
        {
          self.free();
        }
        finally
        {
          _servant_postinvoke(servantObject);
        }
        return;
      }
    }
  }
}
