/*
 * Describes ReportViewerBean to JavaBeans introspection by hand rather than leaving it to
 * reflection. It supplies a display name, two color icons, two listener event sets, eight public
 * methods with parameter notes and twenty-eight properties marked bound or constrained. It also
 * hands over the Applet BeanInfo so inherited features are merged in. Every getter builds new
 * descriptors on each call. Each getter returns null when a lookup fails, which tells the
 * Introspector to analyse that part of the bean through reflection instead.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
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
import java.io.File;
import java.lang.reflect.Method;

public class ReportViewerBeanBeanInfo extends SimpleBeanInfo {

    /**
     * The Applet BeanInfo returned here ranks below this class's own descriptors, so entries
     * declared below win when the Introspector merges features of the same name.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        try {
            return new BeanInfo[] { Introspector.getBeanInfo(Applet.class) };
        } catch (IntrospectionException exc) {
            // Null just drops the inherited Applet features; the rest of this BeanInfo is still
            // used.
            return null;
        }
    }

    public BeanDescriptor getBeanDescriptor() {
        // Only the bean class is given, so the descriptor names no customizer class.
        BeanDescriptor bDescriptor = new BeanDescriptor(ReportViewerBean.class);
        bDescriptor.setDisplayName("Crystal Report Viewer");
        return bDescriptor;
    }

    /**
     * Index 0 selects reportName, the first entry of the array built in getPropertyDescriptors;
     * reordering that array changes which property tools treat as the default.
     */
    public int getDefaultPropertyIndex() {
        return 0;
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // viewChange Event
            String viewChangeEventMethods[] = { "viewOpened", "viewActivated", "viewClosed" };
            // Each listed name must be a method on ViewChangeListener, and the add/remove names
            // must exist on ReportViewerBean. If any is missing the constructor throws
            // IntrospectionException and neither event set is published.
            EventSetDescriptor viewChangeEventDescriptor = new EventSetDescriptor(ReportViewerBean.class, "View Change Event", ViewChangeListener.class, viewChangeEventMethods, "addViewChangeListener", "removeViewChangeListener");

            // serverRequest Event
            String serverRequestEventMethods[] = { "requestStarted", "requestEnded" };
            // Built the same way for ServerRequestListener; a failure here also discards the view
            // change set built above.
            EventSetDescriptor serverRequestEventDescriptor = new EventSetDescriptor(ReportViewerBean.class, "Server Request Event", ServerRequestListener.class, serverRequestEventMethods, "addServerRequestListener", "removeServerRequestListener");

            // All events
            return new EventSetDescriptor[] { viewChangeEventDescriptor, serverRequestEventDescriptor };
        } catch (IntrospectionException exc) {
            return null;
        }
    }

    /**
     * Only the two color sizes get an image, and every other icon kind falls through to null,
     * meaning no icon. SimpleBeanInfo.loadImage looks up the GIF as a resource relative to this
     * class.
     */
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16: {
                return loadImage("ReportViewer16.gif");
            }
            case BeanInfo.ICON_COLOR_32x32: {
                return loadImage("ReportViewer32.gif");
            }
        }

        return null;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // closeCurrentView method
            Method closeCurrentViewMethod = ReportViewerBean.class.getMethod("closeCurrentView", null);
            MethodDescriptor closeCurrentViewDescriptor = new MethodDescriptor(closeCurrentViewMethod, null);
            closeCurrentViewDescriptor.setShortDescription("Closes the current view, if allowed");

            // showPage method
            ParameterDescriptor pageNumParamDescriptor = new ParameterDescriptor();
            pageNumParamDescriptor.setShortDescription("The requested page number");
            // The class array must match the declared signature exactly; showPage(Integer) would
            // not be found. Parameter descriptors are matched to arguments by position.
            Class showPageArgs[] = { int.class };
            ParameterDescriptor showPageParamDescriptors[] = { pageNumParamDescriptor };
            Method showPageMethod = ReportViewerBean.class.getMethod("showPage", showPageArgs);
            MethodDescriptor showPageDescriptor = new MethodDescriptor(showPageMethod, showPageParamDescriptors);
            showPageDescriptor.setShortDescription("Shows the requested page in the current view");

            // showLastPage method
            Method showLastPageMethod = ReportViewerBean.class.getMethod("showLastPage", null);
            MethodDescriptor showLastPageDescriptor = new MethodDescriptor(showLastPageMethod, null);
            showLastPageDescriptor.setShortDescription("Shows the last page in the current view");

            // stopAllCommands method
            Method stopAllCommandsMethod = ReportViewerBean.class.getMethod("stopAllCommands", null);
            MethodDescriptor stopAllCommandsDescriptor = new MethodDescriptor(stopAllCommandsMethod, null);
            stopAllCommandsDescriptor.setShortDescription("Stops the current command and any pending ones");

            // printView method
            Method printViewMethod = ReportViewerBean.class.getMethod("printView", null);
            MethodDescriptor printViewDescriptor = new MethodDescriptor(printViewMethod, null);
            printViewDescriptor.setShortDescription("Prints all pages of the current view");

            // exportView method
            ParameterDescriptor exportFormatParamDescriptor = new ParameterDescriptor();
            exportFormatParamDescriptor.setShortDescription("The file format to export to");
            ParameterDescriptor exportFileParamDescriptor = new ParameterDescriptor();
            exportFileParamDescriptor.setShortDescription("Where to write the exported file");
            // Order matters: the int format comes first and the File second, and the two
            // descriptors in the next array must follow that same order.
            Class exportViewArgs[] = { int.class, File.class };
            ParameterDescriptor exportViewParamDescriptors[] = { exportFormatParamDescriptor, exportFileParamDescriptor };
            Method exportViewMethod = ReportViewerBean.class.getMethod("exportView", exportViewArgs);
            MethodDescriptor exportViewDescriptor = new MethodDescriptor(exportViewMethod, exportViewParamDescriptors);
            exportViewDescriptor.setShortDescription("Exports all pages of the current view");

            // refreshReport method
            Method refreshReportMethod = ReportViewerBean.class.getMethod("refreshReport", null);
            MethodDescriptor refreshReportDescriptor = new MethodDescriptor(refreshReportMethod, null);
            refreshReportDescriptor.setShortDescription("Refreshes the data for the report and redisplays it");

            // searchForText method
            ParameterDescriptor searchTextParamDescriptor = new ParameterDescriptor();
            searchTextParamDescriptor.setShortDescription("The text to search for");
            ParameterDescriptor forwardSearchParamDescriptor = new ParameterDescriptor();
            forwardSearchParamDescriptor.setShortDescription("Only forward searching is available so far");
            ParameterDescriptor ignoreCaseParamDescriptor = new ParameterDescriptor();
            ignoreCaseParamDescriptor.setShortDescription("Only case-insensitive searching is available so far");
            // Both flags are primitive boolean, so a signature using Boolean would make the lookup
            // throw NoSuchMethodException.
            Class searchForTextArgs[] = { String.class, boolean.class, boolean.class };
            ParameterDescriptor searchForTextParamDescriptors[] = { searchTextParamDescriptor, forwardSearchParamDescriptor, ignoreCaseParamDescriptor };
            Method searchForTextMethod = ReportViewerBean.class.getMethod("searchForText", searchForTextArgs);
            MethodDescriptor searchForTextDescriptor = new MethodDescriptor(searchForTextMethod, searchForTextParamDescriptors);
            searchForTextDescriptor.setShortDescription("Searches the current view for the next occurrence of the given text");

            // The array order is the order tools list the methods. Because all lookups share one
            // try block, a single missing method loses all eight descriptors.
            MethodDescriptor methodDescriptors[] = { closeCurrentViewDescriptor, showPageDescriptor, showLastPageDescriptor, stopAllCommandsDescriptor, printViewDescriptor, exportViewDescriptor, refreshReportDescriptor, searchForTextDescriptor };
            return methodDescriptors;
        } catch (SecurityException exc) {
        } catch (NoSuchMethodException exc) {
        }

        // Reached only when a lookup failed or a SecurityException blocked reflection; returning
        // null makes the Introspector collect the public methods itself.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // With only a name and class, the descriptor derives the accessors. For reportName it
            // expects getReportName (or isReportName for a boolean) and setReportName, and it
            // throws IntrospectionException if either is missing.
            PropertyDescriptor reportName = new PropertyDescriptor("reportName", ReportViewerBean.class);
            // Bound tells tools that PropertyChangeListeners may register for this property.
            // Constrained says a VetoableChangeListener may reject a new value. These are only
            // declarations; the bean itself must fire the events.
            reportName.setBound(true);
            reportName.setConstrained(true);

            // Accessor names are spelled out here instead of derived, so the lookup fails unless
            // both methods exist with exactly these names.
            PropertyDescriptor reportParameter = new PropertyDescriptor("reportParameter", ReportViewerBean.class, "getReportParameter", "setReportParameter");
            reportParameter.setBound(true);
            reportParameter.setConstrained(true);

            PropertyDescriptor language = new PropertyDescriptor("language", ReportViewerBean.class);
            language.setBound(true);
            language.setConstrained(true);
            // Builder tools use LanguageEditor, not the default editor for the property's type, to
            // show and change this value.
            language.setPropertyEditorClass(LanguageEditor.class);

            PropertyDescriptor hasToolBar = new PropertyDescriptor("hasToolBar", ReportViewerBean.class);
            hasToolBar.setBound(true);
            hasToolBar.setConstrained(true);

            // A null setter name makes the property read-only; the two-argument form could not be
            // used because it demands a setter. With no setter, neither events nor vetoes are
            // declared.
            PropertyDescriptor printingPossible = new PropertyDescriptor("printingPossible", ReportViewerBean.class, "isPrintingPossible", null);
            printingPossible.setBound(false);
            printingPossible.setConstrained(false);

            PropertyDescriptor hasPrintButton = new PropertyDescriptor("hasPrintButton", ReportViewerBean.class);
            hasPrintButton.setBound(true);
            hasPrintButton.setConstrained(true);

            PropertyDescriptor exportingPossible = new PropertyDescriptor("exportingPossible", ReportViewerBean.class, "isExportingPossible", null);
            exportingPossible.setBound(false);
            exportingPossible.setConstrained(false);

            PropertyDescriptor hasExportButton = new PropertyDescriptor("hasExportButton", ReportViewerBean.class);
            hasExportButton.setBound(true);
            hasExportButton.setConstrained(true);

            PropertyDescriptor hasRefreshButton = new PropertyDescriptor("hasRefreshButton", ReportViewerBean.class);
            hasRefreshButton.setBound(true);
            hasRefreshButton.setConstrained(true);

            PropertyDescriptor hasGroupTree = new PropertyDescriptor("hasGroupTree", ReportViewerBean.class);
            hasGroupTree.setBound(true);
            hasGroupTree.setConstrained(true);

            PropertyDescriptor showGroupTree = new PropertyDescriptor("showGroupTree", ReportViewerBean.class);
            showGroupTree.setBound(true);
            showGroupTree.setConstrained(true);

            PropertyDescriptor hasZoomControl = new PropertyDescriptor("hasZoomControl", ReportViewerBean.class);
            hasZoomControl.setBound(true);
            hasZoomControl.setConstrained(true);

            PropertyDescriptor zoomFactor = new PropertyDescriptor("zoomFactor", ReportViewerBean.class);
            zoomFactor.setBound(true);
            zoomFactor.setConstrained(true);

            PropertyDescriptor hasTextSearchControls = new PropertyDescriptor("hasTextSearchControls", ReportViewerBean.class);
            hasTextSearchControls.setBound(true);
            hasTextSearchControls.setConstrained(true);

            PropertyDescriptor canDrillDown = new PropertyDescriptor("canDrillDown", ReportViewerBean.class);
            canDrillDown.setBound(true);
            canDrillDown.setConstrained(true);

            // Read-only yet bound: listeners may be told when the page changes, but with no setter
            // there is nothing to veto, so constrained stays false.
            PropertyDescriptor currentPageNumber = new PropertyDescriptor("currentPageNumber", ReportViewerBean.class, "getCurrentPageNumber", null);
            currentPageNumber.setBound(true);
            currentPageNumber.setConstrained(false);

            PropertyDescriptor lastPageNumber = new PropertyDescriptor("lastPageNumber", ReportViewerBean.class, "getLastPageNumber", null);
            lastPageNumber.setBound(true);
            lastPageNumber.setConstrained(false);

            PropertyDescriptor lastPageNumberKnown = new PropertyDescriptor("lastPageNumberKnown", ReportViewerBean.class, "isLastPageNumberKnown", null);
            lastPageNumberKnown.setBound(true);
            lastPageNumberKnown.setConstrained(false);

            PropertyDescriptor currentViewName = new PropertyDescriptor("currentViewName", ReportViewerBean.class, "getCurrentViewName", null);
            currentViewName.setBound(true);
            currentViewName.setConstrained(false);

            // The getter uses the get prefix even though the name reads as a flag, so it is named
            // explicitly with a null setter to keep the property read-only.
            PropertyDescriptor canCloseCurrentView = new PropertyDescriptor("canCloseCurrentView", ReportViewerBean.class, "getCanCloseCurrentView", null);
            canCloseCurrentView.setBound(true);
            canCloseCurrentView.setConstrained(false);

            PropertyDescriptor busy = new PropertyDescriptor("busy", ReportViewerBean.class, "isBusy", null);
            busy.setBound(true);
            busy.setConstrained(false);

            PropertyDescriptor searchText = new PropertyDescriptor("searchText", ReportViewerBean.class, "getSearchText", null);
            searchText.setBound(true);
            searchText.setConstrained(false);

            // One of the few explicitly named writable properties, and it is both bound and
            // constrained like the other settable ones.
            PropertyDescriptor selectionFormula = new PropertyDescriptor("selectionFormula", ReportViewerBean.class, "getSelectionFormula", "setSelectionFormula");
            selectionFormula.setBound(true);
            selectionFormula.setConstrained(true);
            
            // Falls back to derived accessors: isPromptOnRefresh or getPromptOnRefresh, plus
            // setPromptOnRefresh.
            PropertyDescriptor promptOnRefresh = new PropertyDescriptor("promptOnRefresh", ReportViewerBean.class);
            promptOnRefresh.setBound(true);
            promptOnRefresh.setConstrained(true);

            PropertyDescriptor hasStatusBar = new PropertyDescriptor("hasStatusBar", ReportViewerBean.class);
            hasStatusBar.setBound(true);
            hasStatusBar.setConstrained(true);

            // Status text can be observed but not set; currentTip below follows the same
            // read-only, bound pattern.
            PropertyDescriptor currentMessage = new PropertyDescriptor("currentMessage", ReportViewerBean.class, "getCurrentMessage", null);
            currentMessage.setBound(true);
            currentMessage.setConstrained(false);

            PropertyDescriptor currentTip = new PropertyDescriptor("currentTip", ReportViewerBean.class, "getCurrentTip", null);
            currentTip.setBound(true);
            currentTip.setConstrained(false);

            // The last property declared; any accessor missing from here back to the top sends
            // control to the catch block.
            PropertyDescriptor enableHyperlink = new PropertyDescriptor("enableHyperlink", ReportViewerBean.class);
            enableHyperlink.setBound(true);
            enableHyperlink.setConstrained(true);

            // Position in this array is the property index, so reportName must stay first to
            // remain the default from getDefaultPropertyIndex. Twenty-eight descriptors in all.
            PropertyDescriptor[] propDescriptors = { reportName, reportParameter, language, hasToolBar, printingPossible, hasPrintButton, exportingPossible, hasExportButton, hasRefreshButton, hasGroupTree, showGroupTree, hasZoomControl, zoomFactor, hasTextSearchControls, canDrillDown, currentPageNumber, lastPageNumber, lastPageNumberKnown, currentViewName, canCloseCurrentView, busy, searchText, selectionFormula, promptOnRefresh, hasStatusBar, currentMessage, currentTip, enableHyperlink };

            return propDescriptors;
        } catch (IntrospectionException exc) {
            // One bad descriptor discards all twenty-eight, and the Introspector then derives
            // properties from the bean's accessors on its own.
            return null;
        }
    }
}
