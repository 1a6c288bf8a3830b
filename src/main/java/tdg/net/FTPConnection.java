package tdg.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Puts files on and gets files from an FTP site ("host/dir/..." or "ftp://host/dir"), through
 * the JDK's ftp: URL handler.
 */
public class FTPConnection
{
  private final String m_siteAndDir;
  private final String m_port;
  private String m_user;
  private String m_password;

  public FTPConnection(String siteAndDir, String port)
  {
    String s = siteAndDir.startsWith("ftp://") ? siteAndDir.substring(6) : siteAndDir;
    while (s.endsWith("/"))
      s = s.substring(0, s.length() - 1);
    m_siteAndDir = s;
    m_port = port;
  }

  public void setUserName(String user)
  {
    m_user = user;
  }

  public void setPassword(String password)
  {
    m_password = password;
  }

  private URLConnection open(String fileName, boolean binary) throws IOException
  {
    int slash = m_siteAndDir.indexOf('/');
    String host = slash < 0 ? m_siteAndDir : m_siteAndDir.substring(0, slash);
    String dir = slash < 0 ? "" : m_siteAndDir.substring(slash);
    StringBuffer url = new StringBuffer("ftp://");
    if (m_user != null && m_user.length() > 0)
    {
      url.append(URLEncoder.encode(m_user, "UTF-8"));
      if (m_password != null)
        url.append(':').append(URLEncoder.encode(m_password, "UTF-8"));
      url.append('@');
    }
    url.append(host);
    if (m_port != null && m_port.length() > 0)
      url.append(':').append(m_port.trim());
    url.append(dir).append('/').append(fileName).append(binary ? ";type=i" : ";type=a");
    return new URL(url.toString()).openConnection();
  }

  /** Sends everything in from to the file on the site. */
  public void putFile(String fileName, InputStream from, boolean binary)
    throws FTPProtocolException, ProtocolAuthorizationException
  {
    try
    {
      URLConnection c = open(fileName, binary);
      c.setDoOutput(true);
      OutputStream out = c.getOutputStream();
      try
      {
        from.transferTo(out);
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw failure(e);
    }
  }

  /** Copies the file on the site to to. */
  public void getFile(String fileName, OutputStream to, boolean binary)
    throws FTPProtocolException, ProtocolAuthorizationException
  {
    try
    {
      InputStream in = open(fileName, binary).getInputStream();
      try
      {
        in.transferTo(to);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      throw failure(e);
    }
  }

  private FTPProtocolException failure(IOException e) throws ProtocolAuthorizationException
  {
    // The JDK's handler reports a refused login with its own FtpLoginException.
    if (e.getClass().getName().endsWith("FtpLoginException"))
      throw new ProtocolAuthorizationException(e.getMessage(), e);
    return new FTPProtocolException(e.getMessage(), e);
  }
}
