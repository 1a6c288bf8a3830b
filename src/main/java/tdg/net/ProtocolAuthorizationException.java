package tdg.net;

/** The FTP server refused the user name or password. */
public class ProtocolAuthorizationException extends Exception
{
  public ProtocolAuthorizationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
