package com.valvovel.img.occa.model.attributes;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Holds a foreground and background colour, each kept as a packed ARGB int. The top byte also
 * carries the UNSPECIFIED and NONE markers, so tests on it use SPECIAL_MASK.
 */
public class ColorNameAttribute extends Attribute
{
   public static final String COLOUR = "COLOR"; //a synonym for colour
   //prefixes to RGB or colormap
   public static final String FORE = "FORE";
   public static final String FORENAME = "FORENAME";
   public static final String FORERGB = "FORERGB";
   public static final String BACK = "BACK";
   public static final String BACKNAME = "BACKNAME";
   public static final String BACKRGB = "BACKRGB";

   // The internal way that colors are stored in substances.
   private static final byte SYMBOLIC = 1;
   private static final byte RGB = 2;

   /** color values returned by getForegroundRGB() or getBackgroundRGB() if
   color is not specified, or color is NONE respectively */
   public static final int  NONE        = 0x20000000;
   /**
    * Both markers sit only in the top byte, so an opaque colour (alpha 0xFF) never equals either
    * one after masking with 0xFF000000.
    */
   public final static int  UNSPECIFIED = 0x10000000;
   public static final int  SPECIAL_MASK= 0xff000000;

   // Color attribute values as written to the WDF byte stream.
   private static final byte AtRGB = 'x';   // 120 0x78 - start of RGB triplet color specification
   private static final byte AtCOLOUR = '$';  //36  0x24 - color specified in colormapped table
   private static final byte AtCOLOURNAME = 'P'; //80  0x50 - color specified as a name

   /** rgbForeground, sForeground - the color where anything is drawn.
         * A foreground can be given as a color name, a number, or as an
         * index into a 16-color colormap. A name is kept in sForeground and
         * converted to rgb at once.
         *
         * rgbBackground, sBackground - the same for the background.
         */
        int rgbForeground = UNSPECIFIED;
        int rgbBackground = UNSPECIFIED;
        String sForeground;
        String sBackground;
        byte    fgType;  //whether foreground specified as name, index, or RGB
        byte    bgType;     //same for background

   /**
    * Both colours start as UNSPECIFIED, so the visitor leaves the current drawing colours alone.
    */
   public ColorNameAttribute()
   {
      super(COLOUR);
      setForeground(UNSPECIFIED);
      setBackground(UNSPECIFIED);

   }

   /**
    * Stores both colours as unnamed AtCOLOURNAME entries. With sForeground and sBackground null,
    * getWDFByteStream writes them as 0xFE followed by the three RGB bytes.
    */
   public ColorNameAttribute(Color f, Color b)
   {
      super(COLOUR);
	  setForeground(f.getRGB());
	  fgType = AtCOLOURNAME;
	  setBackground(b.getRGB());
	  bgType = AtCOLOURNAME;
   }

	/**
	 * The copy shares the name strings, and the code comes from the super constructor, so this
	 * copies only the colour fields.
	 */
	public ColorNameAttribute (final ColorNameAttribute ca) {
		super(ca);
		fgType = ca.fgType;
		rgbForeground = ca.rgbForeground;
		sForeground = ca.sForeground;
		bgType = ca.bgType;
		rgbBackground = ca.rgbBackground;
		sBackground = ca.sBackground;
	}
   public void accept(AttributeVisitor a)
   { a.visitColorNameAttribute(this); }


   public Object clone() {
   	return new ColorNameAttribute (this);
   }

