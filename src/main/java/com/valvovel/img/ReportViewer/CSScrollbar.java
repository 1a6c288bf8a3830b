/*
 * Scrollbar for ranges larger than Short.MAX_VALUE: setScaledValues halves every value until the
 * maximum fits and stores the number of halvings in scalingFactor. The scaled getters shift stored
 * values back up, so bits dropped by the right shifts stay lost, and the scaled setters divide by
 * the same factor. Inside this class only setScaledValues changes the factor, so it should run
 * before the other scaled calls.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Scrollbar;

public class CSScrollbar extends Scrollbar

{

  protected int scalingFactor = 0;

  protected int calculateScalingFactor(int max)

  {

    int sf = 0;

    // For max 100000 the loop gives 50000, then 25000, returning 2; a max at or below
    // Short.MAX_VALUE returns 0.
    while (max > Short.MAX_VALUE)

    {

      sf++;
      max >>= 1;

    }

    return sf;

  }

  public CSScrollbar(int orientation)

  {

    super(orientation);

  }

  public int getScaledLineIncrement()

  {

    return (getLineIncrement() << scalingFactor);

  }

  public int getScaledMaximum()

  {

    return (getMaximum() << scalingFactor);

  }

  public int getScaledMinimum()

  {

    return (getMinimum() << scalingFactor);

  }

  public int getScaledPageIncrement()

  {

    return (getPageIncrement() << scalingFactor);

  }

  public int getScaledValue()

  {

    return (getValue() << scalingFactor);

  }

  public int getScaledVisible()

  {

    return (getVisible() << scalingFactor);

  }

  public void setScaledLineIncrement(int v)

  {

    setLineIncrement(v >> scalingFactor);

  }

  public void setScaledPageIncrement(int v)

  {

    setPageIncrement(v >> scalingFactor);

  }


  public void setScaledValue(int v)

  {

    setValue(v >> scalingFactor);

  }

  public void setScaledValues(int v, int s, int min, int max)

  {

    // All four values share one factor taken from max, so their ratios stay roughly intact.
    scalingFactor = calculateScalingFactor(max);
    setValues(v >> scalingFactor, s >> scalingFactor, min >> scalingFactor, max >> scalingFactor);

  }

}
