/*
 * Supplies hand-written JavaBeans metadata for the ReportViewerBean class, so that the java.beans
 * Introspector and visual builder tools use these descriptions instead of deriving them from
 * reflection alone. It gives the bean display name, 16 and 32 pixel colour icons, 29 property
 * descriptors, two listener event sets, eight public methods with parameter descriptions, and the
 * applet's BeanInfo to merge in. Every descriptor-building method resolves the bean and helper
 * classes through the static Class fields below, which lookupClass fills the first time each is
 * needed. These methods can be called in any order, because each one checks its own fields for
 * null before use.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Subclassing SimpleBeanInfo means any descriptor kind not overridden here, such as the icon
 * variants this class rejects, falls back to the base class default of null, and the Introspector
 * then analyses the class itself.
 */
public class ReportViewerBeanBeanInfo extends SimpleBeanInfo {

    /**
     * Builds the top-level descriptor a builder tool shows for the component; only the display
     * name is customised, so the customizer class stays null.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The ternary reads the cached bean class, or resolves and stores it on the first call, so
        // later descriptor methods reuse the same Class object.
        BeanDescriptor bd =
            new BeanDescriptor( reportViewerBeanClass == null ?
            (reportViewerBeanClass = lookupClass(
            "com.valvovel.img.ReportViewer.ReportViewerBean")) :
            reportViewerBeanClass );
        bd.setDisplayName("Crystal Report Viewer");
        return bd;
    }

    /**
     * Answers only the two colour icon kinds; loadImage resolves the file name relative to this
     * class's package resources and yields null if the file is absent.
     */
    public Image getIcon(int type) 
    {
        if (type == BeanInfo.ICON_COLOR_16x16)
            return loadImage("ReportViewer16.gif");

        if (type == BeanInfo.ICON_COLOR_32x32)
            return loadImage("ReportViewer32.gif");

        // The 16x16 and 32x32 mono icon kinds land here, and null tells the tool that no icon of
        // that kind exists.
        return null;
    }

