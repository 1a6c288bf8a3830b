package tdg;

import java.io.Serializable;

/**
 * One token of a chart's parameter text (see TDGProperties.parsePass1): 1 new, 2 boolean,
 * 3 word, 4 '(', 5 ')', 6 ';', 7 ',', 8 string, 9 number, 10 null. Booleans, words, strings
 * and numbers carry their value.
 */
public class TDGToken implements Serializable
{
  private final int m_type;
  private final Object m_object;

  public TDGToken(int type)
  {
    this(type, null);
  }

  public TDGToken(int type, Object object)
  {
    m_type = type;
    m_object = object;
  }

  public int getType()
  {
    return m_type;
  }

  public Object getObject()
  {
    return m_object;
  }

  /** Whether this token starts a parameter of a call (a value, a constructor or a method). */
  public boolean isNewParameter()
  {
    switch (m_type)
    {
      case 1: case 2: case 3: case 8: case 9: case 10:
        return true;
      default:
        return false;
    }
  }

  public String toString()
  {
    return m_object == null ? "[" + m_type + "]" : "[" + m_type + ":" + m_object + "]";
  }
}
