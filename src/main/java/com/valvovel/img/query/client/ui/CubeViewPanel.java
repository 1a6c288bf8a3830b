/*
 * A Swing view for a cube document that hosts a worksheet panel, loads the document's cube URI and
 * WDF data into it, and writes them back when the document is saved. The document calls the
 * lifecycle methods in this order: onDocumentReady registers the save listener, onActivate and
 * onDeactivate run each time the view is shown or hidden, and onClosingDocument then
 * onClosedDocument tear it down. The worksheet is built lazily on the first activation. The menu
 * and toolbar descriptions are built on first request, but only once that worksheet exists, and
 * are then cached until close. Copy commands and their menu items are shared by the Edit menu and
 * the toolbar.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.oca.uri.OSCA_IIOP_SchemeHandler;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.EnvironmentInfo;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuDescMerger;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.CopyCommand;
import com.valvovel.img.query.client.ui.command.SelectAllCommand;
import com.valvovel.img.query.client.ui.command.TableToExcelCommand;
import com.valvovel.img.query.datadefinition.CByteArray;
import javax.swing.JProgressBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

/**
 *
 * View of datacube document
 */
public class CubeViewPanel extends ViewPanel implements MenuSupport
{
    /**
     * Only reports finalization to the debug tracer; it releases nothing.
     */
    public void    finalize()    { Debug.TRACE_FINALIZE (this); }

    protected QueryResource         m_queryResource;
    protected QueryCubeViewDocument m_cubeViewDocument;
    protected MenuItemDescArray     m_menuDescArray;
    protected MenuItemDescArray     m_toolBarItemArray;
    protected WorksheetPanel        m_worksheetPanel;
    /**
     * Created at most once, on the first activation that finds a status bar, and reused on later
     * activations.
     */
    protected JProgressBar          m_prograssBar;
    /**
     * Stays null if no status bar existed when activation ran, which turns off the progress
     * listener registration in onActivate and onDeactivate.
     */
    protected OLAPProgressListener  m_progressListener;
    protected QueryDocumentListener m_documentListener;

    /**
     * The same descriptor instances go into both the Edit menu array and the toolbar array.
     */
    protected DefaultMenuItemDesc	m_miEditCopy,
                                          	m_miEditCopyToExcel;

    /**
     * These commands have no clipboard source until onActivate creates the worksheet panel.
     */
    protected CopyCommand               	m_copyCommand;
    protected TableToExcelCommand 	m_excelCopyCommand;


    /**
     * Only the commands and their menu items are built here; the worksheet waits for the first
     * activation.
     */
    public CubeViewPanel (QueryResource queryResource, QueryCubeViewDocument cubeViewDocument)
    {
        super ("ViewCube", queryResource.getString ("ViewCube.Title"));
        m_queryResource      = queryResource;
        m_cubeViewDocument   = cubeViewDocument;

        m_copyCommand        = new CopyCommand(m_queryResource, "EditCopy", m_queryResource.getIcon("EditCopy"), null);
        m_miEditCopy         = new DefaultMenuItemDesc(m_copyCommand, MenuItemDesc.MO_EDIT_COPY);

        m_excelCopyCommand   = new TableToExcelCommand(m_queryResource, "EditCopyToExcel", m_queryResource.getIcon("CopyToExcel"), null);
        m_miEditCopyToExcel  = new DefaultMenuItemDesc(m_excelCopyCommand, MenuItemDesc.MO_EDIT_COPY_TO_EXCEL);
    }

    public void onDocumentReady()
    {
        // The listener is created once and kept so that onClosingDocument can remove that same
        // instance.
        if (m_documentListener == null)
            m_documentListener = new QueryDocumentAdapter() {
            	// Before the document saves, the current worksheet state is copied into it, so the
            	// saved data matches what the user sees.
            	public void onSaving(QueryDocumentEvent ev) {
            	    updateWDF();
            	}
            };
        m_cubeViewDocument.addQueryDocumentListener(m_documentListener);
    }

