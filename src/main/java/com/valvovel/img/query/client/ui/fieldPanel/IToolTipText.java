package com.valvovel.img.query.client.ui.fieldPanel;

/**
 * The common interface to get tool tip text.
 */
public interface IToolTipText {

/**
 * Its the same as JComponent.getToolTipText(); however, we can not force JLabel, for example
 * to a revision of JComponent, so for components that want a way to get a descriptive text,
 * they should implement this interface. Note that returning null from this method is
 * not allowed.
 * 
 * @return 	descriptive text for the button
 */
 public String getToolTipText();
}
