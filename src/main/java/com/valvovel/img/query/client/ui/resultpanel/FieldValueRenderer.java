/*
 * Renders field values in JTable cells and JList items using one JLabel that is reconfigured on
 * every call. Each call resets the label, applies the table's or list's colors, then formats the
 * value. Numbers go through shared number formats, dates through shared date formats chosen by the
 * field value type the provider reports for that cell, and anything else through toString. The
 * formatters are static: the first constructor call creates them and every later instance shares
 * them.
 */
package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import java.awt.Component;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

public class FieldValueRenderer extends JLabel implements TableCellRenderer, ListCellRenderer
{
    /**
     * Supplies the field value type for a table cell or list item, which decides whether a date
     * shows as date-time, date only or time only.
     */
    public static interface ValueTypeProvider
    {
        public FieldValueType getValueType(JTable table, Object value, int row, int column);
        public FieldValueType getValueType(JList list, Object value, int index);
    }

    protected static NumberFormat numberFormatter;
    protected static NumberFormat integerFormatter;
    protected static NumberFormat currencyFormatter;
    protected static DateFormat dateFormatter;
    protected static DateFormat timeFormatter;
    protected static DateFormat datetimeFormatter;
    protected static final Border emptyBorder = new EmptyBorder(1, 2, 1, 2);
    protected static final Border listBorder = new EmptyBorder(1, 2, 1, 2);

    protected ValueTypeProvider m_typeProvider;

    public FieldValueRenderer(ValueTypeProvider typeProvider)
    {
        // Each formatter is built only while its static slot is still null, so later renderers
        // reuse the formats made for the default locale at the time of the first call.
        if (numberFormatter == null)
        {
            numberFormatter = NumberFormat.getInstance();
            numberFormatter.setMinimumFractionDigits(2);
            numberFormatter.setMaximumFractionDigits(2);
        }
        
        if (integerFormatter == null)
        {
            integerFormatter = NumberFormat.getInstance();
            integerFormatter.setMinimumFractionDigits(0);
            integerFormatter.setMaximumFractionDigits(0);
        }
        
        if (currencyFormatter == null)
        {
            currencyFormatter = NumberFormat.getCurrencyInstance();
            currencyFormatter.setMinimumFractionDigits(2);
            currencyFormatter.setMaximumFractionDigits(2);
        }
        
        if (datetimeFormatter == null)
        {
            datetimeFormatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.MEDIUM);
            // Dates and times are formatted in GMT at offset zero, not in the local time zone.
            datetimeFormatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
        }
    
        if (dateFormatter == null)
        {
            dateFormatter = DateFormat.getDateInstance(DateFormat.LONG);
            dateFormatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
        }
        
        if (timeFormatter == null)
        {
            timeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM);
            timeFormatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
        }
        m_typeProvider = typeProvider;
        // Opaque so that the background color set by the ambient methods is actually painted.
        setOpaque(true);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        resetLabel();
        setTableLabelAmbient(table, isSelected, hasFocus);
        // A null table value shows "--" centered instead of an empty cell.
        if (value != null)
            formatLabelForValue(m_typeProvider.getValueType(table, value, row, column), value, true);
        else
        {
            setText("--");
            setHorizontalAlignment(JLabel.CENTER);
        }
        return this;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        resetLabel();
        // A null list value keeps the reset state: empty text and the table-header cell border,
        // with no selection colors.
        if (value != null)
        {
            setListLabelAmbient(list, isSelected, cellHasFocus);
            formatLabelForValue(m_typeProvider.getValueType(list, value, index), value, false);
        }
        return this;
    }

    /**
     * alignRight is true only on the table path, so numbers are right-aligned in tables and keep
     * left alignment in lists.
     */
    protected void formatLabelForValue(FieldValueType type, Object value, boolean alignRight)
    {
        if (value instanceof CNumberFieldValue)
        {
            String numberString = "";
            Number number = ((CNumberFieldValue)value).getNumberValue();
            // A null number leaves the text empty.
            if (number != null)
            {                    
                // Only Integer gets zero fraction digits; any other Number, Long included, gets
                // exactly two. For example, Integer 7 shows as 7 and Double 7 as 7.00 in an
                // English locale.
                if (number instanceof Integer)
                    numberString = integerFormatter.format(number.longValue());
                else
                    numberString = numberFormatter.format(number.doubleValue());
            }

            setText(numberString);
            if (alignRight)
                setHorizontalAlignment(JLabel.RIGHT);
        }
        else if (value instanceof CDateFieldValue)
        {
            Date dateValue = ((CDateFieldValue)value).getDateValue();
            // A null date leaves the empty text set by resetLabel.
            if (dateValue != null)
            {
                String dateString = datetimeFormatter.format(dateValue);
                // With no type, or a type other than date or time, the long date plus medium time
                // text is kept.
                if (type != null)
                {
                    // 9 is a date-only value, 10 a time-only value
                    switch (type.value())
                    {
                        case FieldValueType._dateField:
                            dateString = dateFormatter.format(dateValue);
                            break;
                        case FieldValueType._timeField:
                            dateString = timeFormatter.format(dateValue);
                            break;
                    }
                }

                setText(dateString);
            }
        }
        else if (value != null)
            setText(value.toString());
    }

    protected void setTableLabelAmbient(JTable table, boolean isSelected, boolean hasFocus)
    {
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setBorder(emptyBorder);
    }

    protected void setListLabelAmbient(JList list, boolean isSelected, boolean hasFocus)
    {
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setBorder(emptyBorder);
    }

    /**
     * Runs first on every call because one label serves all cells; without it, the previous cell's
     * text, border and alignment would carry over.
     */
    protected void resetLabel()
    {
        setText("");
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setHorizontalAlignment(JLabel.LEFT);
    }
}
