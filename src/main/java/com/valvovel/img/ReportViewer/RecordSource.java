/*
 * Names a record stream and opens it as an InputStream; dispose releases whatever the source
 * holds.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.io.InputStream;

public interface RecordSource {
  public String getStreamName();
  public InputStream openInputStream() throws IOException;
  public void dispose();
}