   /** Reads a colour attribute set, COLOR={<attributes>}, made of FORE,
      FORENAME, FORERGB, BACK, BACKNAME and BACKRGB entries, up to the
      closing brace.
      */
     public void read(AttributeScanner scan) throws IOException {
	Token tok = scan.getNextToken();
	// Token kinds are numeric scanner codes: 49 is a left brace, 26 a right brace, 37 a colon, 16
	// an identifier, 30 a separator and 0 end of input.
	if (tok.kind != 49) {   // left brace
	   throw new IOException ("Colour attribute sets must be in the form:  " +
	     "COLOR={<attributes>}");
	}
	tok = scan.getNextToken();     // one of [FORERGB, FORENAME, FORE,BACKRGB,  BACKNAME,  or BACK]
	while(tok.kind != 26       // right brace
		&& tok.kind != 0) {    // end of input
	     Token value;    // token following the identifier

	     switch(tok.kind) {
	       case 16:    // identifier
		      if (tok.image.equals(FORE)) {
			 fgType = AtCOLOUR;
			 value = scan.getNextToken();
			      if (value.kind != 37) {    // colon
				   throw new IOException("Error after identifier: "+
					tok.image);
			      }
			 value = scan.getNextToken();
			 // Byte.parseByte throws NumberFormatException for values outside -128..127. Values
			 // other than -1, 127 and 0..15 map to UNSPECIFIED. The byte stream's reader gives -1 and
			 // 127 as UNSPECIFIED and NONE.
			 if (value.kind == 16) setForeground(convertStringToRGB(value.image));
			 else setForeground(Byte.parseByte(value.image));
		      }else if (tok.image.equals(FORERGB)) {
			 fgType = AtRGB;
			 value = scan.getNextToken();
			 switch(value.kind) {
			       case 49:    // left brace
				   // The RGB values inside the braces are read by scanAttributesList into this
				   // same object.
				   scanAttributesList(scan, this);
				   break;
				default: throw new IOException("Error after "+
						"identifier: "+
 						tok.image+
						"in ColorNameAttribute");

			 }
		
		      }else if (tok.image.equals(FORENAME)) {
			 fgType = AtCOLOURNAME;
			 value = scan.getNextToken();
			 switch(value.kind) {	
			     case 37:    // colon
				value = scan.getNextToken();
				try {
				   // An integer is stored as a raw RGB value, not a colormap index. For example,
				   // "FORENAME:255" gives 0x000000FF, whose top byte reads as neither marker.
				   int idx = Integer.parseInt(value.image);
				   setForeground(idx);
				}catch (NumberFormatException e) {
				   setForeground(value.image);
				}
				break;
				default: throw new IOException("Error after "+
						"identifier: "+tok.image+
						"in ColorNameAttribute");

			  }

		      }else if (tok.image.equals(BACK)) {
			 bgType = AtCOLOUR;
			 value = scan.getNextToken();
			      if (value.kind != 37) {    // colon
				   throw new IOException("Error after identifier"+
					tok.image);
			      }
			 value = scan.getNextToken();
			 if (value.kind == 16) setBackground(convertStringToRGB(value.image));
			 else setBackground(Byte.parseByte(value.image));
		      }else if (tok.image.equals(BACKRGB)) {
			 bgType = AtRGB;
			 value = scan.getNextToken();
			 switch(value.kind) {
			       case 49:    // left brace
				   scanAttributesList(scan, this);
				   break;
				default: throw new IOException("Error after "+
						"identifier: "+tok.image+
						"in ColorNameAttribute");

			 }

		      }else if (tok.image.equals(BACKNAME)) {
			 bgType = AtCOLOURNAME;
			 value = scan.getNextToken();
			 switch(value.kind) {
			     case 37:    // colon
				value = scan.getNextToken();
				try {
				   int idx = Integer.parseInt(value.image);
				   setBackground(idx);
				}catch (NumberFormatException e) {
				   setBackground(value.image);
				}
				break;
				default: throw new IOException("Error after "+
						"identifier: "+tok.image+
						"in ColorNameAttribute");

			  }
		      }else {
			 // Any other identifier is passed on as a nested attribute.
			 addNewAttribute(tok, scan);   //Check to see if a valid name,
							// or catch exception
		      }
	       break;
	       case  30:    // attribute separator
		break;
	       default:
		// This is an Error, not an IOException, so callers that catch IOException will not catch
		// it.
		throw new Error("Oops. Forgot to deal with this combination"+
			"(ColorNameAttribute) + currentToken"  );
	 }
	 tok = scan.getNextToken();
      } // end while

      // The loop also stops at end of input, and in that case this Error is raised.
      if (tok.kind != 26) {
	 throw new Error("There must be a right bracket(}) to end an attribute list.");
      }
      return;
   }  // end read

   public int getForegroundRGB() {
      return rgbForeground;
   }

   private void setForeground(byte index) {
      rgbForeground = convertByteToRGB(index);
      // Every setter rebuilds code from both colours through recode().
      recode();
   }
   private void setForeground(int rgb) {
      rgbForeground = rgb;
      recode();
   }
   private void setForeground(String colorName) {
      sForeground = colorName;
      rgbForeground = convertStringToRGB(colorName);
      recode();
   }
   public int getBackgroundRGB() {
      return rgbBackground;
   }

   private void setBackground(byte index) {
      rgbBackground = convertByteToRGB(index);
      recode();
   }
		private void setBackground(int rgb){
		   rgbBackground = rgb;
		   recode();
		}


   private void setBackground(String colorName) {
      sBackground = colorName;
      rgbBackground = convertStringToRGB(colorName);
      recode();
   }

