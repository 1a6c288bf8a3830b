/*
 * Builds the modal formula editor window, with a toolbar on top and a formula editing pane in the
 * centre. The pane gets the field, function and operator tree models and the starting text. The
 * save tool copies the pane's text into the dialog and hides it, and the cancel tool only hides
 * it. Because the dialog is modal, show blocks until one of them runs, and the caller then reads
 * isOk and getFormula.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.tree.TreeModel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FormulaEditorDialog extends JDialog {

    /**
     * Chooses WindowsCoolBar and WindowsCoolBarButton over the plain Swing toolbar and buttons;
     * both createToolBar and addTool read it.
     */
    static final boolean USEWINDOWCOOLTOOLBAR = true;

    /**
     * Only OkPressed sets this, and it keeps the last saved text across showings, so read it only
     * when isOk is true.
     */
    String m_formulaString;
    boolean m_formulaSaved;
    FormulaChecker m_formulaChecker;

    FormulaEditorPane m_editorPane;

    public FormulaEditorDialog(java.awt.Frame parent, TreeModel fieldTree) {
	this(parent, fieldTree, (TreeModel)null, (TreeModel)null, (String)null, (String)null);
    }

    public FormulaEditorDialog(java.awt.Frame parent, TreeModel fieldTree, String formula) {
	this(parent, fieldTree, (TreeModel)null, (TreeModel)null, formula, (String)null);
    }

    public FormulaEditorDialog(java.awt.Frame parent, TreeModel fieldTree,
			 TreeModel functionTree, TreeModel operatorTree,
			 String formula, String title) {
	// The final true makes the dialog modal; a null title falls back to Formula Editor.
	super(parent, ((title != null)?title:"Formula Editor"), true);
	JPanel panel = new JPanel();
	panel.setLayout(new BorderLayout());

 	JToolBar bar = createToolBar();

	// Index order matters: setFieldTreeModel replaces slot 0, the field tree.
	TreeModel[] treeModelArray = new TreeModel[] { fieldTree, functionTree, operatorTree };
	m_editorPane = new FormulaEditorPane(treeModelArray, formula);

	panel.add(bar, "North");
	panel.add(m_editorPane, "Center");
	setContentPane(panel);

	setResizable(true);
 	pack();

    }

    protected JToolBar createToolBar() {
	JToolBar bar = (USEWINDOWCOOLTOOLBAR)?new WindowsCoolBar():new JToolBar();
	bar.setFloatable(false);
            
	JButton b = null;
	b = addTool(bar, "save", "Save Formula/Close");
	b.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		OkPressed();
	    }
	});

	b = addTool(bar, "cancel", "Cancel");
	b.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		CancelPressed();
	    }
	});

	b = addTool(bar, "check", "Check Formula");
	// The check tool stays disabled while no checker has been set at the time the toolbar is
	// built.
	if (m_formulaChecker == null) {	// disable
	    b.setEnabled(false);
	}

	b = addTool(bar, "browse", "Browse Data");
	b.setEnabled(false);

	bar.addSeparator();

	b = addTool(bar, "undo", "Undo");
	b.setEnabled(false);
	b = addTool(bar, "redo", "Redo");
	b.setEnabled(false);

	bar.addSeparator();

	b = addTool(bar, "find", "Find/Replace");
	b.setEnabled(false);

	bar.addSeparator();

	b = addTool(bar, "sort", "Sort Trees");
	b.setEnabled(false);

	bar.addSeparator();

	b = addTool(bar, "fldtree", "Field Tree");
	b.setEnabled(false);
	b = addTool(bar, "functree", "Function Tree");
	b.setEnabled(false);
	b = addTool(bar, "optree", "Operator Tree");
	b.setEnabled(false);

	return bar;

    }

    protected JButton addTool(JToolBar bar, String fname, String tip) {
	// Icons load from an images folder beside this class and are named after the tool, so save
	// gives images/save.gif; the same name becomes the button's accessible name.
	java.net.URL url = getClass().getResource("images/" + fname + ".gif");

	JButton b = null;
	if (USEWINDOWCOOLTOOLBAR) {
	    b = (JButton)bar.add(new WindowsCoolBarButton());
	} else {
	    b = (JButton)bar.add(new JButton());
	}
	b.setIcon(new ImageIcon(url, tip));
	b.setToolTipText(tip);
	b.setMargin(new Insets(0, 0, 0, 0));

	b.getAccessibleContext().setAccessibleName(fname);

	return b;

    }

    protected void OkPressed() {
 	m_formulaString = m_editorPane.getText();
	m_formulaSaved = true;
	setVisible(false);
    }

    protected void CancelPressed() {
	setVisible(false);
    }

    public void show() {
	// Clears the saved flag before showing, so a reused dialog reports not OK unless save is
	// pressed again during this showing.
	m_formulaSaved = false;
	super.show();
    }

    public boolean isOk() {
	return m_formulaSaved;
    }

    public String getFormula() {
	return m_formulaString;
    }

    public void setFieldTreeModel(TreeModel model) {
	m_editorPane.setTreeModel(0, model);
    }

}
