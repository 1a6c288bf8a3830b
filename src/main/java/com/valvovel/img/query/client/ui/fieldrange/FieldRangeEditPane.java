/*
 * Dialog pane that edits one field range: it stacks a field-name label, an operator combo box and
 * a value pane under a BottomUpFlowLayout, and the value pane holds the model. refresh pushes
 * model state into the view, and flush pushes view state into the model only when the pane is
 * marked modified. accept flushes and then lets the model validate and apply the result.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import java.awt.Component;
import java.awt.Dimension;

public class FieldRangeEditPane
extends DialogPaneComponent
{
public static final Dimension PreferredSize = new Dimension(200, 150);

public static final int FlagAllowBrowseEdit = 1; // if select in selectionList activates field for edit

public FieldRangeEditPane(FREditModel model, boolean bAllowBrowseEdit)
{
// true maps to FlagAllowBrowseEdit and false to no flags.
this(model, bAllowBrowseEdit ? FlagAllowBrowseEdit : 0);
} // constructor

public FieldRangeEditPane(FREditModel model, int nFlags)
{
super();

boolean bAllowBrowseEdit = (nFlags & FlagAllowBrowseEdit) != 0;

setLayout(new BottomUpFlowLayout(BottomUpFlowLayout.LEFT, BottomUpFlowLayout.TOP));

m_fieldNameLabel = new JLabel();
add(m_fieldNameLabel);

m_operatorComboBox = new OperatorComboBox();
add(m_operatorComboBox);

m_valuePane = new FREditValuePane(this, bAllowBrowseEdit);
add(m_valuePane);

setPreferredSize(PreferredSize);

// The model is installed before refresh, so the first sync reads from it.
setModel(model);
refresh();
} // constructor

protected void finalize()
{
setModel(null);
}

public FREditModel getModel()
{
return m_valuePane.getModel();
}

public void setModel(FREditModel model)
{
m_modifiedStateTracker.setSettingUp(true);

// A null model hides the pane, as happens when finalize clears the model.
setVisible(model != null);

m_valuePane.setModel(model);

m_modifiedStateTracker.setSettingUp(false);
}

/**
 * true runs the full accept, with flush and model validation; false only flushes view values into
 * the model.
 */
public boolean verify(boolean bAskToAccept)
{
if (bAskToAccept)
	{
	return accept();
	}
else // verify silently
	{
	return flush();
	}
} // verify

public void refresh() // sync view with model
{
m_valuePane.frChanged(FREditModel.ChangeInitialized); // force sync
} // refresh

public boolean flush() // sync model with view state
{
if (isModified())
	return m_valuePane.flush();
else
	return true;
}

public boolean accept()
{
if (!flush()) // prepares for accept
	return false;

if (m_valuePane.m_model == null) // accepting nonexistent FieldRange
	return true;

return m_valuePane.m_model.accept();
} // accept

/**
 * Revalidates the parent when there is one, so the surrounding layout adapts to this pane's new
 * size; a pane without a parent revalidates only itself.
 */
void relayout()
{
Component parent = getParent();

if (parent != null)
	{
	parent.invalidate();
	parent.validate();
	}
else
	{
	invalidate();
	validate();
	}
} // relayout

//------------------------------

public String getTitle()
{
return m_sTitle;
}

public void setTitle(String s)
{
m_sTitle = s;
}
//------------------------------

protected String m_sTitle; // optional

JLabel m_fieldNameLabel;
JComboBox m_operatorComboBox;
FREditValuePane m_valuePane;
} // class FieldRangeEditPane
