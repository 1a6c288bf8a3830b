/*
 * Abstract AWT panel base holding the owning dialog and the viewer strings. Callers must set the
 * strings before init builds the widgets, and commit(newData) stores edits.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ViewerStrings;

import java.awt.Panel;

abstract class InfoPanel extends Panel
{
  protected UserDataDialog   userDataDialog;
  protected ViewerStrings    viewerStrings;

  protected static final int smallgap = 5;

  public InfoPanel( UserDataDialog userDataDialog )
  {
    this.userDataDialog = userDataDialog;
  }

  public void setViewerStrings( ViewerStrings viewerStrings )
  {
    this.viewerStrings = viewerStrings;
  }

  public abstract void init();
  public abstract void commit( boolean newData );
}
