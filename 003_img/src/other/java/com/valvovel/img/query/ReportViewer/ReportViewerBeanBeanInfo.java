/*
 * Supplies the JavaBeans introspection metadata for ReportViewerBean, which builder tools and
 * java.beans.Introspector read in place of plain reflection. Each getter builds fresh descriptor
 * objects on every call and keeps no state, so the getters may be called in any order. The
 * property, event and method descriptors all name members of ReportViewerBean. When a lookup
 * fails, the exception is swallowed and null is returned, which under the BeanInfo contract tells
 * the Introspector to fall back to its own automatic analysis for that category. Applet's BeanInfo
 * is merged in as additional info beneath these explicit descriptors.
 */
package com.valvovel.img.query.ReportViewer;

/**
 * BeanInfo for the ReportViewerBean.
 */
public class ReportViewerBeanBeanInfo extends java.beans.SimpleBeanInfo {

    /**
     * The Introspector finds this class by the bean's class name plus "BeanInfo" and creates it
     * reflectively, so a public no-argument constructor is required.
     */
    public ReportViewerBeanBeanInfo() {
    }

    /**
     * @return The information on the beans descriptor.
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {

        // A null customizer class means no custom editor panel is offered, so tools fall back to a
        // generic property sheet built from the property descriptors below.
        java.beans.BeanDescriptor l_bd = new java.beans.BeanDescriptor(
            ReportViewerBean.class,
            null);
        l_bd.setDisplayName("Crystal Smart Viewer");
        return l_bd;
    }

    /**
     * @return The bean's icon.
     * @param p_iIconKind The type of icon requested.
     * @see java.beans.BeanInfo
     */
    public java.awt.Image getIcon(int p_iIconKind) {
        // Only the 16x16 and 32x32 color icons are served, and any other kind, such as the
        // monochrome sizes, falls through to null. SimpleBeanInfo.loadImage resolves the file name
        // as a resource relative to this class and yields null if it is missing.
        switch (p_iIconKind) {
            case ICON_COLOR_16x16:
                return loadImage("ReportViewer16.gif");
            case ICON_COLOR_32x32:
                return loadImage("ReportViewer32.gif");
        }
        return null;
    }

