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

/**
ReportViewer Java Bean. It provides:
<ol>
  <li>Persistence of properties.</li>
  <li>Support for bound properties.</li>
  <li>Support for constrained properties.</li>
</ol>

Read only properties: CurrentPageNumber, LastPageNumber, LastPageNumberKnown,
CurrentViewName, CanCloseCurrentView, Busy, SearchText, CurrentMessage, CurrentTip,
PrintingPossible and ExportingPossible.

@see ReportViewer
*/

public class ReportViewerBean extends ReportViewer
  implements Externalizable {

 /** Creates a new instance of ReportViewerBean */
  public ReportViewerBean() {


    // The default language is taken from the JVM default locale only when the viewer strings
    // support it; any failure keeps the preset language.
    try {
      String bundleLang = java.util.Locale.getDefault().getLanguage();
      if (viewerStrings.canSetLanguage(bundleLang))
        language = bundleLang;
    } catch (Exception ex) {
    }
    // Button defaults follow what the environment allows.
    hasPrintButton = Environment.canPrint() ;
    hasExportButton = Environment.canWriteFile() ;

  }

  /** Used for initializations. Takes the language from the component locale. */
  public void init()
  {

    try {
      // Same rule as in the constructor, but with the component locale.
      String bundleLang = getLocale().getLanguage();
      if (viewerStrings.canSetLanguage(bundleLang))

        language = bundleLang;
    } catch (Exception ex) {
    }
  }

  /** Runs the bean inside a ReportViewerFrame. */
  public static void main(String argv[]) {
   new ReportViewerFrame("ReportViewerBean").run (new ReportViewerBean(), argv) ;
  }

  /*
  ////////////// Externalizable  ////////////////
  */

  /** Version identifier of the serial form of this class. */
  private static final long serialVersionUID = 81985529216486895L;

  /** Method is intended for externalization. It is used
  to write the serial data to the appropriate serial stream.
  The data starts with a format control string holding one character per written
  value (i: int, S: String, B: boolean, c: char, b: byte, s: short, l: long,
  f: float, d: double, o: Object), so that a reader can skip values it does not know. */
  public void writeExternal (ObjectOutput out)
    throws IOException {

    int nReportNames = 0;
    if (reportNames != null)
      nReportNames = reportNames.length;

    // Format control: one character per value in the order written below. For two report names it
    // is "i" + "SSSSSS" + "SBBBBBBBBBBBBBi", 22 characters, and readExternal walks it with one
    // position per value.
    String formatControl = "i";
    for (int i = 0; i < nReportNames ; i++)
      formatControl += "SSS";
    // The base part covers language (S), the boolean flags in write order (B) and zoomFactor (i);
    // a new field must be appended here and written after zoomFactor, so older readers can skip
    // it.
    formatControl += "SBBBBBBBBBBBBBi"; // base format control

    // Written with writeObject, while every value after it is written as a primitive; readExternal
    // must read it back with readObject first.
    out.writeObject (formatControl);

    out.writeInt(nReportNames);

    // Each report writes exactly three strings, matching the "SSS" per report above; missing or
    // null parameters or formulas are written as "" so that the count never shifts.
    for (int i = 0; i < nReportNames ; i++){
      out.writeUTF(reportNames[i]);
      if (reportParameters != null && reportParameters.length > i && reportParameters[i] != null)
        out.writeUTF(reportParameters[i]);
      else
        out.writeUTF("");
      if (selectionFormulas != null && selectionFormulas.length > i && selectionFormulas[i] != null)
        out.writeUTF(selectionFormulas[i]);
      else
        out.writeUTF("");
    }
    // The order of these writes must match the base format control and the read order in
    // readExternal exactly.
    out.writeUTF(language);
    out.writeBoolean(hasToolBar);
    out.writeBoolean(hasExportButton);
    out.writeBoolean(hasPrintButton);
    out.writeBoolean(hasRefreshButton);
    out.writeBoolean(hasGroupTree);
    out.writeBoolean(showGroupTree);
    out.writeBoolean(hasTextSearchControls);
    out.writeBoolean(hasSearchExpert);
    out.writeBoolean(hasSelectExpert);
    out.writeBoolean(canDrillDown);
    out.writeBoolean(promptOnRefresh);

    out.writeBoolean(hasStatusBar); // Current base format control
    out.writeBoolean(hasZoomControl);
    out.writeInt(zoomFactor);
  }

  /** Method is intended for externalization.
  It is used to read the serial data from the appropriate serial stream */
  public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
    String formatControl;
    try {
     // Any failure to get the control string, including a non-String object, is reported as an
     // IOException.
     formatControl = (String) in.readObject ();
    } catch (Exception ex) {
      throw new IOException ("Bad serialized data.");
    }

    // pos advances once per value consumed; every field is read only while pos is still inside the
    // control string, otherwise it gets its default.
    int pos = 0; // current position in the formatControl string
    int formatControlLen = formatControl.length();

    // read the number reportNames
    int nReportNames = 0;
    if (pos < formatControlLen) {
      // The first control character is the report count.
      nReportNames = in.readInt();
      pos++;
    }

    // read reportNames[i] with its parameter and selection formula
    if (nReportNames > 0){
      reportNames = new String[nReportNames];
      reportParameters = new String[nReportNames];
      selectionFormulas = new String[nReportNames];
      for (int i = 0; i < nReportNames ; i++){
        if (pos < formatControlLen) {
          // Each report consumes three control positions: name, parameter and selection formula.
          reportNames[i] = in.readUTF();
          pos++;
          reportParameters[i] = in.readUTF();
          pos++;
          selectionFormulas[i] = in.readUTF();
          pos++;
        }
        else {
          reportNames[i] = "";
          reportParameters[i] = "";
          selectionFormulas[i] = "";
        }

      }
    }
    else{
      reportNames = null;
      reportParameters = null;
      selectionFormulas = null;
    }

    // reading language
    if (pos < formatControlLen) {
      language = in.readUTF();
      pos++;
    }
    else
      language = "en";

    // Reading of all the familiar current properties
    if (pos < formatControlLen) {
      hasToolBar = in.readBoolean();
      pos++;
    }
    else
      hasToolBar = true;
    if (pos < formatControlLen) {
      // A stored true only survives if the current environment can write files, so the button is
      // never enabled where exporting is impossible.
      hasExportButton = in.readBoolean() && Environment.canWriteFile();
      pos++;
    }
    else
      hasExportButton = true;
    if (pos < formatControlLen) {
      // Same rule for printing: the stored flag is combined with Environment.canPrint().
      hasPrintButton =  in.readBoolean() && Environment.canPrint();
      pos++;
    }
    else
      hasPrintButton = false;
    if (pos < formatControlLen) {
      hasRefreshButton =  in.readBoolean();
      pos++;
    }
    else
      hasRefreshButton = true;
    if (pos < formatControlLen) {
      hasGroupTree = in.readBoolean();
      pos++;
    }
    else
      hasGroupTree = true;
    if (pos < formatControlLen) {
      showGroupTree = in.readBoolean();
      pos++;
    }
    else
      showGroupTree = true;
    if (pos < formatControlLen) {
      hasTextSearchControls = in.readBoolean();
      pos++;
    }
    else
      hasTextSearchControls = true;
    if (pos < formatControlLen) {
      hasSearchExpert = in.readBoolean();
      pos++;
    }
    else
      hasSearchExpert = false;

    if (pos < formatControlLen) {
      hasSelectExpert = in.readBoolean();
      pos++;
    }
    else
      hasSelectExpert = false;

    if (pos < formatControlLen) {
      canDrillDown = in.readBoolean();
      pos++;
    }
    else
      canDrillDown = true;
    if (pos < formatControlLen) {
      promptOnRefresh = in.readBoolean();
      pos++;
    }
    else
      promptOnRefresh = true;

    if (pos < formatControlLen) {
      hasStatusBar = in.readBoolean();
      pos++;
    }
    else
      hasStatusBar = true;
    if (pos < formatControlLen) {
      hasZoomControl = in.readBoolean();
      pos++;
    }
    else
      hasZoomControl = true;
    if (pos < formatControlLen) {
      zoomFactor = in.readInt();
      pos++;
    }
    else
      zoomFactor = 100;

    // Skipping of unknown data
    while (pos < formatControlLen) {
      switch (formatControl.charAt(pos)) {
        case 'i' :
          in.readInt();
          break;
        case 'S' :
          in.readUTF();
          break;
        case 'c' :
          in.readChar();
          break;
        case 'B' :
          in.readBoolean();
          break;
        case 'b' :
          in.readByte();
          break;
        case 's' :
          in.readShort();
          break;
        case 'l' :
          in.readLong();
          break;
        case 'f' :
          in.readFloat();
          break;
        case 'd' :
          in.readDouble();
          break;
        case 'o' :
          // Object values go through readObject and may throw ClassNotFoundException.
          in.readObject();
          break;
        default :
          throw new IOException ("Bad serialized data.");
      }
      pos++;
    }

  }

  /*
  ////////////// Bound and Constrained Properties  ////////////////
  */

  /** Support of bound properties
  */
  private transient PropertyChangeSupport changes = new PropertyChangeSupport(this);

  /** Adds a listener for change notification for bound properties. */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    changes.addPropertyChangeListener(l);
  }

  /** Remove a listener */
  public void removePropertyChangeListener(PropertyChangeListener l) {
    changes.removePropertyChangeListener(l);
  }

  /** Support of vetoable properties */
  private transient VetoableChangeSupport vetos = new VetoableChangeSupport(this);

  /** Adds a vetoable changes listener */
  public void addVetoableChangeListener(VetoableChangeListener l) {
    vetos.addVetoableChangeListener(l);
  }

  /** Removes a vetoable changes listener */
  public void removeVetoableChangeListener(VetoableChangeListener l) {
    vetos.removeVetoableChangeListener(l);
  }



  /*
  ////////////// Setters / Getters  ////////////////
  */

  /** Readwrite privileges */

  /**
  Getter
  */
  public String getReportName() {
    if (reportNames == null)
      return "";
    else
      return reportNames[0];
  }

  /** Constrained property
  Setter
  */
  public void setReportName(String reportName)  throws PropertyVetoException  {

    // reportName must not be null; it is trimmed before comparing, so " a " and "a" count as the
    // same name.
    reportName = reportName.trim(); // Removing leading and trailing spaces

    String oldReportName = "";
    if (reportNames != null)
      oldReportName = reportNames[0];

    boolean reportNamesIsNull = (reportNames == null);
    // With no names, only an empty name is "unchanged"; otherwise the first name is compared.
    boolean reportNameIsEmptyOrEqualsNull = (reportNamesIsNull)?
      ( reportName.equals("")) :  (reportNames[0].equals(reportName));

    // If nothing is changed then return
    if ( reportNameIsEmptyOrEqualsNull)
      return;

    // Vetoers see the old and trimmed new name before anything changes; a veto leaves the state as
    // it was.
    vetos.fireVetoableChange("reportName", oldReportName, reportName);

    // An empty name clears all reports; otherwise the first entry is replaced or a one-element
    // array is created.
    if (reportName.equals(""))
      setReportNames(null);
    else
      if (reportNames == null)
        setReportNames(new String[] {reportName});
      else
        setReportNames(0, reportName);

    // Listeners are told only after the arrays and channels are rebuilt.
    changes.firePropertyChange("reportName", oldReportName, reportName);
  }

  /** Readwrite privileges
  Getter
  */
  public String[] getReportNames() {
    // Returns the internal array itself, not a copy.
    return reportNames;
  }

  /**
  Setter
  */
  public void setReportNames(String[] reportNames){
    try{

      // A null array clears names, titles and server parameters together.
      if (reportNames == null){
        this.reportNames = null;
        this.reportTitles = null;
        this.serverParameters = null;
      }
      else{
        // The array is cloned, so later changes to the caller's array do not reach the bean;
        // titles and server parameters are reset to new arrays of the same length.
        this.reportNames = (String [])reportNames.clone();
        this.reportTitles = new String[this.reportNames.length];
        this.serverParameters = new String[this.reportNames.length];
      }

    // Fill reportChannels
      reportChannels =
        ReportChannel.getReportChannels (this,
                                         // The array of report names
                                         this.reportNames,
                                         // The array of report titles
                                         this.reportTitles,
                                         // The array of parameters
                                         reportParameters,
                                         // The selection formulas
                                         this.selectionFormulas,
                                         // The array of server parameters
                                         this.serverParameters,
                                         // Whether or not the user gets prompted
                                         // for the parameters each time
                                         promptOnRefresh
                                       );

    // Fill album with documents
    if (album != null) {
       album.setCurDocument(ReportDocument.getReportDocument (this,
                                                           album,
                                                           reportChannels));
    }
    }catch(Throwable tw){
      // Rethrows the original throwable, checked or not, without wrapping it.
      throw adjustThrowable(tw);
    }

  }

  /** Readwrite privileges
  Getter
  @throws ArrayIndexOutOfBoundsException
  */
  public String getReportNames(int i) throws ArrayIndexOutOfBoundsException {
    // With no names, every index is out of bounds.
    if (reportNames == null)
      throw new ArrayIndexOutOfBoundsException ();
    else
      return reportNames[i];
  }

  /** Setter for reportNames
   Simple
  @throws ArrayIndexOutOfBoundsException
  */
  public void setReportNames(int i, String reportName)  throws ArrayIndexOutOfBoundsException {
    if (reportNames == null)
      throw new ArrayIndexOutOfBoundsException ();
    else{
      // Writes the element and then reruns the array setter so channels and the album are rebuilt.
      this.reportNames[i] = reportName;
      setReportNames(reportNames);
    }
  }

  /** Readwrite privileges
  Getter
  */
  public String[] getReportTitles() {
    return reportTitles ;
  }

  /**
  Setter
  */
  public void setReportTitles(String[] reportTitles) {

      // Filling of reportTitles array according to reportChannels
      // and reportTitles
      if (reportChannels != null) {

        // With no channels, the titles are not stored at all.
        int reportChannelsLength = reportChannels.length;

        // The titles array always has one entry per channel; titles beyond the channel count are
        // dropped and missing ones stay null. With 3 channels and 5 titles, only the first 3 are
        // kept.
        this.reportTitles = new String[reportChannelsLength];

        int nTitle = 0;
        if (reportTitles != null)
          nTitle = reportTitles.length;
        if (nTitle > reportChannelsLength)
          nTitle = reportChannelsLength;

        for (int i = 0 ; i < nTitle; i++)
          this.reportTitles[i] = reportTitles[i] ;

        // Setting the titles to the album
        if (album != null)
          album.performChangeReportTitles(this.reportTitles);
      }
  }

  /** Readwrite privileges
  Getter
  @throws ArrayIndexOutOfBoundsException
  */
  public String getReportTitles(int i) throws ArrayIndexOutOfBoundsException {
      if (reportTitles == null)
        throw new ArrayIndexOutOfBoundsException ();
      else
        return reportTitles[i];
  }

  /** Readwrite privileges
  Setter
  @throws ArrayIndexOutOfBoundsException
  */
  public void setReportTitles(int i, String reportTitle) throws ArrayIndexOutOfBoundsException {

    if (reportTitles == null)
        throw new ArrayIndexOutOfBoundsException ();
    else{
      this.reportTitles[i] = reportTitle;
      // Reruns the array setter so the album receives the new titles.
      setReportTitles(reportTitles);
    }
  }

  /** Readwrite privileges
  Getter
  */
  public String getReportParameter() {
    if (reportParameters == null)
      return "";
    else
      return reportParameters[0];
  }

  /** Constrained property
  Setter
  */
  public void setReportParameter(String reportParameter) throws PropertyVetoException {


    // A null parameter becomes "", and the value is trimmed.
    reportParameter = (reportParameter == null )? "": reportParameter.trim(); // Removing leading and trailing spaces

    String oldReportParameter = "";
    if (reportParameters != null)
      oldReportParameter = reportParameters[0];

    boolean oldParameterIsNull = (oldReportParameter == null);
    boolean newParameterIsNull = (reportParameter == null);
    boolean parametersAreNotNullAndEqual = (!oldParameterIsNull && !newParameterIsNull &&
                                            oldReportParameter.equals(reportParameter));

    boolean parametersAreEqual = (oldParameterIsNull == newParameterIsNull && parametersAreNotNullAndEqual);
    // If nothing is changed then return
    if (parametersAreEqual)
      return;

    vetos.fireVetoableChange("reportParameter", oldReportParameter, reportParameter);

    // A one-element array is created when there are no parameters yet; otherwise the first entry
    // is replaced.
    if (reportParameters == null)
      setReportParameters(new String[] {reportParameter});
    else
      setReportParameters(0, reportParameter);

    changes.firePropertyChange("reportParameter", oldReportParameter, reportParameter);
  }

  /** Readwrite privileges
  Getter
  */
  public String[] getReportParamters() {
    return reportParameters;
  }

  /**
  Setter
  */
  public void setReportParameters(String[] reportParameters){

    try{
    // The array is cloned; each existing channel gets the parameter at its own index, and channels
    // beyond the end of the array keep their parameter.
    this.reportParameters = (String [])reportParameters.clone();
    // Setting parameters to the reportChannels only if they exist
    if (reportChannels != null)
      for(int i = 0; i < this.reportChannels.length && i < this.reportParameters.length; i++)
        reportChannels[i].setReportParameter(this.reportParameters[i]);
    }catch(Throwable tw){
            // Rethrows the original throwable unchanged.
            throw adjustThrowable(tw);
          }
  }

  /** Readwrite privileges
  Getter
  @throws ArrayIndexOutOfBoundsException
  */
  public String getReportParameters(int i) throws ArrayIndexOutOfBoundsException {
      if (reportParameters == null)
        throw new ArrayIndexOutOfBoundsException ();
      else
        return reportParameters[i];
  }

  /** Readwrite privileges
  Setter
  @throws ArrayIndexOutOfBoundsException
  */
  public void setReportParameters(int i, String reportParameter) throws ArrayIndexOutOfBoundsException {

    if (reportParameters == null)
        throw new ArrayIndexOutOfBoundsException ();
    else{
      this.reportParameters[i] = reportParameter;
      // Reruns the array setter so the channels receive the new value.
      setReportParameters(reportParameters);
    }
  }

  /** Readwrite privileges
  Getter
  */
  public ReportChannel getReportChannel() {
      // Returns the first channel; requires at least one channel to be set.
      return reportChannels[0];
  }

  /**
  Setter
  */
  public void setReportChannel(ReportChannel reportChannel) {

    // Replaces all channels with the given one and keeps reportNames in step with it; null clears
    // both.
    reportChannels = null;
    reportNames = null;

    if (reportChannel != null){
      reportChannels = new ReportChannel[] {reportChannel};
      reportNames = new String[] {reportChannel.getReportName()};
    }
    // The album is switched to a document built from the new channels.
    if (album != null)
      album.performSetCurDocument (ReportDocument.getReportDocument (this,
                                                                   album,
                                                                   reportChannels),
                                                                   true);
  }

  /** Readwrite privileges
  Getter
  */
  public String getLanguage() {
    return language;
  }

  /** Constrained property
  Setter
  */
  public void setLanguage(String language) throws PropertyVetoException {

    // language must not be null; an equal language returns without events.
    if (this.language.equals(language))
      return;

    // An unsupported language is vetoed before listeners are asked.
    if (!viewerStrings.canSetLanguage(language))
      throw new PropertyVetoException ("Language not supported.",
        new PropertyChangeEvent (this, "language", this.language, language));

    vetos.fireVetoableChange("language", this.language, language);
    String oldLanguage = this.language;
    this.language = language;
    // The shared viewer strings are switched before the controls and album are told, so they pick
    // up the new texts.
    viewerStrings.setLanguage(this.language);

    if (printControls != null)
      printControls.languageChanged();
    if (album != null)
      album.languageChanged();

    changes.firePropertyChange("language", oldLanguage, this.language);
  }

  /** We also override this method in order to reflect a change of locale
  but only if current implementation supports the locale
  */
  public void setLocale (java.util.Locale locale) {
    // The locale is always applied; the language only follows when it is supported and nobody
    // vetoes, and a veto is swallowed here.
    super.setLocale(locale);
    try {
      setLanguage(locale.getLanguage());
    } catch(PropertyVetoException ex) {
    }
  }

  /*
  ////////////// Setters / Getters  ////////////////
  */

  /** Readwrite privileges */
  private transient boolean hasToolBar = true;
  /** Zoom factor value that fits the whole page */