   /** Orders by type string, then by the off flag, then by foreground and
   background color.
   */
   public double compare (Attribute at) {

      if (!(at instanceof ColorNameAttribute))      {
         return -1;
      }
        int i = (getTypeString()).compareTo( (((ColorNameAttribute)at).getTypeString()) );
        if (i != 0) {
                return i;
        }
	else if (off != at.off) {
	   return +1;
	}
	   i=  rgbForeground - ((ColorNameAttribute)at).rgbForeground;
	   if (i != 0) {
	      return (i);
	   }
	   else {
	      i = rgbBackground - ((ColorNameAttribute)at).rgbBackground;
	      return (i);
	   }

   }  //end compare

   public String toHapiString() {
	return "";
   }
   public String toString() {
      return  (super.toString()
		 + " = Foreground: " + rgbForeground
                  + ", Background: " + rgbBackground);
   }
   public String debugString()
   {
      String s = "-->ColorNameAttribute(";
      if (off) s += "NO ";
      s += type + "):"+ rgbForeground +":"+ rgbBackground ;
      s+= super.debugString();
      return s;
   }

   protected void recode()
   {
      super.recode();
      // This must match the additions made by the setters so that a recoded object hashes like a
      // freshly read one.
      code += rgbForeground + rgbBackground ;
   }

	/**
	 * Indexes 0..15 form a 16-colour map, all opaque. -1 and 127 are the marker values, and
	 * anything else gives UNSPECIFIED.
	 */
	private int convertByteToRGB(final byte b) {
	   switch(b) {
	      case  -1: return (UNSPECIFIED);
	      case 127: return (NONE);
	      case  0: return (0xFF000000);  //legal, black, alpha of 0xFF (opaque)
	      case  1: return (0xFF000080);
	      case  2: return (0xFF008000);
	      case  3: return (0xFF008080);
	      case  4: return (0xFF800000);
	      case  5: return (0xFF800080);
	      case  6: return (0xFF808000);
	      case  7: return (0xFFC0C0C0);
	      case  8: return (0xFF808080);
	      case  9: return (0xFF0000FF);
	      case 10: return (0xFF00FF00);
	      case 11: return (0xFF00FFFF);
	      case 12: return (0xFFFF0000);
	      case 13: return (0xFFFF00FF);
	      case 14: return (0XFFFFFF00);
	      case 15: return (0xFFFFFFFF);



	      default: return (UNSPECIFIED);
	   }
	} //end convertByteToRGB

	private int convertRGBToByte(final int rgb) {
	   for (byte b = 0; b < 16; b++) {
	      if (convertByteToRGB(b) == rgb) {
	         return b;
	      }
	   }
	   return 0;
	}

   /** Converts a color name to an RGB value; unknown names are reported
   * and give UNSPECIFIED.
   */
   private int convertStringToRGB(String s) {
   	   // Only "UNSPECIFIED" is matched case-sensitively. Every other name ignores case.
   	   if (s.equals("UNSPECIFIED")) {
   	      return UNSPECIFIED;
   	   }
	   else if (s.equalsIgnoreCase("NONE")) {
	      return NONE;
	   }
	   else if (s.equalsIgnoreCase("black")) {
	      return  (Color.black.getRGB());
	   }
	   else if (s.equalsIgnoreCase("blue")) {
	      return  (Color.blue.getRGB());
	   }
	   else if (s.equalsIgnoreCase("cyan")) {
	      return  (Color.cyan.getRGB());
	   }
	   else if (s.equalsIgnoreCase("darkgrey")) {
	      return  (Color.darkGray.getRGB());
	   }
	   else if (s.equalsIgnoreCase("lightgrey")) {
	      return  (Color.lightGray.getRGB());
	   }
	   else if (s.equalsIgnoreCase("silver")) {
	      // silver and lightgrey give the same value.
	      return  (Color.lightGray.getRGB());
	   }
	   else if (s.equalsIgnoreCase("grey")) {
	      return  (Color.gray.getRGB());
	   }
	   else if (s.equalsIgnoreCase("green")) {
	      return  (Color.green.getRGB());
	   }
	   else if (s.equalsIgnoreCase("darkgreen")) {
	      return  (new Color(0, 128, 0) .getRGB());
	   }
	   else if (s.equalsIgnoreCase("orange")) {
	      return  (Color.orange.getRGB());
	   }
	   else if (s.equalsIgnoreCase("pink")) {
	      return  (Color.pink.getRGB());
	   }
	   else if (s.equalsIgnoreCase("red")) {
	      return  (Color.red.getRGB());
	   }
	   else if (s.equalsIgnoreCase("darkred")) {
	      return  (new Color(128, 0, 0) .getRGB());
	   }
	   else if (s.equalsIgnoreCase("magenta")) {
	      return  (Color.magenta.getRGB());
	   }
	   else if (s.equalsIgnoreCase("white")) {
	      return  (Color.white.getRGB());
	   }
	   else if (s.equalsIgnoreCase("yellow")) {
	      return  (Color.yellow.getRGB());
	   }
	   else if (s.equalsIgnoreCase("olive")) {
	      return  (new Color(128, 128, 0).getRGB());
	   }
	   else {  //error, color not found
		  // An unknown name is only printed. The name is still kept in sForeground or sBackground,
		  // so it is written out by name.
		  System.out.println("color does not exist: "+s);
	      return UNSPECIFIED;
	   }
	}


