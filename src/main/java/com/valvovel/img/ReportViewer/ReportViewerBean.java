package com.valvovel.img.ReportViewer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class ReportViewerBean extends ReportViewer implements Externalizable {

private static final long serialVersionUID = 81985529216486895L;
	
private transient PropertyChangeSupport changes = new PropertyChangeSupport(this);
private transient VetoableChangeSupport vetos = new VetoableChangeSupport(this);
private transient boolean hasToolBar = true;
public static final int zoomToWholePage = -1; 
public static final int zoomToPageWidth = -2; 
private transient int curPageN;
private transient int lastPageN;
private transient boolean lastPageNKnown;
private transient String currentViewName = "";
private transient boolean canCloseCurrentView;
private transient boolean busy;
private transient String searchText = "";
private transient String currentMessage = "";
private transient String currentTip = ""; 
private transient Vector viewChangeListeners = new Vector();
private transient Vector serverRequestListeners = new Vector();
private transient Vector hyperlinkListeners = new Vector();
public static final int toCrystalReport = 0;
public static final int toMSWord = 1;
public static final int toMSExcel = 2;
public static final int toRTF = 3;

public ReportViewerBean()
{ 
  // Get locale language if possible
  try { 
  	// Failure to read the locale or to use its language is ignored and the inherited default
  	// language stays.
  	String lang = Locale.getDefault().getLanguage();
  	if ( viewerStrings.canSetLanguage(lang) ) language = lang;
  } catch (Exception e) { }
  // Buttons start visible only when the environment allows printing or file writing.
  hasPrintButton = Environment.canPrint();
  hasExportButton = Environment.canWriteFile();
}

// Adds listener for hyperlink events
public synchronized void addHyperlinkListener(HyperlinkListener hl) {
  // Each listener is kept once, so adding it again has no effect and one remove call fully
  // unregisters it.
  if (!hyperlinkListeners.contains(hl)) hyperlinkListeners.addElement(hl);
}

public void addPropertyChangeListener(PropertyChangeListener item)
{
  changes.addPropertyChangeListener(item);
}

public synchronized void addServerRequestListener(ServerRequestListener srl) {
  if (!serverRequestListeners.contains(srl)) serverRequestListeners.addElement(srl);
}

public void addVetoableChangeListener(VetoableChangeListener item)
{
  vetos.addVetoableChangeListener(item);
}

public synchronized void addViewChangeListener(ViewChangeListener vcl) {
  if (!viewChangeListeners.contains(vcl)) viewChangeListeners.addElement(vcl);
}

// Changes the bound property
public void busyChanged(boolean newVal) {
  if (busy!=newVal) {
    busy = newVal;
    // The old value is the negation of the new one because this path runs only when the value
    // actually flipped.
    changes.firePropertyChange("busy",new Boolean(!busy),new Boolean(busy));
  }
}

public void canCloseCurrentViewChanged(boolean newVal) {
  if (canCloseCurrentView!=newVal) {
    canCloseCurrentView = newVal;
    changes.firePropertyChange("canCloseCurrentView",new Boolean(!canCloseCurrentView),new Boolean(canCloseCurrentView));
  }  
}

// Get rid of the currently selected view
public void closeCurrentView() {
  if (album!=null) album.performCloseCurTab();
}

// Changes the bound property
public void currentPageNumberChanged(int newVal) {
  if (curPageN!=newVal) {
    int oldPageN = curPageN;
    curPageN = newVal;
    changes.firePropertyChange("currentPageNumber",new Integer(oldPageN),new Integer(curPageN));
  }
}

// Changes the bound property
public void currentViewNameChanged(String newVal) {
  if (!currentViewName.equals(newVal)) {
    String oldName = currentViewName;
    currentViewName = newVal;
    changes.firePropertyChange("currentViewName",oldName,currentViewName);
    // A view may be closed unless it is the preview view.
    canCloseCurrentViewChanged(!currentViewName.equals(viewerStrings.preview));
  }
}

// Write to the named file in the specifed format
// formats are: toCrystalReport, toMSWord, toMSExcel, toRTF
public void exportView(int format, File xFile) {
  if (album!=null) album.performExportView(format,xFile);
}

public boolean getBusy() {
  return isBusy();
}

public boolean getCanCloseCurrentView() {
  return canCloseCurrentView;
}

public boolean getCanDrillDown() {
  return canDrillDown;
}

public String getCurrentMessage() {
  return currentMessage;
}

public int getCurrentPageNumber() {
  return curPageN;
}

public String getCurrentTip() {
  return currentTip;
}

public String getCurrentViewName() {
  return currentViewName;
}

public boolean getEnableHyperlink() {
  return enableHyperlink;
}

public boolean getExportingPossible() {
  return isExportingPossible();
}

public boolean getHasExportButton() {
  return hasExportButton;
}

public boolean getHasGroupTree() {
  return hasGroupTree;
}

public boolean getHasPrintButton() {
  return hasPrintButton;
}

public boolean getHasRefreshButton() {
  return hasRefreshButton;
}

public boolean getHasSearchExpert() {
  return hasSearchExpert;
}

public boolean getHasSelectExpert() {
  return hasSelectExpert;
}

public boolean getHasStatusBar() {
  return hasStatusBar;
}

public boolean getHasTextSearchControls() {
  return hasTextSearchControls;
}

public boolean getHasToolBar() {
  return hasToolBar;
}

public boolean getHasZoomControl() {
  return hasZoomControl;
}

public String getLanguage() {
  return language;
}

public int getLastPageNumber() {
  return lastPageN;
}

public boolean getLastPageNumberKnown() {
  return isLastPageNumberKnown();
}

public boolean getPrintingPossible() {
  return isPrintingPossible();
}

public boolean getPromptOnRefresh() {
  return promptOnRefresh;
}

public ReportChannel getReportChannel()
{
  // Throws NullPointerException when no channels exist.
  return reportChannels[0];
}

public String getReportName()
{
  return (reportNames==null) ? "" : reportNames[0];
}

public String[] getReportNames()
{
  return reportNames;
}

/**
 * A null array is reported as an out-of-range index, so callers handle one exception for both
 * cases.
 */
public String getReportNames(int index) throws ArrayIndexOutOfBoundsException
{
  if (reportNames==null) throw new ArrayIndexOutOfBoundsException();
  return reportNames[index];
}

public String getReportParameter()
{
  return (reportParameters==null) ? "" : reportParameters[0];
}

public String getReportParameters(int index) throws ArrayIndexOutOfBoundsException
{
  if (reportParameters==null) throw new ArrayIndexOutOfBoundsException();
  return reportParameters[index];
}
  
public String[] getReportParamters()
{
  return reportParameters;
}

public String[] getReportTitles()
{
  return reportTitles;
}

public String getReportTitles(int index) throws ArrayIndexOutOfBoundsException
{
  if (reportTitles==null) throw new ArrayIndexOutOfBoundsException();
  return reportTitles[index];
}

public String getSearchText() {
  return searchText;
}

public String getSelectionFormula()
{
  return (selectionFormulas==null) ? "" : selectionFormulas[0];
}

public String[] getSelectionFormulas()
{
  return selectionFormulas;
}

public String getSelectionFormulas(int index) throws ArrayIndexOutOfBoundsException
{
  if (selectionFormulas==null) throw new ArrayIndexOutOfBoundsException();
  return selectionFormulas[index];
}

public boolean getShowGroupTree() {
  return showGroupTree;
}

public int getZoomFactor() {
  return zoomFactor;
}

// Changes the showGroupTree bound property
public void groupWidthChanged(boolean show) {
  if (showGroupTree!=show) {
  	showGroupTree = show;
    changes.firePropertyChange("showGroupTree",new Boolean(!showGroupTree),new Boolean(showGroupTree));
  }
}

// Calls method of listener  
public void hyperlinkClicked(URL url) {
// We need to send the event to all of the listeners so that we get event
// multicasting.  This is tricky because we want to allow listeners to be
// added and removed while we're in the middle of sending events.
	HyperlinkEvent he = new HyperlinkEvent(this,url);
	// The listener list is copied under the lock and then walked without it, so listeners can add
	// or remove themselves during delivery without disturbing this loop. A change made during
	// delivery takes effect from the next event.
	Vector targets;
	synchronized(this) {
		targets = (Vector)hyperlinkListeners.clone();
	}
	for (Enumeration e = targets.elements(); e.hasMoreElements();) {
		HyperlinkListener hl = (HyperlinkListener)e.nextElement();
		try {
			hl.hyperlinkClicked(he);
		} catch (ThreadDeath tde) {
			throw tde;			// Ok to die now
		} catch (Exception ex) {
			// Can't do much if this listener misbehaved
		} catch (Error err) {
			// Can't do much if this listener misbehaved
		}
	}
}

// Take the language from the locale if possible
public void init() {
  try {
    String lang = getLocale().getLanguage();
    if ( viewerStrings.canSetLanguage(lang) ) language = lang;
  } catch (Exception e) { }
}

// Query: busy waiting?
public boolean isBusy()
{
  return busy;
}

// Query: writing to file can be permitted?
public boolean isExportingPossible()
{
  return Environment.canWriteFile();
}

// Query: is last page number known?
public boolean isLastPageNumberKnown() {
  return lastPageNKnown;
}

// Query: printing can be permitted?
public boolean isPrintingPossible()
{
  return Environment.canPrint();
}

// Changes the bound property
public void lastPageNumberChanged(int newVal) {
  if (lastPageN!=newVal) {
    int oldPageN = lastPageN;
    lastPageN = newVal;
    changes.firePropertyChange("lastPageNumber",new Integer(oldPageN),new Integer(lastPageN));
  }
}

// Changes the bound property
public void lastPageNumberKnownChanged(boolean newVal) {
  if (lastPageNKnown!=newVal) {
    lastPageNKnown = newVal;
    changes.firePropertyChange("lastPageNumberKnown",new Boolean(!lastPageNKnown),new Boolean(lastPageNKnown));
  }
}


public static void main(String args[])
{
  ReportViewerFrame container = new ReportViewerFrame("ReportViewerBean");
  ReportViewerBean reportViewerApp = new ReportViewerBean();
  container.run(reportViewerApp,args);
}

// Print the current report
public void printView() {
  if (album!=null) album.printReport();
}


/**
 * The stream starts with a type-signature string, one letter per value that follows: 'i' int, 'S'
 * UTF string, 'B' boolean, plus 'o','b','c','s','l','f','d' for other types. pos counts values
 * consumed against that string, so a stream with fewer values than this reader knows falls back to
 * defaults, and one with more is skipped value by value.
 */
public void readExternal(ObjectInput input)
  throws IOException, ClassNotFoundException {
  int pos = 0;
  int end;
  String typeDefs;
  // Read the type definitions of the stored values
  try {
    typeDefs = (String)input.readObject();
  } catch (Exception e) {
    throw new IOException("Bad serialized data.");
  }

  end = typeDefs.length();

  // Read the number of channels
  int nChannels = 0;
  if (pos<end) {
    nChannels = input.readInt();
    pos++;
  }

  // Read in the report names, parameters and selection formulas
  if(nChannels>0)
  {
    reportNames = new String[nChannels];
    reportParameters = new String[nChannels];
    selectionFormulas = new String[nChannels];
    // Each channel reads three strings together but counts three positions. If the signature runs
    // out, the channel gets empty strings instead of reading past the recorded data.
    for(int i=0; i<nChannels; i++)
    {
      if (pos<end) {
        reportNames[i] = input.readUTF();
        pos++;
        reportParameters[i] =  input.readUTF();
        pos++;
        selectionFormulas[i] = input.readUTF();
        pos++;
      } else {
        reportNames[i] = "";
        reportParameters[i] = "";
        selectionFormulas[i] = "";
      }
    }
  }
  else
  {
    reportNames = null;
    reportParameters = null;
    selectionFormulas = null;
  }

  if (pos<end) {
    language = input.readUTF();
    pos++;
  } else language = "en";

  if (pos<end) {
    hasToolBar = input.readBoolean();
    pos++;
  } else hasToolBar = true;

  if (pos<end) {
    // A stored true is only kept when the current environment allows file writing or printing, so
    // a restored bean never shows a button it cannot honour.
    hasExportButton = input.readBoolean() && Environment.canWriteFile();
    pos++;
  } else hasExportButton = true;

  if (pos<end) {
    hasPrintButton = input.readBoolean() && Environment.canPrint();
    pos++;
  } else hasPrintButton = false;


  if (pos<end) {
    hasRefreshButton = input.readBoolean();
    pos++;
  } else hasRefreshButton = true;

  if (pos<end) {
    hasGroupTree = input.readBoolean();
    pos++;
  } else hasGroupTree = true;
  if (pos<end) {
    showGroupTree = input.readBoolean();
    pos++;
  } else showGroupTree = true;
  if (pos<end) {
    hasTextSearchControls = input.readBoolean();
    pos++;
  } else hasTextSearchControls = true;
  if (pos<end) {
    hasSearchExpert = input.readBoolean();
    pos++;
  } else hasSearchExpert = false;
  if (pos<end) {
    hasSelectExpert = input.readBoolean();
    pos++;
  } else hasSelectExpert = false;
  if (pos<end) {
    canDrillDown = input.readBoolean();
    pos++;
  } else canDrillDown = true;
  if (pos<end) {
    promptOnRefresh = input.readBoolean();
    pos++;
  } else promptOnRefresh = true;
    
  if (pos<end) {
    hasStatusBar = input.readBoolean();
    pos++;
  } else hasStatusBar = true;

  if (pos<end) {
    hasZoomControl = input.readBoolean();
    pos++;
  } else hasZoomControl = true;
  if (pos<end) {
    zoomFactor = input.readInt();
    pos++;
  } else zoomFactor = 100;
  if (pos<end) {
    enableHyperlink = input.readBoolean();
    pos++;
  } else enableHyperlink = true;
    

  // Skip over any we didn't know about
  while (pos<end) {
    switch (typeDefs.charAt(pos)) {
      case 'o': 
        input.readObject(); 
        break;
      case 'B': 
        input.readBoolean(); 
        break;
      case 'b': 
        input.readByte(); 
        break;
      case 'c': 
        input.readChar(); 
        break;
      case 's': 
        input.readShort(); 
        break;
      case 'i': 
        input.readInt(); 
        break;
      case 'l': 
        input.readLong(); 
        break;
      case 'f': 
        input.readFloat(); 
        break;
      case 'd': 
        input.readDouble(); 
        break;
      case 'S': 
        input.readUTF(); 
        break;
      default: 
        throw new IOException("Bad serialized data."); 
    } // switch
    pos++;
  } // while pos
} // readExternal

// Force entire report to refresh
public void refreshReport() {
  if (album!=null) album.refresh();
}

// Remove listener for hyperlink events
public synchronized void removeHyperlinkListener(HyperlinkListener hl) {
  if (hyperlinkListeners.contains(hl)) hyperlinkListeners.removeElement(hl);
}

public void removePropertyChangeListener(PropertyChangeListener item)
{
  changes.removePropertyChangeListener(item);
}

public synchronized void removeServerRequestListener(ServerRequestListener srl) {
  if (serverRequestListeners.contains(srl)) serverRequestListeners.removeElement(srl);
}

public void removeVetoableChangeListener(VetoableChangeListener item)
{
  vetos.removeVetoableChangeListener(item);
}

public synchronized void removeViewChangeListener(ViewChangeListener vcl) {
  if (viewChangeListeners.contains(vcl)) viewChangeListeners.removeElement(vcl);
}

// Calls method of listener
public void requestEnded(URL target, String msg) {
// We need to send the event to all of the listeners so that we get event
// multicasting.  This is tricky because we want to allow listeners to be
// added and removed while we're in the middle of sending events.
	ServerRequestEvent sre = new ServerRequestEvent(this,target,msg);
	Vector targets;
	synchronized(this) {
		targets = (Vector)serverRequestListeners.clone();
	}
	for (Enumeration e = targets.elements(); e.hasMoreElements();) {
		ServerRequestListener srl = (ServerRequestListener)e.nextElement();
		try {
			srl.requestEnded(sre);
		} catch (ThreadDeath tde) {
			throw tde;			// Ok to die now
		} catch (Exception ex) {
			// Can't do much if this listener misbehaved
		} catch (Error err) {
			// Can't do much if this listener misbehaved
		}
	}
}

// Calls method of listener
public void requestStarted(URL target, String msg) {
// We need to send the event to all of the listeners so that we get event
// multicasting.  This is tricky because we want to allow listeners to be
// added and removed while we're in the middle of sending events.
	ServerRequestEvent sre = new ServerRequestEvent(this,target,msg);
	Vector targets;
	synchronized(this) {
		targets = (Vector)serverRequestListeners.clone();
	}
	for (Enumeration e = targets.elements(); e.hasMoreElements();) {
		ServerRequestListener srl = (ServerRequestListener)e.nextElement();
		try {
			srl.requestStarted(sre);
		} catch (ThreadDeath tde) {
			throw tde;			// Ok to die now
		} catch (Exception ex) {
			// Can't do much if this listener misbehaved
		} catch (Error err) {
			// Can't do much if this listener misbehaved
		}
	}
}

// Display the records in the current view that match the expression
public void searchForRecord(String expr) {
  if (album!=null) album.performShowRecordSearch(expr);
}

// Search the current view for the text
public void searchForText(String text, boolean matchCase, boolean wholeWordsOnly) {
  // Keeps the toolbar search field in step with text searches started through the API.
  if (printControls!=null) printControls.setSearchText(text);
  if (album!=null) album.performShowTextSearch(text);
  searchTextChanged(text);
}

// Changes the bound property
public void searchTextChanged(String newVal)
{
  if (!searchText.equals(newVal)) {
    String oldVal = searchText;
    searchText = newVal;
    changes.firePropertyChange("searchText",oldVal,searchText);
  }
}

/**
 * Set canDrillDown.
 */
public void setCanDrillDown(boolean _canDo) throws PropertyVetoException {
  if (canDrillDown!=_canDo) {
    // The veto is asked before any field changes, so a PropertyVetoException leaves the bean
    // untouched. The same order holds in the other setters.
    vetos.fireVetoableChange("canDrillDown",new Boolean(canDrillDown),new Boolean(_canDo));
    canDrillDown = _canDo;
    // printControls.start is handed the full set of toolbar flags, so every setter that affects
    // the toolbar calls it again after its field changes.
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    if (album!=null) album.setCanDrillDown(canDrillDown);
    changes.firePropertyChange("canDrillDown",new Boolean(!canDrillDown),new Boolean(canDrillDown));
  }
} // setCanDrillDown

public void setEnableHyperlink(boolean enable) throws PropertyVetoException {
  if (enableHyperlink!=enable) {
    vetos.fireVetoableChange("enableHyperlink",new Boolean(enableHyperlink),new Boolean(enable));
    enableHyperlink = enable;
    if (album!=null) album.setEnableHyperlink(enableHyperlink);
    changes.firePropertyChange("enableHyperlink",new Boolean(!enableHyperlink),new Boolean(enableHyperlink));
  }
}

public void setHasExportButton(boolean _hasThis) throws PropertyVetoException {
  if (hasExportButton!=_hasThis) {
    // These environment and availability checks run before the registered vetoable listeners, so
    // listeners are never asked about a value that cannot be set.
    if (_hasThis && !Environment.canWriteFile()) {
      throw new PropertyVetoException("Cannot export.",
                                      new PropertyChangeEvent(this,"hasExportButton",new Boolean(hasExportButton),new Boolean(_hasThis)));
    }
    vetos.fireVetoableChange("hasExportButton",new Boolean(hasExportButton),new Boolean(_hasThis));
    hasExportButton = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasExportButton",new Boolean(!hasExportButton),new Boolean(hasExportButton));
  }
} // setHasExportButton

public void setHasGroupTree(boolean _hasThis) throws PropertyVetoException {
  if (hasGroupTree!=_hasThis) {
    vetos.fireVetoableChange("hasGroupTree",new Boolean(hasGroupTree),new Boolean(_hasThis));
    hasGroupTree = _hasThis;
    // Turning off the group tree must also hide it. If hiding is vetoed, hasGroupTree is put back
    // to true and the veto is re-raised under this property's name so the two flags never
    // disagree.
    if (!hasGroupTree) { // without a group tree it cannot be shown either
      try {
        setShowGroupTree(false);
      } catch (PropertyVetoException ex) {
        hasGroupTree = true;
        throw new PropertyVetoException(ex.getMessage(),new PropertyChangeEvent(this,"hasGroupTree",new Boolean(true),new Boolean(false)));
      }
    }
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    if (album!=null) album.changeGroupTree(hasGroupTree,showGroupTree);
    changes.firePropertyChange("hasGroupTree",new Boolean(!hasGroupTree),new Boolean(hasGroupTree));
  }
} // setHasGroupTree

public void setHasPrintButton(boolean _hasThis) throws PropertyVetoException {
  if (hasPrintButton!=_hasThis) {
    if (_hasThis && !Environment.canPrint()) {
      throw new PropertyVetoException("Cannot print.",
                                      new PropertyChangeEvent(this,"hasPrintButton",new Boolean(hasPrintButton),new Boolean(_hasThis)));
    }
    vetos.fireVetoableChange("hasPrintButton",new Boolean(hasPrintButton),new Boolean(_hasThis));
    hasPrintButton = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasPrintButton",new Boolean(!hasPrintButton),new Boolean(hasPrintButton));
  }
} // setHasPrintButton

public void setHasRefreshButton(boolean _hasThis) throws PropertyVetoException {
  if (hasRefreshButton!=_hasThis) {
    vetos.fireVetoableChange("hasRefreshButton",new Boolean(hasRefreshButton),new Boolean(_hasThis));
    hasRefreshButton = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasRefreshButton",new Boolean(!hasRefreshButton),new Boolean(hasRefreshButton));
  }
} // setHasRefreshButton

public void setHasSearchExpert(boolean _hasThis) throws PropertyVetoException {
  if (hasSearchExpert!=_hasThis) {
    if (_hasThis && !expertsInitialized) {
      throw new PropertyVetoException("Expert not available.",
                                      new PropertyChangeEvent(this,"hasSearchExpert",new Boolean(hasSearchExpert),new Boolean(_hasThis)));
    }
    vetos.fireVetoableChange("hasSearchExpert",new Boolean(hasSearchExpert),new Boolean(_hasThis));
    hasSearchExpert = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasSearchExpert",new Boolean(!hasSearchExpert),new Boolean(hasSearchExpert));
  }
} // setHasSearchExpert

public void setHasSelectExpert(boolean _hasThis) throws PropertyVetoException {
  if (hasSelectExpert!=_hasThis) {
    if (_hasThis && !expertsInitialized) {
      throw new PropertyVetoException("Expert not available.",
                                      new PropertyChangeEvent(this,"hasSelectExpert",new Boolean(hasSelectExpert),new Boolean(_hasThis)));
    }
    vetos.fireVetoableChange("hasSelectExpert",new Boolean(hasSelectExpert),new Boolean(_hasThis));
    hasSelectExpert = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasSelectExpert",new Boolean(!hasSelectExpert),new Boolean(hasSelectExpert));
  }
} // setHasSelectExpert

public void setHasStatusBar(boolean _hasThis) throws PropertyVetoException {
  if (hasStatusBar!=_hasThis) {
    vetos.fireVetoableChange("hasStatusBar",new Boolean(hasStatusBar),new Boolean(_hasThis));
    hasStatusBar = _hasThis;
    // The status bar is added or removed right away because it is not part of the toolbar that
    // printControls.start rebuilds.
    if (hasStatusBar) addStatusBar();
    else removeStatusBar();
    changes.firePropertyChange("hasStatusBar",new Boolean(!hasStatusBar),new Boolean(hasStatusBar));
  }
} // setHasStatusBar

public void setHasTextSearchControls(boolean _hasThis) throws PropertyVetoException {
  if (hasTextSearchControls!=_hasThis) {
    vetos.fireVetoableChange("hasTextSearchControls",new Boolean(hasTextSearchControls),new Boolean(_hasThis));
    hasTextSearchControls = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasTextSearchControls",new Boolean(!hasTextSearchControls),new Boolean(hasTextSearchControls));
  }
} // setHasTextSearchControls

public void setHasToolBar(boolean _hasThis) throws PropertyVetoException {
  if (hasToolBar!=_hasThis) {
    vetos.fireVetoableChange("hasToolBar",new Boolean(hasToolBar),new Boolean(_hasThis));
    hasToolBar = _hasThis;
    if (printControls!=null) printControls.setVisible(hasToolBar);
	// Lay out again so the viewer takes up or gives back the space of the tool bar
    invalidate();
    if (getParent()!=null) getParent().validate();
    changes.firePropertyChange("hasToolBar",new Boolean(!hasToolBar),new Boolean(hasToolBar));
  }
} // setHasToolBar

public void setHasZoomControl(boolean _hasThis) throws PropertyVetoException {
  if (hasZoomControl!=_hasThis) {
    vetos.fireVetoableChange("hasZoomControl",new Boolean(hasZoomControl),new Boolean(_hasThis));
    hasZoomControl = _hasThis;
    if (printControls!=null) 
      printControls.start(canDrillDown,hasPrintButton,hasExportButton,hasRefreshButton,hasGroupTree,hasZoomControl,zoomFactor,
                          hasTextSearchControls,hasSearchExpert,hasSelectExpert);
    changes.firePropertyChange("hasZoomControl",new Boolean(!hasZoomControl),new Boolean(hasZoomControl));
  }
} // setHasZoomControl

public void setLanguage(String newLang) throws PropertyVetoException {
  // Passing null throws NullPointerException from equals.
  if (!language.equals(newLang)) {
    if ( !viewerStrings.canSetLanguage(newLang) ) {
      throw new PropertyVetoException("Language not supported.",
                                      new PropertyChangeEvent(this,"language",language,newLang));
    }
    vetos.fireVetoableChange("language",language,newLang);
    String oldVal = language;
    language = newLang;
    viewerStrings.setLanguage(language);
    if (printControls!=null) printControls.languageChanged();
    if (album!=null) album.languageChanged();
    changes.firePropertyChange("language",oldVal,language);
  }
} // setLanguage

// Set the language based on the language code of the locale
public void setLocale(Locale newLocale) {
  // The component locale always changes; a language the viewer cannot use is silently ignored and
  // the old one kept.
  super.setLocale(newLocale);
  try {
    setLanguage(newLocale.getLanguage());
  } catch (PropertyVetoException e) { }
}

public void setPromptOnRefresh(boolean aPrompt) throws PropertyVetoException {
  if (promptOnRefresh!=aPrompt) {
    vetos.fireVetoableChange("promptOnRefresh",new Boolean(promptOnRefresh),new Boolean(aPrompt));
    promptOnRefresh = aPrompt;
    if (reportChannels!=null) {
      for(int i=0; i<reportChannels.length; i++)
      {
        reportChannels[i].setPromptOnRefresh(promptOnRefresh);
      }
    }
    changes.firePropertyChange("promptOnRefresh",new Boolean(!promptOnRefresh),new Boolean(promptOnRefresh));
  }
}

public void setReportChannel(ReportChannel reportChannel) {
  // Setting null clears both arrays and gives the album a document built from no channels. A
  // non-null channel replaces all previous channels with this one.
  reportChannels = null;
  reportNames = null;
  if(reportChannel != null)
  {
    reportChannels = new ReportChannel[] { reportChannel };
    reportNames = new String[] { reportChannel.getReportName() };
  }
  if (album!=null) {
    album.performSetCurDocument(ReportDocument.getReportDocument(this,album,reportChannels),true);
  }
}

public void setReportName(String _name) throws PropertyVetoException
{
  _name = _name.trim();
  String oldNames = "";
  if (reportNames!=null) {
    oldNames = reportNames[0];
  }
  // An empty name after trimming means "no reports"; it clears the arrays when names exist and
  // does nothing when there are none. A null name throws NullPointerException from trim.
  if (reportNames==null ? !_name.equals("") : !reportNames[0].equals(_name)) {
    vetos.fireVetoableChange("reportName",oldNames,_name);
    // setReportNames(String[]) rebuilds the channels and the album document, so the change event
    // fires only after that has finished.
    if (_name.equals("")) {
      setReportNames((String [])null);
    } else {
      if (reportNames==null) {
        String [] _names = new String[1];
        _names[0] = _name;
        setReportNames(_names);
      } else {
        setReportNames(0,_name);
      }
    }
    changes.firePropertyChange("reportName",oldNames,_name);
  }
} // setReportName

public void setReportNames(int index, String _name) throws ArrayIndexOutOfBoundsException
{
  if (reportNames==null) throw new ArrayIndexOutOfBoundsException();
  reportNames[index] = _name;
  setReportNames(reportNames);
}

public void setReportNames(String[] _names)
{
  try 
  {
    if(_names == null) {
      reportNames = null;
      reportTitles = null;
      serverParameters = null;
    } else {
      // The array is cloned so later changes by the caller do not reach the bean. Titles and
      // server parameters are recreated empty with the same length, so earlier titles are lost.
      reportNames = (String[]) _names.clone();
      reportTitles = new String[reportNames.length];
      serverParameters = new String[reportNames.length];
    }
    // Channels are rebuilt from all the per-report arrays together. Parameter and formula arrays
    // are passed as they are, even when their length differs from the names.
    reportChannels = ReportChannel.getReportChannels(this,reportNames,reportTitles,reportParameters,selectionFormulas,serverParameters,promptOnRefresh);
    if(album != null) {
      album.setCurDocument(ReportDocument.getReportDocument(this,album,reportChannels));
    }

  } 
  catch (Throwable t) { throw rethrow(t); }
} // setReportNames

public void setReportParameter(String _parameter) throws PropertyVetoException
{
  // A null parameter becomes "", so the null branches of the test below are never taken for the
  // new value.
  _parameter = (_parameter==null) ? "" : _parameter.trim();
  String oldParam = "";
  if (reportParameters!=null) {
    oldParam = reportParameters[0];
  }
  if ((oldParam==null)!=(_parameter==null) ||
      oldParam!=null && _parameter!=null && !oldParam.equals(_parameter)) {
    vetos.fireVetoableChange("reportParameter",oldParam,_parameter);
    if (reportParameters==null) {
      String [] _params = new String[1];
      _params[0] = _parameter;
      setReportParameters(_params);
    } else {
      setReportParameters(0,_parameter);
    }
    changes.firePropertyChange("reportParameter",oldParam,_parameter);
  }
} // setReportParameter

public void setReportParameters(int index, String _parameter) throws ArrayIndexOutOfBoundsException
{
  if (reportParameters==null) throw new ArrayIndexOutOfBoundsException();
  reportParameters[index] = _parameter;
  setReportParameters(reportParameters);
}

public void setReportParameters(String[] _parameters)
{
  try
  {
    // Parameters are applied by index to each channel; channels beyond the end of the array keep
    // their parameter. A null array throws NullPointerException.
    reportParameters = (String[]) _parameters.clone();
    if(reportChannels != null)
    {
      for(int index=0; index<reportChannels.length && index<reportParameters.length; index++)
      {
        reportChannels[index].setReportParameter(reportParameters[index]);
	  } 
    }
  } 
  catch (Throwable t) { throw rethrow(t); }
}

public void setReportTitles(int index, String _props) throws ArrayIndexOutOfBoundsException
{
  if (reportTitles==null) throw new ArrayIndexOutOfBoundsException();
  reportTitles[index] = _props;
  setReportTitles(reportTitles);
}

public void setReportTitles(String[] _props)
{
  if(reportChannels != null)
  {
    int nChannel = reportChannels.length;
    reportTitles = new String[nChannel];
    // Titles beyond the channel count are dropped and missing ones stay null. With no channels
    // this does nothing at all, reportTitles included.
    int len = _props==null ? 0 : _props.length;
    if(len > nChannel) len = nChannel;
    for(int i=0;i<len;i++)
    {
      reportTitles[i] = _props[i];
    }
    if(album != null) album.performChangeReportTitles(reportTitles);
  }
}

public void setSelectionFormula(String _formula) throws PropertyVetoException
{
  // Unlike the parameter, a null formula stays null and counts as a change from a non-null one.
  _formula = (_formula==null) ? null : _formula.trim();
  String oldFormula = null;
  if (selectionFormulas!=null) {
    oldFormula = selectionFormulas[0];
  }
  if ((oldFormula==null)!=(_formula==null) ||
      oldFormula!=null && _formula!=null && !oldFormula.equals(_formula)) {
    vetos.fireVetoableChange("selectionFormula",oldFormula,_formula);
    if (selectionFormulas==null) {
      String [] _formulas = new String[1];
      _formulas[0] = _formula;
      setSelectionFormulas(_formulas);
    } else {
      setSelectionFormulas(0,_formula);
    }
    changes.firePropertyChange("selectionFormula",oldFormula,_formula);
  }
} // setSelectionFormula

public void setSelectionFormulas(int index, String _formula) throws ArrayIndexOutOfBoundsException
{
  if (selectionFormulas==null) throw new ArrayIndexOutOfBoundsException();
  selectionFormulas[index] = _formula;
  setSelectionFormulas(selectionFormulas);
}

public void setSelectionFormulas(String[] _formulas)
{
  try {
    selectionFormulas = (String[]) _formulas.clone();
    if (album!=null) album.performSetRecordSelection(selectionFormulas);
  }
  catch (Throwable t) { throw rethrow(t); }
}

public void setShowGroupTree(boolean _show) throws PropertyVetoException {
  if (showGroupTree!=_show) {
    if (_show && !hasGroupTree) {
      throw new PropertyVetoException("No group tree to show.",
                                      new PropertyChangeEvent(this,"showGroupTree",new Boolean(showGroupTree),new Boolean(_show)));
    }
    vetos.fireVetoableChange("showGroupTree",new Boolean(showGroupTree),new Boolean(_show));
    // With tool controls present, the toggle goes through them and showGroupTree is expected to be
    // updated by a later groupWidthChanged callback. Without them the field and its event are
    // changed directly.
    if (printControls==null) {
      showGroupTree = _show;
      changes.firePropertyChange("showGroupTree",new Boolean(!showGroupTree),new Boolean(showGroupTree));
    } else {
      printControls.toggleGroupTree();
    }
  }
} // setShowGroupTree

public void setZoomFactor(int aPercent) throws PropertyVetoException
{
  if (zoomFactor!=aPercent) {
    vetos.fireVetoableChange("zoomFactor",new Integer(zoomFactor),new Integer(aPercent));
    // When the zoom control is shown, the new value goes through it and zoomFactor changes later
    // through zoomFactorChanged. Otherwise the field, the album and the event are updated here.
    if (printControls!=null && hasZoomControl) {
      printControls.setZoomFactor(aPercent);
    } else {
      int oldVal = zoomFactor;
      zoomFactor = aPercent;
      if (album!=null) album.setZoomFactor(zoomFactor);
      changes.firePropertyChange("zoomFactor",new Integer(oldVal),new Integer(zoomFactor));
    }
  }
}

// Show the last page of the current view
public void showLastPage() {
  if (album!=null) album.performShowLastPage();
}

// Display a message in the status bar
// We need to override this so that we throw a change event to let
// the bean owner know the text has been set.
protected void showMessage(String aMessage) {
  // The status bar is updated even when the text is unchanged; the event only fires on a real
  // change. A null message throws NullPointerException from equals.
  super.showMessage(aMessage);
  if (!currentMessage.equals(aMessage)) {
    String oldVal = currentMessage;
    currentMessage = aMessage;
    changes.firePropertyChange("currentMessage",oldVal,currentMessage);
  }
}

// Display the page in the current view
public void showPage(int pageNumber) {
  if (album!=null) album.performShowPage(pageNumber); 
}

// Display a tip in the status bar
// We need to override this so that we throw a change event to let
// the bean owner know the text has been set.
public void showTip(String aMessage) {
  super.showTip(aMessage);
  if (!currentTip.equals(aMessage)) {
    String oldVal = currentTip;
    currentTip = aMessage;
    changes.firePropertyChange("currentTip",oldVal,currentTip);
  }
}

// Stop all jobs in progress
public void stopAllCommands() {
  if (album!=null) album.stopJobs();
}

// Calls method of listener for view activation
public void viewActivated(String viewName) {
// We need to send the event to all of the listeners so that we get event
// multicasting.  This is tricky because we want to allow listeners to be
// added and removed while we're in the middle of sending events.
	ViewChangeEvent vce = new ViewChangeEvent(this,viewName);
	Vector targets;
	synchronized(this) {
		targets = (Vector)viewChangeListeners.clone();
	}
	for (Enumeration e = targets.elements(); e.hasMoreElements();) {
		ViewChangeListener vcl = (ViewChangeListener)e.nextElement();
		try {
			vcl.viewActivated(vce);
		} catch (ThreadDeath tde) {
			throw tde;			// Ok to die now
		} catch (Exception ex) {
			// Can't do much if this listener misbehaved
		} catch (Error err) {
			// Can't do much if this listener misbehaved
		}
	}
  // After the view listeners run, the bound properties are brought in line with the newly active
  // view. Each of these only fires when the value really changed.
  currentViewNameChanged(viewName);
  if (album!=null) {
    groupWidthChanged(album.isGroupTreeShowing());
    currentPageNumberChanged(album.getCurPageN());
    lastPageNumberChanged(album.getLastPageN());
  	lastPageNumberKnownChanged(album.isLastPageNKnown());
  }
} // viewActivated

// Calls method of listener for view closing
public void viewClosed(String viewName) {
// We need to send the event to all of the listeners so that we get event
// multicasting.  This is tricky because we want to allow listeners to be
// added and removed while we're in the middle of sending events.
	ViewChangeEvent vce = new ViewChangeEvent(this,viewName);
	Vector targets;
	synchronized(this) {
		targets = (Vector)viewChangeListeners.clone();
	}
	for (Enumeration e = targets.elements(); e.hasMoreElements();) {
		ViewChangeListener vcl = (ViewChangeListener)e.nextElement();
		try {
			vcl.viewClosed(vce);
		} catch (ThreadDeath tde) {
			throw tde;			// Ok to die now
		} catch (Exception ex) {
			// Can't do much if this listener misbehaved
		} catch (Error err) {
			// Can't do much if this listener misbehaved
		}
	}
} // viewClosed

// Calls method of listener for view opening
public void viewOpened(String viewName) {
// We need to send the event to all of the listeners so that we get event
// multicasting.  This is tricky because we want to allow listeners to be
// added and removed while we're in the middle of sending events.
	ViewChangeEvent vce = new ViewChangeEvent(this,viewName);
	Vector targets;
	synchronized(this) {
		targets = (Vector)viewChangeListeners.clone();
	}
	for (Enumeration e = targets.elements(); e.hasMoreElements();) {
		ViewChangeListener vcl = (ViewChangeListener)e.nextElement();
		try {
			vcl.viewOpened(vce);
		} catch (ThreadDeath tde) {
			throw tde;			// Ok to die now
		} catch (Exception ex) {
			// Can't do much if this listener misbehaved
		} catch (Error err) {
			// Can't do much if this listener misbehaved
		}
	}
} // viewOpened


public void writeExternal(ObjectOutput output) throws IOException {
  int idx;
  int nChannels = 0;

  if (reportNames!=null) nChannels += reportNames.length;
  // The signature must list exactly the values written below and in the same order, since
  // readExternal uses it to know how many values to read and how to skip unknown ones. With two
  // channels it is "i" + "SSSSSS" + "SBBBBBBBBBBBBBiB": 1 + 6 + 16 = 23 letters.
  String typeDefs = "i";
  for (idx=0; idx<nChannels; idx++) {
    typeDefs+="SSS";
  }
  // One S for language, thirteen B for the flags from hasToolBar to hasZoomControl, i for
  // zoomFactor, then B for enableHyperlink. New fields must be appended at the end of both this
  // string and the writes, never inserted, or older readers will misread the stream.
  typeDefs+="SBBBBBBBBBBBBBiB";

  output.writeObject(typeDefs);

  // Write the number of channels to the stream
  output.writeInt(nChannels);

  // Write out each report
  for(idx=0; idx<nChannels; idx++)
  {
    output.writeUTF(reportNames[idx]);
    // Parameter and formula arrays may be shorter than reportNames or null, or hold null entries,
    // so empty strings keep three strings per channel as the signature promises.
    if (reportParameters!=null&&reportParameters.length>idx&&reportParameters[idx]!=null)
       output.writeUTF(reportParameters[idx]);
    else
       output.writeUTF("");
    if (selectionFormulas!=null&&selectionFormulas.length>idx&&selectionFormulas[idx]!=null)
       output.writeUTF(selectionFormulas[idx]);
    else
       output.writeUTF("");
  }

  output.writeUTF(language);
  output.writeBoolean(hasToolBar);
  output.writeBoolean(hasExportButton);
  output.writeBoolean(hasPrintButton);
  output.writeBoolean(hasRefreshButton);
  output.writeBoolean(hasGroupTree);
  output.writeBoolean(showGroupTree);
  output.writeBoolean(hasTextSearchControls);
  output.writeBoolean(hasSearchExpert);
  output.writeBoolean(hasSelectExpert);
  output.writeBoolean(canDrillDown);
  output.writeBoolean(promptOnRefresh);
  output.writeBoolean(hasStatusBar);
  output.writeBoolean(hasZoomControl);
  output.writeInt(zoomFactor);
  output.writeBoolean(enableHyperlink);
} // writeExternal

// Changes the bound property
public void zoomFactorChanged(int newVal) {
  if (zoomFactor!=newVal) {
    int oldVal = zoomFactor;
    zoomFactor = newVal;
    changes.firePropertyChange("zoomFactor",new Integer(oldVal),new Integer(zoomFactor));
  }
}

// Rethrows any throwable unchanged without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
  throw (T) t;
}

} // ReportViewerBean
