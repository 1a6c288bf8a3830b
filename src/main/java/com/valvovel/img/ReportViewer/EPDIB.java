/*
 * Decodes a device-independent bitmap from a report record into an array of opaque ARGB pixels and
 * registers it with the page's current image report. init parses the little-endian header, then
 * decodes uncompressed 8-bit, run-length 8-bit or uncompressed 24-bit data. The AWT image is built
 * on the first successful drawImage, after which the decoded arrays are released. Any other format
 * leaves colourModel null, so no image is built from it.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;

/**
 * A device-independent bitmap.
 */
class EPDIB extends EP_Image {

    protected java.awt.image.ColorModel colourModel;
    protected int[] pixelData;

    protected static final int BI_RGB = 0;
    protected static final int BI_RLE8 = 1;

    public void drawImage(Graphics g, int x, int y, int w, int h,
                          Component c) {
        // An image is built only once, and only if decoding left a colour model. If createImage
        // returns null, the pixels are kept and the next draw tries again.
        if (colourModel != null && image == null) {
            Image i = c.createImage(new java.awt.image.MemoryImageSource(pImageWidth,pImageHeight,colourModel,pixelData,0,pImageWidth));
            if (i != null) {
                image = i;
                colourModel = null;
                pixelData = null;
            }
        }
        
        super.drawImage(g,x,y,w,h,c);
    }


    public boolean init(TSLVRecord r, ReportPage p) {
        if (!super.init(r,p))
            return false;

        try {
            int headerSize = readLEInt(r);
            pImageWidth = readLEInt(r);
            pImageHeight = readLEInt(r);
            // A positive height means rows are stored bottom-up, so reading starts at the last row
            // and steps up. A negative height means top-down: -10 becomes height 10, read from row
            // 0 downward.
            int rowToStartReading = pImageHeight-1;
            int rowStep = -1;
            if (pImageHeight < 0) {
                pImageHeight = -pImageHeight;
                rowToStartReading = 0;
                rowStep = 1;
            }
            // Rejects a negative width, and any size whose pixel count would overflow an int,
            // before the pixel array is allocated.
            if (pImageWidth < 0 || pImageHeight < 0 ||
                (long) pImageWidth * pImageHeight > Integer.MAX_VALUE)
                throw new IOException("Invalid image dimensions");
            readLEShort(r);    // skip
            int bitsPerPixel = readLEShort(r);
            int compression = readLEInt(r);
            readLEInt(r);      // skip
            readLEInt(r);      // skip
            readLEInt(r);      // skip
            int colourCount = readLEInt(r);
            readLEInt(r);      // skip

            // A count of zero means the full palette for the bit depth, e.g. 1 << 8 = 256 entries
            // for 8 bits per pixel.
            if (colourCount == 0)
               colourCount = 1 << bitsPerPixel;

            // Header bytes beyond the first 40 are skipped so that the colour table is read from
            // the right position.
            if (headerSize > 40)
                for (int i=40;i<headerSize;i++)
                    r.readUnsignedByte();    // skip over unrecognised fields

            //
            // Try to decode image into a RGB int[] for easy display.
            //
            pixelData = new int[pImageWidth * pImageHeight];
            if (bitsPerPixel == 8) {
                if (colourCount < 0 || colourCount > 256)
                    throw new IOException("Invalid colour count");
                colourModel = java.awt.image.ColorModel.getRGBdefault();
                int[] colourTable = null;

                switch (compression) {
                    case BI_RGB:
                        colourTable = readColourTable(r,colourCount);
                        read8BitUncompressedImage(r,rowToStartReading,rowStep,colourTable);
                        break;

                    case BI_RLE8:
                        colourTable = readColourTable(r,colourCount);
                        read8BitCompressedImage(r,colourTable);
                        break;

                    default:
                        // Uknown image format
                        colourModel = null;
                        break;
                }
            }
            else if (bitsPerPixel == 24) {
                switch (compression) {
                    case BI_RGB:
                        colourModel = java.awt.image.ColorModel.getRGBdefault();
                        read24BitImage(r,rowToStartReading,rowStep);
                        break;

                    default:
                        colourModel = null;
                        break;
                }

            }
            else {
                // Unknown image format
                colourModel = null;
            }

        }
        catch (IOException e) {
            // Illegal image format
            colourModel = null;
            pixelData = null;
            // On failure a null entry is still added to the image report, and init returns false.
            p.getCurImageReport().addImage(null);
            return false;
        }

        p.getCurImageReport().addImage(this);
        p.updateObservers();

        return true;
    }

