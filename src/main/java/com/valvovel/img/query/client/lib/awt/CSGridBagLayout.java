/*
 * Grid-bag layout whose removal deletes the component's stored constraints from the inherited
 * constraint table.
 */
package com.valvovel.img.query.client.lib.awt;

import java.awt.Component;
import java.awt.GridBagLayout;

public class CSGridBagLayout extends GridBagLayout {
    public void removeLayoutComponent(Component comp)
	{
	    // comptable is protected
	    comptable.remove(comp);
	}
   
}
