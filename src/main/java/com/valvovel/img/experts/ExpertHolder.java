package com.valvovel.img.experts;

import com.valvovel.img.query.client.ui.helpers.DialogPaneHolder;
import javax.swing.JComponent;

public class ExpertHolder extends DialogPaneHolder 
{

    public ExpertHolder(JComponent comp, String cnst, int ownerDialogFlags)
    {
    	super(comp, cnst, ownerDialogFlags);
    }

    public ExpertHolder(JComponent comp, String cnst)
    {
    	// Passes 268435455 (0x0FFFFFFF) as the owner dialog flags, so every low 28-bit flag is
    	// set.
    	this(comp, cnst, 268435455);
    }
    public ExpertHolder()
    {
    	this(null, "North");
    }
}