    /**
     * Each descriptor either uses the two-argument constructor, which requires a getter named with
     * is or get plus a matching setter, or names the reader explicitly with a null writer to make
     * the property read-only. The order of the returned array matters because
     * getDefaultPropertyIndex points into it.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // One IntrospectionException from any descriptor, for example a renamed accessor, abandons
        // the whole array rather than returning the properties that did resolve.
        try
        {
            // Two-argument form: the bean must expose both a reader and a setter for reportName,
            // or the constructor throws.
            PropertyDescriptor reportName =
                new PropertyDescriptor("reportName",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            // Bound means changes are reported to PropertyChangeListeners, and constrained means
            // the setter may be vetoed by VetoableChangeListeners; these flags only advertise that
            // behaviour to tools.
            reportName.setBound(true);
            reportName.setConstrained(true);

            // Spelling out getReportParameter and setReportParameter fixes the exact accessor
            // names instead of letting the constructor try is then get for the reader.
            PropertyDescriptor reportParameter =
                new PropertyDescriptor("reportParameter",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getReportParameter",
                  "setReportParameter");
            reportParameter.setBound(true);
            reportParameter.setConstrained(true);

            // The language property is the only one here given a custom editor;
            // setPropertyEditorClass overrides whatever editor the PropertyEditorManager would
            // pick for the property's type.
            PropertyDescriptor language =
                new PropertyDescriptor("language",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            language.setBound(true);
            language.setConstrained(true);
            language.setPropertyEditorClass(
                languageEditorClass == null ?
		(languageEditorClass= lookupClass(
                    "com.valvovel.img.ReportViewer.LanguageEditor")) :
		    languageEditorClass );

            PropertyDescriptor hasToolBar =
                new PropertyDescriptor("hasToolBar",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasToolBar.setBound(true);
            hasToolBar.setConstrained(true);

            // A null write method makes printingPossible read-only; the two-argument form would
            // throw here unless a setter existed.
            PropertyDescriptor printingPossible =
                new PropertyDescriptor("printingPossible",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass, "isPrintingPossible", null);
            // This property and exportingPossible are the only read-only properties marked neither
            // bound nor constrained, so tools will not expect change events for them.
            printingPossible.setBound( false );
            printingPossible.setConstrained( false );

            PropertyDescriptor hasPrintButton =
                new PropertyDescriptor("hasPrintButton",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasPrintButton.setBound(true);
            hasPrintButton.setConstrained(true);

            PropertyDescriptor exportingPossible =
                new PropertyDescriptor("exportingPossible",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass, "isExportingPossible", null);
            exportingPossible.setBound( false );
            exportingPossible.setConstrained( false );

            PropertyDescriptor hasExportButton =
                new PropertyDescriptor("hasExportButton",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasExportButton.setBound(true);
            hasExportButton.setConstrained(true);

            PropertyDescriptor hasRefreshButton =
                new PropertyDescriptor("hasRefreshButton",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasRefreshButton.setBound(true);
            hasRefreshButton.setConstrained(true);

            PropertyDescriptor hasGroupTree =
                new PropertyDescriptor("hasGroupTree",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasGroupTree.setBound(true);
            hasGroupTree.setConstrained(true);

            PropertyDescriptor showGroupTree =
                new PropertyDescriptor("showGroupTree",
		    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass );
            showGroupTree.setBound(true);
            showGroupTree.setConstrained(true);

            PropertyDescriptor hasZoomControl =
                new PropertyDescriptor("hasZoomControl",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasZoomControl.setBound(true);
            hasZoomControl.setConstrained(true);

            PropertyDescriptor zoomFactor =
                new PropertyDescriptor("zoomFactor",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            zoomFactor.setBound(true);
            zoomFactor.setConstrained(true);

            PropertyDescriptor hasTextSearchControls =
                new PropertyDescriptor("hasTextSearchControls",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            hasTextSearchControls.setBound(true);
            hasTextSearchControls.setConstrained(true);

            PropertyDescriptor canDrillDown =
                new PropertyDescriptor("canDrillDown",
                    reportViewerBeanClass== null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            canDrillDown.setBound(true);
            canDrillDown.setConstrained(true);

            // From here to searchText the properties pass a null write method, so they are
            // read-only. They are marked bound but not constrained, since without a setter there
            // is nothing to veto.
            PropertyDescriptor currentPageNumber =
                new PropertyDescriptor("currentPageNumber",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass, "getCurrentPageNumber", null);
            currentPageNumber.setBound(true);
            currentPageNumber.setConstrained(false);

            PropertyDescriptor lastPageNumber =
                new PropertyDescriptor("lastPageNumber",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getLastPageNumber",
                  null );
            lastPageNumber.setBound(true);
            lastPageNumber.setConstrained(false);

            PropertyDescriptor lastPageNumberKnown =
                new PropertyDescriptor("lastPageNumberKnown",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "isLastPageNumberKnown",
                  null);
            lastPageNumberKnown.setBound(true);
            lastPageNumberKnown.setConstrained(false);

            PropertyDescriptor currentViewName =
                new PropertyDescriptor("currentViewName",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getCurrentViewName",
                  null);
            currentViewName.setBound(true);
            currentViewName.setConstrained(false);

            // The reader is named getCanCloseCurrentView explicitly, so the accessor keeps the
            // literal can prefix inside a get method name.
            PropertyDescriptor canCloseCurrentView =
                new PropertyDescriptor("canCloseCurrentView",
                    reportViewerBeanClass== null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getCanCloseCurrentView",
                  null);
            canCloseCurrentView.setBound(true);
            canCloseCurrentView.setConstrained(false);

            PropertyDescriptor busy =
                new PropertyDescriptor("busy",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "isBusy",
                  null);
            busy.setBound(true);
            busy.setConstrained(false);

            PropertyDescriptor searchText =
                new PropertyDescriptor("searchText",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getSearchText",
                  null);
            searchText.setBound(true);
            searchText.setConstrained(false);

            // selectionFormula is the one writable property in this group, so unlike its read-only
            // neighbours it is both bound and constrained.
            PropertyDescriptor selectionFormula =
                new PropertyDescriptor("selectionFormula",
                    reportViewerBeanClass== null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getSelectionFormula",
                  "setSelectionFormula");
            selectionFormula.setBound(true);
            selectionFormula.setConstrained(true);

            PropertyDescriptor promptOnRefresh =
                new PropertyDescriptor("promptOnRefresh",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            promptOnRefresh.setBound(true);
            promptOnRefresh.setConstrained(true);

            PropertyDescriptor hasStatusBar =
                new PropertyDescriptor("hasStatusBar",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass );
            hasStatusBar.setBound(true);
            hasStatusBar.setConstrained(true);

            PropertyDescriptor currentMessage =
                new PropertyDescriptor("currentMessage",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                  "getCurrentMessage",
                  null);
            currentMessage.setBound(true);
            currentMessage.setConstrained(false);

            PropertyDescriptor currentTip =
                new PropertyDescriptor("currentTip",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                "getCurrentTip",
                null);
            currentTip.setBound(true);
            currentTip.setConstrained(false);

            PropertyDescriptor enableHyperlink =
                new PropertyDescriptor("enableHyperlink",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            enableHyperlink.setBound(true);
            enableHyperlink.setConstrained(true);

            PropertyDescriptor showReportTooltips =
                new PropertyDescriptor("showReportTooltips",
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass);
            showReportTooltips.setBound(true);
            showReportTooltips.setConstrained(true);

            // Array position defines indexes: reportName at 0 is what getDefaultPropertyIndex
            // returns, so inserting a descriptor before it changes the default property.
            PropertyDescriptor[] rtnVal =
                { reportName, reportParameter,
		    language,
		    hasToolBar,  printingPossible,
		    hasPrintButton, exportingPossible,
		    hasExportButton, hasRefreshButton,
		    hasGroupTree, showGroupTree,
		    hasZoomControl, zoomFactor,
		    hasTextSearchControls,
		    canDrillDown,
		    currentPageNumber, lastPageNumber,
		    lastPageNumberKnown,
		    currentViewName, canCloseCurrentView,
		    busy, searchText,
		    selectionFormula, promptOnRefresh,
		    hasStatusBar,
		    currentMessage,
		    currentTip,
		    enableHyperlink,
		    showReportTooltips, } ;

            return rtnVal;
        }
        catch (IntrospectionException ex)
        {
            return null;
        }
    }

    /**
     * Zero selects the first entry of getPropertyDescriptors, which is reportName.
     */
    public int getDefaultPropertyIndex() {
        return 0;
    }

