package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.JPopupPanel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneHolderBase;
import com.valvovel.img.query.datadefinition.IFormulaField;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * Popup beside a field panel that holds the expert editing the selected clause (made by
 * EditClauseExpertFactory). Formula editors are too large for it and open in a modal dialog.
 */
public class SelectionExpertPane extends JPopupPanel
{
	protected QueryResource m_queryResource;
	protected QueryDocument m_queryDocument;
	protected Component m_parent;
	protected Object m_value;
	protected boolean m_bForSpecifiedGroupOnly;
	protected DialogContentComponent m_content;

	public SelectionExpertPane(QueryResource resource, QueryDocument document)
	{
		super(true);
		m_queryResource = resource;
		m_queryDocument = document;
		setLayout(new BorderLayout());
		setVisible(false); // a popup: hidden until show() puts it up
	}

	/** The component the popup is shown over and the modal dialogs are centred on. */
	public void setParent(Component parent)
	{
		m_parent = parent;
	}

	/** True for the clauses edited by a formula editor, which is shown in a modal dialog. */
	public static boolean useModalDialog(Object clause)
	{
		if (clause instanceof QFilterClause)
			return ((QFilterClause)clause).isFreeEditingText();
		if (clause instanceof ContainsIField)
			return ((ContainsIField)clause).getField() instanceof IFormulaField;
		return false;
	}

	public boolean canShow(Object clause)
	{
		return clause != null && EditClauseExpertFactory.canEditClause(clause);
	}

	public Object getValue()
	{
		return m_value;
	}

	public void setValue(Object clause)
	{
		setValue(clause, false);
	}

	/** Puts the expert for the clause into the popup; null or a modal-dialog clause empties it. */
	public void setValue(Object clause, boolean bForSpecifiedGroupOnly)
	{
		m_value = clause;
		m_bForSpecifiedGroupOnly = bForSpecifiedGroupOnly;
		if (m_content != null)
		{
			remove(m_content);
			m_content = null;
		}
		setTitle(null);
		if (clause != null && !useModalDialog(clause))
		{
			DialogPaneComponent expert = EditClauseExpertFactory.createClauseEditExpert(
				m_queryResource, m_queryDocument, clause, bForSpecifiedGroupOnly);
			if (expert != null)
			{
				m_content = new DialogContentComponent(expert, DialogPaneHolderBase.BP_SOUTH, DialogPaneHolderBase.HAS_OK_AND_CANCEL)
					{
						protected void finish(String endCommand)
						{
							m_endCommand = endCommand;
							hidePopup();
						}
					};
				add(m_content, BorderLayout.CENTER);
				setTitle(expert.getTitle());
			}
		}
		pack();
		revalidate();
		repaint();
	}

	/** Shows the expert of the current clause with its top left corner at the screen point. */
	public void show(int x, int y)
	{
		if (useModalDialog(m_value))
		{
			if (getParent() != null)
				hidePopup();
			DialogPaneComponent expert = EditClauseExpertFactory.createClauseEditExpert(
				m_queryResource, m_queryDocument, m_value, m_bForSpecifiedGroupOnly);
			if (expert != null)
				DialogContentComponent.CreatePopupDialog(m_parent, expert, expert.getTitle(),
					DialogPaneHolderBase.HAS_ALL, DialogPaneHolderBase.BP_SOUTH, true).setVisible(true);
			return;
		}
		if (m_content == null)
			return;
		setLocationOnScreen(x, y);
		if (getParent() == null)
			showPopup(m_parent);
	}
}
