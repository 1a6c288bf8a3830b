/*
 * Provides the pane for editing a formula field: an optional field-name row, a toolbar, and a
 * FormulaEditorPane built from three tree models and the model's current formula. Every insert or
 * removal in the editor marks the pane modified and is recorded in an UndoManager. Two listener
 * objects update each other so that the undo and redo buttons stay enabled only while the manager
 * can act. Toolbar buttons are fetched by component index, so the order of m_buttonsInfo and the
 * TB_* constants must agree. verify() checks the formula through the model, commits it, and
 * reports failures in message boxes.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldAlreadyExistedException;
import com.valvovel.img.query.client.datacontroller.DataDefMessageException;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorPane;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorTreeNode;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.tree.TreeModel;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FormulaFieldEditPane extends DialogPaneComponent
{
    protected static final int	TEXT_TOP_SPACING = 2;
    protected static final int	TEXT_BOTTOM_SPACING = 2;
    protected static final int	TEXT_LEFT_SPACING = 2;
    protected static final int	TEXT_RIGHT_SPACING = 2;
    protected static final int	LABEL_TEXT_GAP = 2;
    protected static final int	LABEL_TOOLBAR_GAP = 2;

    protected static final int	DLG_WIDTH = 450;
    protected static final int	DLG_HEIGHT = 350;

    /**
     * Holds the button whose enabled state follows undo or redo availability; update() does
     * nothing until createToolBar has called setEnableListener.
     */
    abstract
    class EnabledStateListener implements ActionListener {
	protected void setEnableListener(JComponent component)
	{ m_component = component; }

	protected void update(boolean enabled) {
	    if (m_component != null) m_component.setEnabled(enabled);
	}

	protected JComponent m_component;
    }

    // UNDO Button Listener
    class UndoListener extends EnabledStateListener {
	public void actionPerformed(ActionEvent ev)
	{
	  try
	  {
	    m_undo.undo();
	  }
	  catch (CannotUndoException cuex)
	  {
	    System.out.println("Unable to undo: " + cuex);
	    cuex.printStackTrace();
	  }
	  update(m_undo.canUndo());
	  m_redoListener.update(m_undo.canRedo());
	}
    }

    // Redo Button Listener
    class RedoListener extends EnabledStateListener {
	public void actionPerformed(ActionEvent ev)
	{
	  try
	  {
	    m_undo.redo();
	  }
	  catch (CannotRedoException cuex)
	  {
	    System.out.println("Unable to redo: " + cuex);
	    cuex.printStackTrace();
	  }
	  update(m_undo.canRedo());
	  m_undoListener.update(m_undo.canUndo());	  
	}
    }

    ////////////////////
    // ACTION LISTENERS
    ////////////////////

    protected UndoListener m_undoListener = new UndoListener();
    protected RedoListener m_redoListener = new RedoListener();
    protected UndoManager m_undo = new UndoManager();

    //////////////////
    // ATTRIBUTES
    //////////////////

    protected FormulaFieldEditModel m_model;
    protected FormulaEditorPane m_editorPane;

    protected JToolBar m_toolbar;
    /**
     * Stays null when the model has no field name and the name is not editable; verify() then
     * skips all name handling.
     */
    protected JTextField m_nameField;

    /**
     * Null until setTitle is called; it is used as the title of every message box this pane shows.
     */
    protected String m_sTitle;

    /**
     * Only decides whether the name row is added to the layout; when the row is hidden, the text
     * field is still created and its text is still sent to the model in verify().
     */
    protected boolean m_showNameField = true;

    ////////////////////////////
    //  CONSTRUCTORS
    ////////////////////////////

    public FormulaFieldEditPane(FormulaFieldEditModel model,
				boolean showNameField)
    {
	m_model = model;

	if (m_model == null)
	{
	  return;
	}

	m_showNameField = showNameField;

	// Indices 0, 1 and 2 are the same tree indices that createToolBar and the toggle handlers use
	// for the field, function and operator trees.
	TreeModel[] models = new TreeModel[3];
	TreeModel   tm;

	for (int i = 0; i < 3; ++i)
	{
	    tm = m_model.getTreeModel(i);
	    models[i] = tm;
	}
	m_editorPane = new FormulaEditorPane(models, m_model.getFormula());

	// Create field name text entry
	Container LeftPane = new JPanel();
	LeftPane.setLayout(new BorderLayout());

	String fieldName = m_model.getFieldName();
	boolean editable = m_model.isFieldNameEditable();

	// A name row is built when there is a name to show or the user may type one; an empty name
	// that is not editable leaves m_nameField null.
	if ((fieldName != null && fieldName.length() > 0) || editable)
	{
	  m_nameField = new JTextField(fieldName);
	  // Increase height of m_nameField
	  Insets ins = (Insets) m_nameField.getMargin().clone();
	  ins.top = Math.max(ins.top, TEXT_TOP_SPACING);
	  ins.bottom = Math.max(ins.bottom, TEXT_BOTTOM_SPACING);
	  ins.left = Math.max(ins.left, TEXT_LEFT_SPACING);
	  ins.right = Math.max(ins.right, TEXT_RIGHT_SPACING);
    	  m_nameField.setMargin(ins);

	  // Keeps the natural minimum height but fixes the minimum width at 75 pixels.
	  Dimension dim = m_nameField.getMinimumSize();
	  dim.width = 75;
          m_nameField.setMinimumSize(dim);
	  m_nameField.setEnabled(editable);

	  // Label and text field side by side
	  Container fieldBox = Box.createHorizontalBox();
	  fieldBox.add(new JLabel(GlobalObjectStore.GetQueryResource().
               getString("FormulaFieldEditPane.FieldName")));
	  fieldBox.add(Box.createHorizontalStrut(LABEL_TEXT_GAP));
	  fieldBox.add(m_nameField);
          if(m_showNameField)
          {
	    LeftPane.add("North", fieldBox);
          }
	}

	// Create toolbar for buttons and browse control
	m_toolbar = createToolBar();
	LeftPane.add("South", m_toolbar);
	// In the Center slot, this strut is the gap between the name row above it and the toolbar
	// below it.
	LeftPane.add("Center", Box.createVerticalStrut(LABEL_TOOLBAR_GAP));

	JPanel MainPane = new JPanel();
	MainPane.setLayout(new BorderLayout());
	MainPane.add(LeftPane, BorderLayout.NORTH);
	MainPane.add(m_editorPane, BorderLayout.CENTER);
	MainPane.setPreferredSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
	MainPane.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));

	// A 1x1 grid makes MainPane fill the whole pane.
	setLayout(new GridLayout(1, 1, 0, 0));
	add(MainPane);

	// Inserts and removals set the modified flag; verify() clears it only after a successful
	// commit.
	m_editorPane.addDocumentListener(new DocumentListener() {
	  public void changedUpdate(DocumentEvent ex) {
	    // nothing to do for a plain text document
	  }
	  public void insertUpdate(DocumentEvent ex) {
	    setModified(true);
	  }
	  public void removeUpdate(DocumentEvent ex) {
	    setModified(true);
	  }
	});

	// UndoManager.addEdit discards any edits that were undone but not redone, so a fresh edit
	// turns the redo button off and the undo button on.
	m_editorPane.addUndoableEditListener(new UndoableEditListener() {
	    public void undoableEditHappened(UndoableEditEvent e)
	    {
		m_undo.addEdit(e.getEdit());
		m_undoListener.update(m_undo.canUndo());
		m_redoListener.update(m_undo.canRedo());
	    }
	});

	// Selections in tree 0 decide whether the browse-data button is enabled.
	m_editorPane.addTreeSelListener(0, new TreeSelectionListener() {
	    public void valueChanged(TreeSelectionEvent e)
	    { fieldSelChanged(e); }
	});
    }

    /**
     * A cancel always succeeds. On accept, the formula must pass the model's check, and then name
     * and formula are committed together; nameText is null when there is no name field. Afterwards
     * the name field is reloaded from the model, because the commit can change the name or its
     * editability. Every failure path shows a warning and returns false, so the dialog stays open.
     */
    public boolean verify(boolean accept)
    {
	String msgText;

	if(!(accept))
	  return true;

        String formulaText = m_editorPane.getText();
	boolean checkNewField = false;
	String nameText = null;
	if (m_nameField != null)
	{
	    nameText = m_nameField.getText();
	    checkNewField = true;
	}

	if(m_model.checkFormula(formulaText))
	{
	    try {
		m_model.setFormula(nameText, formulaText);
		if (checkNewField) {
		    m_nameField.setText(m_model.getFieldName());
		    m_nameField.setEnabled(m_model.isFieldNameEditable());
		}
		setModified(false);
		return true;
	    } catch(Exception ex) {
		msgText = ex.getLocalizedMessage();
		// Keeps null out of the message box; a QueryException replaces this text with its message
		// resolved against the query resources.
		if (msgText == null) msgText = "";
		if (ex instanceof QueryException)
		{
		  msgText = ((QueryException)ex).getMessage(
		  	GlobalObjectStore.GetQueryResource());
		}
		showMessage(msgText, JOptionPane.WARNING_MESSAGE);
		// Focus moves back to the name field only when the user can edit it and the exception is
		// one of the two data-definition types that concern the name.
		if(checkNewField && m_nameField.isEnabled())
                {
                  if (ex instanceof DataDefMessageException ||
                        ex instanceof DataDefFieldAlreadyExistedException)
                  {
		    m_nameField.requestFocus();
                  }
                }
	    }
	} else {
	    // Display error message and Accept will revert again.
	    msgText = "FormulaFieldEditPane.InvalidFormula";
	    showMessageEx(msgText, JOptionPane.WARNING_MESSAGE);
	}

	// Formula has an error, don't accept the dialog
	return false;
    }

    //
    // Toolbar creation and layout
    //
    protected static final int TB_CHECKFORMULA = 0;
    protected static final int TB_BROWSEDATA = TB_CHECKFORMULA + 1;
    protected static final int TB_UNDO = TB_BROWSEDATA + 2;
    protected static final int TB_REDO = TB_UNDO + 1;
    protected static final int TB_FIELDTREE = TB_REDO + 2;
    protected static final int TB_FUNCTIONTREE = TB_FIELDTREE + 1;
    protected static final int TB_OPERATORTREE = TB_FUNCTIONTREE + 1;

    /**
     * Each row holds an icon key and a tooltip resource key, and a one-element row of null marks a
     * separator; moving a row requires changing the TB_* constants to match.
     */
    protected static String m_buttonsInfo[][] = {
	    {"fe_check", "FETT.CheckFormula"},
	    {"fe_browse", "FETT.BrowseData"},
		{ null }, // Separator
	    {"fe_undo", "FETT.Undo"},
	    {"fe_redo", "FETT.Redo"},
		{ null }, // Separator
	    {"fe_fldtree", "FETT.FieldTree"},
	    {"fe_functree", "FETT.FuncTree"},
	    {"fe_optree", "FETT.OpTree"},
    };

    /**
     * Every button starts disabled and is then enabled selectively. Undo and redo stay off until
     * the first edit. Browse stays off until fieldSelChanged finds a database field, and it is
     * hidden when there is no field tree.
     */
    protected JToolBar createToolBar()
    {
      JToolBar tb = new WindowsCoolBar();
      tb.setFloatable(false);

      for (int i = 0; i < m_buttonsInfo.length; ++i)
      {
        if (m_buttonsInfo[i][0] == null) {
         	// Separator
	         tb.addSeparator();
        } else {
	         JButton b = addTool(tb, m_buttonsInfo[i][0], m_buttonsInfo[i][1]);
	         b.setEnabled(false);
        }
      }

      // Check model to see which ones are available
      boolean fieldTreeAvail = m_model.hasTree(FormulaFieldEditModel.FIELD);
      boolean functionTreeAvail = m_model.hasTree(FormulaFieldEditModel.FUNCTION);
      boolean operatorTreeAvail = m_model.hasTree(FormulaFieldEditModel.OPERATOR);

      // Configure editor according to model
      m_editorPane.setTreeVisible(0, fieldTreeAvail);
      m_editorPane.setTreeVisible(1, functionTreeAvail);
      m_editorPane.setTreeVisible(2, operatorTreeAvail);

      // Customize the button behaviors based on the model
      //
      JButton b;

      // Check formula is always available
      b = (JButton) tb.getComponentAtIndex(TB_CHECKFORMULA);
      b.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ev) {
	   checkFormula();
	}});
      b.setEnabled(true);

      // Browse data based on field tree
      b = (JButton) tb.getComponentAtIndex(TB_BROWSEDATA);
      b.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ev) {
	    browseData();
	}});
      b.setVisible(fieldTreeAvail);

      // Field tree
      b = (JButton) tb.getComponentAtIndex(TB_FIELDTREE);
      b.addActionListener(new ActionListener() {
  	    public void actionPerformed(ActionEvent ev) {
  	        toggleFieldTree((JButton) ev.getSource());
  	    }});
      b.setEnabled(true);
      // The selected flag of each tree button mirrors the tree's visibility, and the toggle
      // handlers read that flag as the current state.
      b.getModel().setSelected(m_editorPane.isTreeVisible(0));
      b.setVisible(fieldTreeAvail);

      // Function tree
      b = (JButton) tb.getComponentAtIndex(TB_FUNCTIONTREE);
      b.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ev) {
	    toggleFunctionTree((JButton) ev.getSource());
	}});
      b.setEnabled(true);
      b.getModel().setSelected(m_editorPane.isTreeVisible(1));
      b.setVisible(functionTreeAvail);

      // Operator tree
      b = (JButton) tb.getComponentAtIndex(TB_OPERATORTREE);
      b.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ev) {
	    toggleOperatorTree((JButton) ev.getSource());
	}});
      b.setEnabled(true);
      b.getModel().setSelected(m_editorPane.isTreeVisible(2));
      b.setVisible(operatorTreeAvail);

      // Undo button is initially disabled
      b = (JButton) tb.getComponentAtIndex(TB_UNDO);
      b.addActionListener(m_undoListener);
      m_undoListener.setEnableListener(b);

      // Redo button is also initially disabled
      b = (JButton) tb.getComponentAtIndex(TB_REDO);
      b.addActionListener(m_redoListener);
      m_redoListener.setEnableListener(b);

      return tb;
    }

    /**
     * JToolBar.add returns the component it was given, so the cast returns the new button. The
     * margin is zero so the icon fills the button, and the accessible name is the icon key.
     */
    protected static JButton addTool(JToolBar tb,
				     String iconKey,
				     String textKey) {
	JButton b = (JButton) tb.add(new WindowsCoolBarButton());
	b.setIcon(GlobalObjectStore.GetResourceIcon(iconKey));
        b.setToolTipText(GlobalObjectStore.GetQueryResource().getString(textKey));

	Insets ins = new Insets(0, 0, 0, 0);
	b.setMargin(ins);
	b.getAccessibleContext().setAccessibleName(iconKey);
        return b;
    }

    //
    // TOOLBAR HANDLERS
    //
    protected void checkFormula()
    {
	String textToCheck = m_editorPane.getText();
	String msgResource;

	if(m_model.checkFormula(textToCheck)) {
	    msgResource = "FormulaFieldEditPane.ValidFormula";
	    showMessageEx(msgResource, JOptionPane.INFORMATION_MESSAGE);
	} else {
	    msgResource = "FormulaFieldEditPane.InvalidFormula";
	    showMessageEx(msgResource, JOptionPane.INFORMATION_MESSAGE);
	}
    }

    protected void showMessageEx(String msgKey, int msgType)
    {
       String msg = GlobalObjectStore.GetQueryResource().getString(msgKey);
       MessageBox.showMessageDialog(this, msg, getTitle(), msgType);
    }

    protected void showMessage(String msg, int msgType)
    {
       MessageBox.showMessageDialog(this, msg, getTitle(), msgType);
    }

    /**
     * Returns silently at the first missing piece: no selected field, a name the model cannot
     * resolve, or no browse data. The chosen value is read right after setVisible returns, turned
     * into formula syntax by the model, and inserted into the editor. The finally block disposes
     * the dialog even if any of this throws.
     */
    protected void browseData()
    {
	String dbFieldPathString = m_editorPane.getSelectedFieldName();
	if (dbFieldPathString == null)
          return;
  	IField dbField = m_model.getDBField(dbFieldPathString);
	if (dbField == null)
          return;
	ListModel browseDataList =
            m_model.getDBFieldBrowseData(dbField, -1);
	if (browseDataList == null)
          return;

	FormulaEditBrowseDataDialog dialog = null;
	try {
	    dialog = new FormulaEditBrowseDataDialog(this, dbField,
				            browseDataList);
	    dialog.setVisible(true);
	    String selectedValue = dialog.getValue();
	    if (selectedValue != null) {
	        String formStr = m_model.getDBDataFormulaForm(dbField,
						              selectedValue);
	        m_editorPane.insertString(formStr, true);
	    }
	} finally {
	    if (dialog != null) dialog.dispose();
	}
    }

    /**
     * Asks the editor for the opposite of the button's state, then flips the button only if the
     * editor really changed. For example, if the button is selected and hiding is refused,
     * isTreeVisible stays true, so the button stays selected.
     */
    protected void toggleFieldTree(JButton b)
    {
	ButtonModel bmodel = b.getModel();
	boolean visible = bmodel.isSelected();
	m_editorPane.setTreeVisible(0, !visible);

	if (m_editorPane.isTreeVisible(0) != visible)
	    bmodel.setSelected(!visible);
    }

    protected void toggleFunctionTree(JButton b)
    {
	ButtonModel bmodel = b.getModel();
	boolean visible = bmodel.isSelected();
	m_editorPane.setTreeVisible(1, !visible);

	if (m_editorPane.isTreeVisible(1) != visible)
	    bmodel.setSelected(!visible);
    }

    protected void toggleOperatorTree(JButton b)
    {
	ButtonModel bmodel = b.getModel();
	boolean visible = bmodel.isSelected();
	m_editorPane.setTreeVisible(2, !visible);

	if (m_editorPane.isTreeVisible(2) != visible)
	    bmodel.setSelected(!visible);
    }

    /**
     * The button is enabled only for a leaf node that the model recognizes as a database field;
     * selecting a non-leaf node disables it again.
     */
    public void fieldSelChanged(TreeSelectionEvent tse)
    {
	FormulaEditorTreeNode node = (FormulaEditorTreeNode) tse.getPath().getLastPathComponent();
	boolean enabled = false;

	if ((node != null && node.isLeaf()))
	    enabled = m_model.isDBField(node.getId());
	JButton b = (JButton) m_toolbar.getComponentAtIndex(TB_BROWSEDATA);
	b.setEnabled(enabled);
    }

    public String getTitle()
    {
	return m_sTitle;
    }

    public void setTitle(String s)
    {
	m_sTitle = s;
    }

}
