package com.valvovel.img.experts;

import com.valvovel.img.query.client.ui.helpers.DialogPaneHolder;
import javax.swing.JComponent;

public class ExpertHolder extends DialogPaneHolder 
{

    public ExpertHolder(JComponent comp, String cnst, int buttons)
    {
    	super(comp, cnst, buttons);
    }

    public ExpertHolder(JComponent comp, String cnst)
    {
    	// HAS_ALL sets every button flag, so OK, Cancel and Apply are all shown.
    	this(comp, cnst, HAS_ALL);
    }
    public ExpertHolder()
    {
    	this(null, "North");
    }
}
