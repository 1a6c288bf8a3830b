package tdg;

import java.io.Serializable;

/** A data value as the charts hand it out. */
public class IData implements Serializable
{
  public double m_fValue;
}
