/*
 * Decodes a little-endian bitmap (header, optional colour table, pixel rows) from a TSLV record
 * into an array of ARGB ints, then draws it. init reads the header, picks a reader by bit count
 * and compression, and registers the element with the page's current image report. The readers
 * fill pixelData; colourModel is left set only for 8-bit uncompressed, 8-bit RLE and 24-bit
 * uncompressed data. drawImage builds the AWT image from pixelData on first use and caches it. Any
 * read error or out-of-range value surfaces as an IOException, which makes init return false.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.io.IOException;

class EPDIB extends EP_Image 
{
   private int imageWidth;
   private int imageHeight;
   private ColorModel colourModel;
   private int colourTable[];
   /**
    * Row-major ARGB pixels with row 0 at the top of the image, sized imageWidth*imageHeight.
    */
   private int pixelData[];
   
   /**
    * Compression codes from the header: 0 means raw pixels, 1 means 8-bit run-length data.
    */
   private static final int BI_RGB  = 0;
   private static final int BI_RLE8 = 1;

   
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   { int headerSize;
     int bitCount;
     int compression;
     int colourTableSize;
     int rowDirection;
     int lineWidthPadding;
     int index;
     
     if (!super.init(record,page)) return false;
     try
      {
        headerSize = readLEInt(record);
        imageWidth = readLEInt(record);
        imageHeight = readLEInt(record);
        // Rows are stored bottom-up by default, so writing starts at the last row and steps back;
        // a height of 3 fills rows 2, 1, 0.
        index = imageHeight-1;
        rowDirection = -1;
        // A negative height marks top-down rows, so writing starts at row 0 and steps forward.
        if (imageHeight<0) 
         {
           imageHeight = -imageHeight;
           index = 0;
           rowDirection = 1;
         }
        readLEShort(record);
        bitCount = readLEShort(record);
        compression = readLEInt(record);
        readLEInt(record);
        readLEInt(record);
        readLEInt(record);
        colourTableSize = readLEInt(record);
        readLEInt(record);
        // A count of zero means a full table for the bit depth, e.g. 1<<8 = 256 entries for 8-bit
        // data.
        if (colourTableSize==0) colourTableSize = 1<<bitCount;
        if (headerSize>40)   // Skip any header bytes beyond the first 40
          {for (int headerIndex=40;headerIndex<headerSize;headerIndex++) record.readUnsignedByte();}
        
        // Rejects sizes whose product would not fit an int, before the array is allocated.
        if (imageWidth<0 || imageHeight<0 || (long)imageWidth*imageHeight>Integer.MAX_VALUE)
           throw new IOException();
        // Build pixel map
        pixelData = new int[imageWidth*imageHeight];

        // Each 8-bit row is padded to a multiple of four bytes: width 5 gives 4-1 = 3 pad bytes,
        // and width 8 gives 4, which becomes 0.
        lineWidthPadding = 4-imageWidth%4;
        if (lineWidthPadding==4) lineWidthPadding = 0;
        if (bitCount==8)
          {
            colourModel = ColorModel.getRGBdefault();
            if (compression==BI_RGB)
              {
                readColourTable(record,colourTableSize);
                read8BitUncompressedImage(record,index,rowDirection,lineWidthPadding);
              }
            else if (compression==BI_RLE8)
              {
                readColourTable(record,colourTableSize);
                read8BitCompressedImage(record);
              }
            else
               colourModel = null;
            // The table is dropped once decoding is done because the pixels already hold resolved
            // ARGB values.
            colourTable = null;
          }
        else if (bitCount==24) 
         {
           if (compression==BI_RGB)
              {
                colourModel = ColorModel.getRGBdefault();
                // 24-bit rows use three bytes per pixel: width 5 gives 15 bytes, 15%4 = 3, so
                // (4-3)%4 = 1 pad byte; width 4 gives (4-0)%4 = 0.
                read24BitImage(record,index,rowDirection,(4-(int)((imageWidth*3L)%4))%4);
              }
         }
      }
     catch (IOException ex)
      {
        // On failure the current image report is given null instead of this element.
        page.getCurImageReport().addImage(null);
        return false;
      }
     page.getCurImageReport().addImage(this);
     page.updateObservers();  // Notify that image has been added
     return true;
   }
   
   
   private void readColourTable (TSLVRecord record, int tableSize) throws IOException
   { int blue;
     int green;
     int red;
     
     // The table always has 256 slots, so any byte index is in range; slots past tableSize stay 0.
     if (tableSize<0 || tableSize>256) throw new IOException();
     colourTable = new int[256];
     for (int count=0; count<tableSize; count++)
       {
         blue = record.readUnsignedByte();
         green = record.readUnsignedByte();
         red = record.readUnsignedByte();
         record.readUnsignedByte();      // Ignore reserved field
         // Entries arrive as blue, green, red, reserved and are stored opaque: blue 0x10, green
         // 0x20, red 0x30 gives 0xff302010.
         colourTable[count] = 0xff000000 + (red<<16) + (green<<8) + blue;
       }
   }
   
   
   private void read8BitUncompressedImage (TSLVRecord record, int index, int rowDirection, int lineWidthPadding) throws IOException
   { int colourIndex;
     
     for (int rowIndex=0; rowIndex<imageHeight; rowIndex++)
      {
        for (int columnIndex=0; columnIndex<imageWidth; columnIndex++)
           {
             colourIndex = record.readUnsignedByte(); 
             // colourIndex is an unsigned byte, so it always falls inside the 256-slot table.
             pixelData[index*imageWidth+columnIndex] = colourTable[colourIndex]; 
           }
        // Consume padding to nearest four bytes
        for (int paddingIndex=0; paddingIndex<lineWidthPadding; paddingIndex++) record.readUnsignedByte();
        index += rowDirection;
      }
   }
   
   
   private void read8BitCompressedImage (TSLVRecord record) throws IOException
   { int index;
     int fieldCount;
     int fieldValue;
     int rowIndex;

     // Decoding always starts at the bottom row, whatever the sign of the header height.
     for (rowIndex=0; rowIndex<imageHeight; rowIndex++)
       {
         for (index=0; index<imageWidth; index++) pixelData[rowIndex*imageWidth+index] = 0;
       }
     index = 0;
     rowIndex = imageHeight-1;
     // Reads (count, value) pairs. The loop exits only through the end code or an IOException. For
     // example, bytes 03 05 write three pixels of colour 5.
     while (true)
      {
        fieldCount = record.readUnsignedByte();
        fieldValue = record.readUnsignedByte();
        // If standard RLE coding, then write to pixel data.
        if (fieldCount!=0)
        {
           for (int count=0; count<fieldCount; count++) setPixel(rowIndex,index++,colourTable[fieldValue]);
        }
        // Otherwise decode special cases
        else 
           switch (fieldValue) 
            {
               case 0  :  // Move to next row
                              index = 0;
                              rowIndex--;
                              break;
               case 1  :  // Finished
                              return;
               // Delta code: the next two bytes move the cursor right and up, and up means a lower
               // row index.
               case 2  :  // Move cursor on current row and column.
                              index += record.readUnsignedByte();
                              rowIndex -= record.readUnsignedByte();
                              break;
                default :
                              // Absolute run of 3 to 255 literal indices, padded to an even byte
                              // count: 00 03 a b c is followed by one pad byte.
                              for (int count=0; count<fieldValue; count++) setPixel(rowIndex,index++,colourTable[record.readUnsignedByte()]);
                              if (fieldValue%2>0) record.readUnsignedByte();  // Consume padding
                              break;
            }
      }
   }
   
   
   private void setPixel (int rowIndex, int columnIndex, int value) throws IOException
   { long position = (long)rowIndex*imageWidth+columnIndex;
     
     if (position<0 || position>=pixelData.length) throw new IOException();
     pixelData[(int)position] = value;
   }
   
   
   private void read24BitImage (TSLVRecord record, int index, int rowDirection, int lineWidthPadding) throws IOException
   { int blue;
     int green;
     int red;
     
     for (int rowIndex=0; rowIndex<imageHeight; rowIndex++)
      {
        for (int columnIndex=0; columnIndex<imageWidth; columnIndex++)
           {
             // Pixel bytes arrive in blue, green, red order.
             blue = record.readUnsignedByte(); 
             green = record.readUnsignedByte(); 
             red = record.readUnsignedByte(); 
             pixelData[index*imageWidth+columnIndex] = 0xff000000 + (red<<16) + (green<<8) + blue;
           }
        // Consume padding to nearest four bytes
        for (int paddingIndex=0; paddingIndex<lineWidthPadding; paddingIndex++) record.readUnsignedByte();
        index += rowDirection;
      }
   }
   
   
   private int readLEShort (TSLVRecord record) throws IOException
    {int lowBits = record.readUnsignedByte();
     // Low byte first: bytes 0x34, 0x12 give 0x1234.
     return (record.readUnsignedByte()<<8)+lowBits;}
   
   
   private  int readLEInt (TSLVRecord record) throws IOException
    {int lowBits = readLEShort(record);
     // The high half is shifted into the sign bit, so the header can yield negatives: bytes FD FF
     // FF FF give -65536 + 65533 = -3.
     return (readLEShort(record)<<16)+lowBits;}

   
   /**
   Draws the image onto the Graphics object.  If necessary builds the image 
   first.  See the description of [EP_Image drawImage()] for the
   full description of the parameters.
  */
   public void drawImage (Graphics g, 
                          int x, int y, int width, int height,
                          Component component,
                          int xPos, int yPos, int imgWidth, int imgHeight)
    {
      // No colour model means the data was not decoded, so nothing is drawn.
      if (colourModel!=null)
       { 
         // The image is built once from pixelData with a scan width of imageWidth and reused
         // afterwards; position and size are converted from twips.
         if (getImage()==null) setImage(component.createImage(new MemoryImageSource(imageWidth,imageHeight,colourModel,pixelData,0,imageWidth)));
         g.drawImage(getImage(),Twip.toNPixels(g,x),Twip.toNPixels(g,y),Twip.toNPixels(g,width),Twip.toNPixels(g,height),component);
       }
    }
}
