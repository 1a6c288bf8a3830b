/*
 * Builds a dialog that puts a toolbar of tools above a FormulaEditorPane seeded with field,
 * function and operator trees and an initial formula. Only Save and Cancel have handlers. Save
 * copies the pane's text into m_formulaString, sets m_formulaSaved and hides the dialog; Cancel
 * only hides it. show() clears the saved flag first, so a caller checks isOk() and reads
 * getFormula() after show() returns, then calls dispose(), which drops the pane and checker
 * references.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.tree.TreeModel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class FormulaEditorDialog extends WindowsDialog {
	static final boolean USEWINDOWCOOLTOOLBAR = true;
	
	/**
	 * Passes null for the function and operator trees, the initial formula and the title, so the
	 * default title is used.
	 */
	public FormulaEditorDialog(Frame f, TreeModel fieldTreeModel) {
		this(f, fieldTreeModel, null, null, null, null);
	}
	
	public FormulaEditorDialog(Frame f, TreeModel fieldTreeModel, String initialFormulaString) {
		this(f, fieldTreeModel, null, null, initialFormulaString, null);
	}
	
	public FormulaEditorDialog(Frame f, TreeModel fieldTreeModel, TreeModel functionTreeModel, TreeModel operatorTreeModel, String initialFormulaString, String customTitle ) {
		// A null customTitle falls back to "Formula Editor".
		super(f, customTitle != null ? customTitle : "Formula Editor", true);

		// Hiding on close leaves m_formulaSaved false, so closing the window counts as a cancel.
		setDefaultCloseOperation(HIDE_ON_CLOSE);

		JPanel pnlMain = new JPanel();
		pnlMain.setLayout(new BorderLayout());

		JToolBar toolBar = createToolBar();

		// The order of the array fixes the tree indices: 0 is the field tree, which
		// setFieldTreeModel relies on, then function and operator.
		m_editorPane = new FormulaEditorPane(
				new TreeModel[] { fieldTreeModel, functionTreeModel, operatorTreeModel },
				initialFormulaString);

		pnlMain.add(toolBar, BorderLayout.NORTH);
		pnlMain.add(m_editorPane, BorderLayout.CENTER);
		setContentPane(pnlMain);
		setResizable(true);
		pack();
	}

	/**
	 * After this the pane reference is null, so setFieldTreeModel and OkPressed must not be called
	 * on a disposed dialog.
	 */
	public void dispose() {
		m_formulaChecker = null;
		m_editorPane = null;
		super.dispose();
	}
	
//	Create the toolbar. The toolbar is not floatable.
		protected JToolBar createToolBar() {
		// USEWINDOWCOOLTOOLBAR is a compile-time constant, so this always builds a WindowsCoolBar.
		JToolBar resultToolBar = USEWINDOWCOOLTOOLBAR ? new WindowsCoolBar() : new JToolBar();
		resultToolBar.setFloatable(false);

		JButton button = null;

		//first group
		button = addTool(resultToolBar, "save", "Save Formula/Close");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OkPressed();
			}
		});

		button = addTool(resultToolBar, "cancel", "Cancel");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CancelPressed();
			}
		});

		button = addTool(resultToolBar, "check", "Check Formula");
		// createToolBar runs inside the constructor while m_formulaChecker still holds its default
		// null, so Check starts disabled.
		if (m_formulaChecker == null)
			button.setEnabled(false);

		button = addTool(resultToolBar, "browse", "Browse Data");
		// Every tool added after Check is created disabled and gets no listener.
		button.setEnabled(false);

		//second group
		resultToolBar.addSeparator();
		button = addTool(resultToolBar, "undo", "Undo");
		button.setEnabled(false);
		button = addTool(resultToolBar, "redo", "Redo");
		button.setEnabled(false);

		//third group
		resultToolBar.addSeparator();
		button = addTool(resultToolBar, "find", "Find/Replace");
		button.setEnabled(false);

		//fourth group
		resultToolBar.addSeparator();
		button = addTool(resultToolBar, "sort", "Sort Trees");
		button.setEnabled(false);

		//fifth group
		resultToolBar.addSeparator();
		button = addTool(resultToolBar, "fldtree", "Field Tree");
		button.setEnabled(false);
		button = addTool(resultToolBar, "functree", "Function Tree");
		button.setEnabled(false);
		button = addTool(resultToolBar, "optree", "Operator Tree");
		button.setEnabled(false);

        return resultToolBar;
    }

	protected JButton addTool(JToolBar parent, String name, String tip) {
		// The icon path is relative to this class's package; for example "save" resolves to
		// images/save.gif.
		String imgLocation = "images/" + name +".gif";
		URL imageURL = this.getClass().getResource(imgLocation);
		JButton button = (JButton) parent.add(USEWINDOWCOOLTOOLBAR ? new WindowsCoolBarButton() : new JButton());
		button.setIcon(new ImageIcon(imageURL, tip));
		button.setToolTipText(tip);
		button.setMargin(new Insets(0,0,0,0));
		// The accessible name is the short tool name, while the tooltip carries the readable
		// label.
		button.getAccessibleContext().setAccessibleName(name);
		return button;
	}


	protected void OkPressed() {
		// The text is stored before the dialog hides, so a caller that reads getFormula() once
		// show() returns sees it.
		m_formulaString = m_editorPane.getText();
		m_formulaSaved = true;
		setVisible(false);
	}

	protected void CancelPressed() {
		this.setVisible(false);
	}

	public void show() {
		// Resetting the flag on every show stops a save from an earlier showing from counting for
		// this one.
		m_formulaSaved = false;
		super.show();
	}

	public boolean isOk() {
		return m_formulaSaved;
	}

	public String getFormula() {
		return m_formulaString;
	}

	/**
	 * Replaces tree 0 of the pane, which the constructor filled with the field tree.
	 */
	public void setFieldTreeModel(TreeModel model) {
		m_editorPane.setTreeModel(0, model);
	}

	/**
	 * Only a non-null checker enables the Check tool; m_formulaString stays null until Save is
	 * pressed.
	 */
	FormulaChecker m_formulaChecker;
	FormulaEditorPane m_editorPane;

	String m_formulaString;
	boolean m_formulaSaved;
}