    /**
     * @return Information on the bean's properties.
     * @see java.beans.PropertyDescriptor
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {

        // The two-argument PropertyDescriptor constructor derives the accessor names from the
        // property name: "reportName" maps to getReportName and setReportName, with isXxx accepted
        // for a boolean getter. If any accessor is missing, an IntrospectionException aborts the
        // whole array.
        try {
            //Normal Properties:
            java.beans.PropertyDescriptor l_reportName =
                new java.beans.PropertyDescriptor("reportName", ReportViewerBean.class);
            // Bound tells tools that a PropertyChangeEvent is fired on change, and constrained
            // tells them the setter may veto through a VetoableChangeListener. These flags only
            // describe the bean; they do not make it fire anything.
            l_reportName.setBound(true);
            l_reportName.setConstrained(true);

            // The accessor names are given explicitly here, and they match what the two-argument
            // form would derive.
            java.beans.PropertyDescriptor l_reportParameter =
                new java.beans.PropertyDescriptor("reportParameter", ReportViewerBean.class,
                    "getReportParameter", "setReportParameter");
            l_reportParameter.setBound(true);
            l_reportParameter.setConstrained(true);

            java.beans.PropertyDescriptor l_language =
                new java.beans.PropertyDescriptor("language", ReportViewerBean.class);
            l_language.setBound(true);
            l_language.setConstrained(true);
            // Property sheets use LanguageEditor for this property instead of the default editor
            // for its type.
            l_language.setPropertyEditorClass(LanguageEditor.class);

            java.beans.PropertyDescriptor l_hasToolBar =
                new java.beans.PropertyDescriptor("hasToolBar", ReportViewerBean.class);
            l_hasToolBar.setBound(true);
            l_hasToolBar.setConstrained(true);

            // A null write method makes the property read-only, so it is marked neither bound nor
            // constrained.
            java.beans.PropertyDescriptor l_printingPossible =
                new java.beans.PropertyDescriptor("printingPossible", ReportViewerBean.class,
                    "isPrintingPossible", null);
            l_printingPossible.setBound(false);
            l_printingPossible.setConstrained(false);

            java.beans.PropertyDescriptor l_hasPrintButton =
                new java.beans.PropertyDescriptor("hasPrintButton", ReportViewerBean.class);
            l_hasPrintButton.setBound(true);
            l_hasPrintButton.setConstrained(true);

            // This is read-only in the same way as printingPossible, with the same unbound,
            // unconstrained flags.
            java.beans.PropertyDescriptor l_exportingPossible =
                new java.beans.PropertyDescriptor("exportingPossible", ReportViewerBean.class,
                    "isExportingPossible", null);
            l_exportingPossible.setBound(false);
            l_exportingPossible.setConstrained(false);

            java.beans.PropertyDescriptor l_hasExportButton =
                new java.beans.PropertyDescriptor("hasExportButton", ReportViewerBean.class);
            l_hasExportButton.setBound(true);
            l_hasExportButton.setConstrained(true);

            java.beans.PropertyDescriptor l_hasRefreshButton =
                new java.beans.PropertyDescriptor("hasRefreshButton", ReportViewerBean.class);
            l_hasRefreshButton.setBound(true);
            l_hasRefreshButton.setConstrained(true);

            java.beans.PropertyDescriptor l_hasGroupTree =
                new java.beans.PropertyDescriptor("hasGroupTree", ReportViewerBean.class);
            l_hasGroupTree.setBound(true);
            l_hasGroupTree.setConstrained(true);

            java.beans.PropertyDescriptor l_showGroupTree =
                new java.beans.PropertyDescriptor("showGroupTree", ReportViewerBean.class);
            l_showGroupTree.setBound(true);
            l_showGroupTree.setConstrained(true);

            java.beans.PropertyDescriptor l_hasTextSearchControls =
                new java.beans.PropertyDescriptor("hasTextSearchControls", ReportViewerBean.class);
            l_hasTextSearchControls.setBound(true);
            l_hasTextSearchControls.setConstrained(true);

            java.beans.PropertyDescriptor l_hasSelectExpert =
                new java.beans.PropertyDescriptor("hasSelectExpert", ReportViewerBean.class);
            l_hasSelectExpert.setBound(true);
            l_hasSelectExpert.setConstrained(true);

            java.beans.PropertyDescriptor l_canDrillDown =
                new java.beans.PropertyDescriptor("canDrillDown", ReportViewerBean.class);
            l_canDrillDown.setBound(true);
            l_canDrillDown.setConstrained(true);

            //Read-only properties:
            java.beans.PropertyDescriptor l_currentPageNumber =
                new java.beans.PropertyDescriptor("currentPageNumber", ReportViewerBean.class,
                    "getCurrentPageNumber", null);
            // This is read-only yet bound, so listeners can follow page changes. Constrained stays
            // false because there is no setter that could be vetoed.
            l_currentPageNumber.setBound(true);
            l_currentPageNumber.setConstrained(false);

            java.beans.PropertyDescriptor l_lastPageNumber =
                new java.beans.PropertyDescriptor("lastPageNumber", ReportViewerBean.class,
                    "getLastPageNumber", null);
            l_lastPageNumber.setBound(true);
            l_lastPageNumber.setConstrained(false);

            java.beans.PropertyDescriptor l_lastPageNumberKnown =
                new java.beans.PropertyDescriptor("lastPageNumberKnown", ReportViewerBean.class,
                    "isLastPageNumberKnown", null);
            l_lastPageNumberKnown.setBound(true);
            l_lastPageNumberKnown.setConstrained(false);

            java.beans.PropertyDescriptor l_currentViewName =
                new java.beans.PropertyDescriptor("currentViewName", ReportViewerBean.class,
                    "getCurrentViewName", null);
            l_currentViewName.setBound(true);
            l_currentViewName.setConstrained(false);

            java.beans.PropertyDescriptor l_canCloseCurrentView =
                new java.beans.PropertyDescriptor("canCloseCurrentView", ReportViewerBean.class,
                    "getCanCloseCurrentView", null);
            l_canCloseCurrentView.setBound(true);
            l_canCloseCurrentView.setConstrained(false);

            java.beans.PropertyDescriptor l_busy =
                new java.beans.PropertyDescriptor("busy", ReportViewerBean.class,
                    "isBusy", null);
            l_busy.setBound(true);
            l_busy.setConstrained(false);

            java.beans.PropertyDescriptor l_searchText =
                new java.beans.PropertyDescriptor("searchText", ReportViewerBean.class,
                    "getSearchText", null);
            l_searchText.setBound(true);
            l_searchText.setConstrained(false);

            //Properties of interest:
            java.beans.PropertyDescriptor l_selectionFormula =
                new java.beans.PropertyDescriptor("selectionFormula", ReportViewerBean.class,
                    "getSelectionFormula", "setSelectionFormula");
            l_selectionFormula.setBound(true);
            l_selectionFormula.setConstrained(true);

            java.beans.PropertyDescriptor l_promptOnRefresh =
                new java.beans.PropertyDescriptor("promptOnRefresh", ReportViewerBean.class);
            l_promptOnRefresh.setBound(true);
            l_promptOnRefresh.setConstrained(true);

            java.beans.PropertyDescriptor l_currentMessage =
                new java.beans.PropertyDescriptor("currentMessage", ReportViewerBean.class,
                    "getCurrentMessage", null);
            l_currentMessage.setBound(true);
            l_currentMessage.setConstrained(false);

            java.beans.PropertyDescriptor l_currentTip =
                new java.beans.PropertyDescriptor("currentTip", ReportViewerBean.class,
                    "getCurrentTip", null);
            l_currentTip.setBound(true);
            l_currentTip.setConstrained(false);

            // The array order matters: getDefaultPropertyIndex returns a position in this array,
            // and index 0 is reportName.
            java.beans.PropertyDescriptor[] l_pd =  {
                l_reportName,
                l_reportParameter,
                l_language,
                l_hasToolBar,
                l_printingPossible,
                l_hasPrintButton,
                l_exportingPossible,
                l_hasExportButton,
                l_hasRefreshButton,
                l_hasGroupTree,
                l_showGroupTree,
                l_hasTextSearchControls,
                l_hasSelectExpert,
                l_canDrillDown,
                l_currentPageNumber,
                l_lastPageNumber,
                l_lastPageNumberKnown,
                l_currentViewName,
                l_canCloseCurrentView,
                l_busy,
                l_searchText,
                l_selectionFormula,
                l_promptOnRefresh,
                l_currentMessage,
                l_currentTip,
            };

            return l_pd;
        }
        catch(java.beans.IntrospectionException e) {}
        // This is reached only after an IntrospectionException. Returning null makes the
        // Introspector discover properties by reflection, so none of the flags or editors above
        // apply.
        return null;
    }

    /**
     * @return The index of the default property.
     */
    public int getDefaultPropertyIndex() {
        // This is an index into the array from getPropertyDescriptors. Inserting a descriptor
        // before reportName would silently change which property is the default.
        return 0;   //Should be fine, name is first one ...
    }

