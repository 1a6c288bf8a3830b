/*
 * Stacks an up button and a down button in a two-row grid. Their images go into the shared
 * ImagePool under the keys the buttons are built with. Listener registration, tooltips and
 * enabling are passed on to both buttons.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;
import javax.swing.JComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;

public class HolosSpinControl extends Container
{
	HolosCoolButton spinUp;
	HolosCoolButton spinDown;


  public HolosSpinControl()
  {
    setLayout(new GridLayout(2,1));

    ImageBundle images = (ImageBundle)HolosResourceBundle.getResourceBundle("com.valvovel.img.holostools.awt.HolosSpinControlImages", HolosLocale.getDefault(), null);
    // ImagePool.getImagePool returns null until ImagePool.init has run, so the pool must be
    // initialised before this constructor.
    ImagePool imagePool=ImagePool.getImagePool();

    // addImage keeps the first image stored under a key, so later spin controls reuse that image.
    imagePool.addImage("spin-up", images.getImage("spin-up"));
    spinUp = new HolosCoolButton("spin-up", null, "spin-up");
    ((Component) spinUp).setSize(16, 12);
    add(spinUp);

    imagePool.addImage("spin-down", images.getImage("spin-down"));
    spinDown = new HolosCoolButton("spin-down", null, "spin-down");
    ((Component) spinDown).setSize(16, 12);
    add(spinDown);
  } //HolosSpinControl

  public void addListener(HolosActionListener listener)
  {
    spinUp.addListener(listener);
    spinDown.addListener(listener);
  }

  public void removeListener(HolosActionListener listener)
  {
    spinUp.removeListener(listener);
    spinDown.removeListener(listener);
  }

  public void setSpinUpToolTipText(String text)
  {
  	((JComponent) spinUp).setToolTipText(text);
  }  	

  public void setSpinDownToolTipText(String text)
  {
  	((JComponent) spinDown).setToolTipText(text);
  }  	

   /**
    * Only the two buttons change state; the container's own enabled flag is left as it was.
    */
   public void setEnabled(boolean e)
   {
   	spinUp.setEnabled(e);
   	spinDown.setEnabled(e);
   }		
	
}
