/*
 * Combo box sized to fit its operator texts: height is the font height plus 3 above and 3 below,
 * width is the widest item string plus 2 on each side, so items 40 and 55 pixels wide give 59.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import javax.swing.JComboBox;
import javax.swing.ListModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

public class OperatorComboBox extends JComboBox
{
  static final int TOP_SPACING = 3;
  static final int BOTTOM_SPACING = 3;
  static final int LEFT_SPACING = 2;
  static final int RIGHT_SPACING = 2;

  public Dimension getPreferredSize()
  {
    ListModel dModel = getModel ();
    Font font = getFont ();
    if( null != font )
    {
      FontMetrics fm = getFontMetrics( font );
      if( null != fm )
      {
        Dimension dim = new Dimension();
        dim.height = fm.getHeight () + TOP_SPACING + BOTTOM_SPACING;
        int isize = dModel.getSize ();
        // Null items are skipped; an empty model leaves the width at 4.
        for( int i = 0 ; i < isize ; i++ )
        {
          Object obj = dModel.getElementAt( i );
          if( null != obj )
          {
            int width = fm.stringWidth( obj.toString() );
            if( width > dim.width )
              dim.width = width;
          }
        }
        dim.width += LEFT_SPACING + RIGHT_SPACING; 
        return( dim );
      }
    }
    // Without a font or its metrics, the combo box's default sizing is used.
    return( super.getPreferredSize() );
  }

}