    /**
     * @return Information on the bean's events.
     * @see java.beans.EventSetDescriptor
     */
    public java.beans.EventSetDescriptor[] getEventSetDescriptors() {

        try {
            // Each descriptor names the listener interface, the listener methods that must exist
            // on it, and the add and remove methods on the bean. If any of these is missing, both
            // event sets are lost, because the whole array is abandoned.
            java.beans.EventSetDescriptor[] l_esd =  {

                new java.beans.EventSetDescriptor(ReportViewerBean.class,
                    "View Change Event",
                    ViewChangeListener.class,
                    new String[] { "viewOpened", "viewActivated", "viewClosed" },
                    "addViewChangeListener",
                    "removeViewChangeListener"),

                new java.beans.EventSetDescriptor(ReportViewerBean.class,
                    "Server Request Event",
                    ServerRequestListener.class,
                    new String[] { "requestStarted", "requestEnded" },
                    "addServerRequestListener",
                    "removeServerRequestListener")

            };

            return l_esd;
        }
        catch(java.beans.IntrospectionException e) {}
        // The null return lets the Introspector detect event sets from the add and remove listener
        // method patterns instead.
        return null;
    }

    /**
     * @return Information on the bean's methods.
     * @see java.beans.MethodDescriptor
     */
    public java.beans.MethodDescriptor[] getMethodDescriptors() {

        try {
            // getMethod with an empty Class array finds only a public no-argument method,
            // inherited or declared. The null parameter-descriptor array means the tool shows no
            // per-parameter descriptions.
            java.beans.MethodDescriptor l_closeCurrentView = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("closeCurrentView", new Class[] {} ),
                null);
            l_closeCurrentView.setShortDescription("Closes the current view, if allowed");

            // ParameterDescriptors carry only display text, and they are matched to parameters by
            // position in the array passed with the method.
            java.beans.ParameterDescriptor l_pageNumber = new java.beans.ParameterDescriptor();
            l_pageNumber.setShortDescription("The requested page number");
            // The single descriptor lines up with the int page-number parameter of showPage(int).
            java.beans.MethodDescriptor l_showPage = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("showPage", new Class[] { int.class } ),
                new java.beans.ParameterDescriptor[] { l_pageNumber });
            l_showPage.setShortDescription("Shows the requested page in the current view");

