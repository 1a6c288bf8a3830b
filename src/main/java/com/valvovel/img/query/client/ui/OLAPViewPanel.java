/*
 * Shows an OLAP worksheet for a query document and coordinates a modal cube design wizard, a
 * drill-through tool, menus, toolbar and a status-bar progress bar around it. Child components are
 * built lazily by init on the first onActivate. After that, data-definition listeners only raise
 * flags, while cube-definition events clear the built cube at once. Each onActivate reads those
 * flags to decide whether the cube is still valid, whether to reattach or rebuild it
 * asynchronously, or whether to open the wizard. onDeactivate records what was visible so the next
 * activation can restore it, and onClosingDocument tears everything down through uninit, which
 * needs the document reference still set.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.DrillThru;
import com.valvovel.img.query.client.DatabaseLogonException;
import com.valvovel.img.query.client.MissingParameterValueException;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentAdapter;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeEvent;
import com.valvovel.img.query.client.cubecontroller.CubeDefChangeListener;
import com.valvovel.img.query.client.cubecontroller.CubeDefControllerException;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeAdapter;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeListener;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FilterChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupFilterChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.EnvironmentInfo;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.menu.DefaultMenuDesc;
import com.valvovel.img.query.client.menu.DefaultMenuDescMerger;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.client.ui.command.CopyCommand;
import com.valvovel.img.query.client.ui.command.EditTableConnectionInfoCommand;
import com.valvovel.img.query.client.ui.command.SelectAllCommand;
import com.valvovel.img.query.client.ui.command.SetDatabaseCommand;
import com.valvovel.img.query.client.ui.command.ShowHideComponentCommand;
import com.valvovel.img.query.client.ui.command.TableToExcelCommand;
import com.valvovel.img.query.client.ui.cubedesign.CubeDesignWizard;
import com.valvovel.img.query.client.ui.cubedesign.DrillThruTool;
import com.valvovel.img.query.client.ui.cubedesign.InvalidDrillThruInfoException;
import com.valvovel.img.query.client.ui.dialogs.PromptParameterValueAction;
import com.valvovel.img.query.client.ui.dialogs.QuerySearchExpertModel;
import com.valvovel.img.query.datadefinition.CByteArray;
import com.valvovel.img.query.datadefinition.IByteArray;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;

public class OLAPViewPanel extends ViewPanel implements MenuSupport, CubeDefChangeListener {
	/**
	 * Only the two copy commands and their menu items are created here; the worksheet, wizard and
	 * listeners wait for init, so the commands get their clipboard source later.
	 */
	public OLAPViewPanel(QueryResource qr, QueryDocument doc, IShowPopupMenu popupMenu, IGlobalSetting gs)
	{
		super("ViewOLAP", qr.getString("ViewOLAP.Title"));
		
		m_queryResource			= qr;
		m_queryDocument			= doc;
		m_showPopupMenu			= popupMenu;
		m_globalSetting			= gs;
		
		m_copyCommand = new CopyCommand(m_queryResource, "EditCopy", m_queryResource.getIcon("EditCopy"), null);
		m_miEditCopy = new DefaultMenuItemDesc(m_copyCommand, MenuItemDesc.MO_EDIT_COPY);
		m_excelCopyCommand = new TableToExcelCommand(m_queryResource, "EditCopyToExcel", m_queryResource.getIcon("CopyToExcel"), null);
		m_miEditCopyToExcel = new DefaultMenuItemDesc(m_excelCopyCommand, MenuItemDesc.MO_EDIT_COPY_TO_EXCEL);
		
		setLayout(new BorderLayout());
	}
	
	/**
	 * Only traces finalization; it releases nothing.
	 */
	public void finalize()
	{
		Debug.TRACE_FINALIZE(this);
	}
	
	// inherited from ViewPanel
	public void onDocumentReady()
	{
	}
	
	/**
	 * uninit must run before the fields are cleared, because it reaches m_queryDocument to remove
	 * its listeners.
	 */
	public void onClosingDocument()
	{
		uninit();
		m_queryResource = null;
		m_queryDocument = null;
		m_showPopupMenu = null;
		m_globalSetting = null;
	}
	
	/**
	 * Drops the cached menu and toolbar arrays, so a later getSupportedMenu or getSupportedToolBar
	 * would rebuild them.
	 */
	public void onClosedDocument()
	{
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
		m_popupMenuDescArray = null;
		m_showPopupMenu = null;
		m_globalSetting = null;
		m_queryDocument = null;
		m_queryResource = null;
	}
	
	/**
	 * Turns the change flags raised by the listeners since the last activation into a decision:
	 * reattach or rebuild the cube, or open the design wizard.
	 */
	public void onActivate() throws ViewChangeException
	{
		// first time initialize
		boolean bFirstTime = false;
		if (!m_bInited)
		{
			init();
			bFirstTime = true;
			DialogUtilities.centerComponent(m_cubeDesignDialog, QueryApplication.GetApp().getMainFramePanel());
		}

		boolean bCubeValid = true;
		boolean bCubeContentValid = true;
		// This block runs on the first activation or when a listener has flagged a change; both
		// flags are cleared at its end, so an activation with no new changes skips it.
		if (m_bDataDefChanged || m_bFilterChanged || bFirstTime)
		{
			if (m_bDataDefChanged || bFirstTime)
			{
				// check cube validity against the data definition
				try
				{
					// fix returns true when it had to alter the cube definition to match the data
					// definition, and the cube then counts as invalid; a
					// CubeDefControllerException is ignored and leaves bCubeValid true.
					bCubeValid = !m_queryDocument.getCubeDefController().fix(m_queryDocument.getDataDefController().getDataDefinition());				
				}
				catch (CubeDefControllerException ex)
				{
				}

				// show relevant info in cube wizard
				m_cubeDesignDialog.onDataDefChanged();

				// update field lists in drill thru tool
				if (m_drillThruTool != null)
					m_drillThruTool.updateFieldLists();
			}
			
			// A filter change keeps the cube definition but changes the data behind it, so the
			// built cube is discarded just as for an invalid definition.
			if (m_bFilterChanged)
				bCubeValid = false;
			
			// only one can be visible : cube design dialog or drill thru helper panel,
			// if the view is just refreshed ( may be due to the changing of data definition, or initial activation)
			// the cube design dialog will take precedence
			if (m_bCubeDesignVisible)
				m_bDrillThruVisible = false;
			
			m_bDataDefChanged = false;
			m_bFilterChanged = false;
		}
		
		ICubeViewDocument cubeViewDoc = m_queryDocument.getCubeViewDocument();
		ICubeDefinition cubeDef = cubeViewDoc.getCubeDefinition();
		
		// if validity has changed
		if (!bCubeValid)
		{
			// Clears the stored WDF bytes and cube URI, detaches the worksheet, resets the wizard
			// layout and forces the wizard to show.
			onCubeInvalid();
			if(m_cubeDesignDialog!=null){
				m_cubeDesignDialog.resetWizardCubeLayout();
				}
			m_bCubeDesignVisible = true;
		}
		// Checked on every activation, independent of bCubeValid: a definition with, say, 2
		// dimensions and 0 measures still opens the wizard and blocks the automatic build below.
		if ((cubeDef.getDimensionCount()<=0)||(cubeDef.getMeasureCount()<=0))// if cube def has no meas, or no cube's dims, cube is invalid too.
		{
			bCubeContentValid=false;
			m_bCubeDesignVisible = true;
		}
		// Only the first activation with a valid, non-empty cube attaches or builds automatically;
		// later activations keep whatever the worksheet already shows.
		if (bFirstTime && bCubeValid && bCubeContentValid)
		{
			// if this is the first time build, and cube is valid, still
			// need to build cube if this is the first time activated
			if (null != cubeViewDoc.getCubeURI())
			{
				// the worksheet content has not been modified(invalidated)
				m_bCubeDesignVisible = false;
				// must build cube asynchronously
				SwingUtilities.invokeLater(new Runnable() {
					// getCubeURI and getWDF are read when the runnable executes, so the worksheet
					// gets the values present at that moment.
					public void run()
					{
						m_worksheetPanel.setWorksheetURI(cubeViewDoc.getCubeURI(), cubeViewDoc.getWDF());
					}
				});
			}
			else
			{
				// With no cube URI, the saved WDF bytes decide: none means the user must design
				// the cube; otherwise the cube is rebuilt from its definition.
				IByteArray ba = cubeViewDoc.getWDF();
				byte[] wdfBytes = null;
				if (null != ba)
					wdfBytes = ba.getByteArray();
				
				if((false==bCubeContentValid)||(null == wdfBytes))
				{
					// WDF is missing, let the user design the cube
					m_bCubeDesignVisible = true;
				}
				else
				{
					// must build cube asynchronously
					m_bCubeDesignVisible = false;
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							// Runs the same BuildCubeAction the wizard uses, with a null event,
							// which that action never reads.
							m_actionbuildCube.actionPerformed(null);
						}
					});
				}
			}
		}
		else
		{
			// Keeps a later activation from showing an empty worksheet: with no cube attached and
			// the wizard not already due, the wizard is forced and the drill-through stays hidden.
			if (!m_bCubeDesignVisible && m_worksheetPanel.getURI()==null)
			{
				m_bCubeDesignVisible = true;
				m_bDrillThruVisible = false;
			}
		}
		
		// The listener is attached to both task threads only while the view is active;
		// onDeactivate removes it from the same two threads.
		if (m_progressListener != null)
		{
			OCCATaskThread.getTaskThread().addProgressListener(m_progressListener);
			WorksheetUtilities.getTaskThread().addProgressListener(m_progressListener);
		}
		IStatusBar sb = getStatusBar();
		// The progress bar exists only if a status bar was present when init ran.
		if (sb != null && m_prograssBar != null)
		{
			sb.setRightComponent(m_prograssBar);
		}
		
		if (m_bDrillThruVisible)
		{
			// toggling on the drill thru dialog
			showDrillThru();
		}
		
		if (m_bCubeDesignVisible)
		{
			// must make the cube design dialog visible asynchronously, because it's a modal dialog;
			// if we don't do so, the whole activation process would be blocked.
			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					m_cubeDesignDialog.setVisible(true);
				}
			});
		}
		
	}
	
	/**
	 * Visibility is read before anything is hidden; reading it afterwards would always yield false
	 * and the next onActivate would not restore the wizard or drill-through. Assumes a prior
	 * onActivate, since m_cubeDesignDialog is dereferenced unguarded.
	 */
	public void onDeactivate() throws ViewChangeException
	{
		m_bDrillThruVisible = (null == m_drillThruHolder)?false:m_drillThruHolder.isVisible();
		m_bCubeDesignVisible = m_cubeDesignDialog.isVisible();
		
		hideDrillThru();
		m_cubeDesignDialog.setVisible(false);
		
		IStatusBar sb = getStatusBar();
		if (sb != null)
		{
			sb.setRightComponent(null);
		}
		
		if (m_progressListener != null)
		{
			OCCATaskThread.getTaskThread().removeProgressListener(m_progressListener);
			WorksheetUtilities.getTaskThread().removeProgressListener(m_progressListener);
		}
	}
	
	// initialize this panel, make it ready to deal with events
	// will be automatically called in "onActivate".
	protected void init()
	{
		// These asserts expect init to run once per lifecycle; uninit nulls the same fields so
		// init can run again.
		Debug.ASSERT(m_cubeDesignDialog == null);
		Debug.ASSERT(m_worksheetPanel == null);
		Debug.ASSERT(m_prograssBar == null);
		
		m_bInited = true;
		
		m_worksheetPanel = new WorksheetPanel(m_queryDocument.getErrorReporter(), m_queryResource, m_queryDocument);
		// Both copy commands copy whatever the worksheet exposes as its clipboard source.
		m_copyCommand.setClipboardSource(m_worksheetPanel.getClipboardSource());
		m_excelCopyCommand.setClipboardSource(m_worksheetPanel.getClipboardSource());
		// The worksheet's popup gets exactly one extra action, the drill-through.
		Vector popupActions = new Vector();
		popupActions.addElement(new DrillThruAction(this));
		m_worksheetPanel.setPopupActions(popupActions);
		add(m_worksheetPanel, BorderLayout.CENTER);

		// The wizard receives this action, so building from the wizard and the automatic
		// first-time build share one code path.
		m_actionbuildCube = new BuildCubeAction(this);
		m_cubeDesignDialog = new CubeDesignWizard(this, m_queryResource, m_queryDocument, m_showPopupMenu, m_actionbuildCube, m_worksheetPanel);
		// Because the wizard is modal, onActivate shows it through invokeLater rather than
		// directly.
		m_cubeDesignDialog.setModal(true);
		
		IStatusBar sb = getStatusBar();
		if (sb != null)
		{
			// Range 0 to 100, so the progress listener is expected to report values in percent.
			m_prograssBar = new JProgressBar();
			m_prograssBar.setOrientation(JProgressBar.HORIZONTAL);
			m_prograssBar.setMinimum(0);
			m_prograssBar.setMaximum(100);
			m_progressListener = new OLAPProgressListener(sb, m_prograssBar);
		}
		
		// These handlers only set flags; the check and any rebuild happen at the next onActivate.
		// Field and group changes mark the definition, which is then run through fix; filter
		// changes mark only the filter, which invalidates the cube without fixing.
		m_dataDefListener = new DataDefChangeAdapter() {
			public void onFieldChanged(FieldChangeEvent event)
			{
				m_bDataDefChanged = true;
			}
			
			public void onGroupChanged(GroupChangeEvent event)
			{
				m_bDataDefChanged = true;
			}
			
			public void onFilterChanged(FilterChangeEvent event)
			{
				m_bFilterChanged = true;
			}
			
			public void onGroupFilterChanged(GroupFilterChangeEvent event)
			{
				m_bFilterChanged = true;
			}
		};
		m_queryDocument.getDataDefController().addDataDefChangeListener(m_dataDefListener);
		// The panel itself listens for cube-definition changes, and each handler clears the built
		// cube immediately.
		m_queryDocument.getCubeDefController().addCubeDefChangeListener(this);
		
		// Before the document is saved, the worksheet's current WDF is copied into the cube view
		// document so it gets serialized. The assert checks that the worksheet and document refer
		// to the same cube URI, whether both null or equal.
		m_documentListener = new QueryDocumentAdapter()
		{
			public void onSaving(QueryDocumentEvent event)
			{
				if (null != m_worksheetPanel)
				{
					ICubeViewDocument cubeViewDoc = m_queryDocument.getCubeViewDocument();
					// set the wdf ba in the struct for later do serialize
					cubeViewDoc.setWDF(new CByteArray(m_worksheetPanel.getWDF()));
					Debug.ASSERT(m_worksheetPanel.getURI()==cubeViewDoc.getCubeURI()||
								(m_worksheetPanel.getURI()!=null&&m_worksheetPanel.getURI().equals(cubeViewDoc.getCubeURI())));
				}
			}
		};
		m_queryDocument.addQueryDocumentListener(m_documentListener);
	}
	
	protected void uninit()
	{
		// Reverses init. It must run while m_queryDocument is still set, and it clears m_bInited
		// so a later activation would rebuild everything.
		m_bInited = false;
		if (m_documentListener != null)
		{
			m_queryDocument.removeQueryDocumentListener(m_documentListener);
			m_documentListener = null;
		}
		if (m_dataDefListener != null)
		{
			m_queryDocument.getDataDefController().removeDataDefChangeListener(m_dataDefListener);
			m_dataDefListener = null;
		}
		// Removed unconditionally, unlike the other listeners, which are guarded by null checks.
		m_queryDocument.getCubeDefController().removeCubeDefChangeListener(this);
		m_progressListener = null;
		m_prograssBar = null;
		
		if (m_worksheetPanel != null)
		{
			m_worksheetPanel.setPopupActions(null);
			m_worksheetPanel.dispose();
			m_worksheetPanel = null;
		}
		
		if (m_drillThruTool != null)
		{
			m_drillThruTool.dispose();
			m_drillThruTool = null;
		}
		if (m_drillThruHolder != null)
		{
			m_drillThruHolder.setComponent(null);
			m_drillThruHolder = null;
		}
		if (m_cubeDesignDialog != null)
		{
			m_cubeDesignDialog.dispose();
			m_cubeDesignDialog = null;
		}
		
		// Removes the worksheet from the layout so a fresh init can add a new one in the center.
		removeAll();
	}
	
	/**
	 * May return null; every caller checks before using it.
	 */
	protected final IStatusBar getStatusBar()
	{
		return QueryApplication.GetApp().getStatusBar();
	}
	
	// implements MenuSupport.
	public MenuItemDescArray getSupportedMenu()
	{
		// Built on the first call and cached until onClosedDocument.
		if (m_menuDescArray == null)
			createMenuDescArray();
		return m_menuDescArray;
	}
	
	/**
	 * Cached after the first call. That call must come after init, because the worksheet panel is
	 * asked to add its own toolbar items.
	 */
	public MenuItemDescArray getSupportedToolBar()
	{
		if (m_toolBarItemArray != null)
			return m_toolBarItemArray;
		
		m_toolBarItemArray = new DefaultMenuItemDescArray();

		m_toolBarItemArray.add(new DefaultMenuItemDesc(new ToolBarSeparatorCommand(m_queryResource, QueryToolBarArea.STANDARD_TOOLBAR)));
		m_toolBarItemArray.add(m_miEditCopy);
		// The Excel copy item is offered only on Windows, both here and in the Edit menu.
		if (EnvironmentInfo.isMicrosoftWindows())
			m_toolBarItemArray.add(m_miEditCopyToExcel);
		m_worksheetPanel.makeSupportedToolBar(m_toolBarItemArray);
		
		// The cube design toggle appears only if the wizard exists when the toolbar is first
		// built, since the array is cached afterwards.
		if (m_cubeDesignDialog != null)
		{
			// Adapts the wizard to the generic show/hide command; it counts as hidden whenever it
			// is not visible.
			IShowHideComponent designCommand = new IShowHideComponent() {
					public void showComponent()
					{
						m_cubeDesignDialog.setVisible(true);
					}
					public void hideComponent()
					{
						m_cubeDesignDialog.setVisible(false);
					}
					public boolean isComponentHidden()
					{
						if (m_cubeDesignDialog.isVisible())
							return false;
						return true;
					}
				};

			m_toolBarItemArray.add(new DefaultMenuItemDesc(new ShowHideComponentCommand(m_queryResource, "ViewCubeDesign", designCommand), MenuItemDesc.MO_TOOLS_CUBE_DESIGN_CUB));
		}
		
		return m_toolBarItemArray;
	}
	
	/**
	 * This panel contributes no popup menu items.
	 */
	public MenuItemDescArray getSupportedPopupMenu(Component c, Point p)
	{
		return null;        
	}
	
	protected void createMenuDescArray()
	{
		QueryApplication app = QueryApplication.GetApp();
		
		// The copy and select-all items go into mnuTable, a second descriptor with the same Edit
		// key and merge order; mnuEdit stays empty. The worksheet's own menus are merged in at the
		// end.
		Debug.ASSERT(m_menuDescArray == null);
		m_menuDescArray = new DefaultMenuItemDescArray();
		
		// File Menu
		DefaultMenuDesc mnuFile = new DefaultMenuDesc(m_queryResource, "Menu.File", MenuDesc.FILE_MERGE_ORDER);
		m_menuDescArray.add(mnuFile);
        
		// Edit Menu
		DefaultMenuDesc mnuEdit = new DefaultMenuDesc(m_queryResource, "Menu.Edit",MenuDesc.EDIT_MERGE_ORDER);
		m_menuDescArray.add(mnuEdit);
		
		DefaultMenuDesc mnuTable = new DefaultMenuDesc(m_queryResource, "Menu.Edit",MenuDesc.EDIT_MERGE_ORDER);
		m_menuDescArray.add(mnuTable);
		mnuTable.add(m_miEditCopy);
		if (EnvironmentInfo.isMicrosoftWindows())
			mnuTable.add(m_miEditCopyToExcel);
		mnuTable.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_EDIT_SEP_1));
		mnuTable.add(new DefaultMenuItemDesc(SelectAllCommand.getSelectAllCommand(m_queryResource, "EditSelectAll"), MenuItemDesc.MO_EDIT_SELECT_ALL));
		mnuTable.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_EDIT_SEP_2));
		
		DefaultMenuDesc mnuFormat = new DefaultMenuDesc(m_queryResource, "Menu.Format",MenuDesc.DEFAULT_MERGE_ORDER);
		m_menuDescArray.add(mnuFormat);
		
		DefaultMenuDesc mnuTools = new DefaultMenuDesc(m_queryResource, "Menu.Tools",MenuDesc.TOOLS_MERGE_ORDER);
		m_menuDescArray.add(mnuTools);

		if( m_cubeDesignDialog != null){
			IShowHideComponent designCommand = new IShowHideComponent() {
				public void showComponent()
				{
					m_cubeDesignDialog.setVisible(true);
				}
				public void hideComponent()
				{
					m_cubeDesignDialog.setVisible(false);
				}
				public boolean isComponentHidden()
				{
					if (m_cubeDesignDialog.isVisible())
						return false;
					return true;
				}
			};
		mnuTools.add(new DefaultMenuItemDesc(new ShowHideComponentCommand(m_queryResource, "ViewCubeDesign", designCommand), MenuItemDesc.MO_TOOLS_CUBE_DESIGN_CUB));
		}
		mnuTools.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_TOOLS_SEP_LAST));

		/////////////////////////////////////////////////////////////////
		DefaultMenuDesc mnuData = new DefaultMenuDesc(m_queryResource, "Menu.Data",MenuDesc.DATA_MERGE_ORDER);
		m_menuDescArray.add(mnuData);
	
		// Setting the database is offered only when the application runs standalone.
		if (app.isStandalone())
		{
			mnuData.add(DefaultMenuItemDesc.CreateSeparator(MenuItemDesc.MO_DATA_SEP_LAST));
			mnuData.add(new DefaultMenuItemDesc(new SetDatabaseCommand(m_queryResource), MenuItemDesc.MO_DATA_SETDATABASE));
		}
		/////////////////////////////////////////////////////////////////
		
		if (m_worksheetPanel != null)
			DefaultMenuDescMerger.mergeEx(m_menuDescArray, m_worksheetPanel.getSupportedMenu(), false);
	}
	
	/**
	 * Only hides the holder; the tool and holder are kept for reuse by showDrillThru.
	 */
	public void hideDrillThru()
	{
		if (m_drillThruHolder != null)
			m_drillThruHolder.setVisible(false);
	}
	
	public void showDrillThru()
	{
		// Requires a drill-through tool, which DrillThruAction creates on first use. The holder is
		// created lazily at offset (50, 50). Field lists are refreshed only on a hidden-to-visible
		// transition, so an already visible holder keeps its lists.
		Debug.ASSERT(m_drillThruTool != null);
		if (m_drillThruHolder == null)
			m_drillThruHolder = new JPopupWeightSwitcher(this, m_queryResource.getString("DrillThru.Title"), new Point(50, 50));
		
		if (m_drillThruHolder.getComponent() == null)
			m_drillThruHolder.setComponent(m_drillThruTool);
		
		if (!m_drillThruHolder.isVisible())
			m_drillThruTool.updateFieldLists();
		
		m_drillThruHolder.setVisible(true);
	}
	
	// capable of dealing with the cube invalid event
	public void onCubeInvalid()
	{
		// Empties the WDF byte array in place rather than replacing it, clears the cube URI and
		// detaches the worksheet. The worksheet must exist, which holds for the listener path
		// because the listeners are registered in init.
		ICubeViewDocument cubeViewDoc = m_queryDocument.getCubeViewDocument();
		IByteArray wdf = cubeViewDoc.getWDF();
		if (wdf != null)
			wdf.setByteArray(null);
		cubeViewDoc.setCubeURI(null);
		m_worksheetPanel.setWorksheetURI(null, null);
	}
	
	/**
	 * Static, so it reaches the panel's protected fields through the reference it holds.
	 */
	static class BuildCubeAction extends AbstractAction
	{
		public BuildCubeAction(OLAPViewPanel panel)
		{
			viewPanel = panel;
		}
		public void actionPerformed(ActionEvent ev)
		{
			// Retries the build while a recovery dialog reports success. Each error kind is silent
			// the first time and reported from the second time on: a first logon failure opens the
			// connection editor directly; if the retry fails logon again, the error is reported
			// and the editor reopens. The loop ends on success, on a cancelled dialog or on any
			// other QueryDocumentException.
			boolean bRestart;
			boolean bNeedShowDbLogonError = true;
			boolean bNeedShowParamError = true;
			do
			{
				bRestart =false;
				try
				{
					// real procedure to build the cube.
					if (null != viewPanel.m_worksheetPanel)
					{
						ICubeViewDocument cubeViewDoc = viewPanel.m_queryDocument.getCubeViewDocument();
						ICubeDefController cdc = viewPanel.m_queryDocument.getCubeDefController();

						// detach the worksheet from the old cube
						viewPanel.m_worksheetPanel.setWorksheetURI(null, null);
						
						// purposely clear the cube uri, so that the old cube is not reused
						cubeViewDoc.setCubeURI(null);
						
						// build the cube
						cubeViewDoc.setCubeDataInfo(viewPanel.m_queryDocument.buildCube(cdc.getCubeDefinition()));

						// set the cube, for OCCA Control, they will be string Cube URI / WDF
						viewPanel.m_worksheetPanel.setWorksheetURI(cubeViewDoc.getCubeURI(), cubeViewDoc.getWDF());
						
						// Marks the document dirty so the new cube data is saved.
						viewPanel.m_queryDocument.setDirty(true);
					}
				}
				catch (DatabaseLogonException ex)
				{
					if (bNeedShowDbLogonError)
						bNeedShowDbLogonError = false;
					else
						viewPanel.m_queryDocument.getErrorReporter().reportError(ex);

					EditTableConnectionInfoCommand act = new EditTableConnectionInfoCommand(viewPanel.m_queryResource, "", viewPanel, viewPanel.m_queryDocument.getDataDefController().getDatabase(), viewPanel.m_queryDocument.getDataDefController(), viewPanel.m_queryDocument.getErrorReporter());
					// Retries only if the connection editor's perform returns true.
					bRestart = act.perform();
				}
				catch (MissingParameterValueException ex)
				{
					if (bNeedShowParamError)
						bNeedShowParamError = false;
					else
						viewPanel.m_queryDocument.getErrorReporter().reportError(ex);
					
					PromptParameterValueAction act = new PromptParameterValueAction(viewPanel, viewPanel.m_queryResource, viewPanel.m_queryDocument);
					act.actionPerformed(null);
					// Retries unless the user cancelled the parameter prompt.
					if (!act.isCancelled())
						bRestart = true;
				}
				catch (QueryDocumentException ex)
				{
					// Any other document error is reported once and ends the loop without
					// retrying.
					viewPanel.m_queryDocument.getErrorReporter().reportError(ex);
				}
			} while (bRestart);
			
		}
		private OLAPViewPanel viewPanel;
	}
	
	/**
	 * The worksheet's popup action, labelled from the resource bundle.
	 */
	static class DrillThruAction extends AbstractAction
	{
		public DrillThruAction(OLAPViewPanel panel)
		{
			viewPanel = panel;
			putValue(AbstractAction.NAME, panel.m_queryResource.getString("DrillThru.ActionLabel"));
		}
		public void actionPerformed(ActionEvent ev)
		{
			if (null != viewPanel.m_worksheetPanel)
			{
				// The drill-through is computed from the worksheet's current viewpoint at the
				// moment the action fires.
				Viewpoint vp = viewPanel.m_worksheetPanel.getViewpoint();
				DrillThru dt = new DrillThru(vp);
				// first create the drill thru tool
				if (viewPanel.m_drillThruTool == null)
				{
					// Created once, with a search model built on a new filter from the data
					// definition controller; later invocations only replace the drill-through
					// info.
					viewPanel.m_drillThruTool = new DrillThruTool(viewPanel.m_queryDocument);
					QuerySearchExpertModel model = viewPanel.m_drillThruTool.createSearchExpertModel(viewPanel.m_queryDocument.getDataDefController().createFilter());
					viewPanel.m_drillThruTool.setModel(model, true);
				}
				try
				{
					// If the info is rejected, the error is reported and the holder is neither
					// shown nor refreshed.
					viewPanel.m_drillThruTool.setDrillThruInfo(viewPanel.m_queryDocument.getCubeViewDocument(),dt);
					viewPanel.showDrillThru();
					viewPanel.m_drillThruTool.updateSearchResult();
				}
				catch (InvalidDrillThruInfoException ex)
				{
					viewPanel.m_queryDocument.getErrorReporter().reportError(ex);
				}
			}
		}
		private OLAPViewPanel viewPanel;
	}
	
	// inherited from CubeDefChangeListener
	public void onMeasureAdded(CubeDefChangeEvent e){onCubeInvalid();}
	/**
	 * Like onMeasureAdded above, every cube-definition change clears the built cube immediately,
	 * unlike data-definition changes, which wait for the next activation.
	 */
	public void onMeasureRemoved(CubeDefChangeEvent e){onCubeInvalid();}
	public void onMeasureChanged(CubeDefChangeEvent e){onCubeInvalid();}
	public void onHierarchyLevelAdded(CubeDefChangeEvent e){onCubeInvalid();}
	public void onHierarchyLevelRemoved(CubeDefChangeEvent e){onCubeInvalid();}
	public void onHierarchyLevelChanged(CubeDefChangeEvent e){onCubeInvalid();}
	public void onHierarchyAdded(CubeDefChangeEvent e){onCubeInvalid();}
	public void onHierarchyRemoved(CubeDefChangeEvent e){onCubeInvalid();}
	public void onHierarchyChanged(CubeDefChangeEvent e){onCubeInvalid();}
	public void onDimensionAdded(CubeDefChangeEvent e){onCubeInvalid();}
	public void onDimensionRemoved(CubeDefChangeEvent e){onCubeInvalid();}
	public void onDimensionChanged(CubeDefChangeEvent e){onCubeInvalid();}
	
	/////////////////////////////////////////////////////////////
	
	protected boolean	m_bInited = false;
	/**
	 * Visibility saved by onDeactivate and restored by onActivate; when both are due, the wizard
	 * takes precedence and the drill-through flag is cleared.
	 */
	protected boolean	m_bDrillThruVisible = false;
	protected boolean	m_bCubeDesignVisible = false;
	
	protected QueryResource		m_queryResource;
	protected QueryDocument		m_queryDocument;
	protected MenuItemDescArray		m_menuDescArray;
	protected MenuItemDescArray		m_toolBarItemArray;
	protected MenuItemDescArray		m_popupMenuDescArray;
	protected WorksheetPanel		m_worksheetPanel;
	/**
	 * Null when no status bar existed at init, and cleared by uninit.
	 */
	protected JProgressBar			m_prograssBar;
	protected IShowPopupMenu		m_showPopupMenu;
	protected IGlobalSetting		m_globalSetting;

	/**
	 * Set together with the progress bar in init, so both are null or both set.
	 */
	protected OLAPProgressListener	m_progressListener;
	
	/**
	 * Created lazily by DrillThruAction, then disposed and nulled by uninit.
	 */
	protected DrillThruTool			m_drillThruTool;
	protected JPopupWeightSwitcher	m_drillThruHolder;
	protected CubeDesignWizard		m_cubeDesignDialog;
	
	protected QueryDocumentListener	m_documentListener;
	protected DataDefChangeListener	m_dataDefListener;
	
	// data def changes, this would impact cube
	protected boolean				m_bDataDefChanged = false;
	/**
	 * Raised by filter and group-filter events; consumed and cleared by onActivate.
	 */
	protected boolean				m_bFilterChanged = false;

	/**
	 * Created in init and passed to the wizard.
	 */
	protected Action				m_actionbuildCube;

	/**
	 * The commands and menu items live for the whole panel and are shared by the toolbar and the
	 * Edit menu.
	 */
	protected CopyCommand			m_copyCommand;
	protected DefaultMenuItemDesc		m_miEditCopy;
	protected TableToExcelCommand	m_excelCopyCommand;
	protected DefaultMenuItemDesc		m_miEditCopyToExcel;
}
