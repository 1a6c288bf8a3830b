/*
 * A combo box that keeps one option of a shared chart selection model in step with its own
 * selection. In enumerated mode it stores the selected index plus a base id as an integer option;
 * otherwise it stores the editor's current item as the option value. It can also enable itself
 * only while another option holds a given value, re-checking whenever the model reports a change
 * to that option.
 */
package com.valvovel.img.experts.chartwiz;

import com.valvovel.img.query.client.ui.helpers.TextFieldComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.ListModel;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionComboBox extends JComboBox implements ItemListener,SelectionChangeListener
{
	protected ChartSelectionModel 		selectionModel;
	protected int optionId;
	protected int firstOptionId;
	protected int lastOptionId;
	/**
	 * Must be set before setDefaultBehavior runs, since that method picks its initial-selection
	 * path from it.
	 */
	protected boolean bEnumOption;

	/**
	 * -1 means there is no enable criterion, so the box stays enabled.
	 */
	int enablerOptionId = -1;
	Object enablerOptionValue;

	public OptionComboBox(Object[] items, ChartSelectionModel selectionModel,
		int optionId )
	{
		super(items);
		bEnumOption = false;
		setDefaultBehavior(selectionModel,optionId,-1,-1);
	}
    public OptionComboBox(Object[] items, ChartSelectionModel selectionModel,
		int optionId, int firstOptionId,int lastOptionId)
	{
		super(items);
		bEnumOption = true;
		setDefaultBehavior(selectionModel,optionId,firstOptionId,lastOptionId);
	}
    public void setEnableCriteria(int enablerOptionId, Object enablerOptionValue)
    {
		this.enablerOptionId = enablerOptionId;
		this.enablerOptionValue = enablerOptionValue;
		setEnabled(shouldEnable());
	}
	
	public void  onSelectionChanged(SelectionChangeEvent e)
	{
		if (enablerOptionId!=-1)
		{
			if (e.getChangedOptionId()==enablerOptionId)
			{
				setEnabled(shouldEnable());
			}
		}
	}
	public void itemStateChanged(ItemEvent e)
	{
		// Only selections are written back; the matching DESELECTED event is ignored.
		if (e.getStateChange()==ItemEvent.SELECTED)
		{
			ItemSelectable source = e.getItemSelectable();
			if (source instanceof JComboBox)
			{
				JComboBox cbSource = (JComboBox)source;
				int index = cbSource.getSelectedIndex();
				if (bEnumOption)
				{
					// E.g. with firstOptionId 5, index 2 stores 7.
					selectionModel.setIntegerOption(optionId,
									index+firstOptionId);
				}
				else
				{
					selectionModel.setOption(optionId,
						((JComboBox)this).getEditor().getItem());
				}
			}
		}
	}

	protected void setDefaultBehavior(ChartSelectionModel selectionModel,
		int optionId, int firstOptionId,int lastOptionId)
	{
		this.selectionModel = selectionModel;
		this.optionId = optionId;
		this.firstOptionId = firstOptionId;
		this.lastOptionId = lastOptionId;
		
		setEditable(false);
		
		setEditor(new TextFieldComboBoxEditor(this));

    	// The initial selection is set before this box registers itself as item listener below, so
    	// showing the model's current value does not write it back.
    	if (!bEnumOption)
    	{
			ListModel lm = this.getModel();

			Object oLabel = this.selectionModel.getOption(this.optionId);
			// Scanning from the end selects the last matching item; with no match the selection is
			// left as it was.
			for (int ilabel= lm.getSize()-1;ilabel>=0;ilabel--)
			{
				if ((lm.getElementAt(ilabel)).equals(oLabel))
				{
					setSelectedIndex(ilabel);
					break;
				}
			}
		}
		else
		{
			// This is the inverse of the mapping in itemStateChanged: option 7 with firstOptionId
			// 5 selects index 2, and a value below the base is clamped to index 0.
			int selection = this.selectionModel.getIntegerOption(this.optionId) - this.firstOptionId;
			
			if (selection < 0)
			{
				selection = 0;
			}
			setSelectedIndex(selection);
		}
		this.addItemListener(this);
		this.selectionModel.addSelectionChangeListener(this);
	}
	protected boolean shouldEnable()
	{
		if (enablerOptionId!=-1)
		{
			Object curval = selectionModel.getOption(enablerOptionId);
			// A missing value counts as not matching, so the box is disabled.
			if (curval==null || !curval.equals(enablerOptionValue))
			{
				return false;
			}
		}
		return true;
	}
}
