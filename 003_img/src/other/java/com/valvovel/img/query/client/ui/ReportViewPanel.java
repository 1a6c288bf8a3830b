/*
 * Shows a query document's report in a viewer component that fills this border-layout panel. The
 * viewer is created on the first activation, stopped on deactivation, and restarted on later
 * activations using the channel saved when it was created. While active, the panel listens to the
 * search tool, so a selected search result moves the viewer to that record. Closing the document
 * stops, destroys and removes the viewer and drops the channel. Menu descriptions are built once
 * on demand, and group-path queries return the viewer's current group only in group-content view.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.reportviewer.QueryReportViewer;
import com.valvovel.img.query.client.ui.command.SearchToolCommand;
import com.valvovel.img.query.client.ui.command.SqlStatementCommand;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedEvent;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedListener;
import com.valvovel.img.query.client.ui.dialogs.SearchTool;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLModel;
import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;

public class ReportViewPanel extends ViewPanel
			      implements SearchResultSelectedListener,
                          GroupContentViewContext {

  protected QueryReportViewer m_ViewerBean;
  protected QueryReportChannel m_channel;
  /**
   * True only between onActivate and onDeactivate; the auto-format listener checks it so a hidden
   * report is not reformatted.
   */
  protected boolean m_bVisible = false;

  public ReportViewPanel(DocumentFramePanel container,
                         IGlobalSetting globalSetting) {
    super(container, "ViewReport");
    setLayout(new BorderLayout());
  }
  public Object getSelection() {
    return null;
  }

  public MenuItemDescArray getSupportedMenu() {
    // Built on the first request and cached, so every later call returns the same array.
    if (m_menuDescArray == null)
      createMenuDescArray();
    return m_menuDescArray;
  }

  public MenuItemDescArray getSupportedPopupMenu(Component target,
						 Point location) {
    return null;
  }

  class ChartExpertCommand extends AbstractCommand {
    public ChartExpertCommand(QueryResource queryResource, String name) {
      super(queryResource, name);
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
      // Does nothing while no viewer exists, either before the first activation or after the
      // document has closed.
      if (m_ViewerBean != null)
        m_ViewerBean.performCreateChartObject(getQueryDocument());
    }
  }


  public void onDocumentReady() {
  }
  public void onClosingDocument() {
    if (m_ViewerBean != null) {
      m_ViewerBean.stop();
      m_ViewerBean.destroy();
      remove(m_ViewerBean);
      m_ViewerBean = null;
    }
    m_channel = null;
  }
  public void onClosedDocument() {
    SearchToolCommand.RemoveSearchResultSelectedListener(this);
  }

  public void onActivate() throws ViewChangeException {

    try {
        // apply auto-formatting if needed
        getQueryDocument().applyAutoReportFormatIfNeeded();
    } catch (QueryDocumentException ex) {
        // if auto-formatting fails, ignore
    }

    // activate the viewer and connect it to the channel
    if (m_ViewerBean == null)
      m_ViewerBean = createViewerBean();
    else
      m_ViewerBean.start(m_channel);
    // Set only once a viewer exists, so the format-style listener installed in createViewerBean
    // has something to act on.
    m_bVisible = true;
    SearchToolCommand.UseDocument(getQueryDocument(), this, false);
    // Registration here is paired with removal in onDeactivate and onClosedDocument, so search
    // selections reach the panel only while it is active.
    SearchToolCommand.AddSearchResultSelectedListener(this);
  }
  public void onDeactivate() throws ViewChangeException {
    SearchToolCommand.RemoveSearchResultSelectedListener(this);
    m_bVisible = false;

    // The viewer and channel are kept, so the next onActivate can call start(m_channel) instead of
    // building a new viewer.
    if (m_ViewerBean != null)
      m_ViewerBean.stop();
  }

  public void searchResultSelected(SearchResultSelectedEvent e) {
      Debug.TRACE("*** Clicked: " + e.getGroupPath() + " (" + e.getRecordNumber() + ")");
      // An empty formula is passed on when no search tool is available.
      String strSearchFormula = "";
      SearchTool tool = SearchToolCommand.GetSearchTool();
      if (tool != null)
          strSearchFormula = tool.getSearchFormula();
      // Relies on the viewer existing; the listener is added in onActivate only after the viewer
      // has been created or restarted.
      m_ViewerBean.searchRecord(e.getRecordNumber(), strSearchFormula);
  }

