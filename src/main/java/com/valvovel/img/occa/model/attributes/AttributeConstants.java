/*
 * Holds the keyword strings for attributes. Attribute implements this interface, so its code uses
 * them unqualified, as when addNewAttribute compares a token's image against Colour, Font and the
 * numeric keywords with String.equals. That comparison is exact and case-sensitive, so each value
 * must match the scanned token text, not the field name.
 */
package com.valvovel.img.occa.model.attributes;

/** Interface that contains all constants of Predefined Attribute Elements
  * that are required to interpret specific properties of scan, parse, compare, 
  * and write attributes and objects.
*
*/
public interface AttributeConstants {
  public static final String Bold = "BOLD";
  public static final String Blink = "BLINK";
  public static final String Inverse = "INVERSE";
  public static final String Highlight = "HIGHLIGHT";
  
  public static final String Normal = "NORMAL";
  public static final String Spare = "SPARE";
  public static final String Minus = "MINUS";
  public static final String Plus = "PLUS";
  public static final String Percent = "PERCENT";
  public static final String Left = "LEFT";
  public static final String Right = "RIGHT";
  public static final String Centre = "CENTRE";
  public static final String Brief = "BRIEF";
  public static final String EFormat = "EFORMAT";
  public static final String Bracket = "BRACKET";
  public static final String None = "NONE";
  public static final String OverAuto = "AUTO";
  
  public static final String Hotspot = "HOTSPOT";

  public static final String Select = "SELECT";
  public static final String Modify = "MODIFY";  
  public static final String Page = "PAGE";  
  public static final String Bell = "BELL";
  public static final String Money = "MONEY";
  public static final String Consol = "CONSOLE";
      public static final String Notes = "NOTES";
      
      public static final String Italic = "ITALIC";
      public static final String Nop = "NOP";
      public static final String Top = "TOP";
      public static final String Bottom = "BOTTOM";
      public static final String Middle = "MIDDLE";
      
      public static final String Ref = "REFERENCE";
      /**
       * In addNewAttribute, Scale, Fixed, Radix, RadixPosn, Width, Underline and Triplex, together
       * with LengthPoints and Style, create a ByteAttribute.
       */
      public static final String Scale = "SCALE";
      public static final String Fixed = "FIXED";
      public static final String Radix = "RADIX";
      public static final String Triplex = "TRIPLEX";
      /**
       * The field is named Colour but holds "COLOR", which addNewAttribute maps to
       * ColorNameAttribute; Font maps to FontNameAttribute.
       */
      public static final String Colour = "COLOR";
      public static final String Width = "WIDTH";
      public static final String RadixPosn = "RADIXPOSN";
      public static final String Font = "FONT";
      public static final String Style = "STYLE";
      /**
       * Length is not among the keywords addNewAttribute maps, so a LENGTH token becomes a
       * StringAttribute, while LENGTHPOINTS becomes a ByteAttribute.
       */
      public static final String Length = "LENGTH";
      public static final String LengthPoints = "LENGTHPOINTS";
      public static final String Underline = "UNDERLINE";
      
      public static final String Postfix = "POSTFIX";
      public static final String Prefix = "PREFIX";
      public static final String Replace = "REPLACE";
      public static final String Overflow = "OVERFLOW";
          public static final String Date = "DATE";
      public static final String Icon = "ICON";

      /**
       * Unlike the other values, these mix upper and lower case, so any equals comparison against
       * them must match that case exactly.
       */
      public static final String RangeFltee = "RANGEFee";
      public static final String RangeFltpe = "RANGEFpe";
      public static final String RangeFltem = "RANGEFem";
      public static final String RangeFltpm = "RANGEFpm";

      public static final String RangeNeg = "RANGEneg";
      public static final String RangePos = "RANGEpos";

      public static final String RangeNull = "RANGEnull";

      public static final String RangeInv = "RANGEFinv";
      public static final String RangeUninit = "RANGEFunint";

      public static final String RangeSymb = "RANGEsymb";
      public static final String RangeNotGot = "RANGEFnotgot";

      /**
       * NotesFile holds the same text as Notes, so a token string alone cannot tell the two apart.
       */
      public static final String NotesFile = "NOTES";
      /**
       * In addNewAttribute, WidthPoints, Max and FixedLength create a ShortAttribute.
       */
      public static final String WidthPoints = "WIDTHPOINTS";
      public static final String Max = "MAX";
      public static final String FixedLength = "FIXEDLENGTH";
      public static final String LineStyle = "LINESYTLE";
      public static final String ShadingAtom = "SHADING";
      public static final String HeadingAtom = "HEADING";
      public static final String Save = "SAVE";
      public static final String Source = "SOURCE";
      public static final String Delete = "DELETE";
      public static final String Temporary = "TEMPORARY";
      public static final String ThreeD = "THREED";
      public static final String Values = "VALUES";
      public static final String Sparse = "SPARSE";
      public static final String Multi = "MULTI";
  }
