package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.io.IOException;

class EPPrinterInformation extends EP_Object {
  protected String driverName;
  protected String printerName;
  protected String portName;
  protected boolean portraitOrientation;
  protected int paperSize;
  protected int tPaperWidth;
  protected int tPaperHeight;
  
  protected static final int portrait = 1;
  protected static final int landscape = 2;

  // page sizes in twips, indexed by the Windows paper size code
  // (DEVMODE structure, dmPaperSize field).
  protected static final Dimension[] windowsPaperSizes =
    {null, // Not used 0
    pageSizeIn(8.5, 11), // Letter 1
    pageSizeIn(8.5, 11), // Letter Small 2
    pageSizeIn(11, 17), // Tabloid 3
    pageSizeIn(17, 11), // Ledger 4
    pageSizeIn(8.5, 14), // Legal 5
    pageSizeIn(5.5, 8.5), // Statement 6
    pageSizeIn(7.25, 10.5), // Executive 7
    pageSizeCm(29.7, 42), // A3 8
    pageSizeCm(21, 29.7), // A4 9
    pageSizeCm(21, 29.7), // A4 Small 10
    pageSizeCm(14.8, 21), // A5 11
    pageSizeCm(25, 35.4), // B4 12
    pageSizeCm(18.2, 25.7), // B5 13
    pageSizeIn(8.5, 13), // Folio 14
    pageSizeCm(21.5, 27.5), // Quarto 15
    pageSizeIn(10, 14), // 10x14 16
    pageSizeIn(11, 17), // 11x17 17
    pageSizeIn(8.5, 11), // Note 18
    pageSizeIn(3.875, 8.875), // Envelope #9 19
    pageSizeIn(4.125, 9.5), // Envelope #10 20
    pageSizeIn(4.5, 10.375), // Envelope #11 21
    pageSizeIn(4.75, 11), // Envelope #12 22
    pageSizeIn(5, 11.5), // Envelope #14 23
    pageSizeIn(17, 22), // C size Sheet 24
    pageSizeIn(22, 34), // D size Sheet 25
    pageSizeIn(34, 44), // E size Sheet 26
    pageSizeCm(11, 22), // Envelope DL 27
    pageSizeCm(16.2, 22.9), // Envelope C5 28
    pageSizeCm(32.4, 45.8), // Envelope C3 29
    pageSizeCm(22.9, 32.4), // Envelope C4 30
    pageSizeCm(11.4, 16.2), // Envelope C6 31
    pageSizeCm(11.4, 22.9), // Envelope C65 32
    pageSizeCm(25, 35.3), // Envelope B4 33
    pageSizeCm(17.6, 25), // Envelope B5 34
    pageSizeCm(17.6, 12.5), // Envelope B6 35
    pageSizeCm(11, 23), // Envelope Italy 36
    pageSizeIn(3.875, 7.5), // Envelope Monarch 37
    pageSizeIn(3.625, 6.5), // 3.625x6.5 Envelope 38
    pageSizeIn(14.875, 11), // US Standard Fanfold 39
    pageSizeIn(8.5, 12), // German Standard Fanfold 40
    pageSizeIn(8.5, 13), // German Legal Fanfold 41
    pageSizeCm(25, 35.3), // 25x35.3 cm 42
    pageSizeCm(10, 14.8), // 10x14.8 cm 43
    pageSizeIn(9, 11), // 9x11 inches 44
    pageSizeIn(10, 11), // 10x11 inches 45
    pageSizeIn(15, 11), // 15x11 inches 46
    pageSizeCm(22, 22), // 22 cm square 47
    null, null, // not used 48,49
    pageSizeIn(9.5, 15), // 9.5x15 inches 50
    pageSizeIn(8.5, 13), // 8.5x13 inches 51
    pageSizeIn(11.69, 18), // 11.69x18 inches 52
    pageSizeIn(9.27, 12.69), // 9.27x12.69 inches 53
    pageSizeIn(8.5, 11), // 8.5x11 inches 54
    pageSizeCm(21, 29.7), // 21x29.7 cm 55
    pageSizeIn(9.5, 12), // 9.5x12 inches 56
    pageSizeCm(22.7, 35.6), // 22.7x35.6 cm 57
    pageSizeCm(30.5, 48.7), // 30.5x48.7 cm 58
    pageSizeIn(8.5, 12.69), // 8.5x12.69 inches 59
    pageSizeCm(21, 33), // 21x33 cm 60
    pageSizeCm(14.8, 21), // 14.8x21 cm 61
    pageSizeCm(18.2, 25.7), // 18.2x25.7 cm 62
    pageSizeCm(32.2, 44.5), // 32.2x44.5 cm 63
    pageSizeCm(17.4, 23.5), // 17.4x23.5 cm 64
    pageSizeCm(20.1, 27.6), // 20.1x27.6 cm 65
    pageSizeCm(42, 59.4), // A2 66
    pageSizeCm(29.7, 42), // 29.7x42 cm 67
    pageSizeCm(32.2, 44.5), // 32.2x44.5 cm 68
  };

  public int getPaperHeight() {
    return tPaperHeight;
  }

  public int getPaperWidth() {
    return tPaperWidth;
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    try {
      driverName = data.readUTF8String();
      printerName = data.readUTF8String();
      portName = data.readUTF8String();
      // Any value other than 1 counts as landscape.
      portraitOrientation = data.readUnsignedShort() == portrait;
      paperSize = data.readUnsignedShort();
      tPaperHeight = data.readUnsignedShort();
      tPaperWidth = data.readUnsignedShort();
      // If either stored dimension is zero, both are replaced from the table, dropping the nonzero
      // one.
      if (tPaperWidth == 0 || tPaperHeight == 0) {
        // for reports that do not provide sizes,
        // use defaults based on paper size
        Dimension dimension = pageSizeIn(8.5, 11); // default is Letter
        // Codes past the table end or on a null entry keep the Letter default.
        if (paperSize >= 0 && 
            paperSize < windowsPaperSizes.length &&
            windowsPaperSizes[paperSize] != null) {
          dimension = windowsPaperSizes[paperSize];
        }
        if (portraitOrientation) {
          tPaperWidth = dimension.width;
          tPaperHeight = dimension.height;
        } else {
          tPaperWidth = dimension.height;
          tPaperHeight = dimension.width;
        }
      }
      reportPage.setPrinterInformation(this);
    }
    catch (IOException e) {
      return false;
    }
    return true;
  }

  public boolean isPortraitOrientation() {
    return portraitOrientation;
  }
  
  protected static Dimension pageSizeCm(double cmW, double cmH) {
      // 567 twips per centimetre, e.g. 21 cm -> 11907.
      return new Dimension((int)(cmW * 567), (int)(cmH * 567));
  }
  
  protected static Dimension pageSizeIn(double inW, double inH) {
      // 1440 twips per inch, e.g. 8.5 in -> 12240.
      return new Dimension((int)(inW * 1440), (int)(inH * 1440));
  }
}
