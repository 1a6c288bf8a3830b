/*
 * Defines the one-byte type codes for attributes in the byte stream; as interface fields they are
 * implicitly public static final ints. Each code with a No prefix equals its plain code plus 0x80,
 * for example Bold 0x1 and NoBold 0x81. This is the same top bit that CASToByteStream adds to a
 * type value when an attribute is negated. Codes such as Normal or Colour have no No counterpart
 * here.
 */
package com.valvovel.img.occa.model.attributes;

public interface ByteStreamToHapiConstants {
    int	Bold = 0x1;
    int Blink = 0x2;
    int Inverse = 0x3;
    int Highlight = 0x4;
    int Normal = 0x5;
    int Spare = 0x6;
    int Minus = 0x7;
    int Plus = 0x8;
    int Percent	= 0x9;
    int Left = 0xA;
    int Right = 0xB;
    int Centre = 0xC;
    int Brief = 0xD;
    int EFormat	= 0xE;
    int Bracket = 0xF;
    int None = 0x10;
    int OverAuto = 0x11;
    int Hotspot = 0x12;
    int Select = 0x13;
    int Modify = 0x14;
    int Page = 0x15;
    int Bell = 0x16;
    int Money = 0x17;
    int Consol = 0x18;
    int Notes = 0x19;
    int Italic = 0x1A;
    int Nop = 0x1B;
    int Top = 0x1C;
    int Bottom = 0x1D;
    int Middle = 0x1E;
    int Ref = 0x1F;
    int Scale = 0x20;
    int Fixed = 0x21;
    int Radix = 0x22;
    int Triplex	= 0x23;
    int Colour = 0x24;
    int Width = 0x25;
    int RadixPosn = 0x26;
    int Font = 0x27;
    int Style = 0x28;
    int Length = 0x29;
    int LengthPoints = 0x2A;
    int Underline = 0x2B;
    /**
     * Codes 0x2C to 0x2F are left unassigned, so this group starts at 0x30.
     */
    int Postfix = 0x30;
    int Prefix = 0x31;
    int Replace = 0x32;
    int Overflow = 0x33;
    int Date = 0x34;
    int Icon = 0x35;
    /**
     * The Range codes occupy 0x40 to 0x4A in one unbroken run.
     */
    int RangeFltee = 0x40;
    int RangeFltpe = 0x41;
    int RangeFltem = 0x42;
    int RangeFltpm = 0x43;
    int RangeNeg = 0x44;
    int RangePos = 0x45;
    int RangeNull = 0x46;
    int RangeInv = 0x47;
    int RangeUninit = 0x48;
    int RangeSymb = 0x49;
    int RangeNotGot = 0x4A;
    int ColourName = 0x50;
    int FontName = 0x51;
    int NotesFile = 0x52;
    int WidthPoints = 0x5A;
    int Max	= 0x5B;
    int Fixed2 = 0x5C;
    int LineStyle = 0x64;
    int ShadingAtom	= 0x65;
    int HeadingAtom = 0x66;
    int Save = 0x6E;
    int Source = 0x6F;
    int Delete = 0x70;
    int Temporary = 0x71;
    int ThreeD = 0x72;
    int Values = 0x73;
    int Sparse = 0x74;
    int Multi = 0x75;
    int RGBfore = 0x78;
    int RGBback = 0x79;
    int FontFace = 0x7A;
    /**
     * From here on every value is above 0x7F, so a cast to a Java byte turns it negative, e.g.
     * NoBold 0x81 becomes -127. OutputStream.write(int) still writes the same low eight bits.
     */
    int NoBold = 0x81;
    int NoBlink	= 0x82;
    int NoInverse = 0x83;
    int NoHighlight = 0x84;
    int NoMinus = 0x87;
    int NoPlus = 0x88;
    int NoPercent = 0x89;
    int NoBrief = 0x8D;
    int NoEFormat = 0x8E;
    int NoBracket = 0x8F;
    int NoOverAuto = 0x91;
    int NoHotspot = 0x92;
    int NoSelect = 0x93;
    int NoModify = 0x94;
    int NoPage = 0x95;
    int NoBell = 0x96;
    int NoMoney = 0x97;
    int NoConsol = 0x98;
    int NoNotes = 0x99;
    int NoItalic = 0x9A;
    int NoFixed = 0xA1;
    int NoTriplex = 0xA3;
    int NoWidth = 0xA5;
    /**
     * NoMax 0xDB is out of numeric order among its neighbours, but it is still Max 0x5B plus 0x80.
     * NoRef below is likewise Ref 0x1F plus 0x80.
     */
    int NoMax = 0xDB;
    int NoLength = 0xA9;
    int NoPostfix = 0xB0;
    int NoPrefix = 0xB1;
    int NoReplace = 0xB2;
    int NoOverflow = 0xB3;
    int NoDate = 0xB4;
    int NoIcon = 0xB5;
    int NoRef = 0x9F;
    int NoSave = 0xEE;
    int NoSource = 0xEF;
    int NoDelete = 0xF0;
    int NoTemporary = 0xF1;
    int NoThreeD = 0xF2;
    int NoValues = 0xF3;
    int NoSparse = 0xF4;
    int NoMulti	= 0xF5;
}
