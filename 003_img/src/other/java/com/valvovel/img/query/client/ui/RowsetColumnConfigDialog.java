package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.rowset.RowsetColumnConfig;
import com.valvovel.img.query.client.ui.fieldPanel.DefaultQFieldPanelSelectionModel;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeEvent;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeListener;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionEvent;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionListener;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelSelectModel;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Represents the dialog box for editing the visibility and order of
 * columns in the rowset viewer object of the query builder.
 */
public class RowsetColumnConfigDialog extends WindowsDialog
  implements ActionListener, TreeSelectionListener,
	     QFieldSelectionListener, PanelModelChangeListener
{
  //
  // Attributes
  
  // Whether to use flat view or split view
  protected boolean m_bFlatView;
  
  // Resource bundle to use
  protected QueryResource m_queryResource;
  
  // Data definition from which to get group information
  protected IDataDefinition m_dataDefinition;
  
  // Column config object to edit
  protected RowsetColumnConfig m_columnConfig;
  
  // Array of single column config objects
  protected SingleColumnConfig[] m_arySingleConfigs;
  
  // Index into m_arySingleConfigs of column config currently bound to target
  protected int m_nEditingIndex = -1;
  
  //
  // Child controls
  
  // Model of the group tree. As the user changes selections in the
  // group tree, the target field panel is bound to the corresponding
  // single column config object.
  protected DataDefGroupTreeModel m_groupTreeModel;
  
  // Field panel bound to a custom list model for the available fields
  protected FieldPanel m_fieldPanelSelect;
  
  // Field panel bound to a custom list model for the chosen configuration
  protected FieldPanel m_fieldPanelTarget;
  
  // Model used to hold and edit the current field vector
  protected FieldVectorFieldPanelModel m_targetFieldPanelModel;
  
  // Tree from which to choose groups (one for each group plus a root
  // node for general configuration)
  protected JTree m_jtreeGroups;

  // Action buttons
  protected JButton m_jbuttonOK;
  protected JButton m_jbuttonCancel;
  protected JButton m_jbuttonDelete;
  protected JButton m_jbuttonDefault;
  protected JButton m_jbuttonReset;
  
  // Whether user accepted (clicked OK) or not
  protected boolean m_bOK;
  
  //
  // Constants
  
  // Layout metrics
  static final int LEFT_MARGIN = 8;
  static final int RIGHT_MARGIN = 8;
  static final int TOP_MARGIN = 8;
  static final int BOTTOM_MARGIN = 10;
  static final int V_GAP = 6;  
  static final int BUTTON_HGAP = 4;

  // Dialog size
  static final int DLG_WIDTH = 465;
  static final int DLG_HEIGHT = 200;
  
  //
  // PUBLIC METHODS

  /**
   * Constructor.
   *
   * @param parent
   * AWT component for parenting and location the dialog box.
   *
   * @param resource
   * Resource bundle to use for localizable strings.
   *
   * @param document
   * Query document associated with the rowset.
   *
   * @param columnConfig
   * Column configuration object to edit.
   *
   * @param bFlatView
   * Whether to edit the flat view configuration instead of the
   * per-group configurations.
   *
   */
  public RowsetColumnConfigDialog(Component parent,
				  QueryResource resource,
				  QueryDocument document,
				  RowsetColumnConfig columnConfig,
				  boolean bFlatView)
  {
    super(parent);

    // Remember construction information. Ensure we have a valid
    // column config object.
    m_queryResource = resource;
    m_dataDefinition = document.getDataDocument().getDataDefinition();
    m_columnConfig = columnConfig;
    m_bFlatView = bFlatView;
    Debug.ASSERT(m_columnConfig != null);
    
    //
    // Remember information about configurations. These will be
    // copied from the current config object to allow the user to
    // change values. Changes are written back to the config object
    // by saveToColumnConfig(). Note that in split view, you need an
    // entry for the root node plus one for each group.
    if (!m_bFlatView)
    {
      // Split view needs one slot per group plus slot 0 for the root node, so with 3 groups the
      // array holds 4 entries and entry i maps to group i - 1.
      int nRows = m_dataDefinition.getGroupCount() + 1;
      m_arySingleConfigs = new SingleColumnConfig[nRows];

      // Record info about root node (entire rowset)
      SingleColumnConfig config = new SingleColumnConfig();
      // A null group stands for the whole rowset; the root entry keeps no group, and valueChanged
      // relies on that null to match the root tree node.
      config.setFieldVector(m_columnConfig.getConfig(null));
      config.setDefault(m_columnConfig.isUsingDefaultConfig(null));
      m_arySingleConfigs[0] = config;

      // Now remember info about each group
      for (int i = 1; i < nRows; i++)
      {
	// Groups are fetched in data definition order, so array index i holds the group at position i
	// - 1.
	IGroup group = m_dataDefinition.getGroups(i - 1);
	config = new SingleColumnConfig();
	config.setGroup(group);
	config.setFieldVector(m_columnConfig.getConfig(group));
	config.setDefault(m_columnConfig.isUsingDefaultConfig(group));
	m_arySingleConfigs[i] = config;
      }

      // Create group tree model with a label for the root node.
      m_groupTreeModel = new DataDefGroupTreeModel(m_dataDefinition,
        m_queryResource.getString("RowsetColumnConfigDialog.GroupTreeRootLabel"));
    }
    
    else
    {
      // Remember information about the flat view configuration.
      // Create array with just one entry for the flat view.
      m_arySingleConfigs = new SingleColumnConfig[1];

      // Record configuration for the flat view.
      SingleColumnConfig config = new SingleColumnConfig();
      // Flat view keeps exactly one entry at index 0, so m_nEditingIndex is only ever 0 or -1
      // here.
      config.setFieldVector(m_columnConfig.getFlatViewConfig());
      config.setDefault(m_columnConfig.isUsingDefaultFlatViewConfig());
      m_arySingleConfigs[0] = config;
    }
    
    // Create the model that will be bound to the target (chosen list of
    // fields) field panel.
    m_targetFieldPanelModel = new FieldVectorFieldPanelModel(
      resource, document);

    // Set some attributes of the dialog box itself.
    setTitle(resource.getString("RowsetColumnConfigDialog.Title"));
    setResizable(true);
    
    // Create controls to implement user iterface.
    createControls(resource, document);
    
    // Lay them out.
    layoutControls();
    
    //
    // Bind the target panel to the first configuration. In split view,
    // select the root row of the group tree to establish the display.
    if (m_bFlatView)
    {
      // The index is set before binding, so the model change caused by setFieldVector would mark
      // this entry modified and not default, if that call raises a panel model change.
      m_nEditingIndex = 0;
      m_targetFieldPanelModel.setFieldVector(m_arySingleConfigs[0].getFieldVector());
    }
    
    else
    {
      m_nEditingIndex = 0;
      // Selecting row 0 fires valueChanged, which binds the target model to the root entry while
      // m_nEditingIndex is held at -1.
      m_jtreeGroups.setSelectionRow(0);
    }
    
    // Now that we've finished laying out the controls, enable keyboard
    // handling: Enter clicks the OK button.
    KeyListener kl = new KeyListener()
    {
      public void keyPressed( KeyEvent e )
      {
        // Enter anywhere in the dialog acts as OK and accepts the edits, including while focus is
        // in the tree or a field list.
        if ( e.getKeyCode() == e.VK_ENTER )
          m_jbuttonOK.doClick();
      }
      
      public void keyTyped( KeyEvent e ) {}
      public void keyReleased( KeyEvent e ) {}
    };      
    
    // The same listener is added to each focusable part, so Enter is caught whichever of them has
    // focus.
    m_fieldPanelSelect.addKeyListener( kl );
    m_fieldPanelTarget.addKeyListener( kl );
    // The group tree exists only in split view; in flat view m_jtreeGroups is null.
    if ( m_bFlatView == false )
      m_jtreeGroups.addKeyListener( kl );
    addKeyListener( kl );      
    
    // Now set up handling of some other events.
    m_fieldPanelTarget.getSelectionModel().addQFieldSelectionListener(this);
    // Listeners are added only after the first binding above, so that binding neither marks a
    // config modified nor changes the Delete button.
    m_fieldPanelTarget.getModel().addPanelModelChangeListener(this);
    
    // The Delete button starts disabled until a field is selected in
    // the target list.
    m_jbuttonDelete.setEnabled(false);
    
    // Center dialog relative to parent.
    DialogUtilities.centerComponent(this, parent);
  }

    /**
     * Create the controls that will implement the user interface.
     */
    protected void createControls(QueryResource resource,
				  QueryDocument document)
    {  
      // Create a field panel for selecting fields, bound to a custom list
      // model for the available fields.
      QPanelSelectModel listModelSelect = new QPanelSelectModel(resource, document);
      DefaultQFieldPanelSelectionModel selectionModelSelect =
	new DefaultQFieldPanelSelectionModel(listModelSelect);
      m_fieldPanelSelect = new FieldPanel(resource, listModelSelect, selectionModelSelect, 0, 0, 0, 0);
      // The available fields list is a source only; fields are dragged from it into the target
      // panel.
      m_fieldPanelSelect.setReadOnly(true);
      m_fieldPanelSelect.setDndContainer(this);

      // Create the field panel for the chosen list of fields. When
      // the user changes selections on the group tree, the bound
      // model is what is changed.
      DefaultQFieldPanelSelectionModel selectionModelTarget;
      // Both views use the same target model, so a change of group only rebinds its field vector
      // and never makes a new panel.
      if (m_bFlatView)
      {
	selectionModelTarget =
	  new DefaultQFieldPanelSelectionModel(m_targetFieldPanelModel);
	m_fieldPanelTarget =
	  new FieldPanel(resource, m_targetFieldPanelModel,
			 selectionModelTarget, 0, 0, 0, 0);
	m_fieldPanelTarget.setDndContainer(this);
      }
      
      else
      {
	selectionModelTarget =
	  new DefaultQFieldPanelSelectionModel(m_targetFieldPanelModel);
	m_fieldPanelTarget =
	  new FieldPanel(resource, m_targetFieldPanelModel,
			 selectionModelTarget, 4, 7, 2, 7);
	m_fieldPanelTarget.setDndContainer(this);

	// Create the tree for selecting groups
	m_jtreeGroups = new JTree(m_groupTreeModel);
	m_jtreeGroups.setShowsRootHandles(true);
	m_jtreeGroups.addTreeSelectionListener(this);

	WindowsTreeRenderer renderer = new DataDefGroupTreeRenderer(resource);
	renderer.setTree(m_jtreeGroups);
      }

      // First create all the push buttons that appear below the
      // target list.
      m_jbuttonDelete = new JButton();
      // Each button's action command is its resource ID, which actionPerformed compares to tell
      // the buttons apart; the IDs must stay distinct.
      initButton(m_jbuttonDelete, resource, "RowsetColumnConfigDialog.Delete");
      m_jbuttonDefault = new JButton();
      initButton(m_jbuttonDefault, resource, "RowsetColumnConfigDialog.Default");
      m_jbuttonReset = new JButton();
      initButton(m_jbuttonReset, resource, "RowsetColumnConfigDialog.Reset");
      
      // Make the three target list buttons all the same size.
      DialogUtilities.makeControlsSameSize(
        0,
        0,
	new JComponent[] {m_jbuttonDelete, m_jbuttonDefault, m_jbuttonReset});

      // Create OK and Cancel buttons that always appear at the bottom
      // of the dialog box, and make them the same size.
      m_jbuttonOK = new JButton();
      initButton(m_jbuttonOK, resource, "RowsetColumnConfigDialog.OK");
      m_jbuttonCancel = new JButton();
      initButton(m_jbuttonCancel, resource, "RowsetColumnConfigDialog.Cancel");
      DialogUtilities.makeControlsSameSize(
        0,
        0,
	new JComponent[] {m_jbuttonOK, m_jbuttonCancel});
    }

    /**
     * Lay out the controls in a reasonable arrangement.
     */
    protected void layoutControls()
    {
      // Create the panel that will be set as contents of the dialog box
      JPanel contentPane = new JPanel();
      contentPane.setLayout(new BorderLayout(0, V_GAP));
      contentPane.setBorder(BorderFactory.createEmptyBorder(
        TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));
      setContentPane(contentPane);

      // Add the list of available fields, which goes across the top.
      contentPane.add(m_fieldPanelSelect, BorderLayout.NORTH);
      
      // For flat view, so a simple panel with the target box and
      // buttons. Make the two labels of the field panels use the same
      // preferred width, so that they align.
      if (m_bFlatView)
      {
	contentPane.add(createFieldPanelTargetPanel(), BorderLayout.CENTER);
	
	// Both labels get the wider of the two preferred widths, so the fields line up in one column.
	int nPreferredLabelWidth = Math.max(
	  m_fieldPanelSelect.getLabelPreferredWidth(),
	  m_fieldPanelTarget.getLabelPreferredWidth());
	
	m_fieldPanelSelect.setLabelPreferredWidth(nPreferredLabelWidth);
	m_fieldPanelTarget.setLabelPreferredWidth(nPreferredLabelWidth);
      }
      
      // For split view, goes in the right pane of a split panel with the
      // left pane being the tree of groups
      else
      {
	JPanel jpanelTarget = createFieldPanelTargetPanel();
	
	// Create and add scrollable view. The scroll pane will have a lowered
	// bevel border, so don't add a border to the JTree itself.
	JScrollPane jspTree = new JScrollPane(
	  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
	  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	jspTree.setViewportView(m_jtreeGroups);
	// The scroll pane border is dropped and the bevel goes on the viewport, so only one lowered
	// border is drawn around the tree.
	jspTree.setBorder(null);
	jspTree.setViewportBorder(WindowsBevelBorder.createLoweredBorder());
	// A small minimum width lets the split divider shrink the tree pane to almost nothing.
	jspTree.setMinimumSize(new Dimension(2,0));
	
	// Now assemble the left and right sides into a split view
	contentPane.add(new CSWindowsSplitPane(1,
					   jspTree, jpanelTarget),
			BorderLayout.CENTER);
      }
      
      // Now create the panel with the OK and Cancel buttons
      JPanel jpanelButtons = new JPanel();
      jpanelButtons.setLayout(new BoxLayout(jpanelButtons, BoxLayout.X_AXIS));
      jpanelButtons.add(Box.createHorizontalGlue());
      jpanelButtons.add(m_jbuttonOK);
      jpanelButtons.add(Box.createHorizontalStrut(BUTTON_HGAP));
      jpanelButtons.add(m_jbuttonCancel);
      contentPane.add(jpanelButtons, BorderLayout.SOUTH);
      
      // Set the dialog size and lay out the contents.
      setSize(DLG_WIDTH, DLG_HEIGHT);
      validate();
    }
    
    /**
     * Creates the panel holding the target field panel and its buttons.
     * In split view it goes in the right side of the split.
     */
    protected JPanel createFieldPanelTargetPanel()
    {
      // Create the actual panel that will be y primary oriented. It
      // consists of the field panel, then the right justified buttons
      // below, then vertical glue that absorbs extra space
      // as the panel is sized.
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      panel.add(m_fieldPanelTarget);
      panel.add(Box.createVerticalStrut(V_GAP));
      
      // Create panel with the Delete, Default and Reset buttons.
      JPanel jpanelButtons = new JPanel();
      jpanelButtons.setLayout(new BoxLayout(jpanelButtons, BoxLayout.X_AXIS));
      jpanelButtons.add(Box.createHorizontalGlue());
      jpanelButtons.add(m_jbuttonDelete);
      jpanelButtons.add(Box.createHorizontalStrut(BUTTON_HGAP));
      jpanelButtons.add(m_jbuttonDefault);
      jpanelButtons.add(Box.createHorizontalStrut(BUTTON_HGAP));
      jpanelButtons.add(m_jbuttonReset);
      
      // Add strut on the right, as wide as the target field panel's
      // right inset, to line up the right edges of controls.
      int nRightMargin = m_fieldPanelTarget.getInsets().right;
      jpanelButtons.add(Box.createHorizontalStrut(nRightMargin));
      
      panel.add(jpanelButtons);
      
      // Finally, vertical glue to absorb the extra space.
      panel.add(Box.createVerticalGlue());
      return panel;
    }
    
    /**
     * Initialize a JButton. Load the localized label text and register
     * <code>this</code> as the listener for ActionPerformed events.
     */
    protected void initButton(JButton b, QueryResource resource, String
      strResourceID)
    {
      b.setActionCommand(strResourceID);
      b.setLabel(resource.getString(strResourceID));
      b.addActionListener(this);
    }
      
    /**
     * Save the changes to the column config object.
     */
    public void saveToColumnConfig()
    {
      // Start changing the column config object we were passed; the
      // changes are grouped between beginChanges and endChanges.
      m_columnConfig.beginChanges();

      // Go through each array element. For ones that have changed,
      // add or remove the corresponding entry in the real array
      // column config object as appropriate.
      if (!m_bFlatView)
      {
	for (int i = 0; i < m_arySingleConfigs.length; i++)
	{
	  SingleColumnConfig config = m_arySingleConfigs[i];
	  // Entries not marked modified are skipped, so groups the user never touched keep their
	  // stored config.
	  if (config.isModified())
	  {
	    if (config.isDefault())
	    {
	      // This will cause the default to be set in the config array object.
	      m_columnConfig.removeConfig(config.getGroup());
	    }
	    
	    else
	    {
	      m_columnConfig.addConfig(config.getGroup(),
		config.getFieldVector().toFieldArray());
	    }
	  }
	}
      }
      
      else
      {
	SingleColumnConfig config = m_arySingleConfigs[0];
	if (config.isModified())
	{
	  if (config.isDefault())
	  {
	    // A null flat view config means the default is used.
	    m_columnConfig.setFlatViewConfig(null);
	  }
	  
	  else
	  {
	    m_columnConfig.setFlatViewConfig(
	      config.getFieldVector().toFieldArray());
	  }
	}
      }

      m_columnConfig.endChanges();
    }
    
    /**
     * OK flag is set when the user presses the OK button or an
     * appropriate keystroke (Return, Enter). If the flag is not set,
     * the contract for the dialog box is that the changes to the
     * column config object were canceled.
     */
    public boolean isOK()
    {
      return m_bOK;
    }
    
    /**
     * One of our buttons was pressed. Handle OK, Cancel, Delete,
     * Default and Reset.
     */
    public void actionPerformed(ActionEvent e)
    {
      // Identify the button by its action command, which is the
      // resource ID the button was initialized with.
      if (e.getActionCommand().equals(m_jbuttonOK.getActionCommand()))
      {
	m_bOK = true;
	closeDialog();
	return;
      }
      
      if (e.getActionCommand().equals(m_jbuttonCancel.getActionCommand()))
      {
	m_bOK = false;
	closeDialog();
	return;
      }

      // If button is delete, remove the selected items in the target list.
      if (e.getActionCommand().equals(m_jbuttonDelete.getActionCommand()))
      {
	// Delete can be pressed with nothing selected, for example by keyboard, so an empty selection
	// is checked and ignored.
	Object[] selections = m_fieldPanelTarget.getSelectionModel().getSelections();
	if (selections.length > 0)
	{
	  m_targetFieldPanelModel.removeFields(selections);
	}
	
	return;
      }

      // If the button is default, replace the current field vector
      // objects contents with the default configuration.
      if (e.getActionCommand().equals(m_jbuttonDefault.getActionCommand()))
      {
	// -1 means no entry is bound, for example while the tree selection is changing; Default then
	// does nothing.
	if (m_nEditingIndex >= 0)
	{
	  SingleColumnConfig config = m_arySingleConfigs[m_nEditingIndex];

	  // Fetch default for the group.
	  IField[] aryDefaultFields = null;
	  
	  if (m_bFlatView)
	  {
	    aryDefaultFields = m_columnConfig.getDefaultFlatViewConfig();
	  }
	  
	  else
	  {
	    // The group is found from the tree selection, not from the array entry; both point at the
	    // same group because valueChanged keeps them in step.
	    TreePath path = m_jtreeGroups.getSelectionPath();
	    if (path != null)
	    {
	      Object oLast = path.getLastPathComponent();
	      IGroup group = m_groupTreeModel.getGroup(oLast);
	      aryDefaultFields = m_columnConfig.getDefaultConfig(group);
	    }
	  }
	  
	  // Change the content of the the single column config.
	  if (aryDefaultFields != null)
	  {
	    // Setting the field vector can itself raise a panel model change that clears the default
	    // flag, so the flags are set only after it.
	    config.getFieldVector().set(aryDefaultFields);
	    config.setDefault(true);
	    config.setModified(true);
	    
	    // Rebind to the target panel.
	    m_targetFieldPanelModel.setFieldVector(config.getFieldVector());
	  }
	}
	
	return;
      }
      
      // If button is reset, replace the content of the current field
      // vector with the configuration currently stored in the column
      // config object. Reset the modification flag too.
      if (e.getActionCommand().equals(m_jbuttonReset.getActionCommand()))
      {
	if (m_nEditingIndex >= 0)
	{
	  SingleColumnConfig config = m_arySingleConfigs[m_nEditingIndex];

	  // Fetch the stored configuration for the group.
	  IField[] aryResetFields = null;
	  boolean bResetDefault = false;
	  
	  if (m_bFlatView)
	  {
	    aryResetFields = m_columnConfig.getFlatViewConfig();
	    bResetDefault = m_columnConfig.isUsingDefaultFlatViewConfig();
	  }
	  
	  else
	  {
	    TreePath path = m_jtreeGroups.getSelectionPath();
	    if (path != null)
	    {
	      Object oLast = path.getLastPathComponent();
	      IGroup group = m_groupTreeModel.getGroup(oLast);
	      aryResetFields = m_columnConfig.getConfig(group);
	      bResetDefault = m_columnConfig.isUsingDefaultConfig(group);
	    }
	  }
	  
	  // Change the content of the the single column config.
	  if (aryResetFields != null)
	  {
	    config.getFieldVector().set(aryResetFields);
	    config.setDefault(bResetDefault);
	    // Modified is cleared so saveToColumnConfig leaves the stored config of this group as it
	    // is.
	    config.setModified(false);
	    
	    // Rebind to the target panel.
	    m_targetFieldPanelModel.setFieldVector(config.getFieldVector());
	  }
	}
	
	return;
      }
    }
    
    //
    // TreeSelectionListener interface
    
    /**
     * Listen for selection on the tree of groups. When a newly
     * selected group is identified, bind the target field panel
     * model to the corresponding single column config.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
      // Interested in the new group -- path is added.
      if (e.isAddedPath())
      {
	// The group tree only exists in split view.
	Debug.ASSERT(!m_bFlatView);
	
	// Identify the node.
	Object oSelected = e.getPath().getLastPathComponent();
	IGroup group = m_groupTreeModel.getGroup(oSelected);
	
	// Loop over the group array -- want entry for the same group.
	for (int i = 0; i < m_arySingleConfigs.length; i++)
	{
	  SingleColumnConfig config = m_arySingleConfigs[i];
	  // Groups are compared by identity; the root node gives a null group, which matches entry 0.
	  if (config.getGroup() == group)
	  {
	    // Rebind without marking any config as modified.
	    m_nEditingIndex = -1;
	    m_targetFieldPanelModel.setFieldVector(config.getFieldVector());
	    m_nEditingIndex = i;
	    break;
	  }
	}
	
	// Clear any selection on the target field panel.
	m_fieldPanelTarget.getSelectionModel().clearSelection();
	return;
      }
    }
    
    //
    // QFieldSelectionListener implementation
    // 
    
    /**
     * Handle dynamic updating of "Delete" button enabled state when
     * selection changes in the chosen list.
     */
    public void fieldSelected(QFieldSelectionEvent e)
    {
      // Any selection makes at least one field deletable.
      m_jbuttonDelete.setEnabled(true);
    }
    
    /**
     * Handle dynamic updating of "Delete" button enabled state when
     * selection changes in the chosen list.
     */
    public void fieldUnselected(QFieldSelectionEvent e)
    {
      // Unselecting one field may leave others selected, so the count decides whether Delete stays
      // enabled.
      m_jbuttonDelete.setEnabled(
	m_fieldPanelTarget.getSelectionModel().getSelectionCount() > 0);
    }

    //
    // PanelModelChangeListener implementation
    // 
    
    /**
     * Implementation of the panel model change listener. When the
     * model of the target list changes, mark the current single
     * column config object as modified and not default.
     */
    public void onPanelModelChanged(PanelModelChangeEvent e)
    {
      if (m_nEditingIndex >= 0)
      {
	// Any edit to the bound list, whether drag, drop or delete, turns the entry into a custom
	// non-default config that will be saved.
	m_arySingleConfigs[m_nEditingIndex].setDefault(false);
	m_arySingleConfigs[m_nEditingIndex].setModified(true);
      }
    }
}
