/*
 * Provides a dialog pane for editing a formula field: a FormulaEditorPane built from three tree
 * models supplied by the model, an optional field-name row, and a toolbar. Text edits set the
 * modified flag and go to an UndoManager, whose state drives the enabled state of the undo and
 * redo buttons. verify commits the text and name through the model and reports failures in message
 * boxes. Toolbar buttons are fetched by position, so the TB_ constants, the rows of m_buttonsInfo
 * and the order in which createToolBar adds components must stay in step.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryException;
import com.valvovel.img.query.client.datacontroller.DataDefFieldAlreadyExistedException;
import com.valvovel.img.query.client.datacontroller.DataDefMessageException;
import com.valvovel.img.query.client.lib.awt.EtchedSeparator;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorPane;
import com.valvovel.img.query.client.ui.formulaeditor.FormulaEditorTreeNode;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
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
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FormulaFieldEditPane
extends DialogPaneComponent {
    /**
     * Action listener that also owns one component whose enabled state it sets; update does
     * nothing until setEnableListener has been given a component, which createToolBar does for the
     * undo and redo buttons.
     */
    abstract class EnabledStateListener implements ActionListener {
        protected JComponent m_component;

        protected void setEnableListener(JComponent component) {
            m_component = component;
        }

        protected void update(boolean bEnabled) {
            if (m_component != null) {
                m_component.setEnabled(bEnabled);
            }
        }

        abstract public void actionPerformed(ActionEvent e);
    }

    /**
     * Undoes the last edit, then refreshes both buttons, since an undo can make redo available; a
     * failed undo is only logged and the buttons are still refreshed.
     */
    class UndoListener extends EnabledStateListener {
        public void actionPerformed(ActionEvent e) {
            try {
                m_undo.undo();
            } catch (CannotUndoException cue) {
                System.out.println("Unable to undo: " + cue);
                cue.printStackTrace();
            }
            update(m_undo.canUndo());
            m_redoListener.update(m_undo.canRedo());
        }
    }

    /**
     * Mirror of UndoListener: redoes, then refreshes redo and undo buttons from the manager's new
     * state.
     */
    class RedoListener extends EnabledStateListener {
        public void actionPerformed(ActionEvent e) {
            try {
                m_undo.redo();
            } catch (CannotRedoException cre) {
                System.out.println("Unable to redo: " + cre);
                cre.printStackTrace();
            }
            update(m_undo.canRedo());
            m_undoListener.update(m_undo.canUndo());
        }
    }

    /**
     * Minimum top and bottom margins in pixels for the name field; the constructor only raises the
     * look-and-feel margin to these values and never lowers it.
     */
    protected static int TEXT_TOP_SPACING = 2;
    protected static int TEXT_BOTTOM_SPACING = 2;

    protected UndoListener m_undoListener = new UndoListener();
    protected RedoListener m_redoListener = new RedoListener();
    /**
     * Receives every undoable edit reported by the editor pane; canUndo and canRedo here are the
     * only source for the undo and redo button states.
     */
    protected UndoManager m_undo = new UndoManager();
    protected FormulaFieldEditModel m_model;
    protected FormulaEditorPane m_editorPane;
    protected JToolBar m_toolbar;
    /**
     * Null when the model supplies no name and does not allow editing one, so every use checks for
     * null.
     */
    protected JTextField m_nameField;
    protected String m_sTitle;

    /**
     * With a null model the constructor returns at once, leaving an empty pane with a null editor
     * pane. Tree model indexes 0 to 2 are the ones the field, function and operator toggle buttons
     * act on.
     */
    public FormulaFieldEditPane(FormulaFieldEditModel model) {
        m_model = model;
        if (m_model == null) return;
        TreeModel[] arModels = new TreeModel[3];
        for (int i = 0; i < 3; i++) {
            arModels[i] = m_model.getTreeModel(i);
        }
        m_editorPane = new FormulaEditorPane(arModels, m_model.getFormula());

        JComponent topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());

        // Create and display field name editor
        String sFieldName = m_model.getFieldName();
        boolean bFieldEditable = m_model.isFieldNameEditable();
        // The name row appears only when there is a non-empty name or the name may be edited; for
        // example an empty name that is not editable gives no row and a null m_nameField.
        if ((sFieldName != null && sFieldName.length() > 0) || bFieldEditable) {
            m_nameField = new JTextField(sFieldName);
            // Example: a look-and-feel top margin of 1 becomes 2, while a margin of 3 stays 3.
            Insets margin = m_nameField.getMargin();
            margin.top = Math.max(margin.top, TEXT_TOP_SPACING);
            margin.bottom = Math.max(margin.bottom, TEXT_BOTTOM_SPACING);
            m_nameField.setMargin(margin);
            Dimension dimMin = m_nameField.getMinimumSize();
            // Width is fixed at 75 so the horizontal box cannot squeeze the text field below a
            // usable size.
            dimMin.width = 75;
            m_nameField.setMinimumSize(dimMin);
            // A fixed name is still shown, but disabled.
            m_nameField.setEnabled(bFieldEditable);
            Box fieldPane = Box.createHorizontalBox();
            fieldPane.add(new JLabel(
                            GlobalObjectStore.GetQueryResource().getString("FormulaFieldEditPane.FieldName")));
            fieldPane.add(Box.createHorizontalStrut(10));
            fieldPane.add(m_nameField);
            topPanel.add("North", fieldPane);
            topPanel.add("Center", new EtchedSeparator(0, 0, 10));
        }

        // createToolBar reads m_model and m_editorPane, so it has to run after the editor pane is
        // built.
        m_toolbar = createToolBar();
        topPanel.add("South", m_toolbar);
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(topPanel, "North");
        centerPanel.add(m_editorPane, "Center");
        centerPanel.setPreferredSize(new Dimension(450,300));

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(centerPanel);

        // changedUpdate covers attribute changes only, so just inserts and removals mark the pane
        // modified.
        m_editorPane.addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent de) {
            }
            public void insertUpdate(DocumentEvent de) {
                setModified(true);
            }
            public void removeUpdate(DocumentEvent de) {
                setModified(true);
            }
        });
        // UndoManager.addEdit discards any edits that were undone, so a new edit clears the redo
        // history; both buttons are refreshed to match.
        m_editorPane.addUndoableEditListener(new UndoableEditListener() {
            public void undoableEditHappened(UndoableEditEvent e) {
                m_undo.addEdit(e.getEdit());
                m_undoListener.update(m_undo.canUndo());
                m_redoListener.update(m_undo.canRedo());
            }
        });
        // Selection in tree 0 only decides whether the browse-data button is enabled.
        m_editorPane.addTreeSelListener(0, new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                fieldSelChanged(e);
            }
        });
    }

    /**
     * With bUpdateTree false it returns true without checking anything. Otherwise the formula is
     * checked, then committed with the name, which is null when there is no name row. Afterwards
     * the name field is reloaded from the model, because the model may have trimmed the name or
     * stopped allowing edits once the field exists. Any failure shows a message and returns false.
     */
    public boolean verify(boolean bUpdateTree) {
        if (!bUpdateTree) return true;

        boolean bResult = false;
        String value = m_editorPane.getText();
        String name = null;
        if (m_nameField != null) {
            name = m_nameField.getText();
        }
        if (m_model.checkFormula(value)) {
            try {
                m_model.setFormula(name, value);
                if (m_nameField != null) {
                    m_nameField.setText(m_model.getFieldName());
                    m_nameField.setEnabled(m_model.isFieldNameEditable());
                }
                bResult = true;
                setModified(false);
                return true;
            } catch (Exception de) {
                // QueryException messages are looked up in the query resource bundle; other
                // exceptions show their localized message as is. Message type 2 is used for errors
                // here.
                showMessage(de instanceof QueryException?((QueryException)de).getMessage(GlobalObjectStore.GetQueryResource()):de.getLocalizedMessage(), 2);
                // Focus goes back to the name field only when it is editable and the failure is
                // one of the two data-definition exceptions that setFormula raises for a name or
                // formula problem.
                if (m_nameField != null && m_nameField.isEnabled() &&
                    (de instanceof DataDefFieldAlreadyExistedException ||
                    de instanceof DataDefMessageException)) {
                    m_nameField.requestFocus();
                }
            }
        } else {
            String message = "FormulaFieldEditPane.InvalidFormula";
            showMessageEx(message, 2);
        }
        return bResult;
    }


    /**
     * Each row holds an icon name and a tooltip resource key; a {null} row becomes a separator,
     * which also takes a toolbar index.
     */
    protected static String[][] m_buttonsInfo = {
        {"fe_check",   "FETT.CheckFormula"},
        {"fe_browse",  "FETT.BrowseData"},
        {null},
        {"fe_undo",    "FETT.Undo"},
        {"fe_redo",    "FETT.Redo"},
        {null},
        {"fe_fldtree", "FETT.FieldTree"},
        {"fe_functree","FETT.FuncTree"},
        {"fe_optree",  "FETT.OpTree"},
    };

    /**
     * Indexes count separators, so undo is 3 because the separator from row 2 sits before it.
     */
    final protected static int TB_CHECKFORMULA = 0;
    final protected static int TB_BROWSEDATA = 1;
    final protected static int TB_UNDO = 3;
    final protected static int TB_REDO = 4;
    final protected static int TB_FIELDTREE = 6;
    final protected static int TB_FUNCTIONTREE = 7;
    final protected static int TB_OPERATORTREE = 8;

    /**
     * Every button starts disabled and only the ones handled below are re-enabled; browse data
     * waits for a field selection, and undo and redo wait for the first edit.
     */
    protected JToolBar createToolBar() {
        JToolBar bar = new WindowsCoolBar();
        bar.setFloatable(false);
        for (int i = 0; i < m_buttonsInfo.length; i++) {
            if (m_buttonsInfo[i][0] == null) {
                bar.addSeparator();
            } else {
                JButton b = addTool(bar, m_buttonsInfo[i][0],
                    m_buttonsInfo[i][1]);
                b.setEnabled(false);
            }
        }

        // Trees the model does not have are hidden, and their toggle buttons, plus browse data
        // when there is no tree 0, are made invisible.
        final boolean bFieldEnabled = m_model.hasTree(0);
        final boolean bFunctionEnabled = m_model.hasTree(1);
        final boolean bOperatorEnabled = m_model.hasTree(2);
        m_editorPane.setTreeVisible(0, bFieldEnabled);
        m_editorPane.setTreeVisible(1, bFunctionEnabled);
        m_editorPane.setTreeVisible(2, bOperatorEnabled);

        JButton tb = (JButton)bar.getComponentAtIndex(TB_CHECKFORMULA);
        tb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                checkFormula();
            }
        });
        tb.setEnabled(true);

        tb = (JButton)bar.getComponentAtIndex(TB_BROWSEDATA);
        tb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                browseData();
            }
        });
        tb.setVisible(bFieldEnabled);

        tb = (JButton)bar.getComponentAtIndex(TB_FIELDTREE);
        tb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toggleFieldTree((JButton)e.getSource());
            }
        });
        tb.setEnabled(true);
        // The button's selected state mirrors the tree's visibility, and the toggle methods read
        // it as the current state.
        tb.getModel().setSelected(m_editorPane.isTreeVisible(0));
        tb.setVisible(bFieldEnabled);

        tb = (JButton)bar.getComponentAtIndex(TB_FUNCTIONTREE);
        tb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toggleFunctionTree((JButton)e.getSource());
            }
        });
        tb.setEnabled(true);
        tb.getModel().setSelected(m_editorPane.isTreeVisible(1));
        tb.setVisible(bFunctionEnabled);

        tb = (JButton)bar.getComponentAtIndex(TB_OPERATORTREE);
        tb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toggleOperatorTree((JButton)e.getSource());
            }
        });
        tb.setEnabled(true);
        tb.getModel().setSelected(m_editorPane.isTreeVisible(2));
        tb.setVisible(bOperatorEnabled);

        // Undo and redo stay disabled here; their listeners enable them once the manager reports
        // something to undo or redo.
        tb = (JButton)bar.getComponentAtIndex(TB_UNDO);
        tb.addActionListener(m_undoListener);
        m_undoListener.setEnableListener(tb);

        tb = (JButton)bar.getComponentAtIndex(TB_REDO);
        tb.addActionListener(m_redoListener);
        m_redoListener.setEnableListener(tb);

        return bar;
    }

    /**
     * Adds a zero-margin cool-bar button whose icon and tooltip come from the global resource
     * store and whose accessible name is the icon name.
     */
    protected static JButton addTool(JToolBar bar, String iconName, String qrName) {
        JButton b = (JButton)bar.add(new WindowsCoolBarButton());
        b.setIcon(GlobalObjectStore.GetResourceIcon(iconName));
        b.setToolTipText(GlobalObjectStore.GetQueryResource().getString(qrName));
        b.setMargin(new Insets(0,0,0,0));
        b.getAccessibleContext().setAccessibleName(iconName);
        return b;
    }

    /**
     * Unlike verify, this only reports validity, using message type 1 for both outcomes, and
     * commits nothing.
     */
    protected void checkFormula() {
        String message = m_model.checkFormula(m_editorPane.getText())?
            "FormulaFieldEditPane.ValidFormula":
            "FormulaFieldEditPane.InvalidFormula";
        showMessageEx(message, 1);
    }

    /**
     * Treats sMessage as a resource key, whereas showMessage shows the text as given.
     */
    protected void showMessageEx(String sMessage, int messageType) {
        MessageBox.showMessageDialog(this,
            GlobalObjectStore.GetQueryResource().getString(sMessage),
            getTitle(), messageType);
    }

    protected void showMessage(String sMessage, int messageType) {
        MessageBox.showMessageDialog(this, sMessage, getTitle(), messageType);
    }

    /**
     * Each lookup step returns quietly when it yields null: no selected field name, no matching DB
     * field, or no browse data. A non-null value from the dialog is converted to its formula form
     * by the model before it is inserted into the editor.
     */
    protected void browseData() {
        String name = m_editorPane.getSelectedFieldName();
        if (name == null) return;
        IField field = m_model.getDBField(name);
        if (field == null) return;
        ListModel data = m_model.getDBFieldBrowseData(field, -1);
        if (data == null) return;

        FormulaEditBrowseDataDialog dialog = new FormulaEditBrowseDataDialog(this, field, data);
        dialog.setVisible(true);
        String value = dialog.getValue();
        if (value != null) {
            value = m_model.getDBDataFormulaForm(field, value);
            m_editorPane.insertString(value, true);
        }
    }

    /**
     * Requests the opposite of the button's selected state, then flips the button only if the
     * pane's visibility really changed. For example, selected true asks to hide tree 0; if
     * isTreeVisible(0) is now false it differs from true, so the button is deselected. A refused
     * change leaves the button as it was.
     */
    protected void toggleFieldTree(JButton b) {
        ButtonModel m = b.getModel();
        boolean bVisible = m.isSelected();
        m_editorPane.setTreeVisible(0, !bVisible);
        if (m_editorPane.isTreeVisible(0) != bVisible)
            m.setSelected(!bVisible);
    }

    protected void toggleFunctionTree(JButton b) {
        ButtonModel m = b.getModel();
        boolean bVisible = m.isSelected();
        m_editorPane.setTreeVisible(1, !bVisible);
        if (m_editorPane.isTreeVisible(1) != bVisible)
            m.setSelected(!bVisible);
    }

    protected void toggleOperatorTree(JButton b) {
        ButtonModel m = b.getModel();
        boolean bVisible = m.isSelected();
        m_editorPane.setTreeVisible(2, !bVisible);
        if (m_editorPane.isTreeVisible(2) != bVisible)
            m.setSelected(!bVisible);
    }

    /**
     * Browse data is enabled only when the selected node is a leaf whose id the model recognizes
     * as a DB field; a branch or a null node disables it.
     */
    public void fieldSelChanged(TreeSelectionEvent e) {
        FormulaEditorTreeNode node = (FormulaEditorTreeNode)e.getPath().getLastPathComponent();
        boolean bDBField = false;
        if (node != null) {
            if (((DefaultMutableTreeNode)node).isLeaf()) {
                String id = node.getId();
                bDBField = m_model.isDBField(id);
            }
        }
        JButton b = (JButton)(m_toolbar.getComponentAtIndex(TB_BROWSEDATA));
        b.setEnabled(bDBField);
    }

    /**
     * Used as the caption of every message box this pane shows.
     */
    public String getTitle() {
        return m_sTitle;
    }

    public void setTitle(String title) {
        m_sTitle = title;
    }
}
