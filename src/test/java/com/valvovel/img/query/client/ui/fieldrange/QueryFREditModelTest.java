package com.valvovel.img.query.client.ui.fieldrange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CField;
import com.valvovel.img.query.datadefinition.CFieldRange;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;
import javax.swing.SingleSelectionModel;
import org.junit.jupiter.api.Test;

/** Editing one condition of a filter (the field range editor's model) on a number field. */
class QueryFREditModelTest {
    static CFieldRange amountEquals5() {
        CFieldRange range = new CFieldRange(new CField("T", ".", "Amount", FieldValueType.numberField, 8));
        range.setOperation(SelectionOperation.equal);
        range.addValue(new CNumberFieldValue(Integer.valueOf(5)));
        return range;
    }

    @Test
    void changingEqualToBetweenWritesBothBounds() {
        CFieldRange range = amountEquals5();
        QueryFREditModel model = new QueryFREditModel();
        model.setFieldRange(range, null);
        assertEquals("single", model.getOperatorCategory());
        assertEquals("5", model.toText(model.getSingleValue()));

        ListModel operators = model.getOperatorListModel();
        for (int i = 0; i < operators.getSize(); i++)
            if (operators.getElementAt(i) == GeneralFREditModel.OperatorBetween)
                ((SingleSelectionModel) operators).setSelectedIndex(i);
        String[] error = new String[2];
        model.setRangeValues(model.fromText("10", error), model.fromText("20", error));
        assertTrue(model.accept());

        assertSame(SelectionOperation.inRange, range.getOperation());
        assertEquals(2, range.getValueCount());
        assertEquals(10.0, ((CNumberFieldValue) range.getValues(0)).getNumberValue().doubleValue());
        assertEquals(20.0, ((CNumberFieldValue) range.getValues(1)).getNumberValue().doubleValue());
    }

    @Test
    void valueTypedInTheFieldRangePaneIsWrittenOnAccept() {
        CFieldRange range = amountEquals5();
        FieldRangeEditPane pane = new FieldRangeEditPane(new QueryFREditModel(), true);
        ((QueryFREditModel) pane.getModel()).setFieldRange(range, null);
        pane.refresh();
        assertEquals("5", pane.m_valuePane.m_singleCombo.getEditor().getItem());

        pane.m_valuePane.m_singleCombo.getEditor().setItem("42");
        pane.setModified(true);
        assertTrue(pane.verify(true));
        assertSame(SelectionOperation.equal, range.getOperation());
        assertEquals(42.0, ((CNumberFieldValue) range.getValues(0)).getNumberValue().doubleValue());
    }

    @Test
    void textThatIsNoNumberIsRefused() {
        QueryFREditModel model = new QueryFREditModel();
        model.setFieldRange(amountEquals5(), null);
        String[] error = new String[2];
        assertNull(model.fromText("x1", error));
        assertEquals("FieldRangeEditMessage.InvalidFormat", error[0]);
    }

    /** A yes/no condition with "false" picked in the pane's selection list, then a number condition: nothing stays picked. */
    @Test
    void aConditionOfAnotherFieldLeavesNoSelectionPicked() {
        CFieldRange paid = new CFieldRange(new CField("T", ".", "Paid", FieldValueType.booleanField, 1));
        paid.setOperation(SelectionOperation.equal);
        paid.addValue(new CBooleanFieldValue(Boolean.TRUE));
        FieldRangeEditPane pane = new FieldRangeEditPane(new QueryFREditModel(), true);
        QueryFREditModel model = (QueryFREditModel) pane.getModel();
        model.setFieldRange(paid, null);
        pane.m_valuePane.m_selectionList.setSelectedIndex(1);

        model.setFieldRange(amountEquals5(), null);
        assertEquals(0, model.getSelectionListModel().getSize());
        assertEquals(-1, ((SingleSelectionModel) model.getSelectionListModel()).getSelectedIndex());
    }

    @Test
    void betweenWithOnlyOneValueStillGivesItsText() {
        CFieldRange range = amountEquals5();
        range.setOperation(SelectionOperation.inRange);
        assertTrue(range.toString().startsWith("T.Amount in 5 to"));
    }
}