    public void onClosingDocument()
    {
        // The worksheet is disposed here because onClosedDocument later drops the reference
        // without disposing it.
        if (m_worksheetPanel != null)
            m_worksheetPanel.dispose();
        if (m_documentListener != null)
            m_cubeViewDocument.removeQueryDocumentListener(m_documentListener);
    }

    public void onClosedDocument()
    {
        // Cached menu and toolbar arrays are emptied and then dropped. Because the resource and
        // document are also cleared below, methods that use them cannot run after this.
        if (m_menuDescArray != null)
        {
            m_menuDescArray.removeAll();
            m_menuDescArray = null;
        }
        if (m_toolBarItemArray != null)
        {
            m_toolBarItemArray.removeAll();
            m_toolBarItemArray = null;
        }

        m_queryResource = null;
        m_cubeViewDocument = null;
        m_worksheetPanel = null;
        m_progressListener = null;
        m_documentListener = null;
    }

    public void onActivate() throws ViewChangeException
    {
        // Only the first activation builds the worksheet; later activations reuse it and skip
        // loading the URI again.
        if (m_worksheetPanel == null)
        {
            m_worksheetPanel = new WorksheetPanel( m_cubeViewDocument.getErrorReporter(), m_queryResource, m_cubeViewDocument);
            // Both copy commands read from the worksheet's clipboard source, so Copy and Copy to
            // Excel act on the same selection.
            m_copyCommand.setClipboardSource(m_worksheetPanel.getClipboardSource());
            m_excelCopyCommand.setClipboardSource(m_worksheetPanel.getClipboardSource());

            setLayout(new BorderLayout());
            add(m_worksheetPanel, BorderLayout.CENTER);

            // The IOR is registered with the static scheme handler before the URI is loaded. If
            // the document has no IOR, any name service registered earlier stays in place.
            String orbIOR = m_cubeViewDocument.getNameServiceIOR();
            if (orbIOR != null)
                OSCA_IIOP_SchemeHandler.setNameService(orbIOR);

            // The stored WDF is passed along with the URI, so the worksheet reopens in its saved
            // state.
            m_worksheetPanel.setWorksheetURI(m_cubeViewDocument.getCubeURI(), m_cubeViewDocument.getWDF());
        }

        // If there was no status bar on an earlier activation, a later activation tries again to
        // create the bar.
        if (m_prograssBar == null)
        {
            IStatusBar statusBar = getStatusBar();
            if (statusBar != null)
            {
                m_prograssBar = new JProgressBar();
                m_prograssBar.setOrientation(JProgressBar.HORIZONTAL);
                m_prograssBar.setMinimum(0);
                m_prograssBar.setMaximum(100);

                m_progressListener = new OLAPProgressListener(statusBar, m_prograssBar);
            }
        }

        // The listener is attached to both task threads on every activation and detached in
        // onDeactivate, which keeps the two calls paired.
        if (m_progressListener != null)
        {
	        OCCATaskThread.getTaskThread().addProgressListener(m_progressListener);
	        WorksheetUtilities.getTaskThread().addProgressListener(m_progressListener);
        }

        // The status bar is looked up again here because the earlier local variable only exists
        // inside the creation branch.
        IStatusBar statusBar = getStatusBar();
        if (statusBar != null && m_prograssBar != null)
            statusBar.setRightComponent(m_prograssBar);

        // This relays out the panel, which matters most after the worksheet has just been added.
        onViewChanged();
    }

    /**
     * Undoes only the progress wiring and status bar slot from onActivate; the worksheet and
     * progress bar are kept for the next activation.
     */
    public void onDeactivate() throws ViewChangeException
    {
        if (m_progressListener != null)
        {
	        OCCATaskThread.getTaskThread().removeProgressListener(m_progressListener);
	        WorksheetUtilities.getTaskThread().removeProgressListener(m_progressListener);
        }

        IStatusBar statusBar = getStatusBar();
        // The right slot is cleared even if another view placed something there.
        if (statusBar != null)
            statusBar.setRightComponent(null);
    }

    /**
     * Can return null, which is why every caller checks the result first.
     */
    protected final IStatusBar getStatusBar()
    {
        return QueryApplication.GetApp().getStatusBar();
    }

