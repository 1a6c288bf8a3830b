/*
 * Maps the two spin button image keys to their GIF paths for the ImageBundle that HolosSpinControl
 * loads.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.ImageBundle;

public class HolosSpinControlImages extends ImageBundle
{
  static final Object[][] contents =
  {
    new Object[] {"spin-up", "images/spin-up.gif"},
    new Object[] {"spin-down", "images/spin-down.gif"}
  };
  
  public Object getContents()
  {
    return contents;
  }
}
