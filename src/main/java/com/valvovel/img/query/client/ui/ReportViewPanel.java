/*
 * Hosts a QueryReportViewer bean as a document view and connects it to the surrounding
 * application. The view lifecycle drives the shared state. onDocumentReady subscribes to
 * data-definition and rowset changes. onActivate lazily creates the viewer, its channel and the
 * status-bar page label, then applies any reload those changes requested. onDeactivate can refuse
 * while the viewer is busy, and onClosingDocument followed by onClosedDocument releases
 * everything. Menu and toolbar descriptors are built once and cached, and their inner command
 * classes read m_ViewerBean, or a copy captured when they were built, to enable themselves and to
 * page, zoom, search, print, export and restyle; viewer property changes flow back through
 * propertyChange into the status bar, page label and cursor.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.experts.search.model.SearchExpertModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ReportStyleChangeEvent;
import com.valvovel.img.query.client.ReportStyleChangeListener;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.DataDefTransactionEvent;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FormulaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupFilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.LinkingChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SchemaChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.SortChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.StoreProcParamChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.reportviewer.Adornments;
import com.valvovel.img.query.client.reportviewer.QueryPagePanel;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;
import com.valvovel.img.query.client.rowset.RowsetChangeEvent;
import com.valvovel.img.query.client.rowset.RowsetChangeListener;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.command.EditAutoReportFormatStyleCommand;
import com.valvovel.img.query.client.ui.command.FormatReportObjectCommand;
import com.valvovel.img.query.client.ui.command.FormatSectionCommand;
import com.valvovel.img.query.client.ui.command.InsertSpecialFieldCommand;
import com.valvovel.img.query.client.ui.command.InsertTextFieldCommand;
import com.valvovel.img.query.client.ui.command.RefreshCommand;
import com.valvovel.img.query.client.ui.command.SearchToolCommand;
import com.valvovel.img.query.client.ui.command.SetDatabaseCommand;
import com.valvovel.img.query.client.ui.command.SqlStatementCommand;
import com.valvovel.img.query.client.ui.dialogs.STQuerySearchExpertModel;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedEvent;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedListener;
import com.valvovel.img.query.client.ui.dialogs.SearchTool;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLModel;
import com.valvovel.img.query.client.ui.rvdialogs.FontChooser;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * Serves several roles at once. It is the view panel, the listener for search-tool result clicks,
 * the group-context and page-album source for dialogs and commands, and the listener for viewer
 * property changes, data-definition changes and rowset changes.
 */
