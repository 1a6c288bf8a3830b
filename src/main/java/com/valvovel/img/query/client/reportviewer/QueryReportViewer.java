/*
 * A report viewer bean that adds query-specific editing, search and server printing. Most user
 * actions become Command objects queued on the album with putNextCommand, so they run in album
 * order. A command can queue a follow-up, as record search does for showing the found section.
 * Commands reach the server through QueryReportChannel and the screen through m_queryPagePanel,
 * which stays null until setQueryPagePanel is called. Zoom changes reach the page panel's
 * highlight through a property listener and outside parties through the zoom listener list;
 * adornment changes go to a separate listener list.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.ReportViewer.Command;
import com.valvovel.img.ReportViewer.PagePanel;
import com.valvovel.img.ReportViewer.ReportAlbum;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.ReportViewer.ReportDocument;
import com.valvovel.img.ReportViewer.ReportGroup;
import com.valvovel.img.ReportViewer.ReportViewerBean;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.ReportObjectEvent;
import com.valvovel.img.query.client.ui.ReportObjectListener;
import com.valvovel.img.query.client.ui.ReportZoomChangeEvent;
import com.valvovel.img.query.client.ui.ReportZoomChangeListener;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

public class QueryReportViewer extends ReportViewerBean {
	// Flag that turns printing on off on the server
	static final boolean PRINT_DRILLDOWN_VIEW_ON_SERVER = true;

	/*
	 * Use instead of percent zoom values to indicate
	 * that we want a whole page to appear in the page panel
	 */
	public static final int zoomToWholePage = -1;

	/*
	 * Use instead of percent zoom values to indicate
	 * that we want a page's entire width to appear in the page panel
	 */
	public static final int zoomToPageWidth = -2;

	/*
	 * Print command launched by the viewer
	 */
	class PrintOnServerCommand implements Command {
		/**
		 * May be a CGroupPath wrapping null (no current group) or null (no page panel), and is
		 * passed to the server as it is.
		 */
		protected IGroupPath		 m_groupPath;

		public PrintOnServerCommand(	IGroupPath grpPath) {
			m_groupPath		= grpPath;
		}

		public void perform() {
			// The channel is looked up when the command runs, so if the viewer's channel is not a
			// QueryReportChannel the command does nothing.
			QueryReportChannel channel = getQueryReortChannel();

			if (channel != null) {
				channel.printDocument(m_groupPath);
			}
		}
	}

  /**
   * Searches a record and shows the section where it was found
   */
  class RecordSearchCommand implements Command {
	/**
	 * Group paths are kept as strings and only parsed into CGroupPath objects in perform.
	 */
	protected ReportAlbum	  m_album;
	protected String	m_sSearchContextGrpPath;
	protected String	m_sGroupPath;
	protected int 		m_recordNum;
	protected String		  m_searchFormula;

	public RecordSearchCommand(ReportAlbum album, String strSearchGrpPath, String strGrpPath, int recordNum, String searchFormula) {
	  m_album = album;
	  m_sSearchContextGrpPath = strSearchGrpPath;
	  m_sGroupPath = strGrpPath;
	  m_recordNum = recordNum;
	  m_searchFormula = searchFormula;
	}

	public void perform() {
	  ReportChannel reportChannel = getReportChannel();
	  if (!(reportChannel instanceof QueryReportChannel))
		return;
	  QueryReportChannel channel = (QueryReportChannel) reportChannel;

	  CGroupPath searchGrpPath = new CGroupPath();
	  searchGrpPath.fromString(m_sSearchContextGrpPath);
	  CGroupPath grpPath = new CGroupPath();
  	  grpPath.fromString(m_sGroupPath);

	  SearchRecordResult result = channel.searchReportRecord(searchGrpPath, grpPath, m_recordNum, m_searchFormula);

	  // A null result means the server found no matching record.
	  if (result != null) {
          ReportGroup curGroup = null;
          // Without a group path from the server, the group named in the request is used;
          // otherwise the server's group is used, so a match in another group is drilled into.
          if (result.m_groupPath == null) {
              curGroup   = m_queryPagePanel.getDocument().getGroup(grpPath.getGroupPath());
          }
          else {
              curGroup   = m_queryPagePanel.getDocument().getGroup(result.m_groupPath.getGroupPath());
          }
    	  // If the group is not in the local document, the preview tab is shown instead of
    	  // drilling down.
    	  if (curGroup == null) {
		    m_album.activatePreviewTab();
	      }
		  else
		    m_album.performDrillDown(curGroup);
	      // Queued rather than run directly, so the page jump runs after the drilldown or tab
	      // switch has been handled.
	      m_album.putNextCommand( new GotoSectionOnPageCommand( result.m_nPageNum, result.m_nSectionNum ) );
	  }
	  else {
	    // The old highlight is cleared so it does not mark a record that was not found.
	    m_queryPagePanel.clearCurHighlight();
	    m_queryPagePanel.showMessageByMessageId("Message.RecordNotFound");
	  }
	}
  }

  class GotoSectionOnPageCommand implements Command {
	int		m_nPageNum;
	int		m_nSectionNum;

	public GotoSectionOnPageCommand( int nPageNum, int nSectionNum ) {
	  m_nPageNum = nPageNum;
	  m_nSectionNum = nSectionNum;
	}

	public void perform() {
      // The page panel may not be set yet when the command runs; the jump is then skipped.
      if (m_queryPagePanel == null) {
		return;
	  }

	  m_queryPagePanel.showSectionOnPage( m_nPageNum, m_nSectionNum, true );
	}
  }

	/**
	 * ReportViewer
	 * @param queryResource QueryResource
	 */
	public QueryReportViewer(com.valvovel.img.query.client.QueryResource queryResource) {
		super();

		// Save the resource
		m_queryResource = queryResource;

    // Only "zoomFactor" changes matter: the selection rectangle depends on the zoom, so it is
    // recalculated before repainting.
    addPropertyChangeListener(new PropertyChangeListener() {
      //Listen for changes to the zoom level and alert the QueryPagePanel
      //to redraw the highlight space.
      public void propertyChange(PropertyChangeEvent pce) {
        if ( pce.getPropertyName().equals("zoomFactor") &&
              m_queryPagePanel != null )
        {
          m_queryPagePanel.recalculateSelectionRect();
          m_queryPagePanel.repaint();
        }
      }
    });

    // A veto of the print button is ignored so construction still completes.
    try {
      setHasPrintButton(true);
    } catch ( PropertyVetoException pve ) {
      // the print button is optional
    }
	}

	/** Finalize */
	public void finalize() {
			Debug.TRACE_FINALIZE (this);
	}

	protected PagePanel createPagePanel(boolean canDrillDown, boolean enableHyperlink) {
	  // The panel starts with the viewer's current zoomFactor.
	  return new QueryPagePanel(this, canDrillDown, enableHyperlink, zoomFactor);
  }

	public void performAutoReportFormat(QueryDocument document) {
		album.putNextCommand( new AutoReportFormatStyleCommand(document, album) );
	}

	public void performCreateChartObject(QueryDocument document) {
		QueryChartExpert chartExpert = new QueryChartExpert(this, document.getDataDocument(), getQueryResource());
		// An edit command is queued only if the expert starts and yields a chart; otherwise
		// nothing happens.
		boolean start = chartExpert.start();
		if (start) {

	  	IChartObject chart = chartExpert.getChartObject();
	  	if( chart != null ) {
		    album.putNextCommand( new EditChartObjectCommand( getReportChannel(), chart, album ) );
	  	}
	  }
	}
	public void performFormatChart() {
		if (m_queryPagePanel == null) return;
		m_queryPagePanel.editChartObject();
  }
	public QueryResource getQueryResource() {
		return m_queryResource;
	}
	//--- QueryResource
	protected QueryResource				m_queryResource;

	/**
	 * @param strSearchGroupPath String
	 * @param strGroupPath String
	 * @param recordNum int
	 * @param searchFormula String
	 */
	public void searchRecord(String strSearchGroupPath, String strGroupPath, int recordNum, String searchFormula) {
		// The search runs later, in album order; see RecordSearchCommand.
		album.putNextCommand( new RecordSearchCommand(album, strSearchGroupPath, strGroupPath, recordNum, searchFormula) );
	}

	public IGroupPath getCurrentGroup() {
		// A null return means there is no panel or document, unlike a CGroupPath(null), which
		// means no group is current.
		if (m_queryPagePanel == null) return null;
		ReportDocument reportDocument = m_queryPagePanel.getDocument();

		if (reportDocument == null) return null;
		ReportGroup currentGroup = reportDocument.getCurrentGroup();

		if (currentGroup == null) {
			return new CGroupPath(null);
		}

		return new CGroupPath(currentGroup.getGroupPath());
	}

	/**
	 * Builds one dot per level below the first, then the name: a level-3 group "East" gives
	 * "[..East]", level 1 gives "[East]", no current group gives "[]", and no panel gives null.
	 */
	public String getCurrentGroupPathText() {
		if (m_queryPagePanel == null) return null;
		StringBuffer buf = new StringBuffer();
		buf.append('[');
		ReportDocument reportDocument = m_queryPagePanel.getDocument();
		if (reportDocument != null) {
		ReportGroup currentGroup = reportDocument.getCurrentGroup();
			if (currentGroup != null) {
	 	  		for (int i = currentGroup.getGroupLevelN() - 1; i > 0; i--) {
					buf.append('.');
			}
		buf.append(currentGroup.getGroupName());
			}
		}
		buf.append(']');

		return buf.toString();
	}

  protected QueryPagePanel	m_queryPagePanel;
  protected void setQueryPagePanel(QueryPagePanel queryPagePanel) {
	// Setting the same panel again changes nothing.
	if( queryPagePanel == m_queryPagePanel )
	  return;
	m_queryPagePanel = queryPagePanel;
  }

	public void viewActivated( String tabName ) {
		super.viewActivated( tabName );
	}

	//-----	returns true if any jobs are now active
	public boolean jobsAreActive() {
	  // With no album there is no job queue, so nothing counts as active.
	  if (album != null) {
	    return album.jobsAreActive();
	  }
		return false;
	}
	
	public boolean canRefresh() {
	  // Refresh needs the album, which holds the command queue.
	  if (album == null)
	    return false;
	  return true;
	}

	public void performInsertTextObject(String text) {
	  // The panel reference is taken when the command is queued and may still be null then.
	  album.putNextCommand( new InsertTextObjectCommand( m_queryPagePanel, text) );
	}

	public void performInsertSpecialField(int fieldType) {
	  album.putNextCommand( new InsertSpecialReportFieldCommand( m_queryPagePanel, fieldType) );
	}

	public void performAdornmentChange(Adornments newAdornments) {
	  album.putNextCommand( new AdornmentChangeCommand( m_queryPagePanel, newAdornments) );
	}

	public void performFormatSection() {
		if (m_queryPagePanel == null) return;
		m_queryPagePanel.editSectionFormat();
 	}

	public void performFormatReportObject( int selectionType ) {
	if (m_queryPagePanel == null) return;
	m_queryPagePanel.editFormat(selectionType);
 	}

  /**
   * The base class handles the zoom first, so listeners see the viewer already updated.
   */
  public void zoomFactorChanged(int zoomFactor) {
    super.zoomFactorChanged(zoomFactor);
    fireZoomChangeEvent(zoomFactor);
  }

  /**
   * Report object listeners listen for adornment change events.
   */
  protected Vector objectListeners = new Vector();
  public void addReportObjectListener(ReportObjectListener l) {
    objectListeners.addElement(l);
  }
  public void removeReportObjectListener(ReportObjectListener l) {
    objectListeners.removeElement(l);
  }
  // Notify listeners that the object changed.
  public void fireAdornmentChangeEvent(Adornments adornments, int newSelectionType) {
    // One event object is built and handed to every listener in registration order.
    ReportObjectEvent e = new ReportObjectEvent(this);
    e.setAdornments(adornments);
    e.setSelectionType(newSelectionType);
    for (int i = 0; i < objectListeners.size(); i++) {
      ReportObjectListener l = (ReportObjectListener) objectListeners.elementAt(i);
      l.adornmentChange(e);
    }
  }

  /**
   * Zoom change listeners listen for zoom-level changes.
   */
  protected Vector zoomChangeListeners = new Vector();
  public void addReportZoomChangeListener(ReportZoomChangeListener l) {
    zoomChangeListeners.addElement(l);
  }
  public void removeReportZoomChangeListener(ReportZoomChangeListener l) {
    zoomChangeListeners.removeElement(l);
  }
  // Notify listeners that a zoom change occured.
  public void fireZoomChangeEvent( int newZoomFactor ) {
    // Same pattern as adornment events: one event, listeners called in the order they were added.
    ReportZoomChangeEvent e = new ReportZoomChangeEvent( this, newZoomFactor );
    for( int i = 0; i < zoomChangeListeners.size(); i++ ){
      ReportZoomChangeListener l = (ReportZoomChangeListener)
                                  zoomChangeListeners.elementAt(i);
      l.zoomChanged( e );
    }
  }

  public QueryReportChannel getQueryReortChannel() {
	// Returns null when there is no channel or it is not a QueryReportChannel.
	ReportChannel channel = getReportChannel();
	if (channel instanceof QueryReportChannel) {
	  return (QueryReportChannel) channel;
	  }
		return null;
	}

  	
  public void printView() {
	// A standalone application with a query channel prints the current group on the server through
	// a queued command; every other case falls back to the base class print.
	if (QueryApplication.GetApp().isStandalone()) {
     		if (getQueryReortChannel() != null) {
     		 	album.putNextCommand( new PrintOnServerCommand(getCurrentGroup()));     
      		        return;
    		}
    	}	
	super.printView();
  }
}