   public ByteArrayOutputStream getWDFByteStream() throws IOException
   {
      ByteArrayOutputStream f_array = new ByteArrayOutputStream();
      // The foreground type, or the background type when no foreground is given, picks the record
      // layout. The background is written inside that record,
      // except for an AtRGB background, which gets its own trailing record.
      if (fgType == AtRGB)
      {
	 f_array.write(AtRGB);

	 // The alpha byte is dropped. For 0xFF336699 this writes 0x33 0x66 0x99.
	 f_array.write((rgbForeground >> 16) & 0xFF);
	 f_array.write((rgbForeground >> 8) & 0xFF);
	 f_array.write(rgbForeground & 0xFF);
      }
      else if (fgType == AtCOLOUR || (fgType == 0 && bgType == AtCOLOUR))
      {
	 f_array.write(AtCOLOUR);
	 // An index colour is written back as its index. This
	 // branch also writes the background byte, whatever bgType is.
	 if ((rgbForeground & 0xFF000000) == UNSPECIFIED) {
	    // write(int) keeps only the low 8 bits, so -1 and 255 produce the same byte.
	    f_array.write(-1);   //unspecified
	 } else if ((rgbForeground & 0xFF000000)  == NONE) {
	    f_array.write(127);	  // NONE
	 } else {
	    f_array.write(convertRGBToByte(rgbForeground));	  //a color from 0-15
	 }
	 if ((rgbBackground & 0xFF000000) == UNSPECIFIED) {
	    f_array.write(255);   //unspecified
	 } else if ((rgbBackground & 0xFF000000)  == NONE) {
	    f_array.write(127);	  // NONE
	 } else {
	    f_array.write(convertRGBToByte(rgbBackground));	  //a color from 0-15
	 }
      }
      else if (fgType == AtCOLOURNAME || (fgType == 0 && bgType == AtCOLOURNAME))
      {
	 f_array.write(AtCOLOURNAME);
	 // In the name form, 0x00 means unspecified, 0xFF means NONE and 0xFE means three RGB bytes
	 // follow. Any other value is a name length.
	 if ((rgbForeground & 0xFF000000) == UNSPECIFIED) {
	    f_array.write(0x0);   //unspecified
	 } else if ((rgbForeground & 0xFF000000)  == NONE) {
	    f_array.write(0xFF);   // NONE
	 } else {
	    if (sForeground == null) {
	       f_array.write(0xFE);
	       f_array.write((rgbForeground >> 16) & 0xFF);
	       f_array.write((rgbForeground >> 8) & 0xFF);
	       f_array.write(rgbForeground & 0xFF);
	    }
	     else {
		// The length is written as a single byte, so a name longer than 255 characters is cut off
		// in this field. getBytes uses the platform charset.
		f_array.write(sForeground.length());
		f_array.write(sForeground.getBytes());
	     }
	 }
	 if ((rgbBackground & 0xFF000000) == UNSPECIFIED) {
	    f_array.write(0);   //unspecified
	 } else if ((rgbBackground & 0xFF000000)  == NONE) {
	    f_array.write(255);	  // NONE
	 } else {

	    if (sBackground == null) {
	       f_array.write(0xFE);
	       f_array.write((rgbBackground >> 16) & 0xFF);
	       f_array.write((rgbBackground >> 8) & 0xFF);
	       f_array.write(rgbBackground & 0xFF);
	    }
	     else {
		f_array.write(sBackground.length());
		f_array.write(sBackground.getBytes());
	     }
	 }
      }
      if (bgType == AtRGB)
      {
	 // Writes 'y' (AtRGB plus 1) to mark a background RGB triplet.
	 f_array.write(AtRGB + 1);
	 f_array.write((rgbBackground >> 16) & 0xFF);
	 f_array.write((rgbBackground >> 8) & 0xFF);
	 f_array.write(rgbBackground & 0xFF);
      }
      return(f_array);
   }
} // end Class