    /**
     * Describes two listener event sets. Each EventSetDescriptor checks that the bean has the
     * named add and remove methods and that the listener type declares each named method, throwing
     * IntrospectionException otherwise.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Names of the ViewChangeListener callbacks, each of which must exist on that listener
            // interface for the descriptor to be built.
            String[] viewListenerMethodNames = new String[3];
            viewListenerMethodNames[0] = "viewOpened";
            viewListenerMethodNames[1] = "viewActivated";
            viewListenerMethodNames[2] = "viewClosed";
            // The second argument is the event set's name as tools display it; registration goes
            // through addViewChangeListener and removeViewChangeListener on the bean.
            EventSetDescriptor vcl = new EventSetDescriptor
                (
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                    "View Change Event",
                    viewChangeListenerClass == null ?
		    (viewChangeListenerClass = lookupClass(
			"com.valvovel.img.ReportViewer.ViewChangeListener")) :
			viewChangeListenerClass,
                    viewListenerMethodNames,
                    "addViewChangeListener",
                    "removeViewChangeListener"
                );

            // Two callbacks expected on ServerRequestListener, looked up by name just like the
            // view callbacks.
            String[] reqListenerMethodNames = new String[2];
            reqListenerMethodNames[0] = "requestStarted";
            reqListenerMethodNames[1] = "requestEnded";
            EventSetDescriptor srl = new EventSetDescriptor
                (
                    reportViewerBeanClass == null ?
		    (reportViewerBeanClass = lookupClass(
			"com.valvovel.img.ReportViewer.ReportViewerBean")) :
			reportViewerBeanClass,
                    "Server Request Event",
                    serverRequestListenerClass == null ?
		    (serverRequestListenerClass  = lookupClass(
			"com.valvovel.img.ReportViewer.ServerRequestListener")) :
			serverRequestListenerClass ,
                    reqListenerMethodNames,
                    "addServerRequestListener",
                    "removeServerRequestListener"
                );

            // vcl and srl are returned together; if either failed to build, the catch below yields
            // null instead of a partial array.
            EventSetDescriptor[] rtnVal =
                new EventSetDescriptor[] { vcl, srl };
            return rtnVal;
        }
        catch (IntrospectionException ex)
        {
            // Null signals the Introspector to find event sets by its own reflection over add and
            // remove listener methods.
            return null;
        }
    }

    /**
     * Exposes eight public bean methods with short descriptions. Each Method is found by exact
     * name and parameter types, and the ParameterDescriptor array passed with it must list one
     * entry per parameter in the same order.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
    try
    {
        // Passing null as the parameter types to getMethod is treated as an empty list, so this
        // finds the no-argument closeCurrentView; getMethod sees only public methods, inherited
        // ones included.
        Method closeCurrentViewMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		    reportViewerBeanClass)
	    .getMethod("closeCurrentView", null);
        MethodDescriptor mdCloseCurrentView =
            new MethodDescriptor( closeCurrentViewMethod, null );
        mdCloseCurrentView.setShortDescription( "Closes the current view, if allowed" );

        // Parameter descriptors carry only a description here; their position in showPageParams
        // ties them to the matching entry of showPageParamTypes.
        ParameterDescriptor pdPageNumber = new ParameterDescriptor();
        pdPageNumber.setShortDescription( "The requested page number" );
        // Integer.TYPE is primitive int, so this matches showPage(int) and would not match
        // showPage(Integer).
        Class showPageParamTypes [] = { Integer.TYPE };
        ParameterDescriptor showPageParams [] = { pdPageNumber };
        Method showPageMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		    reportViewerBeanClass)
	    .getMethod("showPage", showPageParamTypes );
        // Builds a descriptor for showPage that pairs the resolved Method with its one parameter
        // description.
        MethodDescriptor mdShowPage =
            new MethodDescriptor( showPageMethod, showPageParams );
        mdShowPage.setShortDescription(
            "Shows the requested page in the current view" );

        Method showLastPageMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		    reportViewerBeanClass)
	    .getMethod("showLastPage", null);
        MethodDescriptor mdShowLastPage =
            new MethodDescriptor( showLastPageMethod, null );
        mdShowLastPage.setShortDescription(
            "Shows the last page in the current view" );

        Method stopAllCommandsMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		    reportViewerBeanClass)
	    .getMethod("stopAllCommands", null);
        MethodDescriptor mdStopAllCommands =
            new MethodDescriptor( stopAllCommandsMethod, null );
        mdStopAllCommands.setShortDescription(
            "Stops the current command and any pending ones");

        Method printViewMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		    reportViewerBeanClass)
	    .getMethod("printView", null);
        MethodDescriptor mdPrintView =
            new MethodDescriptor( printViewMethod, null );
        mdPrintView.setShortDescription(
            "Prints all pages of the current view");

        // pdFormat and pdFile describe the two parameters of exportView, in the same order as
        // exportViewParamTypes: an int format first, then a java.io.File.
        ParameterDescriptor pdFormat = new ParameterDescriptor();
        pdFormat.setShortDescription( "The file format to export to" );
        ParameterDescriptor pdFile = new ParameterDescriptor();
        pdFile.setShortDescription( "Where to write the exported file" );
        // The File class goes through the same lazy cache as the bean class, so it is resolved by
        // name once and reused.
        Class exportViewParamTypes [] = { Integer.TYPE, fileClass == null ?
	    (fileClass = lookupClass("java.io.File")) : fileClass  };
        ParameterDescriptor exportViewParams[] = { pdFormat, pdFile };
        Method exportViewMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		reportViewerBeanClass)
	    .getMethod("exportView", exportViewParamTypes);
        MethodDescriptor mdExportView =
            new MethodDescriptor( exportViewMethod, exportViewParams );
        mdExportView.setShortDescription(
            "Exports all pages of the current view");

        Method refreshReportMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		reportViewerBeanClass)
	    .getMethod("refreshReport", null);
        MethodDescriptor mdRefreshReport =
            new MethodDescriptor( refreshReportMethod, null );
        mdRefreshReport.setShortDescription(
            "Refreshes the data for the report and redisplays it");

        // Three descriptions line up with searchForText(String, boolean, boolean); only their text
        // is set, not names.
        ParameterDescriptor pdText = new ParameterDescriptor();
        pdText.setShortDescription( "The text to search for" );
        ParameterDescriptor pdForward = new ParameterDescriptor();
        pdForward.setShortDescription( "Only forward searching is available so far");
        ParameterDescriptor pdCaseInsensitive = new ParameterDescriptor();
        pdCaseInsensitive.setShortDescription(
            "Only case-insensitive searching is available so far");
        // One String then two primitive booleans; swapping Boolean.TYPE for the Boolean wrapper
        // class would make getMethod miss the method.
        Class searchForTextParamTypes [] = { stringClass == null ?
	    (stringClass = lookupClass("java.lang.String")) : stringClass,
            Boolean.TYPE, Boolean.TYPE  };
        ParameterDescriptor searchForTextParams[] = { pdText,
            pdForward, pdCaseInsensitive };
        Method searchForTextMethod =
        (reportViewerBeanClass == null ?
	    (reportViewerBeanClass = lookupClass(
		"com.valvovel.img.ReportViewer.ReportViewerBean")) :
		    reportViewerBeanClass)
	    .getMethod("searchForText", searchForTextParamTypes);
        MethodDescriptor mdSearchForText =
            new MethodDescriptor( searchForTextMethod, searchForTextParams );
        mdSearchForText.setShortDescription(
            "Searches the current view for the next occurrence of the given text");

        // Order in this array is just the order tools list the methods; no index elsewhere refers
        // to it.
        return new MethodDescriptor[] { mdCloseCurrentView,
            mdShowPage, mdShowLastPage, mdStopAllCommands,
            mdPrintView, mdExportView, mdRefreshReport, mdSearchForText };
    }
    catch (SecurityException e) {
        // A SecurityException from getMethod discards all eight descriptors and returns null, the
        // same as a missing method.
        return null;
    }
    catch (NoSuchMethodException e) {
        // Any one renamed or retyped method among the eight causes this null, and the Introspector
        // then falls back to listing the public methods itself.
        return null;
    }
    }

    /**
     * Returns the applet's BeanInfo for the Introspector to merge in; descriptors supplied by this
     * class take precedence over those from this array.
     */
    public  BeanInfo[]   getAdditionalBeanInfo () {
        try
        {
            // Introspector.getBeanInfo analyses java.applet.Applet together with its superclasses,
            // so the merged data covers that whole chain.
            return new BeanInfo[] { Introspector.getBeanInfo(
                appletClass == null ?
		    (appletClass = lookupClass("java.applet.Applet")) :
		    appletClass)
	    };
        } catch (java.beans.IntrospectionException e) {
            // If introspecting the applet class fails, no additional BeanInfo is offered and only
            // this class's own descriptors apply.
            return null;
        }
    }

