package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.holostools.awt.DrawSettings;
import com.valvovel.img.holostools.awt.FontPool;

import java.awt.Color;
import java.awt.Font;

/**This class has logic particular to the Grid Viewer - it's a visitor that sets
the various colors and the correct fonts as the logic tree is traversed. If you want to draw to a JComponent,
you will need a similar method in your own app.

*/
public class DrawSettingsVisitor extends AttributeVisitor
{
   // The DrawSettings object that will be recieving visits
   private DrawSettings settings;

   // Construct an object wired to change the given DrawSettings object
   public DrawSettingsVisitor(DrawSettings settings)
   { this.settings = settings;  }
   /**
    *   Attributes dealing with Font (BOLD, ITALIC)
    */
   public void visitStringAttribute(StringAttribute attr)
   {
      String type = attr.getTypeString();
      // isNO marks the attribute as switching the style off.
      boolean on = !attr.isNO();
      Font f = settings.getFont();
      if (type.equals("BOLD")) {
         if (on) {
	    if ((f.getStyle() & Font.BOLD) == 0) {
	       // Only the one style bit is changed, so bold and italic can be set independently. Fonts
	       // are taken from the shared FontPool.
	       f = FontPool.getFontPool().getFont(f.getName(),
				       f.getStyle() | Font.BOLD, f.getSize());
	    } else {
	       return; //already bold, do nothing
	    }
         }
	 else {// must be NO, or turning bold off.
	    if ((f.getStyle() & Font.BOLD) == 0) {
	       return; //already not bold, do nothing
	    } else {
	        f = FontPool.getFontPool().getFont(f.getName(),
				    f.getStyle() & ~(Font.BOLD), f.getSize());
	    }
	 }
      }  //end of bold "f"
      else if (type.equals("ITALIC"))
      {
         if (on)
         {
		 if ((f.getStyle() & Font.ITALIC) == 0) {
		    f = FontPool.getFontPool().getFont(f.getName(),
				       f.getStyle() | Font.ITALIC, f.getSize());
		    } else {
		       return;
		    }


         } else {
	 	if ((f.getStyle() & Font.ITALIC) == 0) {
	 	      return; //already non-italic, no font change
		   } else {
		       f = FontPool.getFontPool().getFont(f.getName(),
				    f.getStyle() & ~(Font.ITALIC), f.getSize());
		       }
         }
      }
      else
      {
         return; //not a font style attribute
      }

      settings.setFont( f );
   }

   /**fore and background
   */
   public void visitColorNameAttribute(ColorNameAttribute ca)
   {
      //only colors that are neither UNSPECIFIED nor NONE are applied
      int rgb = ca.getForegroundRGB();
      // Masking the top byte removes the alpha, so only the two markers are excluded. new
      // Color(rgb) then ignores the alpha and gives an opaque colour.
      if (( rgb & 0xFF000000) != ColorNameAttribute.UNSPECIFIED
		&&  ( rgb & 0xFF000000) != ColorNameAttribute.NONE)
      {
         settings.setForeground(new Color(rgb));
      }
      rgb = ca.getBackgroundRGB();
      if (( rgb & 0xFF000000) != ColorNameAttribute.UNSPECIFIED
		&&  ( rgb & 0xFF000000) != ColorNameAttribute.NONE)
      {
         settings.setBackground(new Color(rgb));
      }
   }

   /** grab our font information into our state variable
   */
   public void visitFontNameAttribute(FontNameAttribute f)
   {
	  String newName;
	  boolean firstOccurance = false;
      String n = f.getFont();

      // Map the requested name onto a known font by its prefix, since the
      // name may carry size and style parts.
	  if (n.startsWith("Helvetica")) {
	    newName = "Helvetica";
 	  } else if (n.startsWith("Sans")) {
	    newName = "SansSerif";
	  } else if (n.startsWith("Courier")) {
	    newName = "Courier";
	  } else if (n.startsWith("Serif")) {
	    newName = Font.SERIF;
 	  } else if (n.startsWith("Times")) {
            newName = "TimesRoman";
	  } else if (n.startsWith("DialogInput")) {
            newName = "DialogInput";
	  } else if (n.startsWith("Dialog")) {
            newName = "Dialog";
	  } else {
	    // An unrecognised name falls back to Dialog and is reported through unlistedFontRequested,
	    // but only when the current font is not already Dialog.
	    newName = Font.DIALOG;
	    firstOccurance = true;
	  }

      // Don't bother changing the size of the font if we're keeping the same font name
      String newFontName = newName;
      // When the name matches the current font, the requested height is ignored too.
      if (!(settings.getFont().getName()).equals(newFontName)) {
	// Set the new font
	Font oldFont = settings.getFont();
	settings.setFont(FontPool.getFontPool().getFont(newFontName,
			oldFont.getStyle(), f.getHeight()));
	if (firstOccurance) {
	   settings.unlistedFontRequested(f.getFont());
	}
      }
   }
}