    protected void read24BitImage(TSLVRecord r, int rowToStartReading, int rowStep)
            throws IOException {

        // Each row is padded to a multiple of four bytes. For width 5, a row holds 15 bytes, 15 %
        // 4 = 3, so 1 pad byte is skipped; a remainder of 0 would give 4, which is reset to 0.
        int skip = 4-((pImageWidth*3)%4);
        if (skip == 4)
            skip = 0;

        for (int y=rowToStartReading,i=0;i<pImageHeight;y+=rowStep,i++) {
            for (int x=0;x<pImageWidth;x++) {
                int blue = r.readUnsignedByte();
                int green = r.readUnsignedByte();
                int red = r.readUnsignedByte();
                pixelData[y*pImageWidth +x] = 0xff000000 + (red<<16) + (green<<8) + blue;
            }

            for (int i2=0;i2<skip;i2++)
                r.readUnsignedByte();
        }

    }

    /**
     * A nonzero first byte repeats colour index secondByte that many times. A zero first byte is
     * an escape: its second byte ends the line, ends the bitmap, moves by a delta, or starts an
     * absolute run of that many indices padded to an even byte count. Rows fill from the bottom
     * up.
     */
    protected void read8BitCompressedImage(TSLVRecord r, int[] colourTable)
            throws IOException {
        int x = 0;
        int y = pImageHeight-1;

        while (true) {
            int firstByte = r.readUnsignedByte();
            int secondByte = r.readUnsignedByte();

            if (firstByte == 0) {
                switch (secondByte) {
                    case 0: x = 0; y = y-1; break;    // end of line
                    case 1: return;     // end of bitmap
                    case 2: x += r.readUnsignedByte();    // delta
                            y -= r.readUnsignedByte(); break;
                    default:
                        for (int i=0;i<secondByte;i++)
                            setPixel(x++,y,colourTable[r.readUnsignedByte()]);
                        if ((secondByte%2) > 0)
                            r.readUnsignedByte();
                        break;
                }
            }
            else {
                for (int i=0;i<firstByte;i++)
                    setPixel(x++,y,colourTable[secondByte]);
            }
        }
    }

    /**
     * Coordinates outside the image are dropped rather than written, so stray runs or deltas
     * cannot index past the pixel array.
     */
    private void setPixel(int x, int y, int value) {
        if (x >= 0 && x < pImageWidth && y >= 0 && y < pImageHeight)
            pixelData[y*pImageWidth+x] = value;
    }

    protected void read8BitUncompressedImage(TSLVRecord r, 
                                             int rowToStartReading, int rowStep, int[] colourTable)
            throws IOException {

        // Uses the same four-byte row padding at one byte per pixel: width 5 leaves 3 pad bytes.
        int skip = 4-(pImageWidth%4);
        if (skip == 4)
            skip = 0;

        for (int y=rowToStartReading,i=0;i<pImageHeight;y+=rowStep,i++) {
            for (int x=0;x<pImageWidth;x++)
                pixelData[y*pImageWidth +x] = colourTable[r.readUnsignedByte()];
            for (int i2=0;i2<skip;i2++)
                r.readUnsignedByte();
        }
            
    }

    protected int[] readColourTable(TSLVRecord r, int count) throws IOException {
        // The table always has at least 256 entries, so any byte index stays in range even with a
        // short palette; entries that are not read stay 0.
        int[] colourTable = new int[Math.max(count,256)]; 
        for (int i=0;i<count;i++) {
            int blue = r.readUnsignedByte();
            int green = r.readUnsignedByte();
            int red = r.readUnsignedByte();
            r.readUnsignedByte();    // skip unused value
            colourTable[i] = 0xff000000 + (red<<16) + (green<<8) + blue;
        }

        return colourTable;
    }

    /**
     * Joins two little-endian shorts. Shifting the high half into the top bits restores the sign,
     * so bytes FF FF FF FF give -1.
     */
    protected int readLEInt(TSLVRecord r) throws IOException {
        int lo = readLEShort(r);
        int hi = readLEShort(r);
        return (hi<<16)+lo;
    }

    protected int readLEShort(TSLVRecord r) throws IOException {
        int lo = r.readUnsignedByte();
        int hi = r.readUnsignedByte();
        return (hi<<8) + lo;
    }

};