    // Resolves a class by name; a missing class is reported as NoClassDefFoundError
    static Class lookupClass(String cls)
    {
        try
        {
            Class rtnValue = Class.forName( cls );
            return rtnValue;
        }
        catch (ClassNotFoundException ex)
        {
            // Turning the checked exception into an Error lets the ternary expressions above call
            // lookupClass without a try block. The cost is that a missing class is not caught by
            // the IntrospectionException or NoSuchMethodException handlers and reaches the caller.
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

    /**
     * Cache of the bean class, shared by every descriptor method: it starts null, is set on first
     * use, and is then reused by every later lookup.
     */
    static Class reportViewerBeanClass;
    /**
     * Editor class for the language property; it is resolved only when getPropertyDescriptors
     * runs.
     */
    static Class languageEditorClass;
    /**
     * Listener type for the view change event set; it is filled by getEventSetDescriptors.
     */
    static Class viewChangeListenerClass;
    /**
     * Listener type for the server request event set; it is filled by getEventSetDescriptors.
     */
    static Class serverRequestListenerClass;
    /**
     * java.io.File, resolved by name for the exportView parameter types.
     */
    static Class fileClass;
    /**
     * java.lang.String, resolved by name for the searchForText parameter types.
     */
    static Class stringClass;
    /**
     * java.applet.Applet, whose BeanInfo getAdditionalBeanInfo returns.
     */
    static Class appletClass;

}
