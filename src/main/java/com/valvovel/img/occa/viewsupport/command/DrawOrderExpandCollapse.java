/*
 * Undoable command that expands or collapses one field of a HierarchyDrawOrder. `execute` applies
 * the chosen action. `undo` applies the opposite action to the same field, and no other state is
 * recorded between the calls.
 */
package com.valvovel.img.occa.viewsupport.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;

public class DrawOrderExpandCollapse
    implements Command
{
    private HierarchyDrawOrder order;
    private boolean expand;
    private int field;
    
    
    public DrawOrderExpandCollapse(HierarchyDrawOrder order, int field, boolean expand)
    {
        this.order = order;
        this.expand = expand;
        this.field = field;
    }


    public void execute()
    {
        if (expand)
        {
            order.expand(field);
        }
        else
        {
            order.collapse(field);
        }
    }


    /**
     * The branches are reversed from `execute`: an expand command collapses on undo, and a
     * collapse command expands.
     */
    public void undo()
    {
        if (!expand)
        {
            order.expand(field);
        }
        else
        {
            order.collapse(field);
        }
    }


    public boolean isUndoable() {return true;}
}
