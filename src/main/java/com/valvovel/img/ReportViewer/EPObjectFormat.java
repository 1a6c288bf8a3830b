/*
 * Reads an object's display format from a record: a flag byte, a horizontal alignment code and an
 * optional rotation. Only a read that gets past the alignment registers the format with the page.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPObjectFormat extends EP_Object
{
  protected boolean visible;
  protected boolean splitAdornment;
  protected boolean canGrow;
  protected int hAlignment;
  protected int objectRotation;
  public static final int hDefaultAligned = 0;
  public static final int hLeftAligned = 1;
  public static final int hCentred = 2;
  public static final int hRightAligned = 3;
  public static final int hJustified = 4;
  
  public boolean getCanGrow()
  {
    return this.canGrow;
  }
  
  public int getHAlignment()
  {
    return this.hAlignment;
  }
  
  public int getObjectRotation()
  {
    return this.objectRotation;
  }
  
  public boolean init(TSLVRecord tr, ReportPage page)
  {
    try
    {
      // Bit 0 sets visibility, bit 1 split adornment and bit 2 can-grow; higher bits are ignored.
      int flags = tr.readUnsignedByte();
      this.visible = ((flags & 0x1) != 0);
      this.splitAdornment = ((flags & 0x2) != 0);
      this.canGrow = ((flags & 0x4) != 0);
      
      this.hAlignment = tr.readCompressedShort();
      try
      {
        // Rotation is optional: if the record ends here, the field keeps its existing value and
        // init still succeeds.
        this.objectRotation = tr.readCompressedShort();
      }
      catch (IOException ex) {}
      
    }
    catch (IOException ioe)
    {
      return false;
    }
    page.addObjectFormat(this);
    return true;
  }
  
  public boolean isVisible()
  {
    return this.visible;
  }
}
