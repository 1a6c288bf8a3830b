package com.valvovel.img.query.client.ui.formulaeditor;

import com.valvovel.img.query.client.ui.helpers.DraggableTree;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The formula editor: a row of symbol trees (0 fields, 1 functions, 2 operators) above the
 * formula text. A symbol is put into the text at the caret by double-clicking it or by dragging
 * it onto the text.
 */
public class FormulaEditorPane extends JPanel
{
	static final int TREE_ROW_WIDTH = 300;
	static final int TREE_ROW_HEIGHT = 120;

	protected DraggableTree[] m_trees;
	protected JScrollPane[] m_treeScrollPanes;
	protected JPanel m_treeRow;
	protected FormulaTextArea m_textArea;

	public FormulaEditorPane(TreeModel[] models, String formula)
	{
		m_trees = new DraggableTree[models.length];
		m_treeScrollPanes = new JScrollPane[models.length];
		m_treeRow = new JPanel(new RowLayout());
		// RowLayout takes its sizes from the row itself
		m_treeRow.setMinimumSize(new Dimension(TREE_ROW_WIDTH, TREE_ROW_HEIGHT));
		m_treeRow.setPreferredSize(new Dimension(TREE_ROW_WIDTH, TREE_ROW_HEIGHT));
		for (int i = 0; i < models.length; i++)
		{
			final DraggableTree tree = new DraggableTree(this, null, false);
			m_trees[i] = tree;
			m_treeScrollPanes[i] = new JScrollPane(tree);
			// the renderer draws formula editor nodes only, so the model is set first
			setTreeModel(i, models[i]);
			tree.setCellRenderer(new FormulaEditorTreeCellRenderer());
			tree.setRootVisible(false);
			tree.setShowsRootHandles(true);
			tree.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent e)
					{
						if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
						{
							TreePath path = tree.getPathForLocation(e.getX(), e.getY());
							if (path != null && path.getLastPathComponent() instanceof FormulaSymbolInfo)
							{
								FormulaSymbolInfo symbol = (FormulaSymbolInfo)path.getLastPathComponent();
								if (symbol.getTemplate() != null)
									m_textArea.paste(symbol.getTemplate(), symbol.getCaret());
							}
						}
					}
				});
			m_treeRow.add(m_treeScrollPanes[i]);
		}
		m_textArea = new FormulaTextArea(formula != null ? formula : "");
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_treeRow, new JScrollPane(m_textArea));
		split.setResizeWeight(0.5);
		setLayout(new BorderLayout());
		add(split, BorderLayout.CENTER);
	}

	/** A null model hides the tree. */
	public void setTreeModel(int index, TreeModel model)
	{
		m_trees[index].setModel(model != null ? model : new DefaultTreeModel(new FormulaEditorTreeNode("")));
		m_treeScrollPanes[index].setVisible(model != null);
		m_treeRow.revalidate();
	}

	public void setTreeVisible(int index, boolean visible)
	{
		m_treeScrollPanes[index].setVisible(visible);
		m_treeRow.revalidate();
		m_treeRow.repaint();
	}

	public boolean isTreeVisible(int index)
	{
		return m_treeScrollPanes[index].isVisible();
	}

	public void addTreeSelListener(int index, TreeSelectionListener listener)
	{
		m_trees[index].addTreeSelectionListener(listener);
	}

	/** The id of the symbol selected in the field tree, or null. */
	public String getSelectedFieldName()
	{
		TreePath path = m_trees[0].getSelectionPath();
		if (path != null && path.getLastPathComponent() instanceof FormulaSymbolInfo)
			return ((FormulaSymbolInfo)path.getLastPathComponent()).getId();
		return null;
	}

	public String getText()
	{
		return m_textArea.getText();
	}

	/**
	 * Puts the string in place of the selection, or at the caret; with bFocus the text gets the
	 * focus afterwards.
	 */
	public void insertString(String s, boolean bFocus)
	{
		m_textArea.replaceSelection(s);
		if (bFocus)
			m_textArea.requestFocus();
	}

	public void addDocumentListener(DocumentListener listener)
	{
		m_textArea.getDocument().addDocumentListener(listener);
	}

	public void addUndoableEditListener(UndoableEditListener listener)
	{
		m_textArea.getDocument().addUndoableEditListener(listener);
	}
}