// ***************************************************************************
// protected
// ***************************************************************************

  protected QueryReportViewer createViewerBean() {
    // create a channel for the viewer
    QueryDocument doc = getQueryDocument();
    Debug.ASSERT(doc != null);
    // The channel is stored so later activations restart the same viewer on the same channel.
    m_channel = doc.createChannel();

    // create the viewer
    QueryReportViewer viewer = new QueryReportViewer(getQueryResource());

    boolean bInit = true;
    if (bInit)
      viewer.init();

    // "Center" is the BorderLayout center region, so the viewer fills the panel.
    add(viewer, "Center");
    viewer.start(m_channel);

    // invalidate the parent, so that the layout has a chance to re-layout
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Runs later on the event thread. It reads m_ViewerBean, which onActivate assigns only
        // after this method returns, so the field is set by the time this runs.
        m_ViewerBean.getParent().invalidate();
        m_ViewerBean.getParent().validate();
      }
    });

    // install document listeners
    doc.addQueryDocumentListener(new QueryDocumentAdapter() {
      // One such listener is added each time a viewer is created. It reformats only while the
      // panel is visible and a viewer is present.
      public void onAutoReportFormatStyleChanged(QueryDocumentEvent e) {
        if (m_bVisible && (m_ViewerBean != null))
          m_ViewerBean.performAutoReportFormat(e.getDocument());
      }
    });

    return viewer;
  }


  protected void createMenuDescArray() {
    // Must run only once; getSupportedMenu guards the call with a null check.
    Debug.ASSERT(m_menuDescArray == null);
    m_menuDescArray = new DefaultMenuItemDescArray();

    DefaultMenuDesc view_menu_desc = new DefaultMenuDesc(getQueryResource(),
							 "Menu.View");
    m_menuDescArray.add(view_menu_desc);

    // Create the Tools menu
    DefaultMenuDesc tools_menu_desc = new DefaultMenuDesc(getQueryResource(),
							  "Menu.Tools");
    m_menuDescArray.add(tools_menu_desc);
    // The SQL model reads the document and the group path from the panel each time it is asked,
    // rather than capturing them now.
    tools_menu_desc.add(new DefaultMenuItemDesc(
	new SqlStatementCommand(getQueryResource(), this, new ShowSQLModel() {

        public QueryDocument getDocument() {
            return ReportViewPanel.this.getQueryDocument();
        }

		public IGroupPath getGroupPath() {
            return getCurrentGroupPath();
	    }
        })));

    // bind viewer specific commands to the tools menu
    Debug.ASSERT(m_channel != null);
    // Added under the assertion above that a channel exists, which holds only if the viewer was
    // created before the menu was first requested.
    tools_menu_desc.add(new DefaultMenuItemDesc(
	new ChartExpertCommand(getQueryResource(), "ChartExpert")));
  }

  protected ListSelectionListener m_searchResultSelectionListener;

  protected MenuItemDescArray m_menuDescArray;

/**
 * Returns the depth of the current group path, so a path of size 2 gives 2. It gives -1 when
 * getCurrentGroupPath is null.
 */
public int getCurrentGroupLevel() {
    IGroupPath gp = getCurrentGroupPath();
    if (gp != null)
       return gp.size();
    else
       return -1;
}
public IGroupPath getCurrentGroupPath() {
    // Null when there is no viewer or when the document is not in group-content view.
    return (m_ViewerBean != null  &&
            getQueryDocument().getDocumentSettings().isGroupContentView())
            ? m_ViewerBean.getCurrentGroup() : null;
}
public String getCurrentGroupPathText() {
    return (m_ViewerBean != null &&
            getQueryDocument().getDocumentSettings().isGroupContentView())
            ? m_ViewerBean.getCurrentGroupPathText() : null;
}
}
