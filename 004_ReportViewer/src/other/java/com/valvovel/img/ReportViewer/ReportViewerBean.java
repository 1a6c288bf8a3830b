/*
 * Exposes a report viewer as a JavaBean with bound and constrained properties. Most setters follow
 * the same order: check the value against platform or viewer limits, fire a vetoable change, store
 * the field, push the new state to the view controller or page handler if one exists, then fire a
 * property change. Read-only properties are refreshed through the public *Changed callbacks, and
 * viewActivated calls several of them. Externalizable persistence writes a type-letter schema
 * string ahead of the values, so a reader can fill defaults for fields that are missing and skip
 * fields it does not know. View, server-request and hyperlink listeners are notified from a copy
 * of their list.
 */
package com.valvovel.img.ReportViewer;

import java.applet.AppletContext;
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
 * Most state used here is inherited rather than declared in this class: reportNames, language, the
 * has* flags, zoomFactor, reportChannels, viewController and pageHandler. This class adds the
 * change-support objects, the mirrors of read-only viewer state and the listener lists.
 */
public class ReportViewerBean
    extends ReportViewer
    implements Externalizable {

    /**
     * Java serialization checks this value when a stream is read, even for Externalizable classes.
     * Changing it makes streams written earlier unreadable, even though readExternal can cope with
     * changes to the schema itself.
     */
    private static final long serialVersionUID = 81985529216486895L;

    //  ==============  properties =================
    private transient PropertyChangeSupport propertyChangeSupport =
        new PropertyChangeSupport(this);
    /**
     * Both support objects are transient and are not written by writeExternal, so registered
     * listeners are never persisted. Externalizable reading calls the public no-arg constructor,
     * which runs these initializers again and leaves the bean with empty listener sets after a
     * read.
     */
    private transient VetoableChangeSupport vetoableChangeSupport =
        new VetoableChangeSupport(this);
    /**
     * It is declared transient but is still persisted, because writeExternal and readExternal
     * handle it explicitly. Its default of true matches the value readExternal assigns when the
     * stream has no entry for it.
     */
    private transient boolean hasToolBar = true;
    /**
     * These negative codes sit apart from ordinary zoomFactor values, such as the 100 that
     * readExternal uses as its default.
     */
    public static final int zoomToWholePage = -1;
    public static final int zoomToPageWidth = -2;
    /**
     * These fields mirror viewer state for the read-only properties, and only the matching
     * *Changed methods update them. The strings start as "" rather than null so that the equals
     * checks in those methods have a receiver from the start.
     */
    private transient int currentPageNumber;
    private transient int lastPageNumber;
    private transient boolean lastPageNumberKnown;
    private transient String currentViewName = "";
    private transient boolean canCloseCurrentView;
    private transient boolean busy;
    private transient String searchText = "";
    private transient String currentMessage = "";
    private transient String currentTip = "";

    //  ==============  events =================
    private transient Vector viewChangeListeners = new Vector();
    /**
     * Each list is changed only inside synchronized add and remove methods that lock the bean.
     * Dispatch takes a clone under the same lock, so a listener can add or remove listeners while
     * an event is being delivered.
     */
    private transient Vector serverRequestListeners = new Vector();
    private transient Vector hyperlinkListeners = new Vector();

    /**
     * These are export format codes. exportView passes them unchanged to pageHandler.exportTo as
     * its first argument.
     */
    public static final int toCrystalReport = 0;
    public static final int toMSWord = 1;
    public static final int toMSExcel = 2;
    public static final int toRTF = 3;
    public static final int toPDF = 4;

    public static void main(String[] aarg) {
        ReportViewerFrame f = new ReportViewerFrame("ReportViewerBean");
        // The command-line arguments go to the frame together with a fresh bean, so the bean can
        // run as a standalone program.
        f.open(new ReportViewerBean(), aarg);
    }

    public ReportViewerBean() {
        // set locale/language from JVM environment
        try {
            // The JVM default locale is adopted only when FileReportSource supports it. Otherwise,
            // or if the lookup throws, the inherited default language stays in place.
            String la = Locale.getDefault().toString();
            if (FileReportSource.isSupportedLanguage(la)) {
                language = la;
            }
        }
        catch (Exception e) {}
        // The print and export buttons start enabled only when the platform supports printing and
        // exporting, which matches the checks in setHasPrintButton and setHasExportButton.
        hasPrintButton = PlatformSupport.canPrintNow();
        hasExportButton = PlatformSupport.canExportAll();
    }

    public void init(String[] arg, URL cp, URL w, AppletContext ac) {
        // set language from the component's locale
        try {
            // The component's own locale may differ from the JVM default used in the constructor,
            // so it gets a second chance here. It is applied before super.init so that
            // initialization sees the chosen language.
            String la = getLocale().toString();
            if (FileReportSource.isSupportedLanguage(la)) {
                language = la;
            }
        }
        catch (Exception e) {}
        super.init(arg, cp, w, ac);
    }

    // Externalizable methods

    public void writeExternal(ObjectOutput oo)
        throws IOException {
        // Output layout: a schema string first, then one value for each schema character, in the
        // same order. The letter i marks an int, S a UTF string and B a boolean. Each report adds
        // three S characters, for its name, parameter and formula. With two reports the schema is
        // "i" + "SSSSSS" + "SBBBBBBBBBBBBBiBB", which is 24 characters. With no report names rl is
        // 0, and only the count 0 and the 17 fixed fields are written.
        int rl = 0;
        if (reportNames != null) {
            rl = reportNames.length;
        }
        // write schema
        String schema = "i";
        for (int i = 0; i < rl; i++) {
            schema += "SSS";
        }
        schema += "SBBBBBBBBBBBBBiBB";
        oo.writeObject(schema);
        // actual data
        oo.writeInt(rl);
        for (int i = 0; i < rl; i++) {
            oo.writeUTF(reportNames[i]);
            // A short or missing parameter array is padded with "", so each report always produces
            // exactly three strings and stays in step with its three schema characters.
            if (reportParameters != null && reportParameters.length > i) {
                oo.writeUTF(reportParameters[i]);
            }
            else {
                oo.writeUTF("");
            }
            // A null formula entry is written as "". After a read it therefore comes back as ""
            // and no longer as null.
            if (selectionFormulas != null && selectionFormulas.length > i && selectionFormulas[i] != null) {
                oo.writeUTF(selectionFormulas[i]);
            }
            else {
                oo.writeUTF("");
            }
        }
        // The order of the following writes must match the order of the reads in readExternal,
        // because the reader finds each value by its position in the schema and not by a name.
        oo.writeUTF(language);
        oo.writeBoolean(hasToolBar);
        oo.writeBoolean(hasExportButton);
        oo.writeBoolean(hasPrintButton);
        oo.writeBoolean(hasRefreshButton);
        oo.writeBoolean(hasGroupTree);
        oo.writeBoolean(showGroupTree);
        oo.writeBoolean(hasTextSearchControls);
        oo.writeBoolean(hasSearchExpert);
        oo.writeBoolean(hasSelectExpert);
        oo.writeBoolean(canDrillDown);
        oo.writeBoolean(promptOnRefresh);
        oo.writeBoolean(hasStatusBar);
        oo.writeBoolean(hasZoomControl);
        oo.writeInt(zoomFactor);
        oo.writeBoolean(enableHyperlink);
        oo.writeBoolean(showReportTooltips);
    }

    public void readExternal(ObjectInput oi)
        throws IOException, ClassNotFoundException {
        // Each stored field is read only if the schema holds a character for it. dataIndex counts
        // the characters consumed so far. A stream written with a shorter schema therefore gets
        // defaults for the fields at its end, and a longer schema has its trailing values read and
        // discarded. The code assumes that field positions agree between writer and reader.
        Object o;
        String schema = "";
        // A failure to read the schema object, or a schema that is not a String, is reported as an
        // IOException.
        try {
            o = oi.readObject();
            schema = (String) o;
        }
        catch (Exception e) {
            throw new IOException("Bad serialized data.");
        }
        int dataIndex = 0;
        int rl = 0;
        // The post-increment compares the old index and then advances it. Here 0 < length is
        // tested and dataIndex becomes 1. An empty schema gives rl = 0 and leaves every later
        // field at its default.
        if (dataIndex++ < schema.length()) {
            rl = oi.readInt();
        }
        // A count of zero or less clears all three arrays and so means that no report is set.
        if (rl > 0) {
            reportNames = new String[rl];
            reportParameters = new String[rl];
            selectionFormulas = new String[rl];
            for (int i = 0; i < rl; i++) {
                // Each report consumes three schema characters. If the schema ends partway through
                // the list, the remaining entries become "" and nothing more is read for them.
                if (dataIndex < schema.length()) {
                    reportNames[i] = oi.readUTF();
                    dataIndex++;
                    reportParameters[i] = oi.readUTF();
                    dataIndex++;
                    selectionFormulas[i] = oi.readUTF();
                    dataIndex++;
                }
                else {
                    reportNames[i] = "";
                    reportParameters[i] = "";
                    selectionFormulas[i] = "";
                }
            }
        }
        else {
            // readExternal only assigns fields. It does not call setReportNames, so
            // reportChannels, reportTitles and the page handler are not rebuilt at this point.
            reportNames = null;
            reportParameters = null;
            selectionFormulas = null;
        }
        if (dataIndex++ < schema.length()) {
            language = oi.readUTF();
        }
        else {
            // A stream without a language entry falls back to "en" instead of the locale-based
            // choice made in the constructor.
            language = "en";
        }
        if (dataIndex++ < schema.length()) {
            hasToolBar = oi.readBoolean();
        }
        else {
            hasToolBar = true;
        }
        if (dataIndex++ < schema.length()) {
            // The stored flag is kept only if the platform can export at read time. For example, a
            // stored true on a platform where canExportAll is false reads back as false.
            hasExportButton = oi.readBoolean() && PlatformSupport.canExportAll();
        }
        else {
            // When the entry is missing, the default of true is assigned without the platform
            // check applied to a stored value.
            hasExportButton = true;
        }
        if (dataIndex++ < schema.length()) {
            // A stored true survives only if canPrintNow is true at read time. A missing entry
            // defaults to false.
            hasPrintButton = oi.readBoolean() && PlatformSupport.canPrintNow();
        }
        else {
            hasPrintButton = false;
        }
        if (dataIndex++ < schema.length()) {
            hasRefreshButton = oi.readBoolean();
        }
        else {
            hasRefreshButton = true;
        }
        if (dataIndex++ < schema.length()) {
            hasGroupTree = oi.readBoolean();
        }
        else {
            hasGroupTree = true;
        }
        if (dataIndex++ < schema.length()) {
            showGroupTree = oi.readBoolean();
        }
        else {
            showGroupTree = true;
        }
        if (dataIndex++ < schema.length()) {
            hasTextSearchControls = oi.readBoolean();
        }
        else {
            hasTextSearchControls = true;
        }
        if (dataIndex++ < schema.length()) {
            hasSearchExpert = oi.readBoolean();
        }
        else {
            hasSearchExpert = false;
        }
        if (dataIndex++ < schema.length()) {
            hasSelectExpert = oi.readBoolean();
        }
        else {
            hasSelectExpert = false;
        }
        if (dataIndex++ < schema.length()) {
            canDrillDown = oi.readBoolean();
        }
        else {
            canDrillDown = true;
        }
        if (dataIndex++ < schema.length()) {
            promptOnRefresh = oi.readBoolean();
        }
        else {
            promptOnRefresh = true;
        }
        if (dataIndex++ < schema.length()) {
            hasStatusBar = oi.readBoolean();
        }
        else {
            hasStatusBar = true;
        }
        if (dataIndex++ < schema.length()) {
            hasZoomControl = oi.readBoolean();
        }
        else {
            hasZoomControl = true;
        }
        if (dataIndex++ < schema.length()) {
            // This position holds the single int field, marked by the 'i' near the end of the
            // fixed schema part. Its default is 100.
            zoomFactor = oi.readInt();
        }
        else {
            zoomFactor = 100;
        }
        if (dataIndex++ < schema.length()) {
            enableHyperlink = oi.readBoolean();
        }
        else {
            enableHyperlink = true;
        }
        if (dataIndex++ < schema.length()) {
            showReportTooltips = oi.readBoolean();
        }
        else {
            showReportTooltips = true;
        }
        // skip any data written by a newer schema
        int l = schema.length();
        for (int i = dataIndex; i < l; i++) {
            switch (schema.charAt(i)) {
                case 'S':
                    o = oi.readUTF();
                    break;
                case 'B':
                    o = new Boolean(oi.readBoolean());
                    break;
                case 'f':
                    o = new Float(oi.readFloat());
                    break;
                case 'i':
                    o = new Integer(oi.readInt());
                    break;
                case 'c':
                    o = new Character(oi.readChar());
                    break;
                case 'l':
                    o = new Long(oi.readLong());
                    break;
                case 'd':
                    o = new Double(oi.readDouble());
                    break;
                case 'o':
                    o = oi.readObject();
                    break;
                case 's':
                    o = new Short(oi.readShort());
                    break;
                case 'b':
                    o = new Byte(oi.readByte());
                    break;
                default:
                    // An unknown type letter means the stream cannot be walked any further, so
                    // reading stops with an IOException.
                    throw new IOException("Bad serialized data.");
            }
        }
    }

    // PropertyChangeListener fundamental methods

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Delegates to the transient support object. Registered listeners receive every bound
        // property fired by this bean and are not kept across serialization.
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    // VetoableChangeListener fundamental methods

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        vetoableChangeSupport.addVetoableChangeListener(listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        vetoableChangeSupport.removeVetoableChangeListener(listener);
    }

    // report name

    /**
     * Gets the reportName property.
     * @see #setReportName
     */
    public String getReportName() {
        // Returns the first report name, or "" when no name array is set.
        return reportNames == null ? "" : reportNames[0];		// never return null
    }

    /**
     * Set the reportName property.
     * Notify listeners.
     * @param n the new report name
     * @see #getReportName
     */
    public void setReportName(String n)
        throws PropertyVetoException {
        // The new name is trimmed before it is compared. With no names set, only a non-empty name
        // counts as a change. Otherwise it is compared with entry 0. The veto is fired before
        // anything is modified, so a PropertyVetoException leaves the state as it was. Example:
        // names ["a","b"] and setReportName(" c ") give ["c","b"] and fire "a" to "c". An empty
        // name clears the whole list.
        String nv = n.trim();
        String ov = "";
        if (reportNames != null) {
            ov = reportNames[0];
        }
        boolean hc = (reportNames==null ? !nv.equals("") : !reportNames[0].equals(nv));
        if (hc) {
            vetoableChangeSupport.fireVetoableChange("reportName", ov, nv);
            if (nv.equals("")) {
                setReportNames(null);
            }
            else if (reportNames == null) {
                setReportNames(new String[] { nv });
            }
            else {
                setReportNames(0, nv);
            }
            propertyChangeSupport.firePropertyChange("reportName", ov, nv);
        }
    }

    // ReportViewerProperties

    public String[] getReportNames() {
        return reportNames;
    }

    /**
     * The array is cloned so that later changes to the caller's array have no effect. Titles and
     * extras are replaced with fresh arrays of the same length, so any titles set earlier are
     * lost. All channels are then rebuilt from the names, titles, parameters, selection formulas,
     * extras and the prompt flag, and the page handler receives a new node built from them.
     * Passing null clears names, titles and extras and still rebuilds the channels.
     */
    public void setReportNames(String[] nna) {
        try {
            if (nna == null) {
                reportNames = null;
                reportTitles = null;
                reportExtras = null;
            }
            else {
                reportNames = (String[]) nna.clone();
                reportTitles = new String[reportNames.length];
                reportExtras = new String[reportNames.length];
            }
            reportChannels =
                ReportSource.createAll(
                    this,
                    reportNames,
                    reportTitles,
                    reportParameters,
                    selectionFormulas,
                    reportExtras,
                    promptOnRefresh);
            if (pageHandler != null) {
                pageHandler.setNode(BaseNode.create(this, pageHandler, reportChannels));
            }
        }
        catch (Throwable e) {
            // Any Throwable, checked or not, propagates unchanged without being declared. The
            // throw keyword only satisfies the compiler, because rethrow never returns normally.
            throw rethrow(e);
        }
    }

    public String getReportNames(int i)
        throws ArrayIndexOutOfBoundsException {
        // With no array, this throws the same exception type as a bad index, so callers can handle
        // both cases the same way.
        if (reportNames == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return reportNames[i];
    }

    public void setReportNames(int i, String n)
        throws ArrayIndexOutOfBoundsException {
        if (reportNames == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // The entry is edited in place, and the whole array then goes through setReportNames. That
        // clones it, clears every title and rebuilds every channel, not just channel i.
        reportNames[i] = n;
        setReportNames(reportNames);
    }

    public String[] getReportTitles() {
        return reportTitles;
    }

    public void setReportTitles(String[] ta) {
        // The new titles are sized to the channel count, not to ta. Extra entries are dropped and
        // missing ones stay null. For example, with 3 channels a 5-element ta keeps its first 3
        // entries, and a null ta gives three nulls. With no channels the call does nothing and
        // reportTitles keeps its old value.
        if (reportChannels != null) {
            int l = reportChannels.length;
            reportTitles = new String[l];
            int k = (ta == null ? 0 : ta.length);
            if (k > l) {
                k = l;
            }
            for (int i = 0; i < k; i++) {
                reportTitles[i] = ta[i];
            }
            if (pageHandler != null) {
                pageHandler.setTitles(reportTitles);
            }
        }
    }

    public String getReportTitles(int i)
        throws ArrayIndexOutOfBoundsException {
        if (reportTitles == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return reportTitles[i];
    }

    public void setReportTitles(int i, String t)
        throws ArrayIndexOutOfBoundsException {
        if (reportTitles == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // After the in-place write, the array is copied again into a new array sized to the
        // channel count.
        reportTitles[i] = t;
        setReportTitles(reportTitles);
    }

    public String getReportParameter() {
        // Returns the first parameter, or "" when no parameter array is set.
        return reportParameters == null ? "" : reportParameters[0];
    }

    /**
     * Set the reportParameter property.
     * Notify listeners.
     * @param n the new report parameter
     * @see #getReportParameter
     */
    public void setReportParameter(String n)
        throws PropertyVetoException {
        // A null argument becomes "", so nv is never null. The old value counts as "" when there
        // is no array. A change is therefore detected when entry 0 is null or differs from the
        // trimmed text. The veto is fired before the arrays are touched.
        String nv = (n == null ? "" : n.trim());
        String ov = "";
        if (reportParameters != null) {
            ov = reportParameters[0];
        }
        boolean hc = (ov == null) != (nv == null) || (ov != null && nv != null && !ov.equals(nv));
        if (hc) {
            vetoableChangeSupport.fireVetoableChange("reportParameter", ov, nv);
            if (reportParameters == null) {
                setReportParameters(new String[] { nv });
            }
            else {
                setReportParameters(0, nv);
            }
            propertyChangeSupport.firePropertyChange("reportParameter", ov, nv);
        }
    }

    public String[] getReportParamters() {
        return reportParameters;
    }

    /**
     * pa must not be null. Entry i goes to channel i; channels beyond the end of pa keep their
     * parameter.
     */
    public void setReportParameters(String[] pa) {
        // The loop runs to the shorter of the two lengths. When no channels exist yet, the
        // parameters are only stored, and they reach the channels later when setReportNames passes
        // reportParameters to createAll.
        try {
            reportParameters = (String[]) pa.clone();
            if (reportChannels != null) {
                for (int i = 0; i < reportChannels.length && i < reportParameters.length; i++) {
                    reportChannels[i].setParameter(reportParameters[i]);
                }
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getReportParameters(int i)
        throws ArrayIndexOutOfBoundsException {
        if (reportParameters == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return reportParameters[i];
    }

    public void setReportParameters(int i, String p)
        throws ArrayIndexOutOfBoundsException {
        if (reportParameters == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // The entry is changed in place, and the array is then cloned again and re-applied to
        // every channel.
        reportParameters[i] = p;
        setReportParameters(reportParameters);
    }

    public ReportSource getReportChannel() {
        // Requires reportChannels to be set. Before any report or channel is assigned, the array
        // access fails.
        return reportChannels[0];
    }

    public void setReportChannel(ReportSource s) {
        // The bean switches to a single given channel whose report name is the channel's path.
        // Parameters, titles and selection formulas are left as they are. A null channel clears
        // both the channels and the names. Unlike setReportNames, this call uses the two-argument
        // setNode with true.
        reportChannels = null;
        reportNames = null;
        if (s != null) {
            reportChannels = new ReportSource[] { s };
            reportNames = new String[] { s.getPath()};
        }
        if (pageHandler != null) {
            pageHandler.setNode(BaseNode.create(this, pageHandler, reportChannels), true);
        }
    }

    // language

    /**
     * Gets the language property.
     * @see #setLanguage
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language property.
     * Notify listeners.
     * @param lg the new locale language
     * @see #getLanguage
     */
    public void setLanguage(String lg)
        throws PropertyVetoException {
        // An unsupported language is refused by the bean itself, before any vetoable listener is
        // consulted. After the listeners accept it, the language goes to FileReportSource through
        // a static call, the controller is marked dirty and the page handler reloads its texts.
        // Only then is the change event fired.
        if (!language.equals(lg)) {
            if (!FileReportSource.isSupportedLanguage(lg)) {
                throw new PropertyVetoException(
                    "Language not supported.",
                    new PropertyChangeEvent(this, "language", language, lg));
            }
            vetoableChangeSupport.fireVetoableChange("language", language, lg);
            String old = language;
            language = lg;

            FileReportSource.applyLanguage(language);
            if (viewController != null) {
                viewController.markDirty();
            }
            if (pageHandler != null) {
                pageHandler.reloadLanguage();
            }
            propertyChangeSupport.firePropertyChange("language", old, language);
        }
    }

    /**
     * Set the Locale for this bean.
     * @param l new locale
     * @see java.awt.Component#setLocale
     */
    public void setLocale(Locale l) {
        // The locale is mirrored into the language property. A veto, whether from an unsupported
        // language or a listener, is ignored, so the component locale and the language property
        // can end up different.
        super.setLocale(l);
        try {
            setLanguage(l.toString());
        }
        catch (PropertyVetoException pve) {
        }
    }

    // hasToolBar

    /**
     * Gets the hasToolBar property.
     * @see #setHasToolBar
     */
    public boolean getHasToolBar() {
        return hasToolBar;
    }

    /**
     * Sets the hasToolBar property.
     * Notify listeners.
     * @param htb whether the toolbar is shown
     * @see #getHasToolBar
     */
    public void setHasToolBar(boolean htb)
        throws PropertyVetoException {
        // Shows or hides the controller. The bean is then invalidated so that the next layout pass
        // reserves or frees the toolbar's space. The old value in the event is the negation of the
        // new one, which is valid because events fire only on a real change.
        if (hasToolBar != htb) {
            vetoableChangeSupport.fireVetoableChange("hasToolBar", new Boolean(hasToolBar), new Boolean(htb));
            hasToolBar = htb;
            if (viewController != null) { 
            	viewController.setVisible(hasToolBar);
            }
            invalidate();
            // The parent is revalidated only when the bean sits inside a container.
            if (getParent() != null) {
                getParent().validate();
            }
            propertyChangeSupport.firePropertyChange("hasToolBar", new Boolean(!hasToolBar), new Boolean(hasToolBar));
        }
    }

    // hasPrintButton

    public boolean isPrintingPossible() {
        // Asks the platform on each call. This reports whether printing could work now and is
        // independent of the hasPrintButton flag.
        return PlatformSupport.canPrintNow();
    }

    public boolean getPrintingPossible() {
        return isPrintingPossible();
    }

    public boolean getHasPrintButton() {
        return hasPrintButton;
    }

    public void setHasPrintButton(boolean hpb)
        throws PropertyVetoException {
        // Only enabling is checked against the platform. Disabling is always allowed, though
        // listeners can still veto it. updateToolbar receives the full set of toolbar flags each
        // time, not only the one that changed.
        if (hasPrintButton != hpb) {
            if  (hpb && !PlatformSupport.canPrintNow()) {
                throw new PropertyVetoException(
                    "Cannot print.",
                    new PropertyChangeEvent(this, "hasPrintButton", new Boolean(hasPrintButton), new Boolean(hpb)));
            }
            vetoableChangeSupport.fireVetoableChange("hasPrintButton", new Boolean(hasPrintButton), new Boolean(hpb));
            hasPrintButton = hpb;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasPrintButton", new Boolean(!hasPrintButton), new Boolean(hasPrintButton));
        }
    }

    // hasExportButton

    public boolean isExportingPossible() {
        return PlatformSupport.canExportAll();
    }

    public boolean getExportingPossible() {
        return isExportingPossible();
    }

    public boolean getHasExportButton() {
        return hasExportButton;
    }

    public void setHasExportButton(boolean heb)
        throws PropertyVetoException {
        if (hasExportButton != heb) {
            // This mirrors the print button: enabling is refused unless the platform can export,
            // and the whole toolbar state is then pushed again.
            if  (heb && !PlatformSupport.canExportAll()) {
                throw new PropertyVetoException(
                    "Cannot export.",
                    new PropertyChangeEvent(this, "hasExportButton", new Boolean(hasExportButton), new Boolean(heb)));
            }
            vetoableChangeSupport.fireVetoableChange("hasExportButton", new Boolean(hasExportButton), new Boolean(heb));
            hasExportButton = heb;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasExportButton", new Boolean(!hasExportButton), new Boolean(hasExportButton));
        }
    }

    // hasRefreshButton

    public boolean getHasRefreshButton() {
        return hasRefreshButton;
    }

    /**
     * No platform precondition applies here. Only listeners can veto the change.
     */
    public void setHasRefreshButton(boolean hrb)
        throws PropertyVetoException {
        if (hasRefreshButton != hrb) {
            vetoableChangeSupport.fireVetoableChange("hasRefreshButton", new Boolean(hasRefreshButton), new Boolean(hrb));
            hasRefreshButton = hrb;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasRefreshButton", new Boolean(!hasRefreshButton), new Boolean(hasRefreshButton));
        }
    }

    // hasGroupTree and showGroupTree

    public boolean getHasGroupTree() {
        return hasGroupTree;
    }

    /**
     * Turning the group tree off also hides it through setShowGroupTree(false). If that call is
     * vetoed, hasGroupTree is set back to true and the veto is rethrown as a hasGroupTree event.
     * In that case no toolbar update and no property change happen, and showGroupTree keeps its
     * value.
     */
    public void setHasGroupTree(boolean hgt)
        throws PropertyVetoException {
        if (hasGroupTree != hgt) {
            vetoableChangeSupport.fireVetoableChange("hasGroupTree", new Boolean(hasGroupTree), new Boolean(hgt));
            hasGroupTree = hgt;
            if (!hasGroupTree) {
                try {
                    setShowGroupTree(false);
                }
                catch (PropertyVetoException pve) {
                    // undo change to hasGroupTree and throw exception
                    hasGroupTree = true;
                    throw new PropertyVetoException(
                        pve.getMessage(),
                        new PropertyChangeEvent(this, "hasGroupTree", new Boolean(true), new Boolean(false)));
                }
            }
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            if (pageHandler != null) {
                pageHandler.updateGroupTree(hasGroupTree, showGroupTree);
            }
            propertyChangeSupport.firePropertyChange("hasGroupTree", new Boolean(!hasGroupTree), new Boolean(hasGroupTree));
        }
    }

    public boolean getShowGroupTree() {
        return showGroupTree;
    }

    /**
     * Showing the tree requires hasGroupTree. With a controller present, the controller only
     * toggles the tree and the field is not set here. It changes only when groupWidthChanged is
     * called, which viewActivated also does. Without a controller, the field is set and the event
     * fired directly.
     */
    public void setShowGroupTree(boolean sgt)
        throws PropertyVetoException {
        if (showGroupTree != sgt) {
            if (sgt && !hasGroupTree) {
                throw new PropertyVetoException(
                    "No group tree to show.",
                    new PropertyChangeEvent(this, "showGroupTree", new Boolean(showGroupTree), new Boolean(sgt)));
            }
            vetoableChangeSupport.fireVetoableChange("showGroupTree", new Boolean(showGroupTree), new Boolean(sgt));
            if (viewController == null) {
                showGroupTree = sgt;
                propertyChangeSupport.firePropertyChange("showGroupTree", new Boolean(!showGroupTree), new Boolean(showGroupTree));
            }
            else {
                viewController.toggleGroupTree();
            }
        }
    }

    public void groupWidthChanged(boolean sgt) {
        // Records tree visibility reported from outside the bean. No veto or precondition applies,
        // because the change has already taken place.
        if (showGroupTree != sgt) {
            showGroupTree = sgt;
            propertyChangeSupport.firePropertyChange("showGroupTree", new Boolean(!showGroupTree), new Boolean(showGroupTree));
        }
    }

    // hasZoomControl

    public boolean getHasZoomControl() {
        return hasZoomControl;
    }

    public void setHasZoomControl(boolean hzc)
        throws PropertyVetoException {
        if (hasZoomControl != hzc) {
            vetoableChangeSupport.fireVetoableChange("hasZoomControl", new Boolean(hasZoomControl), new Boolean(hzc));
            hasZoomControl = hzc;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasZoomControl", new Boolean(!hasZoomControl), new Boolean(hasZoomControl));
        }
    }

    // zoomFactor

    public int getZoomFactor() {
        return zoomFactor;
    }

    /**
     * The veto is fired in both branches. With a controller and a visible zoom control, the new
     * zoom goes to the controller and the field is left unchanged until zoomFactorChanged reports
     * it. Otherwise the field is set, applied to the page handler and announced here.
     */
    public void setZoomFactor(int zf)
        throws PropertyVetoException {
        if (zoomFactor != zf) {
            vetoableChangeSupport.fireVetoableChange("zoomFactor", new Integer(zoomFactor), new Integer(zf));
            if (viewController != null && hasZoomControl) {
							viewController.setZoom(zf);
            }
						else {
                int old = zoomFactor;
                zoomFactor = zf;
                if (pageHandler != null) {
                    pageHandler.applyZoom(zoomFactor);
                }
                propertyChangeSupport.firePropertyChange("zoomFactor", new Integer(old), new Integer(zoomFactor));
            }
        }
    }

    public void zoomFactorChanged(int zf) {
        // Mirrors a zoom change made elsewhere. This path has no veto and sends nothing to the
        // page handler.
        if (zoomFactor != zf) {
            int old = zoomFactor;
            zoomFactor = zf;
            propertyChangeSupport.firePropertyChange("zoomFactor", new Integer(old), new Integer(zoomFactor));
        }
    }

    // hasTextSearch

    public boolean getHasTextSearchControls() {
        return hasTextSearchControls;
    }

    /**
     * Only listeners can veto this change. The new flag then reaches the viewer through
     * updateToolbar with all the other toolbar flags.
     */
    public void setHasTextSearchControls(boolean htsc)
        throws PropertyVetoException {
        if (hasTextSearchControls != htsc) {
            vetoableChangeSupport.fireVetoableChange("hasTextSearchControls", new Boolean(hasTextSearchControls), new Boolean(htsc));
            hasTextSearchControls = htsc;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasTextSearchControls", new Boolean(!hasTextSearchControls), new Boolean(hasTextSearchControls));
        }
    }

    // hasSearchExpert

    public boolean getHasSearchExpert() {
        return hasSearchExpert;
    }

    /**
     * Enabling depends on the inherited expertsAvailable flag. Disabling is always possible apart
     * from listener vetoes.
     */
    public void setHasSearchExpert(boolean hsre)
        throws PropertyVetoException {
        if (hasSearchExpert != hsre) {
            if (hsre && !expertsAvailable) {
                throw new PropertyVetoException(
                    "Expert not available.",
                    new PropertyChangeEvent(this, "hasSearchExpert", new Boolean(hasSearchExpert), new Boolean(hsre)));
            }
            vetoableChangeSupport.fireVetoableChange("hasSearchExpert", new Boolean(hasSearchExpert), new Boolean(hsre));
            hasSearchExpert = hsre;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasSearchExpert", new Boolean(!hasSearchExpert), new Boolean(hasSearchExpert));
        }
    }

    // hasSelectExpert

    public boolean getHasSelectExpert() {
        return hasSelectExpert;
    }

    /**
     * This follows the same rule as the search expert: it cannot be enabled while expertsAvailable
     * is false.
     */
    public void setHasSelectExpert(boolean hsae)
        throws PropertyVetoException {
        if (hasSelectExpert != hsae) {
            if (hsae && !expertsAvailable) {
                throw new PropertyVetoException(
                    "Expert not available.",
                    new PropertyChangeEvent(this, "hasSelectExpert", new Boolean(hasSelectExpert), new Boolean(hsae)));
            }
            vetoableChangeSupport.fireVetoableChange("hasSelectExpert", new Boolean(hasSelectExpert), new Boolean(hsae));
            hasSelectExpert = hsae;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            propertyChangeSupport.firePropertyChange("hasSelectExpert", new Boolean(!hasSelectExpert), new Boolean(hasSelectExpert));
        }
    }

    // canDrillDown

    public boolean getCanDrillDown() {
        return canDrillDown;
    }

    /**
     * Drill-down affects both the toolbar and the pages already displayed, so the flag goes to the
     * controller and to the page handler.
     */
    public void setCanDrillDown(boolean cdd)
        throws PropertyVetoException {
        if (canDrillDown != cdd) {
            vetoableChangeSupport.fireVetoableChange("canDrillDown", new Boolean(canDrillDown), new Boolean(cdd));
            canDrillDown = cdd;
            if (viewController != null) {
                viewController.updateToolbar(
                    canDrillDown,
                    hasPrintButton,
                    hasExportButton,
                    hasRefreshButton,
                    hasGroupTree,
                    hasZoomControl,
                    zoomFactor,
                    hasTextSearchControls,
                    hasSearchExpert,
                    hasSelectExpert);
            }
            if (pageHandler != null) {
                pageHandler.applyDrillDown(canDrillDown);
            }
            propertyChangeSupport.firePropertyChange("canDrillDown", new Boolean(!canDrillDown), new Boolean(canDrillDown));
        }
    }

    // currentPageNumber (read-only)

    public int getCurrentPageNumber() {
        return currentPageNumber;
    }

    /**
     * Like every *Changed callback, this takes no vetoes because the viewer has already moved. An
     * event fires only when the value actually differs.
     */
    public void currentPageNumberChanged(int cpn) {
        if (currentPageNumber != cpn) {
            int old = currentPageNumber;
            currentPageNumber = cpn;
            propertyChangeSupport.firePropertyChange(
                "currentPageNumber",
                new Integer(old),
                new Integer(currentPageNumber));
        }
    }

    // lastPageNumber (read-only)

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    /**
     * The old page count is captured before the field is overwritten, so listeners receive the
     * correct old value.
     */
    public void lastPageNumberChanged(int lpn) {
        if (lastPageNumber != lpn) {
            int old = lastPageNumber;
            lastPageNumber = lpn;
            propertyChangeSupport.firePropertyChange(
                "lastPageNumber",
                new Integer(old),
                new Integer(lastPageNumber));
        }
    }

    // lastPageNumberKnown (read-only)

    public boolean isLastPageNumberKnown() {
        return lastPageNumberKnown;
    }

    /**
     * This is a get-style alias for the same value, so tools that look only for get accessors
     * still find the property.
     */
    public boolean getLastPageNumberKnown() {
        return isLastPageNumberKnown();
    }

    /**
     * The event's old value is the negation of the new one, which is valid only because this runs
     * on a real change.
     */
    public void lastPageNumberKnownChanged(boolean lpnk) {
        if (lastPageNumberKnown != lpnk) {
            lastPageNumberKnown = lpnk;
            propertyChangeSupport.firePropertyChange(
                "lastPageNumberKnown",
                new Boolean(!lastPageNumberKnown),
                new Boolean(lastPageNumberKnown));
        }
    }

    // currentViewName (read-only)

    public String getCurrentViewName() {
        return currentViewName;
    }

    /**
     * After the name changes, canCloseCurrentView is derived from it. Any view other than
     * FileReportSource.NO_VIEW is treated as closable, so listeners see the name event first and
     * then the closable event.
     */
    public void currentViewNameChanged(String cvn) {
        if (!currentViewName.equals(cvn)) {
            String old = currentViewName;
            currentViewName = cvn;
            propertyChangeSupport.firePropertyChange("currentViewName", old, currentViewName);
            canCloseCurrentViewChanged(!currentViewName.equals(FileReportSource.NO_VIEW));
        }
    }

    // canCloseCurrentView (read-only)

    /**
     * property <code>canCloseCurrentView</code>:
     * true when current view can be closed, false when view cannot be closed.
     * @see #getCanCloseCurrentView
     */
    public boolean getCanCloseCurrentView() {
        return canCloseCurrentView;
    }

    /**
     * This is called only from currentViewNameChanged in this class, so the flag always follows
     * the current view name.
     */
    public void canCloseCurrentViewChanged(boolean cc) {
        if (canCloseCurrentView != cc) {
					canCloseCurrentView = cc;
            propertyChangeSupport.firePropertyChange("canCloseCurrentView", new Boolean(!canCloseCurrentView), new Boolean(canCloseCurrentView));
        }
    }

    // busy (read-only)

    public boolean isBusy() {
        return busy;
    }

    public boolean getBusy() {
        return isBusy();
    }

    /**
     * Events fire only on a real change, so repeating the same busy state sends nothing to
     * listeners.
     */
    public void busyChanged(boolean bz) {
        if (busy != bz) {
            busy = bz;
            propertyChangeSupport.firePropertyChange("busy", new Boolean(!busy), new Boolean(busy));
        }
    }

    // searchText (read-only)

    public String getSearchText() {
        return searchText;
    }

    /**
     * Records the last searched text. searchForText calls it even when no viewer parts exist.
     */
    public void searchTextChanged(String st) {
        if (!searchText.equals(st)) {
            String old = searchText;
            searchText = st;
            propertyChangeSupport.firePropertyChange("searchText", old, searchText);
        }
    }

    public String getSelectionFormula() {
        return selectionFormulas == null ? "" : selectionFormulas[0];		// never return null
    }

    public void setSelectionFormula(String n)
        throws PropertyVetoException {
        // Unlike setReportParameter, a null argument stays null, so the old and new values may
        // both be null. A change is detected when exactly one of them is null or when both are set
        // and differ. For example, entry "x" followed by set(null) is a change and stores null in
        // entry 0.
        String nv = (n == null ? null : n.trim());
        String ov = null;
        if (selectionFormulas != null) {
            ov = selectionFormulas[0];
        }
        boolean hc = (ov == null) != (nv == null) || (ov != null && nv != null && !ov.equals(nv));
        if (hc) {
            vetoableChangeSupport.fireVetoableChange("selectionFormula", ov, nv);
            if (selectionFormulas == null) {
                setSelectionFormulas(new String[] { nv });
            }
            else {
                setSelectionFormulas(0, nv);
            }
            propertyChangeSupport.firePropertyChange("selectionFormula", ov, nv);
        }
    }

    public String[] getSelectionFormulas() {
        return selectionFormulas;
    }

    public void setSelectionFormulas(String[] sa) {
        // The clone is handed only to the page handler. Report channels receive selection formulas
        // only when setReportNames rebuilds them through createAll.
        try {
            selectionFormulas = (String[]) sa.clone();
            if (pageHandler != null) {
                pageHandler.applySelectionFormulas(selectionFormulas);
            }
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getSelectionFormulas(int i)
        throws ArrayIndexOutOfBoundsException {
        if (selectionFormulas == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return selectionFormulas[i];
    }

    public void setSelectionFormulas(int i, String s)
        throws ArrayIndexOutOfBoundsException {
        if (selectionFormulas == null) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // The entry is written in place. The array is then cloned again and pushed in full to the
        // page handler.
        selectionFormulas[i] = s;
        setSelectionFormulas(selectionFormulas);
    }

    public boolean getPromptOnRefresh() {
        return promptOnRefresh;
    }

    public void setPromptOnRefresh(boolean pr)
        throws PropertyVetoException {
        // The flag is applied to every existing channel. Channels created later receive it as the
        // last argument to createAll in setReportNames.
        if (promptOnRefresh != pr) {
            vetoableChangeSupport.fireVetoableChange("promptOnRefresh", new Boolean(promptOnRefresh), new Boolean(pr));
            promptOnRefresh = pr;
            if (reportChannels != null) {
                for (int i = 0; i < reportChannels.length; i++) {
                    reportChannels[i].setPrompt(promptOnRefresh);
                }
            }
            propertyChangeSupport.firePropertyChange("promptOnRefresh", new Boolean(!promptOnRefresh), new Boolean(promptOnRefresh));
        }
    }

    //  ==============  property hasStatusBar =================

    public boolean getHasStatusBar() {
        return hasStatusBar;
    }

    public void setHasStatusBar(boolean sbp)
        throws PropertyVetoException {
        // The status bar is shown or hidden through the inherited methods as soon as the veto
        // check passes.
        if (hasStatusBar != sbp) {
            vetoableChangeSupport.fireVetoableChange("hasStatusBar", new Boolean(hasStatusBar), new Boolean(sbp));
            hasStatusBar = sbp;
            if (hasStatusBar) {
                showStatusBar();
            }
            else {
                hideStatusBar();
            }
            propertyChangeSupport.firePropertyChange("hasStatusBar", new Boolean(!hasStatusBar), new Boolean(hasStatusBar));
        }
    }

    //  ==============  property currentMessage (read-only) =================

    public String getCurrentMessage() {
        return currentMessage;
    }

    protected void showMessage(String m, boolean w) {
        // The superclass shows the message first, so the display updates even when the text is
        // unchanged. The property event fires only when the text differs.
        super.showMessage(m, w);
        if (!currentMessage.equals(m)) {
            String old = currentMessage;
            currentMessage = m;
            propertyChangeSupport.firePropertyChange("currentMessage", old, currentMessage);
        }
    }

    //  ==============  property currentTip (read-only) =================

    public String getCurrentTip() {
        return currentTip;
    }

    public void showTip(String t) {
        // The same rule as for showMessage applies: the tip is always shown, but listeners hear
        // about it only when the text changes.
        super.showTip(t);
        if (!currentTip.equals(t)) {
            String old = currentTip;
            currentTip = t;
            propertyChangeSupport.firePropertyChange("currentTip", old, currentTip);
        }
    }

    //  ==============  property enableHyperlink =================

    public boolean getEnableHyperlink() {
        return enableHyperlink;
    }

    /**
     * Applied to the page handler when one exists. Otherwise only the field changes, and it is
     * persisted by writeExternal.
     */
    public void setEnableHyperlink(boolean ep)
        throws PropertyVetoException {
        if (enableHyperlink != ep) {
            vetoableChangeSupport.fireVetoableChange("enableHyperlink", new Boolean(enableHyperlink), new Boolean(ep));
            enableHyperlink = ep;
            if (pageHandler != null) {
                pageHandler.setHyperlinkEnabled(enableHyperlink);
            }
            propertyChangeSupport.firePropertyChange("enableHyperlink", new Boolean(!enableHyperlink), new Boolean(enableHyperlink));
        }
    }

    //  ==============  property showReportTooltips =================

    public boolean getShowReportTooltips() {
        return showReportTooltips;
    }

    /**
     * This follows the same pattern as enableHyperlink, but applies the flag to the page handler's
     * tooltips.
     */
    public void setShowReportTooltips(boolean stp)
        throws PropertyVetoException {
        if (showReportTooltips != stp) {
            vetoableChangeSupport.fireVetoableChange("showReportTooltips", new Boolean(showReportTooltips), new Boolean(stp));
            showReportTooltips = stp;
            if (pageHandler != null) {
                pageHandler.setTooltipsEnabled(showReportTooltips);
            }
            propertyChangeSupport.firePropertyChange("showReportTooltips", new Boolean(!showReportTooltips), new Boolean(showReportTooltips));
        }
    }

    //  ==============  events ==================               

    public synchronized void addViewChangeListener(ViewChangeListener vcl) {
        // Adding a listener that is already present does nothing, so each listener is called at
        // most once per event.
        if (!viewChangeListeners.contains(vcl)) {
            viewChangeListeners.addElement(vcl);
        }
    }

    public synchronized void removeViewChangeListener(ViewChangeListener vcl) {
        if (viewChangeListeners.contains(vcl)) {
            viewChangeListeners.removeElement(vcl);
        }
    }

    public void viewOpened(String vn) {
        ViewChangeEvent vce = new ViewChangeEvent(this, vn);
        Vector v;
        synchronized (this) {
            // The list is copied under the lock and notified outside it. A listener that adds or
            // removes listeners therefore neither blocks nor disturbs the loop in progress.
            v = (Vector) viewChangeListeners.clone();
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            ViewChangeListener vcl = (ViewChangeListener) e.nextElement();
            try {
                vcl.viewOpened(vce);
            }
            catch (ThreadDeath d) {
                // ThreadDeath is an Error, so it is caught before the general Error handler and
                // rethrown, which keeps thread termination working.
                throw d;
            }
            // a failing listener must not keep the others from being notified
            catch (Exception aaa) {
            }
            catch (Error eee) {
            }
        }
    }

    /**
     * After the listeners run, the read-only properties are synchronized with the newly active
     * view: its name, the group tree visibility, the current page, the page count and whether that
     * count is known. Each update fires only if its value differs.
     */
    public void viewActivated(String vn) {
        ViewChangeEvent vce = new ViewChangeEvent(this, vn);
        Vector v;
        synchronized (this) {
            v = (Vector) viewChangeListeners.clone();
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            ViewChangeListener vcl = (ViewChangeListener) e.nextElement();
            try {
                vcl.viewActivated(vce);
            }
            catch (ThreadDeath d) {
                throw d;
            }
            // a failing listener must not keep the others from being notified
            catch (Exception aaa) {
            }
            catch (Error eee) {
            }
        }
        // refresh properties
        currentViewNameChanged(vn);
        if (pageHandler != null) {
            groupWidthChanged(pageHandler.isGroupTreeVisible());
            currentPageNumberChanged(pageHandler.getCurrentPage());
            lastPageNumberChanged(pageHandler.getPageCount());
            lastPageNumberKnownChanged(pageHandler.isPageCountKnown());
        }
    }

    /**
     * Unlike viewActivated, this only notifies listeners and does not refresh any read-only
     * property.
     */
    public void viewClosed(String vn) {
        ViewChangeEvent vce = new ViewChangeEvent(this, vn);
        Vector v;
        synchronized (this) {
            v = (Vector) viewChangeListeners.clone();
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            ViewChangeListener vcl = (ViewChangeListener) e.nextElement();
            try {
                vcl.viewClosed(vce);
            }
            catch (ThreadDeath d) {
                throw d;
            }
            // a failing listener must not keep the others from being notified
            catch (Exception aaa) {
            }
            catch (Error eee) {
            }
        }
    }

    /**
     * Duplicates are ignored here as well, and the lock is shared with the copy taken in
     * requestStarted and requestEnded.
     */
    public synchronized void addServerRequestListener(ServerRequestListener srl) {
        if (!serverRequestListeners.contains(srl)) {
            serverRequestListeners.addElement(srl);
        }
    }

    public synchronized void removeServerRequestListener(ServerRequestListener srl) {
        if (serverRequestListeners.contains(srl)) {
            serverRequestListeners.removeElement(srl);
        }
    }

    public void requestStarted(URL su, String q) {
        // The event carries the server URL and the query string for the request.
        ServerRequestEvent sre = new ServerRequestEvent(this, su, q);
        Vector v;
        synchronized (this) {
            v = (Vector) serverRequestListeners.clone();
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            ServerRequestListener srl = (ServerRequestListener) e.nextElement();
            try {
                srl.requestStarted(sre);
            }
            catch (ThreadDeath d) {
                throw d;
            }
            // a failing listener must not keep the others from being notified
            catch (Exception aaa) {
            }
            catch (Error eee) {
            }
        }
    }

    public void requestEnded(URL su, String q) {
        // Built the same way as in requestStarted, so listeners can match the end of a request to
        // its start by URL and query.
        ServerRequestEvent sre = new ServerRequestEvent(this, su, q);
        Vector v;
        synchronized (this) {
            v = (Vector) serverRequestListeners.clone();
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            ServerRequestListener srl = (ServerRequestListener) e.nextElement();
            try {
                srl.requestEnded(sre);
            }
            catch (ThreadDeath d) {
                throw d;
            }
            // a failing listener must not keep the others from being notified
            catch (Exception aaa) {
            }
            catch (Error eee) {
            }
        }
    }

	/**
	 * Hyperlink listeners are stored as PageSelectionListener, and each is called through
	 * handleHyperlink.
	 */
	public synchronized void addHyperlinkListener(PageSelectionListener hrl) {
		if (!hyperlinkListeners.contains(hrl)) {
			hyperlinkListeners.addElement(hrl);
		}
	}

	public synchronized void removeHyperlinkListener(PageSelectionListener hrl) {
		if (hyperlinkListeners.contains(hrl)) {
			hyperlinkListeners.removeElement(hrl);
		}
	}

	// uses the local v vector so that listeners can be added and removed regardless of
	// whether another listener is handling an event. Otherwise, could have deadlock.
	public void hyperlinkClicked(URL u) {
		// Wraps the clicked URL in a UrlEvent and delivers it to a snapshot of the hyperlink
		// listeners.
		UrlEvent hre = new UrlEvent(this, u);
		Vector v;
		synchronized (this) {
			v = (Vector) hyperlinkListeners.clone();
		}
		Enumeration e = v.elements();
		while (e.hasMoreElements()) {
			PageSelectionListener hrl = (PageSelectionListener) e.nextElement();
			try { 
				hrl.handleHyperlink(hre);
      }
      catch (ThreadDeath d) {
        throw d;
      }
      // a failing listener must not keep the others from being notified
			catch (Exception aaa) {
			}
			catch (Error eee) {
			}
		}
	}

    //  ==============  methods ==================               

    public void closeCurrentView() {
        // This and the following commands forward to the page handler and do nothing while no page
        // handler exists.
        if (pageHandler != null) {
            pageHandler.closeView();
        }
    }

    public void showPage(int pg) {
        if (pageHandler != null) {
            pageHandler.showPageNumber(pg);
        }
    }

    public void showLastPage() {
        if (pageHandler != null) {
            pageHandler.showLastPage();
        }
    }

    public void stopAllCommands() {
        if (pageHandler != null) {
            pageHandler.stopCommands();
        }
    }

    public void printView() {
        if (pageHandler != null) {
            pageHandler.print();
        }
    }

    /**
     * f is expected to be one of the export codes declared above, and pf is the target file. Both
     * are passed on unchanged.
     */
    public void exportView(int f, File pf) {
        if (pageHandler != null) {
            pageHandler.exportTo(f, pf);
        }
    }

    public void refreshReport() {
        if (pageHandler != null) {
            pageHandler.refresh();
        }
    }

	public void searchForText(String t, boolean i, boolean w) {
		if (viewController != null) {
			// The controller receives the text first and the page handler searches it next. The
			// searchText property is then updated even when neither part exists.
			viewController.findText(t);
		}
		if (pageHandler != null) {
			pageHandler.searchText(t);
		}
		searchTextChanged(t);
	}
	
	public void searchForRecord(String r) {
		if (pageHandler != null) {
			// Forwards the record search to the page handler. Unlike searchForText, it updates no
			// property.
			pageHandler.searchRecord(r);
		}
	}

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so nothing is checked at run time and the original
        // throwable leaves unchanged. T is inferred as RuntimeException at the call sites, so
        // callers need no throws clause. The RuntimeException return type lets them write throw
        // rethrow(e) to satisfy flow analysis.
        throw (T) thrown;
    }

}