    /**
     * Returns null before the first activation. After that, the array is built once and the same
     * instance is returned until onClosedDocument clears it.
     */
    public MenuItemDescArray getSupportedMenu()
    {
        MenuItemDescArray menuArray = null;
        if (m_worksheetPanel != null)
        {
            if (m_menuDescArray == null)
                createMenuDescArray();
            menuArray = m_menuDescArray;
        }
        return menuArray;
    }

    /**
     * Builds five top-level menus (File, Edit, View, Tools, Data), each tagged with its merge
     * order. Only Edit is filled here; it gets Copy, Copy to Excel on Windows only, separators and
     * Select All. The worksheet's own menu items are merged into these afterwards.
     */
    protected void createMenuDescArray()
    {
        m_menuDescArray = new DefaultMenuItemDescArray();

        DefaultMenuDesc menuFile = new DefaultMenuDesc(m_queryResource,"Menu.File", MenuDesc.FILE_MERGE_ORDER);
        m_menuDescArray.add(menuFile);

        DefaultMenuDesc menuEdit = new DefaultMenuDesc(m_queryResource,"Menu.Edit", MenuDesc.EDIT_MERGE_ORDER);
        m_menuDescArray.add(menuEdit);
        menuEdit.add(m_miEditCopy);
        if (EnvironmentInfo.isMicrosoftWindows())
            menuEdit.add(m_miEditCopyToExcel);
        menuEdit.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_EDIT_SEP_1));
        menuEdit.add(new DefaultMenuItemDesc(SelectAllCommand.getSelectAllCommand(m_queryResource, "EditSelectAll"), MenuItemDesc.MO_EDIT_SELECT_ALL));
        menuEdit.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_EDIT_SEP_2));

        DefaultMenuDesc menuView = new DefaultMenuDesc(m_queryResource,"Menu.View", MenuDesc.VIEW_MERGE_ORDER);
        m_menuDescArray.add(menuView);

        DefaultMenuDesc menuTools = new DefaultMenuDesc(m_queryResource,"Menu.Tools", MenuDesc.TOOLS_MERGE_ORDER);
        m_menuDescArray.add(menuTools);

        DefaultMenuDesc menuData = new DefaultMenuDesc(m_queryResource,"Menu.Data", MenuDesc.DATA_MERGE_ORDER);
        m_menuDescArray.add(menuData);

        // This needs a non-null worksheet panel, which is guaranteed because getSupportedMenu only
        // calls this method after one exists.
        DefaultMenuDescMerger.mergeEx(m_menuDescArray, m_worksheetPanel.getSupportedMenu(), false);
    }

    /**
     * Built once after activation: a leading separator for the standard toolbar area, Copy, Copy
     * to Excel on Windows only, and then whatever the worksheet panel appends.
     */
    public MenuItemDescArray getSupportedToolBar()
    {
        MenuItemDescArray toolBar = null;
        if (m_worksheetPanel != null)
        {
            if (m_toolBarItemArray == null)
            {
                m_toolBarItemArray = new DefaultMenuItemDescArray();
                m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(m_queryResource, QueryToolBarArea.STANDARD_TOOLBAR)));
                m_toolBarItemArray.add(m_miEditCopy);
                if (EnvironmentInfo.isMicrosoftWindows())
                    m_toolBarItemArray.add(m_miEditCopyToExcel);

                m_worksheetPanel.makeSupportedToolBar(m_toolBarItemArray);
            }
            toolBar = m_toolBarItemArray;
        }

        return toolBar;
    }

    /**
     * This view offers no popup menu for any component or position.
     */
    public MenuItemDescArray getSupportedPopupMenu(Component selectedComponent, Point selectedPosition)
    {
        return null;
    }

    protected void onViewChanged()
    {
        validate();
    }

    /**
     * If the view was never activated, this does nothing and the document keeps the URI and WDF it
     * was loaded with.
     */
    protected void updateWDF()
    {
        if (m_worksheetPanel != null)
        {
	        m_cubeViewDocument.setWDF(new CByteArray(m_worksheetPanel.getWDF()));
	        m_cubeViewDocument.setCubeURI(m_worksheetPanel.getURI());
        }
    }
}
