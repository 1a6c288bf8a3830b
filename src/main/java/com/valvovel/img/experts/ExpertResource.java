/*
 * Implements QueryResource over the ExpertResourceBundle family. The bundle is loaded through
 * ResourceBundle.getBundle, so a locale subclass such as ExpertResourceBundle_en may be chosen.
 * Strings fall back to the key when no bundle loaded. Icons fall back to a TextIcon that draws the
 * id in the label font.
 */
package com.valvovel.img.experts;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.helpers.Config;
import javax.swing.Icon;
import javax.swing.UIManager;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class ExpertResource implements QueryResource 
{
	Font						m_defaultFont = UIManager.getFont("Label.font");
	/**
	 * These label-font metrics size every TextIcon fallback.
	 */
	FontMetrics					m_refFontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(m_defaultFont);		
	ResourceBundle				m_resourceBundle;

	ExpertResource(URL resourceBase)
	{
		Class resourceBundleClass = null;
		try {
			resourceBundleClass = ExpertResourceBundle.class;
			// When a base is given it is passed on, but the bundle uses it only if its own
			// class-path load failed.
			m_resourceBundle = ResourceBundle.getBundle(resourceBundleClass.getName());
			if (resourceBase != null && m_resourceBundle != null &&
			   (m_resourceBundle instanceof ExpertResourceBundle)) {
				((ExpertResourceBundle)m_resourceBundle).setResourceBase(resourceBase);
			}
		}catch (Exception e) {
			m_resourceBundle = null;
			System.err.println(e.getMessage());
		}		
	}

	public String getString(String key)
	{
		// An absent key yields the bundle's Missing text rather than a MissingResourceException.
		return (m_resourceBundle != null ? m_resourceBundle.getString(key) : key);
	}

	public Font getDefaultFont()
	{
		return m_defaultFont;
	}

	public Icon getIcon(String iconId)
  	{
  		Object iconObj = null;
  		try {
  			// The id gets the icon prefix, so "save" is looked up as ".icon.save".
  			iconObj = (m_resourceBundle != null ? m_resourceBundle.getObject(ExpertResourceBundle.IconIdPrefix+iconId) : null);
  		} catch (MissingResourceException e) {
  			iconObj = null;
  		}

		if (iconObj != null && (iconObj instanceof String) == true)
			iconObj = ExpertResourceBundle.LoadResourceIconFromHome((String)iconObj);
			
		// Anything that is still not an Icon, including null from a failed load, becomes a
		// TextIcon labelled with the bare id.
		if (iconObj == null || ((iconObj instanceof Icon)) == false) {
			Config.Trace("getting icon " + iconId + " got: " + iconObj);
  			return (new TextIcon(iconId, m_refFontMetrics));
  		}
  		else
  		  return (Icon) iconObj;
	}

	/**
	 * classRef plays no part in the lookup.
	 */
	public Icon getIcon(Class classRef, String iconId)
  	{
		return getIcon(iconId);
	}

	/**
	 * The icon greyed out by the look and feel; null for an icon drawn as text.
	 */
	public Icon getDisableIcon(String iconId)
	{
		return UIManager.getLookAndFeel().getDisabledIcon(null, getIcon(iconId));
	}
}
