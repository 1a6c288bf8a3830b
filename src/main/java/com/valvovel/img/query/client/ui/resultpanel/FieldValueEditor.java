/*
 * Cell editor for the result table that shows a database field's value as wrapped, read-only text
 * inside a scroll pane. It looks up the column name from the search table model when one was
 * given, otherwise from the rowset manager, and checks that name against the document's database.
 */
package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.IDatabase;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import java.awt.Component;
import java.awt.Dimension;

public class FieldValueEditor extends DefaultCellEditor implements TableCellEditor
{
    protected JTextArea	text;
    protected WindowsScrollPane scroller;
    protected RowsetManager rsMgr;
    protected RecordSearchTableModel m_searchTableModel;
    protected IDatabase database;

    public FieldValueEditor(QueryDocument doc)
    {
        this(doc, null);
    }

    public FieldValueEditor(QueryDocument doc, RecordSearchTableModel searchTableModel)
    {
        // The JTextField only satisfies the DefaultCellEditor constructor; the component actually
        // returned is the scroll pane around the text area.
        super(new JTextField());

        rsMgr = doc.getRowsetManager();
        database = doc.getDataDocument().getDatabase();
        m_searchTableModel = searchTableModel;
    
        text = new JTextArea();
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);        
        // Not editable, so the user can only read and scroll a long value.
        text.setEditable(false);
        scroller = new WindowsScrollPane(text);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        String fieldName = null;
        if (table != null)
        {
            // The view column is converted to a model column because the table's columns may have
            // been reordered.
            int modelColumn = table.convertColumnIndexToModel(column);
            if (m_searchTableModel != null)
                fieldName = m_searchTableModel.getColumnName(modelColumn, true);
            else
                fieldName = rsMgr.getRowsetColumnName(modelColumn, true);
        }
        
        // Only values of database fields get the read-only text view
        if ((table != null) && (database.findField(fieldName) != null))
        {
            String valueString = value.toString();
            
            text.setText(valueString);
            scroller.setPreferredSize(new Dimension(250,150));
            return scroller;
        }
        // For fields the database does not know, or with no table, null is returned and no editor
        // component is offered.
        return null;
    }
}
