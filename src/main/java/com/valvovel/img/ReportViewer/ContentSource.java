package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source of report content.
 */
public interface ContentSource
{
  /**
   * Retrieve the name of the source of the report content.
   */
  String getName();

  /**
   * Open a stream on the report content.
   */
  InputStream openStream() throws IOException;

  /**
   * Close the source of the report content.
   */
  void close();

}
