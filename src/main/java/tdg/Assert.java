/*
 * Static assertion helpers that print a message to standard error and throw AssertionException
 * when a condition is false or an object is null. A shared static flag, readable and settable by
 * any caller, adds a stack trace dump before the throw.
 */
package tdg;

public class Assert {
	/**
	 * Nothing in the shown code changes this, so every assertion check runs.
	 */
	static private boolean DEBUG = true;
	static private boolean m_bPrintStackTrace = false;

  // static private methods

  private static void _fail() throws AssertionException {
    // The fresh Throwable records the call site, so the printed trace shows where the failing
    // assertion was called.
    if ( m_bPrintStackTrace ) {
      new Throwable().printStackTrace( );
    }
    throw new AssertionException();
  }


  private static void fail() throws AssertionException {
    System.err.println("Assertion failed!");
    _fail();
  }

  private static void fail( String message ) throws AssertionException {
    System.err.println("Assertion failed: " + message);
    _fail();
  }

  // static public methods


  public static boolean getPrintStackTrace() {
    return m_bPrintStackTrace;
  }

  public static void setPrintStackTrace( boolean bPrintStackTrace ) {
    m_bPrintStackTrace = bPrintStackTrace;
  }


  public static void assert_( boolean bCondition ) throws AssertionException {
    if ( DEBUG && bCondition == false ) {
      fail();
    }
  }

  public static void assert__2( Object obj ) throws AssertionException {
    if ( DEBUG && obj == null ) {
      fail();
    }
  }

  public static void assert__3( boolean bCondition, String message ) throws AssertionException {
    if ( DEBUG && bCondition == false ) {
      fail( message );
    }
  }

  public static void assert__4( Object obj, String message ) throws AssertionException {
    if ( DEBUG && obj == null ) {
      fail( message );
    }
  }


}//Assert
