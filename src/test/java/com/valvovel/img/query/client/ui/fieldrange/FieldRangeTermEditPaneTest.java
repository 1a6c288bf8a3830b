package com.valvovel.img.query.client.ui.fieldrange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valvovel.img.query.datadefinition.CField;
import com.valvovel.img.query.datadefinition.CFieldRange;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import java.awt.Component;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The ranges of one term as tabs; an empty range is dropped when another tab is picked. */
class FieldRangeTermEditPaneTest {
    static CFieldRange range(SelectionOperation op, int value) {
        CFieldRange range = new CFieldRange(new CField("T", ".", "Amount", FieldValueType.numberField, 8));
        range.setOperation(op);
        if (op != SelectionOperation.anyValue)
            range.addValue(new CNumberFieldValue(Integer.valueOf(value)));
        return range;
    }

    static class Term extends AbstractQueryFRTermEditModel {
        public Object newFieldRangeElement(Component parent) {
            return newFieldRangeElement(range(SelectionOperation.anyValue, 0));
        }
    }

    @Test
    void pickingALaterRangeAfterAnEmptyOneShowsThatRange() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Term term = new Term();
            term.addFieldRange(range(SelectionOperation.anyValue, 0));
            term.addFieldRange(range(SelectionOperation.equal, 5));
            term.addFieldRange(range(SelectionOperation.equal, 6));
            Object third = term.getElementAt(2);
            FieldRangeTermEditPane pane = new FieldRangeTermEditPane(term, false, true);

            pane.m_tabbedPane.setSelectedIndex(2);

            assertEquals(2, term.getSize());
            assertSame(third, pane.m_fieldRangeEditPane.getModel());
            assertEquals(1, pane.m_tabbedPane.getSelectedIndex());
            assertSame(pane.m_fieldRangeEditPane, pane.m_tabbedPane.getSelectedComponent());
        });
    }

    @Test
    void pickingTheNewTabAddsOneRangeAndShowsIt() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Term term = new Term();
            term.addFieldRange(range(SelectionOperation.equal, 5));
            FieldRangeTermEditPane pane = new FieldRangeTermEditPane(term, false, true);

            pane.m_tabbedPane.setSelectedIndex(1); // the "new" tab

            assertEquals(2, term.getSize());
            assertEquals(3, pane.m_tabbedPane.getTabCount());
            assertEquals(1, pane.m_tabbedPane.getSelectedIndex());
            assertSame(term.getElementAt(1), pane.m_fieldRangeEditPane.getModel());
            assertSame(pane.m_fieldRangeEditPane, pane.m_tabbedPane.getSelectedComponent());
        });
    }
}