            java.beans.MethodDescriptor l_showLastPage = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("showLastPage", new Class[] {} ),
                null);
            l_showLastPage.setShortDescription("Shows the last page in the current view");

            java.beans.MethodDescriptor l_stopAllCommands = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("stopAllCommands", new Class[] {} ),
                null);
            l_stopAllCommands.setShortDescription("Stops the current command and any pending ones");

            java.beans.MethodDescriptor l_printView = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("printView", new Class[] {} ),
                null);
            l_printView.setShortDescription("Prints all pages of the current view");

            java.beans.ParameterDescriptor l_exportFormat = new java.beans.ParameterDescriptor();
            l_exportFormat.setShortDescription("The file format to export to");
            java.beans.ParameterDescriptor l_exportFile = new java.beans.ParameterDescriptor();
            l_exportFile.setShortDescription("Where to write the exported file");
            // The order of the descriptors, format then file, must follow the signature
            // exportView(int, File). Swapping them would mislabel the parameters in tools.
            java.beans.MethodDescriptor l_exportView = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("exportView",
                    new Class[] { int.class, java.io.File.class } ),
                new java.beans.ParameterDescriptor[] { l_exportFormat, l_exportFile });
            l_exportView.setShortDescription("Exports all pages of the current view");

            java.beans.MethodDescriptor l_refreshReport = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("refreshReport", new Class[] {} ),
                null);
            l_refreshReport.setShortDescription("Refreshes the data for the report and redisplays it");

            java.beans.ParameterDescriptor l_searchFor = new java.beans.ParameterDescriptor();
            l_searchFor.setShortDescription("The text to search for");
            java.beans.ParameterDescriptor l_searchForward = new java.beans.ParameterDescriptor();
            l_searchForward.setShortDescription("Only forward searching is available so far");
            java.beans.ParameterDescriptor l_searchCase = new java.beans.ParameterDescriptor();
            l_searchCase.setShortDescription("Only case-insensitive searching is available so far");
            // The three descriptors line up with searchForText(String, boolean, boolean): the
            // search text, then the direction flag, then the case flag.
            java.beans.MethodDescriptor l_searchForText = new java.beans.MethodDescriptor(
                ReportViewerBean.class.getMethod("searchForText", new Class[] {
                    String.class, boolean.class, boolean.class }),
                new java.beans.ParameterDescriptor[] { l_searchFor, l_searchForward, l_searchCase });
            l_searchForText.setShortDescription("Searches the current view for the next occurrence of the given text");

            // Eight methods are exposed here. A public method of the bean that is not listed stays
            // hidden from tools that honor this array, because an explicit descriptor array
            // replaces reflective method discovery.
            java.beans.MethodDescriptor[] l_md =  {
                l_closeCurrentView,
                l_showPage,
                l_showLastPage,
                l_stopAllCommands,
                l_printView,
                l_exportView,
                l_refreshReport,
                l_searchForText
            };

            return l_md;
        }
        catch(SecurityException e) {}
        catch(java.lang.NoSuchMethodException e) {}
        // The null return sends the Introspector back to reflecting over all of the bean's public
        // methods.
        return null;
    }

    /**
     * @return Information on the bean's properties' behavior.
     * @see java.beans.BeanInfo
     */
    public java.beans.BeanInfo[] getAdditionalBeanInfo() {
        // The Introspector merges Applet's introspected properties, events and methods into this
        // bean's info. Under the BeanInfo contract, the descriptors declared in this class take
        // precedence over those from the additional BeanInfo.
        try {
            return new java.beans.BeanInfo[] {
                java.beans.Introspector.getBeanInfo(java.applet.Applet.class),
            };
        }
        catch(java.beans.IntrospectionException e){}
        // Returning null here means no additional info, so only this class's own descriptors and
        // default analysis are used.
        return null;
    }
}
