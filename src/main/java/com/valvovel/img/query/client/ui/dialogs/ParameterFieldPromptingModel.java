/*
 * Describes what a parameter prompt dialog needs: one PromptingItem per parameter with its prompt,
 * text parser and browse list, each holding a single- or multi-valued PromptValue, and accept to
 * commit the answers.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import javax.swing.ListModel;

public interface ParameterFieldPromptingModel {
    
    public static interface PromptingItem {

	public String getFieldName();

	public String getPrompt();
	
	public PromptValue getPromptValue();

	public FromTextInterface getTextToValueInterface();
	
	public ListModel getBrowseListModel();

    }

    /**
     * Has no methods; the single- and multi-valued forms are told apart by their subtypes.
     */
    public static interface PromptValue {
    }

    public static interface SingleValuedPromptValue
	extends PromptValue {
	
	public String getValue();

	/**
	 * Takes any Object although getValue returns a String.
	 */
	public void setValue(Object value);

    }

    public static interface MultiValuedPromptValue
	extends PromptValue {

	public EditableListModel getValueListModel();

    }

    public PromptingItem[] getPromptingItems();

    public boolean accept();
    
}
