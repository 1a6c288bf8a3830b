package com.valvovel.img.ReportViewer;

/**
 * Message codes used to contain report object totaller data.
 */
class TotallerCodes
{
  /**
   * Range occupied by totaller info tags.
   */
  private static final int BASE_CODE  = 400;
  /**
   * The claimed range is 400 to 499 inclusive, but only 400 to 403 have names.
   */
  private static final int MAX_CODE   = 499;


  /**
   * Name displayed for each known node value.
   */
  private static final String[] NAMES =
  {
    "ETTotaller",
    "ETTotallerGroupNode",
    "ETTotallerLevelStart",
    "ETTotallerLevelEnd"
  };


  /**
   * Identify nodes represented by the message codes defined in this class.
   */
  public static String getTotallerName(int code)
  {
    // Example: 402 gives "ETTotallerLevelStart". Codes 404 to 499 give null even though
    // isTotallerCode accepts them.
    return (BASE_CODE <= code && code - BASE_CODE < NAMES.length ?
            NAMES[code - BASE_CODE] : null);
  } // getTotallerName()


  /**
   * Accept the message data; always succeeds.
   */
  public boolean validate(XorDataReader reader,
                                                DocumentNode panel)
  {
    return true;
  } // validate()


  /**
   * Return true if the message code indicates that this class will process it.
   */
  public static boolean isTotallerCode(int code)
  {
    // Both ends are inclusive.
    return (BASE_CODE <= code && code <= MAX_CODE);
  } // isTotallerCode()


} // class TotallerCodes