public class ReportViewPanel extends ViewPanel
    implements SearchResultSelectedListener,
               GroupContentViewContext, IPageAlbum, PropertyChangeListener,
               IZoomablePage, DataDefChangeListener, RowsetChangeListener
{
    /**
     * Stores only the resource and document. The viewer bean, channel and page label are created
     * on the first onActivate, and the document listeners are added in onDocumentReady, so the
     * panel shows nothing until it has been activated. queryResource is dereferenced for the title
     * before anything else runs.
     */
    public ReportViewPanel(QueryResource  queryResource,
                           QueryDocument  queryDocument,
                           IGlobalSetting settings
                           )
    {
        super("ViewReport",
              queryResource.getString("ViewReport.Title")
              );

        // add window layout
        setLayout(new BorderLayout());

        // cache db reference
        m_queryResource = queryResource;
        m_queryDocument = queryDocument;
    }

    /**
     * public void finalize()
     *
     * Finalizer.
     */
    public void finalize()
    {
        // Only traces the finalization. Viewer, dialogs and listeners are released explicitly in
        // onClosingDocument and onClosedDocument, not here.
        Debug.TRACE_FINALIZE(this);
    }

    /*
     * public final QueryResource getQueryResource()
     *
     * Get the Resource
     */
    public final QueryResource getQueryResource()
    {
        return m_queryResource;
    }

    /**
     * public final QueryDocument getQueryDocument()
     *
     * Get the Document
     */
    public final QueryDocument getQueryDocument()
    {
        // Returns null once onClosedDocument has run, because that method clears the field.
        return m_queryDocument;
    }

    /**
     * MenuItemDescArray getSupportedMenu()
     *
     * Get the menu using supported by the receiver. Returns <code>null</code> if
     * no menu supported.
     */
    public MenuItemDescArray getSupportedMenu()
    {
        // create menu items
        if (m_menuDescArray == null) {
            createMenuDescArray();
        }

        return m_menuDescArray;
    }
    /**
     * MenuItemDescArray getSupportedToolBar()
     *
     * Get the tool bar using supported by the receiver. Returns <code>null</code> if
     * no tool bar supported.
     */
    public MenuItemDescArray getSupportedToolBar()
    {
        // The cached array is returned as is. onClosedDocument clears it, so a later call builds a
        // fresh set of command objects.
        if (m_toolBarItemArray != null) {
            return m_toolBarItemArray;
        }
        // create a toolBarItemArray
        m_toolBarItemArray = new DefaultMenuItemDescArray();
        // Several commands below take the document and the current m_ViewerBean as constructor
        // arguments, so they keep these references for their whole life.
        QueryDocument doc = getQueryDocument();

        // add supported tool bar command here
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new PrintCommand(getQueryResource()), MenuItemDesc.MO_FILE_PRINT_RPT_CUB));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new PreviewCommand(getQueryResource(), this, doc)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ReportRefreshCommand(getQueryResource(), this, doc)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ExportCommand(getQueryResource()), MenuItemDesc.MO_FILE_EXPORT_RPT));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(getQueryResource(), QueryToolBarArea.STANDARD_TOOLBAR)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ShowGroupTreeCommand(getQueryResource())));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(getQueryResource(), QueryToolBarArea.STANDARD_TOOLBAR)));
        // Add some commands for design mode
        // insert chart expert
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ChartExpertCommand(getQueryResource())));
        // Receives the viewer reference current at build time, not a live lookup of the panel
        // field.
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new InsertTextFieldCommand(getQueryResource(), this, doc, m_ViewerBean)));

        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(getQueryResource(), QueryToolBarArea.STANDARD_TOOLBAR)));
        // Search
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new SearchToolCommand(getQueryResource(), this), MenuItemDesc.MO_TOOLS_SEARCH_RPT_QRY));
        // Zoom
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ZoomCommand(getQueryResource())));
        // The Font combo box
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ChangeFontFaceCommand(getQueryResource(), this, doc, m_ViewerBean)));
        // The Size combo box
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ChangeFontSizeCommand(getQueryResource(), this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(getQueryResource(), QueryToolBarArea.FORMATTING_TOOLBAR)));
        // The Font format should be 'check' button
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "Bold", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "Italic", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "Underline", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(getQueryResource(), QueryToolBarArea.FORMATTING_TOOLBAR)));
        // The Arrangement should be 'check' button
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "LeftAlignment", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "CenterAlignment", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "RightAlignment", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new AdornmentChangeCommand(getQueryResource(), "JustifyAlignment", this, doc, m_ViewerBean)));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(getQueryResource(), QueryToolBarArea.FORMATTING_TOOLBAR)));
        // the rest of commands
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new CloseCurrentViewCommand(getQueryResource())));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new GotoFirstPageCommand(getQueryResource())));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new GotoPreviousPageCommand(getQueryResource())));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new GotoNextPageCommand(getQueryResource())));
        m_toolBarItemArray.add(new DefaultMenuItemDesc(new GotoLastPageCommand(getQueryResource())));

        return m_toolBarItemArray;
    }

    /**
     * MenuItemDescArray getSupportedPopupMenu(Component component, Point point)
     * Get the command supported by the Receiver in a popup menu
     */
    public MenuItemDescArray getSupportedPopupMenu(Component component, Point point)
    {
        // Returning null tells the caller this view has no popup menu at any position.
        return null;
    }

    /**
     * void onDocumentReady()
     *
     * Event sent when loading of the document view has completed and
     * document is ready to be displayed/interacted with.
     */
    public void onDocumentReady()
    {
        // hook the document for changes in order to reset the
        // group tree visibility and recompute page count
        // when changing document.
        m_queryDocument.getDataDefController().addDataDefChangeListener(this);
        m_queryDocument.getRowsetManager().addRowsetChangeListener(this);
    }

    /**
     * void onClosingDocument()
     *
     * Event sent when the Information is closing the document
     * associated with this view.
     */
    public void onClosingDocument()
    {
        // The property listener is detached before stop and destroy, so events fired while the
        // viewer shuts down no longer reach propertyChange. Setting the field to null afterwards
        // makes every ReportViewerBeanCommand report disabled.
        if (m_ViewerBean != null) {
            m_ViewerBean.removePropertyChangeListener(this);
            m_ViewerBean.stop();
            m_ViewerBean.destroy();
            remove(m_ViewerBean);
            m_ViewerBean = null;
        }
        // Both dialogs are created lazily by GotoPageCommand and SearchTextCommand. Clearing the
        // fields means a later command invocation would create new ones instead of reusing
        // disposed windows.
        if (m_gotoDialog != null) {
            m_gotoDialog.dispose();
            m_gotoDialog = null;
        }
        if (m_searchDialog != null) {
            m_searchDialog.dispose();
            m_searchDialog = null;
        }
        // The channel was created by createViewerBean for this viewer only, so it is dropped
        // together with the viewer.
        m_channel = null;

        // Mirrors the registration in onDocumentReady.
        m_queryDocument.getDataDefController().removeDataDefChangeListener(this);
        m_queryDocument.getRowsetManager().removeRowsetChangeListener(this);
    }

    /**
     * void onClosedDocument()
     *
     * Event sent when the document associated with this view has
     * closed. It indicates that much of the data structures associated
     * with this view should be freed up.
     */
    public void onClosedDocument()
    {
        // Drops all child components and every cached structure. Afterwards getQueryResource and
        // getQueryDocument return null, so the panel is not meant to be activated or asked for
        // menus again.
        removeAll();
        m_channel = null;

        if (m_menuDescArray != null) {
            m_menuDescArray.removeAll();
            m_menuDescArray = null;
        }
        if (m_toolBarItemArray != null) {
            m_toolBarItemArray.removeAll();
            m_toolBarItemArray = null;
        }
        // onActivate rebuilds the label and format when either of them is null.
        m_labelPageNum = null;
        m_sPageNumFormat = null;
        m_obPageNumFormatArguments = null;

        m_queryResource = null;
        m_queryDocument = null;
    }

    /**
     * void onActivate()
     *
     * Event sent when the view is being activated (made visible).
     */
    public void onActivate()
        throws ViewChangeException
    {
        // Force auto-format to be done if required.
        try {
            // Auto-format runs before the viewer is created or refreshed below, so the first
            // rendering already uses it. A QueryDocumentException is swallowed so activation still
            // proceeds.
            m_queryDocument.applyAutoReportFormatIfNeeded();
        } catch (QueryDocumentException e) {
            // ignored
        }

        // The viewer is created on first activation only. The reload flag is cleared because the
        // new viewer was just started on a fresh channel, so changes recorded before it existed do
        // not cause an extra refreshReport below.
        if (m_ViewerBean == null) {
            // init report viewer bean
            m_ViewerBean = createViewerBean();
            m_bNeedReloadPages = false;
        }
        // The resource string is the MessageFormat pattern used by formatPageNumberText, with
        // argument 0 the current page and argument 1 the last page.
        if (m_sPageNumFormat == null || m_labelPageNum == null) {
            // create page number display format
            m_sPageNumFormat = getQueryResource().getString("ReportViewer.PageNumFormat");

            // setup page number display
            m_labelPageNum = new JLabel();
            m_labelPageNum.setBackground(UIManager.getColor("control"));
            m_labelPageNum.setHorizontalAlignment(SwingConstants.CENTER);
            m_labelPageNum.setBorder(WindowsBevelBorder.createLoweredBorder());

            // compute preferred size of page number display UI
            FontMetrics fm =
                getToolkit().getFontMetrics(getFont());
            // Without font metrics the label keeps its default size.
            if (fm != null) {
                Insets borderInsets = getInsets();
                // Vertical padding is forced to at least 2 pixels each side. The horizontal insets
                // are used as returned.
                if (borderInsets.top < 2) {
                    borderInsets.top = 2;
                }
                if (borderInsets.bottom < 2) {
                    borderInsets.bottom = 2;
                }
                // Sizing uses the text for page 99999 of 99999, so the label is wide enough for
                // five-digit page numbers and does not jump as pages change. The height is the
                // font height plus both vertical insets; for example, font height 13 with zero
                // insets gives 13 + 2 + 2 = 17.
                String sPageNumText = formatPageNumberText(99999, 99999);
                Dimension prefSize = new Dimension();
                prefSize.width =
                    fm.stringWidth(sPageNumText) +
                    borderInsets.left + borderInsets.right;
                prefSize.height =
                    fm.getHeight() +
                    borderInsets.top + borderInsets.bottom;
                m_labelPageNum.setMinimumSize(prefSize);
                m_labelPageNum.setPreferredSize(prefSize);
            }
        }
        // setup stuff
        IStatusBar statusBar = getStatusBar();
        // Installed again on every activation because onDeactivate removes it from the shared
        // status bar.
        if (statusBar != null && m_labelPageNum != null) {
            statusBar.setRightComponent(m_labelPageNum);
        }

        // Applies a reload requested by data-definition or rowset callbacks while the view was
        // hidden. The flag is reset so the refresh happens once.
        if (m_bNeedReloadPages && m_ViewerBean != null) {
            m_ViewerBean.refreshReport();
            m_bNeedReloadPages = false;
        }

        if (m_ViewerBean != null) {
            try {
                IDataDefinition datadef =
                    m_queryDocument.getDataDocument().getDataDefinition();
                // With no groups the tree is hidden. With groups, it is shown only when grouping
                // changed since the last activation, so a tree the user hid stays hidden until the
                // next group change. A veto leaves the tree as it was.
                if (datadef.getGroupCount() == 0) {
                    // disable the group tree in our navigator
                    m_ViewerBean.setShowGroupTree(false);
                } else if (datadef.getGroupCount() > 0 && m_bGroupingChanged) {
                    m_ViewerBean.setShowGroupTree(true);
                }
            } catch (PropertyVetoException e) {
                // ignore, this is just cosmetic.
            }
            // Reset even when nothing was changed, so one group change affects visibility at most
            // once.
            m_bGroupingChanged = false;
        }

        // Invalidates now and again later on the event thread with validate, so layout is
        // recomputed after the component and status-bar changes made during this activation have
        // been processed.
        invalidate();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                invalidate();
                validate();
            }
        });
        // m_bVisible gates the report-style listener installed in createViewerBean. The search
        // tool is told the view changed, and this panel receives result clicks until onDeactivate
        // removes it.
        m_bVisible = true;
        SearchToolCommand.ChangeView(this, false);
        SearchToolCommand.AddSearchResultSelectedListener(this);
    }

    /**
     * void onDeactivate()
     *
     * Event sent when the view is being deactivated (made invisible).
     * The implementation may throw a {@link ViewChangeException} there to indicate
     * that deactivation is rejected.
     */
    public void onDeactivate() throws ViewChangeException
    {
        // reject deactivation while the viewer is actively loading
        if (m_ViewerBean != null &&
            m_ViewerBean.isBusy())
        {
            // The exception vetoes deactivation. None of the cleanup below runs, so the view stays
            // fully active.
            throw new ViewChangeException(null);
        }

        // These steps run after the busy check, so when deactivation is rejected the search
        // listener and status bar component stay in place.
        SearchToolCommand.RemoveSearchResultSelectedListener(this);
        // Hides the shared search tool window, which onActivate re-associates with whichever view
        // is activated next.
        SearchToolCommand.HideSearchTool();
        m_bVisible = false;

        // cleanup
        IStatusBar statusBar = getStatusBar();
        if (statusBar != null) {
            // Removes the page label installed by onActivate from the application-wide status bar.
            statusBar.setRightComponent(null);
        }
    }


    /**
     * public void searchResultSelected(SearchResultSelectedEvent evt)
     *
     * Implements {@link SearchResultSelectedListener}.
     * Called when the user clicked a search result record.
     */
    public void searchResultSelected(SearchResultSelectedEvent evt)
    {
        Debug.TRACE("*** Clicked: "+evt.getGroupPath()+" ("+evt.getRecordNumber()+")");

        // Defaults: without a tool, or with a model that is not an STQuerySearchExpertModel, the
        // viewer gets an empty context string; without a tool, it also gets an empty formula.
        IGroupPath groupPath = null;
        String searchFormula = "";

        SearchTool tool = SearchToolCommand.GetSearchTool();
        SearchExpertModel model = (tool != null) ? tool.getModel() : null;
        // Only STQuerySearchExpertModel supplies a search context group path, taken from its
        // result table model.
        if(model instanceof STQuerySearchExpertModel) {
            groupPath = ((STQuerySearchExpertModel)model).getResultTableModel().getSearchContext();
        }

        if (tool != null)
        {
            searchFormula = tool.getSearchFormula();
        }

        // This listener is registered in onActivate after the viewer has been created there. The
        // context path is passed as text, while the clicked group path and record number come from
        // the event.
        m_ViewerBean.searchRecord((groupPath != null) ? groupPath.toString() : "", evt.getGroupPath(), evt.getRecordNumber(), searchFormula);
    }

    /**
     *
     * protected QueryReportViewer createViewerBean()
     *
     * Creates an instance of the report viewer bean and configure it to
     * display the specified document
     */
    protected QueryReportViewer createViewerBean()
    {
        // channel this instance uses to communicate with server
        Debug.ASSERT(m_queryDocument != null);
        // The channel must exist before start below. It is kept in m_channel, which
        // createMenuDescArray asserts is set.
        m_channel = m_queryDocument.createChannel();

        // init viewer bean
        QueryReportViewer viewerBean = new QueryReportViewer(getQueryResource());
        // Order is init, add to the panel's center, start on the channel, then configure. The
        // bean's own toolbar and status bar are turned off because this panel supplies toolbar
        // commands and a status-bar page label itself.
        viewerBean.init();
        // add
        add(viewerBean, BorderLayout.CENTER);

        // init channel
        viewerBean.start(m_channel);
        try {
            // disable all elements not needed in the query client
            viewerBean.setHasToolBar(false);
            viewerBean.setHasStatusBar(false);

            // monitor changes on viewer bean
            viewerBean.addPropertyChangeListener(this);
        } catch (PropertyVetoException e) {
            // no reaction
        }
        // Re-runs auto-format in the viewer when the document's auto report format style changes,
        // but only while this view is visible and has a viewer; changes arriving while hidden are
        // not replayed.
        m_queryDocument.addReportStyleChangeListener(
            new ReportStyleChangeListener() {
                public void onAutoReportFormatStyleChanged(ReportStyleChangeEvent event) {
                    if (m_bVisible &&
                        m_ViewerBean != null)
                    {
                        // refresh the report...
                        m_ViewerBean.performAutoReportFormat(event.getDocument());
                    }
                }
            }
            );
        return viewerBean;
    }

    /**
     * protected final IStatusBar getStatusBar()
     *
     * Gets the IStatusBar instance associated with this window.
     */
    protected final IStatusBar getStatusBar()
    {
        // Delegates to the application singleton. The result may be null, and every caller in this
        // class checks for that.
        return QueryApplication.GetApp().getStatusBar();
    }

    /**
     * protected void updatePageNum(int currentPageNum, int lastPageNum)
     *
     * Set the page number text in the status bar.
     */
    protected void updatePageNum(int currentPageNum, int lastPageNum)
    {
        // update page number status bar
        String sPageNum =
            formatPageNumberText(currentPageNum, lastPageNum);
        // Called from propertyChange when a page property changes, and writes to the label that
        // onActivate creates.
        m_labelPageNum.setText(sPageNum);
    }

    /**
     * Builds the page text from the pattern loaded in onActivate. Current 3 with last 10 formats
     * the Integers 3 and 10. Current 3 with last -1 (unknown) passes the String "3+" as the last
     * page. Current -1 with last -1, as returned when no viewer exists, passes -1 for both.
     */
    protected String formatPageNumberText(int currentPageNum, int lastPageNum)
    {
        // The argument array is allocated once and overwritten on each call.
        if(m_obPageNumFormatArguments == null){
            m_obPageNumFormatArguments = new Object[2];
        }

        m_obPageNumFormatArguments[0] = new Integer(currentPageNum);
        if (lastPageNum == -1 && currentPageNum >= 0) {
            // last page not known yet
            m_obPageNumFormatArguments[1] =
                Integer.toString(currentPageNum) + "+";
        }
        else {
            m_obPageNumFormatArguments[1] = new Integer(lastPageNum);
        }
        return MessageFormat.format(m_sPageNumFormat,
             m_obPageNumFormatArguments);
    }
    /**
     * Builds the File, Edit, View, Insert, Format, Tools and Data menus, each tagged with a merge
     * order constant. The Set Database entry is added only when the application runs standalone.
     * The assertion on m_menuDescArray enforces single construction, which getSupportedMenu
     * guarantees by checking for null first.
     */
    protected void createMenuDescArray()
    {
        // get app instance
        QueryApplication app = QueryApplication.GetApp();

        // get document used in this view
        QueryDocument doc = getQueryDocument();

        Debug.ASSERT(m_menuDescArray == null);

        // create an array of menu item descriptors
        m_menuDescArray = new DefaultMenuItemDescArray();

        // add file menu
        DefaultMenuDesc menuDesc =
            new DefaultMenuDesc(getQueryResource(),
                            "Menu.File", MenuDesc.FILE_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        menuDesc.add(new DefaultMenuItemDesc(new ExportCommand(getQueryResource()), 
                                             MenuItemDesc.MO_FILE_EXPORT_RPT));
        // Separators created with an ordering constant are positioned by that constant, while
        // SeparatorDesc below is a shared separator descriptor.
        menuDesc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_FILE_SEP_2));
        menuDesc.add(new DefaultMenuItemDesc(new PrintCommand(getQueryResource()), 
                                             MenuItemDesc.MO_FILE_PRINT_RPT_CUB));

        // add edit menu
        menuDesc = new DefaultMenuDesc(getQueryResource(),
                                            "Menu.Edit",
                                            MenuDesc.EDIT_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        menuDesc.add(new DefaultMenuItemDesc(new SearchTextCommand(getQueryResource())));
        menuDesc.add(new DefaultMenuItemDesc(new GotoPageCommand(getQueryResource())));

        // add view menu
        menuDesc = new DefaultMenuDesc(getQueryResource(),
                                       "Menu.View",
                                       MenuDesc.VIEW_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        menuDesc.add(new DefaultMenuItemDesc(new CloseCurrentViewCommand(getQueryResource())));
        menuDesc.add(new DefaultMenuItemDesc(new GotoFirstPageCommand(getQueryResource())));
        menuDesc.add(new DefaultMenuItemDesc(new GotoPreviousPageCommand(getQueryResource())));
        menuDesc.add(new DefaultMenuItemDesc(new GotoNextPageCommand(getQueryResource())));
        menuDesc.add(new DefaultMenuItemDesc(new GotoLastPageCommand(getQueryResource())));
        menuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
        menuDesc.add(new DefaultMenuItemDesc(new ShowGroupTreeCommand(getQueryResource())));
        menuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
        // The model is queried when the command runs, so it reports the document and current group
        // path at that moment rather than at menu build time.
        menuDesc.add(new DefaultMenuItemDesc(new SqlStatementCommand(getQueryResource(),
                                                            this,
                                                            new ShowSQLModel()
        {
            public QueryDocument getDocument()
            {
                return getQueryDocument();
            }
            public IGroupPath getGroupPath()
            {
                return getCurrentGroupPath();
            }
        })));
        menuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
        menuDesc.add(new DefaultMenuItemDesc(new PreviewCommand(getQueryResource(), this, doc)));

        // add insert menu
        menuDesc = new DefaultMenuDesc(getQueryResource(),
                                       "Menu.Insert",
                                       MenuDesc.DEFAULT_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        // Both insert commands, and the format commands below, capture the m_ViewerBean value
        // present when the menu is first built.
        menuDesc.add(new DefaultMenuItemDesc(new InsertTextFieldCommand(getQueryResource(), this, doc, m_ViewerBean)));
        menuDesc.add(new DefaultMenuItemDesc(new InsertSpecialFieldCommand(getQueryResource(), this, doc, m_ViewerBean)));
        // Asserts that createViewerBean has already run, which means the menu is expected to be
        // built only after the first activation.
        Debug.ASSERT(m_channel != null);
        menuDesc.add(new DefaultMenuItemDesc(new ChartExpertCommand(getQueryResource())));

        // add format menu
        menuDesc = new DefaultMenuDesc(getQueryResource(),
                                       "Menu.Format",
                                       MenuDesc.DEFAULT_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        // The three entries differ only in the QueryPagePanel constant that selects which
        // formatting the viewer performs.
        menuDesc.add(new DefaultMenuItemDesc(new FormatReportObjectCommand(getQueryResource(), m_ViewerBean, QueryPagePanel.FormatField)));
        menuDesc.add(new DefaultMenuItemDesc(new FormatReportObjectCommand(getQueryResource(), m_ViewerBean, QueryPagePanel.FormatBorder)));
        menuDesc.add(new DefaultMenuItemDesc(new FormatReportObjectCommand(getQueryResource(), m_ViewerBean, QueryPagePanel.FormatFont)));
        // FormatChartCommand registers itself as a report-object listener on the viewer passed
        // here, so this value must be non-null.
        menuDesc.add(new DefaultMenuItemDesc(new FormatChartCommand(getQueryResource(), m_ViewerBean)));
        menuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
        menuDesc.add(new DefaultMenuItemDesc(new FormatSectionCommand(getQueryResource(), m_ViewerBean)));
        menuDesc.add(DefaultMenuItemDesc.SeparatorDesc);
        menuDesc.add(new DefaultMenuItemDesc(new EditAutoReportFormatStyleCommand(getQueryResource(),doc)));

        // add tools menu
        menuDesc = new DefaultMenuDesc(getQueryResource(),
                                       "Menu.Tools",
                                       MenuDesc.TOOLS_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        // add search tool command to menu
        menuDesc.add(new DefaultMenuItemDesc(new SearchToolCommand(getQueryResource(), this), 
                                             MenuItemDesc.MO_TOOLS_SEARCH_RPT_QRY)); 
        // add separators to menu
        menuDesc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_TOOLS_SEP_LAST));
        // Two separators are added with the same ordering constant.
        menuDesc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_TOOLS_SEP_LAST));

        // add data menu
        menuDesc = new DefaultMenuDesc(getQueryResource(),
                                       "Menu.Data",
                                       MenuDesc.DATA_MERGE_ORDER);
        m_menuDescArray.add(menuDesc);
        menuDesc.add(new DefaultMenuItemDesc(new ReportRefreshCommand(getQueryResource(), this, doc)));

        // Only the standalone application offers a database selection in the Data menu.
        if (app.isStandalone()) {
            menuDesc.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_DATA_SEP_LAST));
            menuDesc.add(new DefaultMenuItemDesc(new SetDatabaseCommand(getQueryResource()),
                                                     MenuItemDesc.MO_DATA_SETDATABASE));
        }
    }
    /************************************
     *  Define some commands used by this view
     ************************************/
    class PreviewCommand extends ReportViewerBeanCommand
    {
        /**
         * Delegates the rowset work to a RefreshCommand built with the id "RowsetRefetch" and a
         * final argument of true. ReportRefreshCommand builds its own with false, so the two
         * commands differ in how RefreshCommand treats the rowset.
         */
        protected AbstractCommand m_refreshCommand;
        public PreviewCommand(QueryResource queryResource, Component parent, QueryDocument queryDocument)
        {
            super(queryResource, "ReportView_Preview", "RowsetRefetch");
            // use our RefreshCommand to refetch the rowset
            m_refreshCommand = new RefreshCommand(queryResource, "RowsetRefetch", queryDocument, parent, true);

        }
        /**
         * The rowset refresh runs first, and then the viewer re-renders. Clearing
         * m_bNeedReloadPages stops the next onActivate from refreshing the report a second time.
         */
        public void actionPerformed(ActionEvent e)
        {
            // do normal refresh
            m_refreshCommand.actionPerformed(e);
            // also refresh the report
            if (m_ViewerBean != null){
                m_ViewerBean.refreshReport();
                m_bNeedReloadPages = false;
            }
        }
        /**
         * Reached only through isEnabled, which has already checked that the viewer exists and is
         * not busy.
         */
        protected boolean getEnabledState()
        {
            // can execute this command only if the viewer can be refreshed...
            return m_ViewerBean.canRefresh();
        }

    }

    class ReportRefreshCommand extends ReportViewerBeanCommand
    {
        protected RowsetManager m_rowsetManager;
        protected AbstractCommand m_refreshCommand;
        public ReportRefreshCommand(QueryResource queryResource, Component parent, QueryDocument queryDocument)
        {
            super(queryResource, "ReportView_Refresh", "RowsetRefresh");
            // The rowset manager is captured from the document at construction and cleared on each
            // run.
            m_rowsetManager = queryDocument.getRowsetManager();
            // use our RefreshCommand to refresh the rowset
            m_refreshCommand = new RefreshCommand(queryResource, "ReportView_Refresh", queryDocument, parent, false);
        }
        /**
         * Runs the non-refetch RefreshCommand, then discards all cached rowsets, then refreshes
         * the viewer. PreviewCommand does not clear the rowset manager.
         */
        public void actionPerformed(ActionEvent e)
        {
            // do normal refresh
            m_refreshCommand.actionPerformed(e);
            // also refresh the report viewer
            m_rowsetManager.clearAll();
            if (m_ViewerBean != null){
                m_ViewerBean.refreshReport();
                m_bNeedReloadPages = false;
            }
        }
        protected boolean getEnabledState()
        {
            // can execute this command only if the viewer can be refreshed...
            return (m_ViewerBean != null && m_ViewerBean.canRefresh()) ? true : false;
        }
    }
    /************************************
     *  Define some commands used by this view
     ************************************/
    abstract class ReportViewerBeanCommand extends AbstractCommand
    {
        /**
         * The id names the command, and shortName picks its icon from the resource; several
         * subclasses share an icon name with the wrapped rowset command.
         */
        public ReportViewerBeanCommand(QueryResource queryResource, String id, String shortName)
        {
            super(queryResource, id,
                  queryResource.getIcon(shortName), null);
        }
        /**
         * Central enabling rule. A command is disabled with no viewer and while the viewer is
         * busy; otherwise the subclass decides. This is why subclass getEnabledState methods
         * dereference m_ViewerBean without their own null check.
         */
        public boolean isEnabled(String id)
        {
            // no enabled unless ViewerBean is valid
            if (m_ViewerBean == null) {
                return false;
            }

            // disable while Busy
            if (m_ViewerBean.isBusy()) {
                return false;
            }

            // ask the child
            return getEnabledState();
        }
        protected boolean getEnabledState()
        {
            return true;
        }
        /**
         * Selection ignores the busy state, so toggles such as the group tree keep their check
         * mark while the viewer is loading.
         */
        public boolean isSelected(String id)
        {
            // not selected unless ViewerBean is valid
            if (m_ViewerBean == null) {
                return false;
            }
            return getSelectedState();
        }
        /**
         * Default for commands that have no checked state.
         */
        protected boolean getSelectedState()
        {
            return false;
        }
    }

    class PrintCommand extends ReportViewerBeanCommand
    {
        public PrintCommand(QueryResource queryResource)
        {
            super(queryResource, "FilePrint", "FilePrint");
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {
                m_ViewerBean.printView();
            }
        }
        protected boolean getEnabledState()
        {
            // Reached only through isEnabled after the null and busy checks.
            return m_ViewerBean.isPrintingPossible();
        }
    }

    class ExportCommand extends ReportViewerBeanCommand
    {
        public ExportCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_Export", "Export");
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {
                // tell that it needs a file name
                m_ViewerBean.exportView(-1, null);
            }
        }
        protected boolean getEnabledState()
        {
            return m_ViewerBean.isExportingPossible();
        }
    }

    /**
     * Closes the viewer's current view. Like the page-navigation commands, it reports itself as a
     * plain button on the formatting toolbar with size 0.
     */
    class CloseCurrentViewCommand extends ReportViewerBeanCommand
    implements ToolBarCommand
    {
        public CloseCurrentViewCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_ViewClose", "Close");
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {
                m_ViewerBean.closeCurrentView();
            }
        }
        protected boolean getEnabledState()
        {
            return m_ViewerBean.getCanCloseCurrentView();
        }
        /**
         * These fields feed the ToolBarCommand getters below. They are initialized when the
         * instance is created, after the superclass constructor has run.
         */
        protected int toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
        protected int componentType = ToolBarCommand.TOOLBAR_BUTTON;
        protected int componentSize = 0;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }
    }

    // navigation commands

    class GotoFirstPageCommand extends ReportViewerBeanCommand
    implements Runnable, ToolBarCommand
    {
        public GotoFirstPageCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_FirstPage", "FirstPage");
        }
        /**
         * Shows page 0 directly on the calling thread, unlike the previous, next and last page
         * commands, which start a worker thread.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {
                m_ViewerBean.showPage(0);
            }
        }
        protected boolean getEnabledState()
        {
            // Enabled only when the current page is above 1. For example, page 1 gives false and
            // page 3 gives true; busy and missing-viewer cases are handled by isEnabled first.
            return (m_ViewerBean.getCurrentPageNumber() <= 1) ? false : true;
        }
        protected Thread thread;
        public void run()
        {
            thread.setName("Requester");
            if (m_ViewerBean != null) {
                int currentPage = m_ViewerBean.getCurrentPageNumber();
                // move to the previous page
                if (currentPage > 1) {
                    m_ViewerBean.showPage(currentPage-1);
                }
            }
        }
        protected int toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
        protected int componentType = ToolBarCommand.TOOLBAR_BUTTON;
        protected int componentSize = 0;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }
    }

    class GotoPreviousPageCommand extends ReportViewerBeanCommand
    implements Runnable, ToolBarCommand
    {
        public GotoPreviousPageCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_PrevPage", "PrevPage");
        }
        /**
         * Each click starts a new thread. The field is assigned before start, so run can read it
         * to name the thread "Requester".
         */
        public void actionPerformed(ActionEvent e)
        {
            thread = new Thread(this);
            thread.start();
        }
        protected boolean getEnabledState()
        {
            return (m_ViewerBean.getCurrentPageNumber() <= 1) ? false : true;
        }
        protected Thread thread;
        /**
         * The current page is read again in the worker, so the move is relative to the page at
         * that moment: page 4 shows page 3, while page 1 does nothing.
         */
        public void run()
        {
            thread.setName("Requester");
            if (m_ViewerBean != null) {
                int currentPage = m_ViewerBean.getCurrentPageNumber();
                // move to the previous page
                if (currentPage > 1) {
                    m_ViewerBean.showPage(currentPage-1);
                }
            }
        }
        protected int toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
        protected int componentType = ToolBarCommand.TOOLBAR_BUTTON;
        protected int componentSize = 0;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }
    }

    class GotoNextPageCommand extends ReportViewerBeanCommand
    implements Runnable, ToolBarCommand
    {
        public GotoNextPageCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_NextPage", "NextPage");
        }
        public void actionPerformed(ActionEvent e)
        {
            thread = new Thread(this);
            thread.start();
        }
        /**
         * Disabled only when the last page is known and the current page has reached it. With the
         * last page unknown the command stays enabled; with last 10 and current 10 it is disabled.
         */
        protected boolean getEnabledState()
        {
            return (m_ViewerBean.isLastPageNumberKnown() &&
                    m_ViewerBean.getCurrentPageNumber() >= m_ViewerBean.getLastPageNumber()) ?
                        false : true;
        }
        protected Thread thread;
        /**
         * When the last page is unknown, the worker moves forward without a bound, so current 7
         * shows page 8; with last 10 known, current 10 does nothing.
         */
        public void run()
        {
            thread.setName("Requester");
            if (m_ViewerBean != null) {
                int currentPage = m_ViewerBean.getCurrentPageNumber();
                // move to the next page
                if (!m_ViewerBean.isLastPageNumberKnown()
                    || currentPage < m_ViewerBean.getLastPageNumber())
                {
                    m_ViewerBean.showPage(currentPage+1);
                }
            }
        }
        protected int toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
        protected int componentType = ToolBarCommand.TOOLBAR_BUTTON;
        protected int componentSize = 0;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }
    }

    class GotoLastPageCommand extends ReportViewerBeanCommand
    implements Runnable, ToolBarCommand
    {
        public GotoLastPageCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_LastPage", "LastPage");
        }
        public void actionPerformed(ActionEvent e)
        {
            thread = new Thread(this);
            thread.start();
        }
        /**
         * Same rule as the next-page command: enabled unless the last page is known and already
         * shown.
         */
        protected boolean getEnabledState()
        {
            return (m_ViewerBean.isLastPageNumberKnown() &&
                    m_ViewerBean.getCurrentPageNumber() >= m_ViewerBean.getLastPageNumber()) ?
                        false : true;
        }
        protected Thread thread;
        /**
         * The page request runs on its own thread; showLastPage is left to the viewer.
         */
        public void run()
        {
            thread.setName("Requester");
            if (m_ViewerBean != null) {
                m_ViewerBean.showLastPage();
            }
        }
        protected int toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
        protected int componentType = ToolBarCommand.TOOLBAR_BUTTON;
        protected int componentSize = 0;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }
    }


    class ShowGroupTreeCommand extends ReportViewerBeanCommand
    {
        public ShowGroupTreeCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_GroupTree", "GroupTree");
        }
        /**
         * Toggles the viewer's group-tree flag. A PropertyVetoException leaves the tree as it was.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {
                try {
                    m_ViewerBean.setShowGroupTree(!m_ViewerBean.getShowGroupTree());
                }
                catch (PropertyVetoException ex) {
                    // no reaction, the action was cancelled
                }
            }
        }
        /**
         * Drives the menu check mark through isSelected, which returns false when there is no
         * viewer.
         */
        protected boolean getSelectedState()
        {
            return m_ViewerBean.getShowGroupTree();
        }
    }

    /**
     * Opens the shared search dialog and acts as its ITextSearcher, so the dialog's direction and
     * case options are stored in this command instance and used by searchText.
     */
    class SearchTextCommand
    extends ReportViewerBeanCommand
    implements ITextSearcher
    {
        public SearchTextCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_SearchText", "FindNext");
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {

                // create the search text dialog if necessary
                if (m_searchDialog == null) {
                    // The dialog is created once per panel and reused on later invocations until
                    // onClosingDocument disposes it. The command instance that creates it becomes
                    // its searcher.
                    m_searchDialog =
                        new ReportViewerSearchTextDialog(ReportViewPanel.this,
                                                   AbstractCommand.getQueryResource(),
                                                   this
                                                   );
                }

                // update text field for search text (used by the dialog).
                m_searchDialog.setSearchText(m_ViewerBean.getSearchText());

                // show search dialog
                m_searchDialog.showDialog(false);
            }
        }
        public boolean getForwardSearch()
        {
            return m_bForwardSearch;
        }
        public void setForwardSearch(boolean forward)
        {
            m_bForwardSearch = forward;
        }
        public boolean getCaseSensitive()
        {
            return m_bCaseSensitive;
        }
        public void setCaseSensitive(boolean caseSensitive)
        {
            m_bCaseSensitive = caseSensitive;
        }
        /**
         * Defaults are forward and case-insensitive until the dialog changes them. The viewer is
         * dereferenced directly here; it is checked for null when the dialog is opened.
         */
        public void searchText(String textToSearch)
        {
            m_ViewerBean.searchForText(textToSearch,
                                       m_bForwardSearch,
                                       m_bCaseSensitive);
        }

        protected boolean m_bForwardSearch = true;
        protected boolean m_bCaseSensitive = false;
    }

    /**
     * Opens the go-to-page dialog. No icon short name is passed.
     */
    class GotoPageCommand extends ReportViewerBeanCommand
    {
        public GotoPageCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_GotoPage", null);
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {

                // create the goto dialog if necessary
                if (m_gotoDialog == null) {
                    // The panel is passed as the dialog's parent and again as a separate argument.
                    // It implements IPageAlbum, whose gotoPage shows a page in the viewer when one
                    // exists. The document's error reporter is also supplied.
                    m_gotoDialog =
                        new ReportViewerGotoPageDialog(ReportViewPanel.this,
                                                       ReportViewPanel.this.getQueryResource(),
                                                       ReportViewPanel.this,
                                                       ReportViewPanel.this.getQueryDocument().getErrorReporter()
                                                       );
                }

                // update page # field for goto dialog
                m_gotoDialog.setPageNum(m_ViewerBean.getCurrentPageNumber());

                // show goto dialog
                m_gotoDialog.showDialog(false);
            }
        }
    }

    // zoom commands

    class ZoomCommand extends ReportViewerBeanCommand
    implements ToolBarCommand, ChoiceItemState, ReportZoomChangeListener
    {
        /**
         * Registers for zoom changes on the viewer at construction, so the panel's viewer must
         * already exist. finalize removes the registration.
         */
        public ZoomCommand(QueryResource queryResource)
        {
            super(queryResource, "ReportView_Zoom", "Zoom");
            m_ViewerBean.addReportZoomChangeListener(this);
        }
        public void finalize()
        {
            m_ViewerBean.removeReportZoomChangeListener(this);
        }
        // convert a state (choice list item index) to a viewer zoom factor value
        // (-2 is page width, -1 is whole page)
        protected int toZoomFactor(int selectedIndex)
        {
            // Maps a list index to a viewer zoom factor. Indices 0 and 1 are the page-width and
            // whole-page modes, 2 to 8 are fixed percentages, and anything else is 25; for
            // example, 5 gives 150 and 12 gives 25.
            return (selectedIndex == 0) ? QueryReportViewer.zoomToPageWidth:
                   (selectedIndex == 1) ? QueryReportViewer.zoomToWholePage:
                   (selectedIndex == 2) ? 400:
                   (selectedIndex == 3) ? 300:
                   (selectedIndex == 4) ? 200:
                   (selectedIndex == 5) ? 150:
                   (selectedIndex == 6) ? 100:
                   (selectedIndex == 7) ? 75:
                   (selectedIndex == 8) ? 50:
                                          25;
        }
        // convert a zoom factor value to a state (choice list item index)
        protected int fromZoomFactor(int zoomFactor)
        {
            // Inverse of toZoomFactor for the listed factors: 400 gives 2, 100 gives 6 and 25
            // gives 9. Each listed value survives a round trip through both methods unchanged.
            return (zoomFactor == QueryReportViewer.zoomToPageWidth) ? 0:
                   (zoomFactor == QueryReportViewer.zoomToWholePage) ? 1:
                   (zoomFactor == 400) ? 2:
                   (zoomFactor == 300) ? 3:
                   (zoomFactor == 200) ? 4:
                   (zoomFactor == 150) ? 5:
                   (zoomFactor == 100) ? 6:
                   (zoomFactor == 75) ? 7:
                   (zoomFactor == 50) ? 8:
                                        9;
        }
        /**
         * Only combo-box events change the zoom. The factor is applied through the panel's
         * setZoomFactor, which skips values the viewer already has.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source instanceof ToolbarComboBox) {
                currentSelectedIndex = ((ToolbarComboBox)source).getSelectedIndex();
                setZoomFactor(toZoomFactor(currentSelectedIndex));
            }
        }
        protected int toolBarType = QueryToolBarArea.STANDARD_TOOLBAR;
        protected int componentType = ToolBarCommand.TOOLBAR_COMBOBOX;
        protected int componentSize = 100;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }

        protected int currentSelectedIndex = 0;
        /**
         * The entry order must match the index mapping in toZoomFactor and fromZoomFactor. Only
         * the first two labels come from resources. The selection is resynchronized with the
         * viewer's current factor each time a model is built.
         */
        public ChoiceModel getChoiceModel()
        {
            Vector v = new Vector();
            v.addElement(AbstractCommand.sm_QueryResource.getString("EditZoomFactorPane.PageWidth"));
            v.addElement(AbstractCommand.sm_QueryResource.getString("EditZoomFactorPane.WholePage"));
            v.addElement("400%");
            v.addElement("300%");
            v.addElement("200%");
            v.addElement("150%");
            v.addElement("100%");
            v.addElement("75%");
            v.addElement("50%");
            v.addElement("25%");
            ChoiceModel model = new ChoiceModel(v);
            currentSelectedIndex = fromZoomFactor(m_ViewerBean.getZoomFactor());

            model.setSelectedIndex(currentSelectedIndex);
            return model;
        }
        public int getSelectedIndex()
        {
            return currentSelectedIndex;
        }
        public void zoomChanged(ReportZoomChangeEvent evt)
        {
            // Only the list selection follows the viewer; the viewer keeps its factor, also one
            // not in the list (such as 120, shown as index 9).
            currentSelectedIndex = fromZoomFactor(evt.getZoomFactor());
        }
    }

    // Change Face Font
    class ChangeFontFaceCommand  extends AbstractCommand
       implements ToolBarCommand, ChoiceItemState, ReportObjectListener
    {
        /**
         * Extends AbstractCommand directly, so the busy check of ReportViewerBeanCommand does not
         * apply. Its own m_ViewerBean field hides the panel's and is set once from the argument.
         * Whether it is enabled depends entirely on adornmentChange events from that viewer.
         */
        public ChangeFontFaceCommand(QueryResource qr,
                                     Component m_parent,
                                     QueryDocument doc,
                                     QueryReportViewer b)
        {
            super(qr, "ChangeFontFace");
            m_ViewerBean = b;
            this.m_parent = m_parent;
            m_queryDocument = doc;
            toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
            componentType = ToolBarCommand.TOOLBAR_COMBOBOX;
            componentSize = 170;
            // Requires a non-null viewer, since the listener is added immediately.
            m_ViewerBean.addReportObjectListener(this);
        }
        public boolean isEnabled(String id)
        {
            // not enabled unless m_ViewerBean is valid
            if (m_ViewerBean == null) {
                return false;
            }
            return enabled;
        }
        /**
         * A non-combo-box source reapplies the last known index. The Adornments sent carries only
         * the font name, so the viewer is asked to change the face alone.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source instanceof ToolbarComboBox) {
                currentSelectedIndex = ((ToolbarComboBox)source).getSelectedIndex();
            }
            Adornments adm = new Adornments();
            adm.setFontName(names[currentSelectedIndex]);

            if (m_ViewerBean != null) {
                m_ViewerBean.performAdornmentChange(adm);
            }
        }
        public void finalize()
        {
            m_ViewerBean.removeReportObjectListener(this);
        }
        protected int toolBarType;
        protected int componentType;
        protected int componentSize;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }
        protected final String [] names = FontChooser.FontNames;

        protected int currentSelectedIndex;
        /**
         * The model starts at index 0 on every call, independent of currentSelectedIndex. A null
         * name array yields an empty list.
         */
        public ChoiceModel getChoiceModel()
        {
            Vector v = new Vector();
            if(names != null){
                for(int i = 0; i < names.length; i++){
                    v.addElement(names[i]);
                }
            }
            ChoiceModel model = new ChoiceModel(v);
            model.setSelectedIndex(0);
            return model;
        }
        public int getSelectedIndex()
        {
            return currentSelectedIndex;
        }
        /**
         * A null Adornments disables the command. Otherwise the selection moves to the matching
         * font name; an unmatched or null name selects the last entry, so with 20 names it selects
         * index 19.
         */
        public void adornmentChange(ReportObjectEvent evt)
        {
            Adornments adm = evt.getAdornments();
            if(adm == null){
                enabled = false;
                return;
            }
            enabled = true;
            int i;
            for(i=0; i<names.length; i++){
                if(names[i].equals(adm.getFontName())){
                    break;
                }
            }
            currentSelectedIndex = (i >= names.length) ? (names.length - 1) : i;
        }

        protected Component m_parent;
        // The ReportViewerBean
        protected QueryReportViewer m_ViewerBean;
        // The Document
        protected QueryDocument m_queryDocument;
        // enabled flag
        protected boolean enabled = false;
    }

    class ChangeFontSizeCommand extends AbstractCommand
        implements ToolBarCommand, ChoiceItemState, ReportObjectListener
    {
        /**
         * Same structure as ChangeFontFaceCommand, but with a narrower combo box and a fixed size
         * list in place of font names.
         */
        public  ChangeFontSizeCommand(QueryResource qr,
                                      Component m_parent,
                                      QueryDocument doc,
                                      QueryReportViewer b)
        {
            super(qr, "ChangeFontSize");
            m_ViewerBean = b;
            this.m_parent = m_parent;
            m_queryDocument = doc;
            toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
            componentType = ToolBarCommand.TOOLBAR_COMBOBOX;
            componentSize = 50;
            m_ViewerBean.addReportObjectListener(this);
        }
        public boolean isEnabled(String id)
        {
            // not enabled unless m_ViewerBean is valid
            if (m_ViewerBean == null) {
                return false;
            }
            return enabled;
        }

        /**
         * Selecting index 4 parses "11" and sends size 11 alone. Index 0 is the blank entry, whose
         * parse fails and is caught, so nothing is sent.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source instanceof ToolbarComboBox) {
                currentSelectedIndex = ((ToolbarComboBox)source).getSelectedIndex();
            }
            Adornments adm = new Adornments();
            try{
                adm.setFontSize(Integer.parseInt(PossibleSizes[currentSelectedIndex]));
                if(m_ViewerBean == null){
                    return;
                }
                m_ViewerBean.performAdornmentChange(adm);
            }
            catch(NumberFormatException ex){
                // blank entry selected, nothing to change
            }
        }
        public void finalize()
        {
            m_ViewerBean.removeReportObjectListener(this);
        }

        protected int toolBarType;
        protected int componentType;
        protected int componentSize;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }

        /**
         * The first entry is a blank placeholder, used when the selection's size is not in the
         * list.
         */
        public final String [] PossibleSizes =
        {
            " ", "8", "9", "10", "11", "12", "13", "14", "16", "18", "20",
            "24","28","32","48","72"
        };
        protected int currentSelectedIndex;

        public ChoiceModel getChoiceModel()
        {
            Vector v = new Vector();
            for(int i = 0; i < PossibleSizes.length; i++){
                v.addElement(PossibleSizes[i]);
            }
            // Each new model starts at index 2, the "9" entry, overwriting any index set by
            // adornmentChange.
            currentSelectedIndex = 2;
            ChoiceModel model = new ChoiceModel(v);
            model.setSelectedIndex(currentSelectedIndex);
            return model;
        }
        public int getSelectedIndex()
        {
            return currentSelectedIndex;
        }
        /**
         * A null Adornments disables the command. Otherwise the size is compared as text, so size
         * 12 selects index 5, while size 15, not in the list, selects the blank entry at 0.
         */
        public void adornmentChange(ReportObjectEvent evt)
        {
            Adornments adm = evt.getAdornments();
            if(adm == null){
                enabled = false;
                return;
            }
            enabled = true;
            int i;
            for(i=0; i<PossibleSizes.length; i++){
                if(PossibleSizes[i].equals(String.valueOf(adm.getFontSize()))){
                    break;
                }
            }
            currentSelectedIndex = (i >= PossibleSizes.length) ? 0 : i;
        }

        protected Component m_parent;
        // The ReportViewerBean
        protected QueryReportViewer m_ViewerBean;
        // The Document
        protected QueryDocument m_queryDocument;
        // enabled flag
        protected boolean enabled = false;
    }

    // Adornment Change (Style) command
    class AdornmentChangeCommand  extends AbstractCommand
       implements ToolBarCommand, ReportObjectListener
    {
        /**
         * One instance exists per style name, each with its own state, which is used both as the
         * button's pressed look and as the toggle source in actionPerformed.
         */
        public AdornmentChangeCommand(QueryResource qr,
                                      String style,
                                      Component m_parent,
                                      QueryDocument doc,
                                      QueryReportViewer b)
        {
            super(qr, style);
            m_ViewerBean = b;
            this.m_parent = m_parent;
            m_queryDocument = doc;
            toolBarType = QueryToolBarArea.FORMATTING_TOOLBAR;
            componentType = ToolBarCommand.TOOLBAR_BUTTON;
            m_ViewerBean.addReportObjectListener(this);
        }
        public boolean isEnabled(String id)
        {
            // not enabled unless m_ViewerBean is valid
            if(m_ViewerBean == null) {
                return false;
            }
            return enabled;
        }
        /**
         * Returns the stored state without checking for a viewer.
         */
        public boolean isSelected(String id)
        {
            return state;
        }
        /**
         * Bold, italic and underline flip the stored state and send the new value. An alignment is
         * sent only when this button is not already selected, so a pressed alignment button cannot
         * be released. Its state is updated later by adornmentChange, and in the already-selected
         * case an Adornments with nothing set is still passed to the viewer.
         */
        public void actionPerformed(ActionEvent e)
        {
            Adornments adm = new Adornments();
            // parse ID
            String style = getID();
            if(style.equals("Bold")){
                state =!state;
                adm.setBold(state);
            } else if(style.equals("Italic")){
                state =!state;
                adm.setItalic(state);
            } else if(style.equals("Underline")){
                state =!state;
                adm.setUnderline(state);
            } else if(style.equals("LeftAlignment")){
                // to the buttons emulate the radio buttons behavior
                if(!state){
                    adm.setAlignment(Adornments.LEFT_ALIGN);
                }
            } else if(style.equals("CenterAlignment")){
                if(!state){
                    adm.setAlignment(Adornments.CENTER_ALIGN);
                }
            } else if(style.equals("RightAlignment")){
                if(!state){
                    adm.setAlignment(Adornments.RIGHT_ALIGN);
                }
            } else if(style.equals("JustifyAlignment")){
                if(!state){
                    adm.setAlignment(Adornments.JUSTIFIED_ALIGN);
                }
            }
            if (m_ViewerBean != null) {
                m_ViewerBean.performAdornmentChange(adm);
            }
        }
        public void finalize()
        {
            m_ViewerBean.removeReportObjectListener(this);
        }
        protected int toolBarType;
        protected int componentType;
        protected int componentSize;

        public int getToolBarType()
        {
            return toolBarType;
        }
        public int getComponentType()
        {
            return componentType;
        }
        public int getComponentSize()
        {
            return componentSize;
        }

        /**
         * Resynchronizes the pressed state from the viewer's current selection. With no selection
         * the button is both disabled and released; an alignment button is pressed only when the
         * selection's alignment equals its own.
         */
        public void adornmentChange(ReportObjectEvent evt)
        {
            Adornments adm = evt.getAdornments();
            // if no adm -> disable
            if(adm == null){
                enabled = false;
                state = false;
                return;
            }
            enabled = true;
            String style = getID();
            if(style.equals("Bold")){
                state = adm.isBold();
            } else if(style.equals("Italic")){
                state = adm.isItalic();
            } else if(style.equals("Underline")){
                state = adm.isUnderline();
            } else if(style.equals("LeftAlignment")){
                state = (adm.getAlignment() == Adornments.LEFT_ALIGN);
            } else if(style.equals("CenterAlignment")){
                state = (adm.getAlignment() == Adornments.CENTER_ALIGN);
            } else if(style.equals("RightAlignment")){
                state = (adm.getAlignment() == Adornments.RIGHT_ALIGN);
            } else if(style.equals("JustifyAlignment")){
                state = (adm.getAlignment() == Adornments.JUSTIFIED_ALIGN);
            }
        }

        protected Component m_parent;
        // The ReportViewerBean
        protected QueryReportViewer m_ViewerBean;
        // The Document
        protected QueryDocument m_queryDocument;
        // enabled flag, it controls the Bold etc.
        protected boolean enabled = false;
        // state
        protected boolean state = false;
    }

    /**
     * Not a ReportViewerBeanCommand, so it ignores the busy state. It starts disabled and is
     * enabled only by report-object events from the viewer passed in.
     */
    class FormatChartCommand extends AbstractCommand
                            implements ReportObjectListener
    {
        public FormatChartCommand(QueryResource qr, QueryReportViewer v)
        {
            super(qr, "FormatChart");
            m_viewerBean = v;
            m_viewerBean.addReportObjectListener(this);
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_viewerBean != null) {
                m_viewerBean.performFormatChart();
            }
        }
        public void adornmentChange(ReportObjectEvent evt)
        {
            // The zero check returns the same result the mask would. For example, selection type 6
            // has bit 4 set and enables the command, while 3 does not.
            int selectedTypes = evt.getSelectionType();
            if (selectedTypes == 0) {
                m_bEnabled = false;
                return;
            }
            // enabled only when a chart is part of the selection
            m_bEnabled = (selectedTypes & 4) != 0;
        }
        public boolean isEnabled(String id)
        {
            return m_bEnabled;
        }

        protected QueryReportViewer m_viewerBean;
        protected boolean m_bEnabled = false;
    }

    /**
     * Uses the default ReportViewerBeanCommand enabling: a viewer exists and is not busy.
     */
    class ChartExpertCommand extends ReportViewerBeanCommand
    {
        public ChartExpertCommand(QueryResource queryResource){
            super(queryResource, "ChartExpert", "InsertChart");
        }
        public void actionPerformed(ActionEvent e)
        {
            if (m_ViewerBean != null) {
                // Passes the panel's current document, read at the moment the command runs.
                m_ViewerBean.performCreateChartObject(ReportViewPanel.this.getQueryDocument());
            }
        }
    }

    // protected member variables
    protected boolean               m_bVisible = false;
    /**
     * Caches for getSupportedMenu and getSupportedToolBar; both are emptied and dropped in
     * onClosedDocument.
     */
    protected MenuItemDescArray     m_menuDescArray;
    protected MenuItemDescArray     m_toolBarItemArray;
    protected QueryResource         m_queryResource;
    protected QueryDocument         m_queryDocument;
    /**
     * Null before the first onActivate and after onClosingDocument. Inner commands read this field
     * to decide enabling and to act.
     */
    protected QueryReportViewer     m_ViewerBean;
    /**
     * Created in createViewerBean before the viewer starts, and dropped on closing.
     */
    protected QueryReportChannel    m_channel;
    /**
     * The status-bar page label and its MessageFormat pattern, rebuilt by onActivate when either
     * is null.
     */
    protected JLabel                m_labelPageNum;
    protected String                m_sPageNumFormat;
    /**
     * Reused argument array for formatPageNumberText, allocated on first use.
     */
    protected transient Object[]    m_obPageNumFormatArguments;
    /**
     * Set by data-definition and rowset callbacks, consumed by onActivate, and cleared when a
     * refresh command re-renders the report.
     */
    protected transient boolean     m_bNeedReloadPages = false;
    /**
     * Set only by onGroupChanged and consumed by onActivate when choosing group-tree visibility.
     */
    protected transient boolean     m_bGroupingChanged = false;
    /**
     * Lazily created dialogs, reused until onClosingDocument disposes them.
     */
    protected ReportViewerGotoPageDialog m_gotoDialog;
    protected ReportViewerSearchTextDialog m_searchDialog;

    /*
     * GroupContentViewContext implementation
     * ######################################
     */

    public int getCurrentGroupLevel()
    {
        // The level is the number of entries in the current group path, so a path of size 2 gives
        // 2; -1 means no path is available.
        IGroupPath gp = getCurrentGroupPath();
        if (gp != null) {
            return gp.size();
        }
        return -1;
    }

    /**
     * Returns a path only when a viewer exists and the document is set to group content view;
     * otherwise null.
     */
    public IGroupPath getCurrentGroupPath()
    {
        if (m_ViewerBean != null) {
            // only return group path if we're actually
            // in group content mode
            if (getQueryDocument().getDocumentSettings().isGroupContentView()) {
                return m_ViewerBean.getCurrentGroup();
            }
        }
        return null;
    }

    public String getCurrentGroupPathText()
    {
        if (m_ViewerBean != null) {
            // only return group path if we're actually
            // in group content mode
            if (getQueryDocument().getDocumentSettings().isGroupContentView()) {
                return m_ViewerBean.getCurrentGroupPathText();
            }
        }
        return null;
    }

    /*
     * IPageAlbum implementation
     * #########################
     */

    public int getCurrentPageNumber()
    {
        // Returns -1 without a viewer, which formatPageNumberText passes through as a plain
        // number.
        if (m_ViewerBean != null) {
            return m_ViewerBean.getCurrentPageNumber();
        }
        return -1;
    }

    public void gotoPage(int pageNum)
    {
        if (m_ViewerBean != null) {
            m_ViewerBean.showPage(pageNum);
        }
    }

    /**
     * Returns -1 both without a viewer and while the viewer has not yet determined the last page;
     * formatPageNumberText then shows the current page with a plus sign.
     */
    public int getLastPageNumber()
    {
        if (m_ViewerBean != null &&
            m_ViewerBean.isLastPageNumberKnown()
            )
        {
            return m_ViewerBean.getLastPageNumber();
        }
        return -1;
    }

    /**
     * Returns 0 without a viewer, which is not one of the listed zoom factors.
     */
    public int getZoomFactor()
    {
        if (m_ViewerBean != null) {
            return m_ViewerBean.getZoomFactor();
        }
        return 0;
    }

    /**
     * A vetoed change is ignored, so the viewer keeps its previous factor.
     */
    public void setZoomFactor(int zoomFactor)
    {
        try {
            // Skipping an unchanged factor prevents a redundant viewer update.
            if (m_ViewerBean != null &&
                getZoomFactor() != zoomFactor)
            {
                m_ViewerBean.setZoomFactor(zoomFactor);
            }
        } catch (PropertyVetoException e) {
            // ignore
        }
    }

    /*
     * PropertyChangeListener implementation
     * #####################################
     */

    /**
     * void propertyChange(PropertyChangeEvent e)
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        // Only four kinds of viewer property are handled: message, three page properties and busy.
        // Others are ignored.
        String n = e.getPropertyName();

        // A null message leaves the status bar text as it was.
        if (n.equals("currentMessage")) {
            String msg = (String) e.getNewValue();
            // update status bar
            IStatusBar statusBar = getStatusBar();
            if (statusBar != null && msg != null) {
                statusBar.showText(msg);
            }
        }
        else if (
            n.equals("currentPageNumber") ||
            n.equals("lastPageNumber") ||
            n.equals("lastPageNumberKnown")
            )
        {
            // All three page properties recompute both numbers through the panel getters, so an
            // unknown last page arrives as -1 and is shown with a plus sign.
            updatePageNum(getCurrentPageNumber(), getLastPageNumber());
        }
        else if (n.equals("busy")) {
            // Mirrors the viewer's busy state onto the application-wide cursor; the new value must
            // be a Boolean.
            boolean bBusy = ((Boolean)e.getNewValue()).booleanValue();
            if (bBusy) {
                QueryApplication.GetApp().setWaitCursor();
            } else {
                QueryApplication.GetApp().setNormalCursor();
            }
        }

    }

    /*
     * DataDefChangeListener implementation
     * ####################################
     */

    public void onTableSchemaChanged(SchemaChangeEvent event)
    {
        // no response...
    }
    /**
     * Data-definition callbacks only mark the pages stale. The reload happens on the next
     * onActivate or when a refresh command runs. Linking, field, filter, sort, group and
     * group-filter changes set the flag; schema, connection info, stored procedure parameters,
     * formulas and transaction boundaries do not.
     */
    public void onTableLinkingChanged(LinkingChangeEvent event)
    {
        m_bNeedReloadPages = true;
    }

    public void onTableConnectionInfoChanged(DataDefChangeEvent event)
    {
        // no response...
    }

    public void onFieldChanged(FieldChangeEvent event)
    {
        m_bNeedReloadPages = true;
    }

    public void onFilterChanged(FilterChangeEvent event)
    {
        m_bNeedReloadPages = true;
    }

    public void onSortChanged(SortChangeEvent event)
    {
        m_bNeedReloadPages = true;
    }

    public void onGroupChanged(GroupChangeEvent event)
    {
        m_bNeedReloadPages = true;
        // Also lets the next onActivate re-show the group tree when groups exist.
        m_bGroupingChanged = true;
    }
    public void onGroupFilterChanged(GroupFilterChangeEvent event)
    {
        m_bNeedReloadPages = true;
    }

    public void onStoreProcParameterChanged(StoreProcParamChangeEvent event)
    {
        // no response...
    }

    public void onFormulaChanged(FormulaChangeEvent event)
    {
        // no response...
    }

    public void onBeginTransaction(DataDefTransactionEvent event)
    {
        // no response...
    }
    public void onEndTransaction(DataDefTransactionEvent event)
    {
        // no response...
    }

    /*
     * RowsetChangeListener implementation
     * ###################################
     */

    public void onRowsetChanged(RowsetChangeEvent event)
    {
        // Any rowset change marks the pages stale for the next activation.
        m_bNeedReloadPages = true;
    }

}
