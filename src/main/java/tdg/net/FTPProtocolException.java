package tdg.net;

/** An FTP transfer failed. */
public class FTPProtocolException extends Exception
{
  public FTPProtocolException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
