package com.valvovel.img.query.client.ui;

import java.awt.Component;
import java.awt.Point;

public interface IShowPopupMenu 
{
	/**
	 * Shows a popup menu at the popupLocation.
	 * The coordinates are specified relative to the specified component.
	 */
	public void showPopupMenu(Component component, Component menuManager, Point popupLocation);

}
