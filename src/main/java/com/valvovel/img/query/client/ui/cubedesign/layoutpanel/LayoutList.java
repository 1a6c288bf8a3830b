/*
 * A draggable list that keeps its items in the order given by an optional comparator, through
 * LayoutListModel. A drop from another component that carries m_dataFlavor is read as one object
 * and inserted at its sorted position, and the inserted row is then selected and scrolled into
 * view. Dragging out sends either the single item or the whole selection as a
 * ListTransferableObject. When the receiving target calls prepareForDnD on that object, it removes
 * the dragged items from this list's own model, so the items move rather than copy.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import com.valvovel.img.query.client.ui.helpers.DraggableList;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.lib.QuickSort;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

public class LayoutList extends DraggableList
                        implements TargetOrientedDropTarget {

    public LayoutList(Component dndContainer,
                        Object[] items, QuickSort.Comparator cmp, Icon icon) {
        // The model is set only after the superclass constructor has finished, which is why null
        // is passed up for it.
        super(null, dndContainer, null);
        m_listModel= new LayoutListModel(items, cmp);
        super.setModel(m_listModel);

        // make sure we place the icon in the label
        ListCellRenderer lcr= super.getCellRenderer();
        if (icon != null && lcr instanceof JLabel)
            ((JLabel)lcr).setIcon(icon);
    }

    public LayoutListModel getListModel() {
        return m_listModel;
    }

    public boolean canAcceptSource(DragSource source, FindDropTargetData findDropTargetData) 
    {
        // Drags that began in this same list are refused, so dropping a list onto itself cannot
        // re-add items. Only the flavor is checked here, not the data itself.
        if (!(source instanceof TransferableDragSource) || source.getDnDComponent() == this)
            return false;
        Transferable t= ((TransferableDragSource)source).getTransferable();
        return t.isDataFlavorSupported(m_dataFlavor);
    }
        
    public boolean acceptSource(DragSource source, DroppedEvent de) {
        if (!(source instanceof TransferableDragSource) || source.getDnDComponent() == this)
            // not dragged from a valid drag source
            return false;
        Transferable t= ((TransferableDragSource)source).getTransferable();
        
        // retrieve dragged object
        Object obj= null;
        try {
            // Any failure to read the data cancels the drop.
            obj= t.getTransferData(m_dataFlavor);
        }
        catch (Exception ex) {
            return false;
        }

        // give a chance for the DnD source to do something
        if (t instanceof NotifyDnDInterface)
            ((NotifyDnDInterface)t).prepareForDnD(obj);

        // Only the single-item flavor is read, and whatever it yields is added as one entry at its
        // sorted position.
        int newIdx= m_listModel.addItem(obj);

        super.setSelectedIndex(newIdx);
        super.ensureIndexIsVisible(newIdx);

        return true;
    }

    protected Transferable createDnDTransferable(Object value)
    {
        // - create DnD transferable objects 
        // - if a single item is selected, DnD the given object
        // - if several items are selected, DnD the whole selection
        Transferable transferable= null;
        // With exactly one row selected, the value passed in is dragged rather than the selection.
        // With no selection the method returns null.
        Object selectedObjects[]= super.getSelectedValues();
        if (selectedObjects.length == 1)
            transferable= new ListTransferableObject(value);
        else if (selectedObjects.length > 1)
        {
            Vector items= new Vector(selectedObjects.length);
            for (int i= 0; i < selectedObjects.length; i++)
                items.addElement(selectedObjects[i]);
            // Several selected rows travel as one Vector, which the nested class registers under
            // the vector flavor.
            transferable= new ListTransferableObject(items);
        }
        return transferable;
    }

    public class ListTransferableObject extends TransferableObject
        implements NotifyDnDInterface {

        /**
         * The flavor is chosen from the runtime type of the value, so a Vector is never offered
         * under the single-item flavor.
         */
        public ListTransferableObject(Object value) {
            addTransferData(value,
                (value instanceof Vector) ? m_dataVectorFlavor : m_dataFlavor);
        }

        /**
         * Being an inner class, this reaches the model of the list the drag started from, not the
         * model of the receiving list.
         */
        public void prepareForDnD(Object data) {
            // remove the data from the list's model
            if (data instanceof Vector)
                m_listModel.removeItems((Vector)data);
            else
                m_listModel.removeItem(data);
        }
    }

    protected LayoutListModel m_listModel;
    protected DataFlavor m_dataFlavor;
    protected DataFlavor m_dataVectorFlavor;
}
