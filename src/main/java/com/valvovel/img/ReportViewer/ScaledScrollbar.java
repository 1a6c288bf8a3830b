/*
 * Wraps an AWT Scrollbar so it can work with ranges larger than 32767. setScaledValues
 * right-shifts every value by a shift chosen from the maximum. The scaled getters shift back left,
 * so low bits are lost. The other scaled setters reuse the current shift, so setScaledValues must
 * be called first.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Scrollbar;

public class ScaledScrollbar extends Scrollbar {

  protected int shift = 0;

  public ScaledScrollbar( int orientation ) {
    super( orientation );
  }

  public int getScaledValue() {
    return getValue() << shift;
  }

  public void setScaledValue( int value ) {
    setValue( value >> shift );
  }

  public void setScaledValues( int value, int visible, int min, int max ) {
    shift = computeShift( max );

    setValues( value >> shift,
                visible >> shift,
                min >> shift,
                max >> shift );
  }

  public int getScaledVisibleAmount() {
    return getVisible() << shift;
  }

  public int getScaledMaximum() {
    return getMaximum() << shift;
  }

  public int getScaledMinimum() {
    return getMinimum() << shift;
  }

  public int getScaledLineIncrement() {
    return getLineIncrement() << shift;
  }

  public void setScaledLineIncrement( int increment ) {
    setLineIncrement( increment >> shift );
  }

  public int getScaledPageIncrement() {
    return getPageIncrement() << shift;
  }

  public void setScaledPageIncrement( int increment ) {
    setPageIncrement( increment >> shift );
  }

  /**
   * Counts the halvings needed to bring value to 32767 or below. For example, max 100000 becomes
   * 50000, then 25000, giving shift 2. A value of 10001 is then stored as 2500 and read back as
   * 10000.
   */
  protected int computeShift( int value ) {
    int shift = 0;

    while ( value > 32767 ) {
      value >>= 1;
      shift ++;
    }

    return shift;
  }
}