public final static int zoomToWholePage = -1; // Zoom parameter for setZoomFactor
  /** Zoom factor value that fits the page width */
public final static int zoomToPageWidth = -2; // Zoom parameter for setZoomFactor

  /**
  Getter
  */
  public boolean getHasToolBar() {
    return hasToolBar;
  }

  /** Constrained property
  Setter
  */
  public void setHasToolBar(boolean hasToolBar) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasToolBar == hasToolBar)
      return;

    // Vetoers are asked before the field changes; a veto leaves the tool bar as it was.
    vetos.fireVetoableChange("hasToolBar", new Boolean(this.hasToolBar),
      new Boolean(hasToolBar));

    boolean oldHasToolBar = this.hasToolBar;
    this.hasToolBar = hasToolBar;

    if (printControls != null)
      printControls.setVisible(this.hasToolBar);
    // The parent's layout is revalidated, to show or hide the tool bar, when the bean sits inside a
    // container.
    invalidate();
    if (getParent() != null)
      getParent().validate();

    changes.firePropertyChange("hasToolBar", new Boolean(oldHasToolBar), new Boolean(this.hasToolBar));
  }

  /** Readonly privileges */

  /** This function checks if printing is possible in the current environment. */
  public boolean isPrintingPossible () {return Environment.canPrint();}

  /** It returns the same result as to {@link #isPrintingPossible} */
  public boolean getPrintingPossible () {return isPrintingPossible();}

  /**
  Getter
  */
  public boolean getHasPrintButton() {
    return hasPrintButton;
  }

  /** Constrained property
  Setter
  */
  public void setHasPrintButton(boolean hasPrintButton) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasPrintButton == hasPrintButton)
      return ;

    // Turning the print button on is vetoed where printing is impossible; turning it off is always
    // allowed.
    if (hasPrintButton && !Environment.canPrint())
      throw new PropertyVetoException ("Cannot print.",
        new PropertyChangeEvent (this, "hasPrintButton", new Boolean(this.hasPrintButton),
        new Boolean(hasPrintButton)));

    vetos.fireVetoableChange("hasPrintButton", new Boolean(this.hasPrintButton),
      new Boolean(hasPrintButton));

    boolean oldHasPrintButton = this.hasPrintButton;
    this.hasPrintButton = hasPrintButton;

    // The controls are restarted with the full set of flags, with the new value in its slot.
    if (printControls != null)
      printControls.start(canDrillDown, this.hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
    changes.firePropertyChange("hasPrintButton", new Boolean(oldHasPrintButton), new Boolean(this.hasPrintButton));
  }

  /** Readonly privileges */

  /** This function checks if exporting (writing files) is possible in the current environment. */
  public boolean isExportingPossible () {return Environment.canWriteFile();}

  /** It returns the same result as to {@link #isExportingPossible} */
  public boolean getExportingPossible () {return isExportingPossible();}

  /**
  Getter
  */
  public boolean getHasExportButton() {
    return hasExportButton;
  }

  /** Constrained property
  Setter
  */
  public void setHasExportButton(boolean hasExportButton) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasExportButton == hasExportButton)
      return ;

    // Turning the export button on is vetoed where files cannot be written.
    if (hasExportButton && !Environment.canWriteFile())
      throw new PropertyVetoException ("Cannot export.",
        new PropertyChangeEvent (this, "hasExportButton", new Boolean(this.hasExportButton),
        new Boolean(hasExportButton)));

    vetos.fireVetoableChange("hasExportButton", new Boolean(this.hasExportButton),
      new Boolean(hasExportButton));

    boolean oldHasExportButton = this.hasExportButton;
    this.hasExportButton = hasExportButton;

    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, this.hasExportButton, hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
    changes.firePropertyChange("hasExportButton", new Boolean(oldHasExportButton), new Boolean(this.hasExportButton));
  }

  /**
  Getter
  */
  public boolean getHasRefreshButton() {
    return hasRefreshButton;
  }

  /** Constrained property
  Setter
  */
  public void setHasRefreshButton(boolean hasRefreshButton) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasRefreshButton == hasRefreshButton)
      return ;

    vetos.fireVetoableChange("hasRefreshButton", new Boolean(this.hasRefreshButton),
      new Boolean(hasRefreshButton));

    boolean oldHasRefreshButton = this.hasRefreshButton;
    this.hasRefreshButton = hasRefreshButton;

    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, hasExportButton, this.hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
    changes.firePropertyChange("hasRefreshButton", new Boolean(oldHasRefreshButton), new Boolean(this.hasRefreshButton));
  }

  /**
  Getter
  */
  public boolean getHasGroupTree() {
    return hasGroupTree;
  }

  /** Constrained property
  Setter
  */
  public void setHasGroupTree(boolean hasGroupTree) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasGroupTree == hasGroupTree)
      return ;

    vetos.fireVetoableChange("hasGroupTree", new Boolean(this.hasGroupTree),
      new Boolean(hasGroupTree));

    boolean oldHasGroupTree = this.hasGroupTree;
    this.hasGroupTree = hasGroupTree;

    // if hasGroupTree becomes false then showGroupTree should change to false
    if (!this.hasGroupTree)
      try {
        setShowGroupTree(false);
      } catch (PropertyVetoException e) {
        this.hasGroupTree = true;
        throw new PropertyVetoException(e.getMessage(),
          new PropertyChangeEvent(this, "hasGroupTree",
          new Boolean(true), new Boolean(false)));
      }


    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, this.hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);

    // The album gets both flags, so it sees the group tree hidden when it is removed.
    if (album != null)
      album.changeGroupTree(this.hasGroupTree, showGroupTree);

    changes.firePropertyChange("hasGroupTree", new Boolean(oldHasGroupTree), new Boolean(this.hasGroupTree));
  }

  /**
  Getter
  */
  public boolean getShowGroupTree() {
    return showGroupTree;
  }

  /** Constrained property
  Setter
  */
  public void setShowGroupTree(boolean showGroupTree) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.showGroupTree == showGroupTree)
      return ;

    // The group tree cannot be opened if there is none
    if (showGroupTree && !this.hasGroupTree)
      throw new PropertyVetoException ("No group tree to show.",
        new PropertyChangeEvent (this, "showGroupTree", new Boolean(this.showGroupTree),
        new Boolean(showGroupTree)));

    vetos.fireVetoableChange("showGroupTree", new Boolean(this.showGroupTree),
      new Boolean(showGroupTree));

    // Without controls the field is set and the event fired here; with controls only a toggle is
    // requested, and the field and event wait for groupWidthChanged.
    if (printControls == null){
      boolean oldShowGroupTree = this.showGroupTree;
      this.showGroupTree = showGroupTree;
      changes.firePropertyChange("showGroupTree", new Boolean(oldShowGroupTree), new Boolean(this.showGroupTree));
    }else
      printControls.toggleGroupTree();
  }

  /** We use this method to inform that group tree visibility is changed.
  */
  public void groupWidthChanged(boolean showGroupTree) {
    // Fires only when the visibility really changed, so repeated reports stay silent.
    if (this.showGroupTree != showGroupTree) {
      boolean oldShowGroupTree = this.showGroupTree;
      this.showGroupTree = showGroupTree;
      changes.firePropertyChange("showGroupTree", new Boolean(oldShowGroupTree), new Boolean(this.showGroupTree));
    }
  }

  /**
  Getter
  */
  public boolean getHasZoomControl() {
    return hasZoomControl;
  }

  /**
  Setter
  */
  public void setHasZoomControl(boolean hasZoomControl)  throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasZoomControl == hasZoomControl)
      return ;

    vetos.fireVetoableChange("hasZoomControl", new Boolean(this.hasZoomControl),
      new Boolean(hasZoomControl));

    boolean oldHasZoomControl = this.hasZoomControl;
    this.hasZoomControl = hasZoomControl;

    // Restart the controls with the new settings
    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree,
                        this.hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);

    changes.firePropertyChange("hasZoomControl", new Boolean(oldHasZoomControl), new Boolean(this.hasZoomControl));
  }

  /** This method gets zoom factor (percents) */
  public int getZoomFactor(){
    return this.zoomFactor;
  }

  /** This method sets zoom factor (percents).
  If printControls exist and hasZoomControl is true the change goes through the zoom control,
  otherwise the value is stored and passed to the album directly.
  <br>
  The zoom factor can have the following values:<br>
  Custom percent value;  OR <br>
  ReportViewerBean.zoomToWholePage; <br>
  ReportViewerBean.zoomToPageWidth;
  */
  public void setZoomFactor(int zoomFactor) throws PropertyVetoException{

    // If nothing is changed then return
    if (this.zoomFactor == zoomFactor)
      return ;

    vetos.fireVetoableChange("zoomFactor", new Integer(this.zoomFactor), new Integer(zoomFactor));

    // if printControls do not exist or hasZoomControl is false
    if ((printControls == null) || !hasZoomControl){
      int oldZoomFactor = this.zoomFactor;
      this.zoomFactor = zoomFactor;
      if (album != null)
        album.setZoomFactor(this.zoomFactor);
      changes.firePropertyChange("zoomFactor", new Integer(oldZoomFactor), new Integer(this.zoomFactor));
      return ;
    }

    // With a zoom control the field is not changed here; zoomFactorChanged stores it and fires the
    // event when the shown value changes.
    printControls.setZoomFactor(zoomFactor);
  }

  /** We use this method to inform that the shown zoom factor changed. */
  public void zoomFactorChanged(int curZoomF){

    if (this.zoomFactor == curZoomF)
      return ;

    int oldZoomFactor = this.zoomFactor;
    this.zoomFactor = curZoomF;

    changes.firePropertyChange("zoomFactor", new Integer(oldZoomFactor), new Integer(this.zoomFactor));
  }

  /**
  Getter
  */
  public boolean getHasTextSearchControls() {
    return hasTextSearchControls;
  }

  /** Constrained property
  Setter
  */
  public void setHasTextSearchControls(boolean hasTextSearchControls) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasTextSearchControls == hasTextSearchControls)
      return ;

    vetos.fireVetoableChange("hasTextSearchControls", new Boolean(this.hasTextSearchControls),
      new Boolean(hasTextSearchControls));

    boolean oldHasTextSearchControls = this.hasTextSearchControls;
    this.hasTextSearchControls = hasTextSearchControls;

    // Restart the controls with the new settings
    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, this.hasTextSearchControls, hasSearchExpert, hasSelectExpert);

    changes.firePropertyChange("hasTextSearchControls", new Boolean(oldHasTextSearchControls), new Boolean(this.hasTextSearchControls));
  }

  /**
  Getter
  */
  public boolean getHasSearchExpert() {
    return hasSearchExpert;
  }

  /** Constrained property
  Setter
  */
  public void setHasSearchExpert(boolean hasSearchExpert) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasSearchExpert == hasSearchExpert)
      return ;

    // The search expert can only be turned on once the experts are initialized.
    if (hasSearchExpert && !expertsInitialized)
      throw new PropertyVetoException ("Expert not available.",
        new PropertyChangeEvent (this, "hasSearchExpert", new Boolean(this.hasSearchExpert),
        new Boolean(hasSearchExpert)));

    vetos.fireVetoableChange("hasSearchExpert", new Boolean(this.hasSearchExpert),
      new Boolean(hasSearchExpert));

    boolean oldHasSearchExpert = this.hasSearchExpert;
    this.hasSearchExpert = hasSearchExpert;

    // Restart the controls with the new settings
    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, this.hasSearchExpert, hasSelectExpert);

    changes.firePropertyChange("hasSearchExpert", new Boolean(oldHasSearchExpert), new Boolean(this.hasSearchExpert));
  }

  /**
  Getter
  */
  public boolean getHasSelectExpert() {
    return hasSelectExpert;
  }

  /** Constrained property
  Setter
  */
  public void setHasSelectExpert(boolean hasSelectExpert) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasSelectExpert == hasSelectExpert)
      return ;

    // Works only if the experts are initialized
    if (hasSelectExpert && !expertsInitialized)
      throw new PropertyVetoException ("Expert not available.",
        new PropertyChangeEvent (this, "hasSelectExpert", new Boolean(this.hasSelectExpert),
        new Boolean(hasSelectExpert)));

    vetos.fireVetoableChange("hasSelectExpert", new Boolean(this.hasSelectExpert),
      new Boolean(hasSelectExpert));

    boolean oldHasSelectExpert = this.hasSelectExpert;
    this.hasSelectExpert = hasSelectExpert;

    // Restart the controls with the new settings
    if (printControls != null)
      printControls.start(canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, this.hasSelectExpert);

    changes.firePropertyChange("hasSelectExpert", new Boolean(oldHasSelectExpert), new Boolean(this.hasSelectExpert));
  }

  /**
  Getter
  */
  public boolean getCanDrillDown() {
    return canDrillDown;
  }

  /** Constrained property
  Setter
  */
  public void setCanDrillDown(boolean canDrillDown) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.canDrillDown == canDrillDown)
      return ;

    vetos.fireVetoableChange("canDrillDown", new Boolean(this.canDrillDown),
      new Boolean(canDrillDown));

    boolean oldCanDrillDown = this.canDrillDown;
    this.canDrillDown = canDrillDown;

    // Restart the controls with the new settings
    if (printControls != null)
      printControls.start(this.canDrillDown, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree,
                        hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);

    // The album is updated as well as the controls, so drilling takes effect in the shown
    // document.
    if (album != null)
      album.setCanDrillDown(this.canDrillDown);

    changes.firePropertyChange("canDrillDown", new Boolean(oldCanDrillDown), new Boolean(this.canDrillDown));
  }

    /** We use this read only property to show the current page number. */
  private transient int curPageN;
  /**
  Getter
  */
  public int getCurrentPageNumber() {
    return curPageN ;
  }

  /** We use this method to inform that current page number changed.
  The method is used while showing document. */
  public void currentPageNumberChanged(int curPageN) {
    if (this.curPageN != curPageN) {
      int oldPage = this.curPageN;
      this.curPageN = curPageN;
      changes.firePropertyChange("currentPageNumber", new Integer(oldPage), new Integer(this.curPageN));
    }
  }
 /** We use this read only property to show the last page number.*/
  private transient int lastPageN;
  /**
  Getter
  */
  public int getLastPageNumber() {
    return lastPageN ;
  }

  /** We use this method to inform that last page number changed.
  The method can be used while showing document. */
  public void lastPageNumberChanged(int lastPageN) {
    if (this.lastPageN != lastPageN) {
      int oldLastPageN = this.lastPageN;
      this.lastPageN = lastPageN;
      changes.firePropertyChange("lastPageNumber", new Integer(oldLastPageN), new Integer(this.lastPageN));
    }
  }
 /** We use this read only property to find out
  if the last page number known or not yet. */
  private transient boolean lastPageNKnown;
  /**
  Getter
  */
  public boolean isLastPageNumberKnown() {
    return lastPageNKnown ;
  }

  /** This is isLastPageNumberKnown()
  */
  public boolean getLastPageNumberKnown() {
    return isLastPageNumberKnown();
  }

  /** We use this method to inform that "last page number known" property changed.
  The method is used while showing document. */
  public void lastPageNumberKnownChanged(boolean lastPageNKnown) {
    if (this.lastPageNKnown != lastPageNKnown) {
      this.lastPageNKnown = lastPageNKnown;
      // For a boolean, the old value is always the negation of the new one.
      changes.firePropertyChange("lastPageNumberKnown", new Boolean(!this.lastPageNKnown), new Boolean(this.lastPageNKnown));
    }
  }

  /** We use this read only property to show the name of the current view. */
  private transient String currentViewName = "";
  /**
  Getter
  */
  public String getCurrentViewName() {
    return currentViewName ;
  }

  /** We use this method to inform that current view changed.
  The method is used while showing document. */
  public void currentViewNameChanged(String currentViewName){
    // currentViewName must not be null; a change also recomputes whether the view can be closed,
    // which is false only for the preview view.
    if (!this.currentViewName.equals(currentViewName)) {
      String oldViewName = this.currentViewName;
      this.currentViewName = currentViewName;
      changes.firePropertyChange("currentViewName", oldViewName, this.currentViewName);
      canCloseCurrentViewChanged(!(this.currentViewName.equals(this.viewerStrings.preview)));
    }
  }

  /** We use this read only property to find out whether currentViewName may be closed.
  Note: "preview" view may not be closed. */
  private transient boolean canCloseCurrentView;
  /**
  Getter
  */
  public boolean getCanCloseCurrentView() {
    return canCloseCurrentView ;
  }

  /** We use this method to inform whether currentViewName may be closed.
  The method is used while showing document. */
  public void canCloseCurrentViewChanged(boolean canCloseCurrentView) {
    if (this.canCloseCurrentView != canCloseCurrentView) {
      this.canCloseCurrentView = canCloseCurrentView;
      // As above, the old value is the negation of the new one.
      changes.firePropertyChange("canCloseCurrentView", new Boolean(!this.canCloseCurrentView), new Boolean(this.canCloseCurrentView));
    }
  }

  /** We use is Busy property to find out whether any command is executed. */
  private transient boolean busy;
  /**
  Getter
  */
  public boolean isBusy() {
    return busy ;
  }

  /** This is isBusy()
  */
  public boolean getBusy() {
    return isBusy();
  }

  /** We use this method to inform that busy changed. */
  public void busyChanged(boolean busy) {
    if (this.busy != busy) {
      this.busy = busy;
      // As above, the old value is the negation of the new one.
      changes.firePropertyChange("busy", new Boolean(!this.busy), new Boolean(this.busy));
    }
  }

  /** We use this read only property to show the last search text. */
  private transient String searchText = "";
  /**
  Getter
  */
  public String getSearchText() {
    return searchText ;
  }

  /** We use this method to inform that the last search text changed.
   */
  public void searchTextChanged(String searchText){
    // searchText must not be null.
    if (!this.searchText.equals(searchText)) {
      String oldSearchString = this.searchText;
      this.searchText = searchText;
      changes.firePropertyChange("searchText", oldSearchString, this.searchText);
    }
  }

  /**
  Getter
  */
  public String getSelectionFormula() {
    if (selectionFormulas == null)
      return "";
    else
      return selectionFormulas[0];
  }

  /** Constrained property
  Setter
  */
  public void setSelectionFormula(String selectionFormula) throws PropertyVetoException {

    // Unlike the parameter, a null formula stays null; otherwise it is trimmed.
    selectionFormula = (selectionFormula == null )? null: selectionFormula.trim(); // Removing leading and trailing spaces

    String oldSelectionFormula = null;
    if (selectionFormulas != null)
      oldSelectionFormula = selectionFormulas[0];

    boolean oldSelectionFormulaIsNull = (oldSelectionFormula == null);
    boolean newSelectionFormulaIsNull = (selectionFormula == null);
    boolean SelectionFormulasAreNotNullAndEqual = (!oldSelectionFormulaIsNull && !newSelectionFormulaIsNull &&
                                            oldSelectionFormula.equals(selectionFormula));

    // Two nulls count as equal, and two non-null formulas are compared by value.
    boolean selectionFormulasAreEqual = (oldSelectionFormulaIsNull == newSelectionFormulaIsNull &&
                                         (oldSelectionFormulaIsNull || SelectionFormulasAreNotNullAndEqual));
    // If nothing is changed then return
    if (selectionFormulasAreEqual)
      return;

    vetos.fireVetoableChange("selectionFormula", oldSelectionFormula, selectionFormula);

    // A one-element array is created when there are no formulas yet; otherwise the first entry is
    // replaced.
    if (selectionFormulas == null)
      setSelectionFormulas(new String[] {selectionFormula});
    else
      setSelectionFormulas(0, selectionFormula);

    changes.firePropertyChange("selectionFormula", oldSelectionFormula, selectionFormula);
  }


  /** readwrite privileges */

  /**
  Getter
  */
  public String[] getSelectionFormulas() {
    return selectionFormulas;
  }

  /**
  Setter
  */
  public void setSelectionFormulas(String[] selectionFormulas) {

    try{
    // The array is cloned before the album gets it, so the caller's array stays separate from the
    // bean.
    this.selectionFormulas = (String [])selectionFormulas.clone();
    // Passing the selection formulas to the album only if it exists
    if (album != null)
      album.performSetRecordSelection(this.selectionFormulas);

    }catch(Throwable tw){
            throw adjustThrowable(tw);
          }

  }

  /** readwrite privileges */
  /** @throws ArrayIndexOutOfBoundsException
  Getter
  */
  public String getSelectionFormulas(int i) throws ArrayIndexOutOfBoundsException {
    if (selectionFormulas == null)
      throw new ArrayIndexOutOfBoundsException ();
    else
      return selectionFormulas[i];
  }

  /** readwrite privileges
  Setter
  @throws ArrayIndexOutOfBoundsException
  */
  public void setSelectionFormulas(int i, String selectionFormula) throws ArrayIndexOutOfBoundsException {

    if (selectionFormulas == null)
        throw new ArrayIndexOutOfBoundsException ();
    else{
      this.selectionFormulas[i] = selectionFormula;
      // Reruns the array setter so the album receives the change.
      setSelectionFormulas(selectionFormulas);
    }
  }

 /**
  Getter
  */
  public boolean getPromptOnRefresh() {
    return promptOnRefresh;
  }

  /** Constrained property
  Setter
  */
  public void setPromptOnRefresh(boolean promptOnRefresh) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.promptOnRefresh == promptOnRefresh)
      return ;

    vetos.fireVetoableChange("promptOnRefresh", new Boolean(this.promptOnRefresh),
      new Boolean(promptOnRefresh));

    boolean oldPromptOnRefresh = this.promptOnRefresh;
    this.promptOnRefresh = promptOnRefresh;

    // Every existing channel receives the new flag.
    if ((reportChannels != null))
      for (int i = 0; i < reportChannels.length; i++)
        reportChannels[i].setPromptOnRefresh(this.promptOnRefresh);

    changes.firePropertyChange("promptOnRefresh", new Boolean(oldPromptOnRefresh), new Boolean(this.promptOnRefresh));
  }

  /**
  Getter
  */
  public boolean getHasStatusBar(){
    return this.hasStatusBar;
  }
  /**
  Setter
  */

  public void setHasStatusBar(boolean hasStatusBar) throws PropertyVetoException  {

    // If nothing is changed then return
    if (this.hasStatusBar == hasStatusBar)
      return ;

    vetos.fireVetoableChange("hasStatusBar", new Boolean(this.hasStatusBar),
      new Boolean(hasStatusBar));

    boolean oldHasStatusBar = this.hasStatusBar;
    this.hasStatusBar = hasStatusBar;

    // The status bar is added or removed to match the new value.
    if (this.hasStatusBar)
      addStatusBar();
    else
      removeStatusBar();

    changes.firePropertyChange("hasStatusBar", new Boolean(oldHasStatusBar), new Boolean(this.hasStatusBar));

  }

  /** We use this read only property to show the current status message. */
  private transient String currentMessage = "";
  /**
  Getter
  */
  public String getCurrentMessage() {
    return currentMessage ;
  }

  /** We use this method to inform about the current status message.
  The property is updated whether or not the status bar exists. */
  protected void showMessage(String message){
    // The base class shows the message first; message must not be null.
    super.showMessage(message);
    if (!this.currentMessage.equals(message)) {
      String oldMessage = this.currentMessage;
      this.currentMessage = message;
      changes.firePropertyChange("currentMessage", oldMessage, this.currentMessage);
    }
  }

  /** We use this read only property to show the help over a button. */
  private transient String currentTip = "";
  /**
  Getter
  */
  public String getCurrentTip() {
    return currentTip ;
  }

  /** Shows the tip and informs listeners that the current tip changed. */
  public void showTip(String tip){
    // The base class shows the tip first; tip must not be null.
    super.showTip(tip);
    if (!this.currentTip.equals(tip)) {
      String oldTip = this.currentTip;
      this.currentTip = tip;
      changes.firePropertyChange("currentTip", oldTip, this.currentTip);
    }
  }


  /*
  ////////////// Commands ////////////////
  */

  public void closeCurrentView(){
    if (album != null)
      album.performCloseCurTab();
  }

  public void showPage(int pageNumber){
    if (album != null)
      album.performShowPage(pageNumber);
  }

  public void showLastPage(){
    if (album != null)
      album.performShowLastPage();
  }

  /** This method stops all running jobs of the album */
  public void stopAllCommands(){
    if (album != null)
      album.stopJobs();
  }

  public void printView(){
    if (album != null)
      album.printReport();
  }


  /** Exports the current view in the given format to the given file. */
  public void exportView(int exportFormat, File file){
    if (album != null)
      album.performExportView(exportFormat, file);
  }

  public void refreshReport(){
    if (album != null)
      album.refresh();
  }

  /** This method makes the search for the text in the active document.<br>
  The parameters 'caseSensitive' and 'wholeWordOnly' are currently ignored.*/
  public void searchForText(String textToSearch, boolean caseSensitive, boolean wholeWordOnly){
    if (printControls != null)
      printControls.setSearchText(textToSearch);
    if (album != null)
      album.performShowTextSearch(textToSearch);
    searchTextChanged(textToSearch);
  }

  /** This method makes the search for the record in the active document. */
  public void searchForRecord(String recordToSearch){
    if (album != null)
      album.performShowRecordSearch(recordToSearch);
  }

  /*
  ////////////// Other service methods ////////////////
  */

  /** Rethrows the given throwable unchanged, without declaring checked exceptions. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException adjustThrowable(Throwable thrown) throws T {
    // Relies on erasure: the cast is not checked, so the original throwable is thrown as is. The
    // method never returns; the return type only lets callers write "throw adjustThrowable(t)".
    throw (T) thrown;
  }


  /*
  ////////////// Implement viewChangeListener Methods ////////////////
  */

  private transient Vector viewChangeListeners = new Vector();

  /** Add a listener */
  public synchronized void addViewChangeListener(ViewChangeListener l){
    // Duplicates are ignored, so each listener is notified at most once per event.
    if (viewChangeListeners.contains(l))
      return ;
    viewChangeListeners.addElement(l);
  }
  /** Remove a listener */
  public synchronized void removeViewChangeListener(ViewChangeListener l){
    if (viewChangeListeners.contains(l)) {
      viewChangeListeners.removeElement(l);
    }
  }

  /** Tell listeners that a view was opened */
  public void viewOpened(String viewName){

    ViewChangeEvent e = new ViewChangeEvent(this, viewName);
    Vector targets;
    synchronized(this){
      // The list is copied under the lock and iterated outside it, so listeners may add or remove
      // listeners during dispatch.
      targets = (Vector)viewChangeListeners.clone();
    }
    for (Enumeration e1 = targets.elements(); e1.hasMoreElements();){
      ViewChangeListener l = (ViewChangeListener)e1.nextElement();
      try{
        l.viewOpened(e);
      }catch(Exception ex){
        // listener failures are ignored
      }catch (ThreadDeath death) {
        // ThreadDeath is an Error, so it must be caught before the general Error handler to be
        // rethrown rather than ignored.
        throw death;
      }catch(Error err){
        // listener failures are ignored
      }
    }
  }


  /** Tell listeners that a view was activated */
  public void viewActivated(String viewName){

    ViewChangeEvent e = new ViewChangeEvent(this, viewName);
    Vector targets;
    synchronized(this){
      targets = (Vector)viewChangeListeners.clone();
    }

    for (Enumeration e1 = targets.elements(); e1.hasMoreElements();){
      ViewChangeListener l = (ViewChangeListener)e1.nextElement();
      try{
        l.viewActivated(e);
      }catch(Exception ex){
        // listener failures are ignored
      }catch (ThreadDeath death) {
        throw death;
      }catch(Error err){
        // listener failures are ignored
      }
    }
    // After listeners are told, the bean's read-only properties are synchronized with the newly
    // active view.
    currentViewNameChanged(viewName);
    if (album != null){
      // Group tree visibility, page numbers and the "last page known" flag are refreshed from the
      // album.
      groupWidthChanged(album.isGroupTreeShowing());
      currentPageNumberChanged(album.getCurPageN());
      lastPageNumberChanged(album.getLastPageN());
      lastPageNumberKnownChanged(album.isLastPageNKnown());
    }
  }


  /** Tell listeners that a view was closed */
  public void viewClosed(String viewName){

    ViewChangeEvent e = new ViewChangeEvent(this, viewName);
    Vector targets;
    synchronized(this){
      targets = (Vector)viewChangeListeners.clone();
    }

    for (Enumeration e1 = targets.elements(); e1.hasMoreElements();){
      ViewChangeListener l = (ViewChangeListener)e1.nextElement();
      try{
        l.viewClosed(e);
      }catch(Exception ex){
        // listener failures are ignored
      }catch (ThreadDeath death) {
        throw death;
      }catch(Error err){
        // listener failures are ignored
      }
    }
  }


  /*
  ////////////// Implement ServerRequestListener Methods ////////////////
  */

  private transient Vector serverRequestListeners = new Vector();


  /** Export format constant. */
  public static final int toCrystalReport = 0;

  /** Export format constant. */
  public static final int toMSWord = 1;

  /** Export format constant. */
  public static final int toMSExcel = 2;

  /** Export format constant. */
  public static final int toRtf = 3;

  /** Add a listener */
  public synchronized void addServerRequestListener(ServerRequestListener l){
    if (serverRequestListeners.contains(l))
      return ;
    serverRequestListeners.addElement(l);
  }
  /** Remove a listener */
  public synchronized void removeServerRequestListener(ServerRequestListener l){
    if (serverRequestListeners.contains(l)) {
      serverRequestListeners.removeElement(l);
    }
  }

  /** Tell listeners that a server request was started */
  public void requestStarted(URL url, String message){

    ServerRequestEvent e = new ServerRequestEvent(this, url, message);
    Vector targets;
    synchronized(this){
      // Same copy-then-dispatch rule as for view listeners.
      targets = (Vector)serverRequestListeners.clone();
    }
    for (Enumeration e1 = targets.elements(); e1.hasMoreElements();){

      ServerRequestListener l = (ServerRequestListener)e1.nextElement();

      try{
        l.requestStarted(e);
      }catch(Exception ex){
        // listener failures are ignored
      }catch (ThreadDeath death) {
        // Rethrown before the general Error handler.
        throw death;
      }catch(Error err){
        // listener failures are ignored
      }
    }

  }

  /** Tell listeners that a server request was ended */
  public void requestEnded(URL url, String message){

    ServerRequestEvent e = new ServerRequestEvent(this, url, message);
    Vector targets;
    synchronized(this){
      // Same copy-then-dispatch rule as for view listeners.
      targets = (Vector)serverRequestListeners.clone();
    }

    for (Enumeration e1 = targets.elements(); e1.hasMoreElements();){

      ServerRequestListener l = (ServerRequestListener)e1.nextElement();
      try{
        l.requestEnded(e);
      }catch(Exception ex){
        // listener failures are ignored
      }catch (ThreadDeath death) {
        // Rethrown before the general Error handler.
        throw death;
      }catch(Error err){
        // listener failures are ignored
      }
    }

  }
} // End of ReportViewerBean class
