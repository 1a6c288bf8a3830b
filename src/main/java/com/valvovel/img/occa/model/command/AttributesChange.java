/*
 * Undoable command that records attribute values (CAS) before and after an edit and applies one or
 * the other to a viewpoint. The constructor snapshots the starting attributes, and complete
 * records the ending ones plus the selection. complete must therefore run before execute, since
 * end stays null until then. execute and undo both hold the viewpoint's write lock. For a
 * selection they set attributes field by field along each side dimension; otherwise they set them
 * for the whole view through AttributesManager.
 */
package com.valvovel.img.occa.model.command;

import com.valvovel.img.occa.command.Command;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.model.attributes.CAS;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.AttributesManager;
import com.valvovel.img.occa.viewsupport.DimensionAttributes;
import com.valvovel.img.occa.viewsupport.Selection;

public class AttributesChange implements Command {
    private Viewpoint viewpoint;
    private CAS start;
    private CAS end;
    private Tuple selectionTuple;

    public AttributesChange(Viewpoint vp, CAS current) {
        viewpoint = vp;
        // A null current becomes new CAS(), so start is never null and undo always has something
        // to apply.
        start = (current == null) ? new CAS() : new CAS(current);
        end = null;
        selectionTuple = null;
    }

    public void complete(CAS next, Selection selection) {
        end = (next == null) ? new CAS() : new CAS(next);

        // An empty selection leaves selectionTuple null, which execute and undo both read as a
        // change to the whole view.
        if (selection.isEmpty()) { // global change
            selectionTuple = null;
        } else {
            selectionTuple = new Tuple(selection.getSelectionTuple());
        }
    }

    public void execute() {
        try {
            viewpoint.lockWrite();

            // If this was originally a selection change, then
            // only adjust the dimension attributes
            // for each selected field
            
            if (selectionTuple != null) {
                // Only side dimensions are visited. For each one, its range vector in the tuple is
                // looked up by definition ordinal rather than by d, and every field in that range
                // gets the end attributes.
                for (int d = 0; d < viewpoint.countSideDimensions(); d++) {
                    StructureDimension dim = viewpoint.getDimensionAt(d);
                    DimensionAttributes dattrs = 
                        (DimensionAttributes)viewpoint.getProperty(dim, "attributes");
                    
                    // get the fields along this dimension relevant to the
                    // selection, and adjust the attributes there

                    FieldIterator fit = selectionTuple.getRangeVector(dim.getDefinitionOrdinal())
                        .newIterator();
                    while (fit.hasMoreForward()) {
                        int dfn = fit.advance();
                        dattrs.setAttributes(dfn, end);
                    }    
                }
                
                // notify without a dimension
                viewpoint.notifyPropertyChange(null, "attributes");
            } else {
                // this is a global change so just set the attributes on the view        
                AttributesManager.setAttributes(viewpoint, end);
            }
        } finally {
            // Released in finally so the lock is freed even if setting attributes throws.
            viewpoint.unlock();
        }
    }
    
    public boolean isUndoable() {
        return true;
    }

    
    public void undo() {
        try {
            viewpoint.lockWrite();
            if (selectionTuple != null) {
                // Same walk as execute, but start is written per field through
                // AttributesManager.setAttributes rather than through the dimension's attributes
                // property.
                for (int d = 0; d < viewpoint.countSideDimensions(); d++) {
                    StructureDimension dim = viewpoint.getDimensionAt(d);
                    FieldIterator fit = selectionTuple.getRangeVector(dim.getDefinitionOrdinal())
                                            .newIterator();
                        while (fit.hasMoreForward()) {
                            int dfn = fit.advance();
                            AttributesManager.setAttributes(viewpoint, dim, dfn,
                                                            start);
                        }
                }
                // One notification with a null dimension covers all the changed fields.
                viewpoint.notifyPropertyChange(null, "attributes");
            } else {
                AttributesManager.setAttributes(viewpoint, start);
            }
        } finally {
            viewpoint.unlock();
        }
    }
}
