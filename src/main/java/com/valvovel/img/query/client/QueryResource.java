package com.valvovel.img.query.client;

import javax.swing.Icon;

import java.awt.Font;

/**
 * Interface used to handle locale dependent resources, such as: strings, fonts, images, layouts, etc.
 */
public interface QueryResource
{
	/**
	 * Looks up the localized string for a resource key, such as "Application.Title" or a message
	 * pattern used with MessageFormat.
	 */
	String getString(String sKey);


	/**
	 * An global font will be used in all of Query client applications.
	 *
	 * @return return the default Font.
	 */
	Font getDefaultFont();

	/**
	 * Gets the icon associated with the name, for the default class
	 * QueryClient.  An icon can appear on a button or be used as
	 * the image for a label.
	 *
	 * @param sIconName The name of the icon.
	 * @return An icon.
	 */
	Icon getIcon(String sIconName);

	/**
	 * Gets the icon for the corresponding name of the icon.  Used in
	 * the same way as getIcon(), but also specifies source class.
	 *
	 * @param callerClass The class to register the icon to.
	 * @param sIconName The name of the icon.
	 * @return An icon.
	 */
	Icon getIcon(Class callerClass, String sIconName);

	/**
	 * Returns an icon appropriate for disabled buttons
	 *
	 * @param iconName the name of the icon
	 * @return an Icon to display on the disabled button
	 */
	public Icon getDisableIcon(String iconName);
}
