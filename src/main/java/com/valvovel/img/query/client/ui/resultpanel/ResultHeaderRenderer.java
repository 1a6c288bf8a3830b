/*
 * Draws each result-table header cell as a label with the column text and, when the column's field
 * is sorted, an icon for the sort direction. For each cell, the view column is mapped to a model
 * column, then to a rowset column name through the RowsetManager. That name is looked up as a
 * field in the DataDefController, and the field's sort entry chooses one of four shared icons. The
 * resolved column name also becomes the cell's tooltip, through the overridden setToolTipText.
 */
package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.lib.awt.CSToolTipManager;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.SortDirection;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import java.awt.Component;

public class ResultHeaderRenderer
   extends JLabel
   implements TableCellRenderer
{
   /**
    * The four icons are static, so every renderer instance shares them; the first constructor to
    * run loads them from its QueryResource.
    */
   protected static Icon iconAscending;
   protected static Icon iconDescending;
   protected static Icon iconThumbUp;
   protected static Icon iconThumbDown;
   protected RowsetManager rsMgr;
   protected DataDefController dataController;

   public ResultHeaderRenderer(QueryResource resource, DataDefController dataController, RowsetManager rsMgr)
   {
      this.rsMgr = rsMgr;
      this.dataController = dataController;

      // Each icon is checked for null on its own, so one that failed to load is retried by the
      // next construction while the others are kept.
      if (iconAscending == null) {
         iconAscending = resource.getIcon("sortAscending");
      }
      if (iconDescending == null) {
         iconDescending = resource.getIcon("sortDescending");
      }
      if (iconThumbUp == null) {
         iconThumbUp = resource.getIcon("sortTopN");
      }
      if (iconThumbDown == null) {
         iconThumbDown = resource.getIcon("sortBottomN");
      }

      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalTextPosition(JLabel.LEFT);
      setOpaque(true);
   }

   public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
   {
      setText((value == null) ? "" : value.toString());
      setIcon(iconAscending);

      if (table != null) {
         JTableHeader header = table.getTableHeader();
         // The icon is cleared before any lookup, so a cell shows an icon only when a matching
         // sort is found below.
         setIcon(null);
         if (header != null) {
            // Colours and font are copied from the header on every call, because this single label
            // is reused for every header cell.
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
            if (header.getDraggedColumn() != null) {
               return this;  // If we are being dragged, show no sort icons
            }
            // A reordered column has a view index different from its model index, and the rowset
            // column name must come from the model index.
            int modelColumn = table.convertColumnIndexToModel(column);
            String colName = rsMgr.getRowsetColumnName(modelColumn, true);
            setToolTipText(colName);
            IField f = dataController.findFieldByLongName(colName);
            if (f != null) {
               // A negative index means the field has no sort, so the icon stays null; a direction
               // outside the four handled values also leaves it null.
               int sortIndex = dataController.findSortWithField(0, f);
               if (sortIndex >= 0) {
                  int sortDir = dataController.getDataDefinition().getSorts(sortIndex).getDirection().value();
                  // Sort direction values: 0 ascending, 1 descending, 4 top N, 5 bottom N
                  if (sortDir == SortDirection._inAscendingOrder) {
                     setIcon(iconAscending);
                  }
                  else if (sortDir == SortDirection._inDescendingOrder) {
                     setIcon(iconDescending);
                  }
                  else if (sortDir == SortDirection._inTopNOrder) {
                     setIcon(iconThumbUp);
                  }
                  else if (sortDir == SortDirection._inBottomNOrder) {
                     setIcon(iconThumbDown);
                  }
               }
            }
         }
      }

      return this;
   }

   /**
    * Routes tooltips through CSToolTipManager.InstallToolTip instead of the standard JComponent
    * tooltip handling.
    */
   public void setToolTipText(String text)
   {
      CSToolTipManager.InstallToolTip(this, text);
   }
}
