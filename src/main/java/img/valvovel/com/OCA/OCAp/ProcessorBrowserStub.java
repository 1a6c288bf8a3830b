/*
 * Client-side proxy for ProcessorBrowser that forwards each call by operation name through the
 * inherited orb: getURCs waits through invoke for a two-dimensional nameValuePair result, while
 * free is passed to orb.send with no result.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAp.ProcessorBrowserPackage.proc_browser_abuse;
import img.valvovel.com.OCA.nameValuePair;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class ProcessorBrowserStub extends Stub implements ProcessorBrowser
{
  public String typeId()
  {
    return "img.valvovel.com.OCA.OCAp.ProcessorBrowser";
  }

  public nameValuePair[][] getURCs()  throws  proc_browser_abuse
  {
    Object _args[] = null;
    try
    {
      return (nameValuePair[][] )

        orb.invoke( this,
                    "getURCs",
                    "",
                    "[[Limg.valvovel.com.OCA.nameValuePair;",
                    _args);
    }
    catch ( SystemException  ex0 )
    {
      throw new SystemException( ex0 );
    }
    catch ( UserException ex1 )
    {
      // The declared exception passes through unchanged; any other user exception is wrapped in a
      // plain UserException.
      if (ex1 instanceof proc_browser_abuse) throw (proc_browser_abuse) ex1;
      throw new UserException( ex1 );
    }
  }

  public void free()
  {
    Object _args[] = null;
    try
    {
      orb.send( this, "free", "", "V", _args );
    }
    catch ( SystemException  ex0 )
    {
      throw new SystemException( ex0 );
    }
  }

}
