package tdg;

/**
 * A broken assumption of the chart library: a failed Assert, a call an axis does not support,
 * or an attribute value outside its range.
 */
public class AssertionException extends RuntimeException
{
  public AssertionException()
  {
    super("Assertion failed");
  }

  public AssertionException(String message)
  {
    super(message);
  }

  /** An attribute value outside its range min..max. */
  public AssertionException(String attrName, double min, double max, double value)
  {
    super(attrName + " = " + value + " is outside " + min + " .. " + max);
  }

  /** An index value outside min..max. */
  public AssertionException(int min, int max, int value)
  {
    super(value + " is outside " + min + " .. " + max);
  }
}
