package com.valvovel.img.occa.viewsupport.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.attributes.CAS;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.DimensionAttributes;

/**
 * This Command implements undo/redo
 * of changes to a DimensionAttributes
 * property.
 */
public class DimensionAttributesChange
    implements Command
{
    private Viewpoint vp;
    private StructureDimension dim;
    private int dfn;
    private CAS start;
    private CAS end;
    private boolean completed;
    
    /**
     * Constructor for the DimensionAttributesChange object.
     * Records the current attributes as the starting state.
     */
    public DimensionAttributesChange(Viewpoint vp,
                                     StructureDimension dim,
                                     int dfn)
    {
        this.vp = vp;
        this.dim = dim;
        this.dfn = dfn;
        start = start;
        end = null;
        completed = false;
        
        // The start state is built as a new CAS from the current one rather than kept as the live
        // object. When no attributes exist yet, it is recorded as an empty CAS.
        CAS currAttr = ((DimensionAttributes)vp.getProperty(dim,"attributes")).getAttributes(dfn);
        if (currAttr != null)
        {
            start = new CAS( currAttr );
        }
        else
        {
            start = new CAS();
        }
    }
    
    
    /**
     * Records the current attributes as the end state
     * and marks the change as completed.
     */
    public void complete()
    {
        // The end state is captured the same way as the start, so a null value here also becomes
        // an empty CAS.
        CAS currAttr = ((DimensionAttributes)vp.getProperty(dim,"attributes")).getAttributes(dfn);
        if (currAttr != null)
        {
            end = new CAS( currAttr );
        }
        else
        {
            end = new CAS();
        }
        
        completed = true;
    }
    
    
    /**
     * If the change is already completed, nothing is done.
     * Otherwise, set the end CAS and fire off any
     * change notifications.
     */
    public void execute()
    {
        // The first execute after complete() does nothing, because the change is already in place.
        // Once undo clears this flag, execute reapplies the end state as a redo.
        if (completed)
            return;
            
        try
        {
            // The set and the notification happen under the write lock. The finally block releases
            // it even if either call throws.
            vp.lockWrite();
            ((DimensionAttributes)vp.getProperty(dim,"attributes")).setAttributes(dfn,end);
            vp.notifyPropertyChange(dim,"attributes");
        }
        finally
        {
            vp.unlock();
        }
    }
    
    
    /**
     * Sets the start CAS and fires off any change
     * notifications.
     */
    public void undo()
    {
        try
        {
            vp.lockWrite();
            ((DimensionAttributes)vp.getProperty(dim,"attributes")).setAttributes(dfn,start);
            vp.notifyPropertyChange(dim,"attributes");
            // Clearing the flag lets the next execute redo the change.
            completed = false;
        }
        finally
        {
            vp.unlock();
        }
    }
    
    
    /**
     * Gets the undoable attribute of the DimensionAttributesChange
     * object
     *
     * @return    The undoable value
     */
    public boolean isUndoable() {return true;}
}
