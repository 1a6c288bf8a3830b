package com.valvovel.img.ReportViewer;

/**
 * Message codes used to indicate an explicit end of file condition.
 */
public class EndOfFileCodes
{
  /**
   * Message code values.
   */
  private static final int END_OF_FILE = 0;


  /**
   * Identify nodes represented by the message codes defined in this class.
   */
  public static String getErrorName(int code)
  {
    // Only code 0 marks end of file; every other code has no name here.
    if (code == END_OF_FILE) {
      return "EEndOfFile";
    }
    return null;
  } // getErrorName()


  /**
   * Accept the message data; always succeeds.
   */
  public boolean validate
                          (XorDataReader reader, ViewEvent event)
  {
    // Nothing is read from the reader, so message data is left unconsumed.
    return true;
  } // validate()


  /**
   * Return whether the specified error code is an end of file code.
   */
  public static boolean isEndOfFile(int code)
  {
    return (code == END_OF_FILE);
  } // isEndOfFile()


} // class EndOfFileCodes
