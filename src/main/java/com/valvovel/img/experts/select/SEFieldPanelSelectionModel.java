/*
 * Extends the select expert's field-panel selection so that selecting a bracket also selects its
 * matching bracket. It also adds two queries over the current selection. Field order comes from
 * the SEFieldPanelModel it is built with. The pairing search scans forward from an open bracket or
 * backward from a close bracket, counting nested brackets of the same kind. getSingleSelection and
 * getSelectionRange summarize the selection for callers that need one item or the span of field
 * indexes it covers.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.client.ui.helpers.Config;

public class SEFieldPanelSelectionModel extends AskQFieldPanelSelectionModel
{
    /**
     * Same object as the model passed to the superclass, kept under its concrete type so field
     * count, index and lookup by index are available.
     */
    protected SEFieldPanelModel m_seFieldPanelModel;

    public SEFieldPanelSelectionModel(QFieldPanelModel fieldPanelModel)
    {
        super(fieldPanelModel);
        // The model must be an SEFieldPanelModel; the cast below fails with ClassCastException for
        // any other model type.
        Config.Assert((fieldPanelModel instanceof SEFieldPanelModel) == true);

        m_seFieldPanelModel = (SEFieldPanelModel)fieldPanelModel;
    }

    // Overridden 
    public void addSelection(Object field)
    {
        super.addSelection(field);

        // if the selected field is a bracket, we need to select the corresponding
        // paired bracket.
        if (field instanceof FieldRangeModifierItemInterface)
        {
            Object bracketType = ((FieldRangeModifierItemInterface)field).getType();
            Object pairedBracketType = null;

            // Types are compared by identity, so only the shared OpenBracket and CloseBracket
            // constants start a search; AND, OR or any other type leaves pairedBracketType null
            // and selects only the field itself.
            if (bracketType == FieldRangeModifierItemInterface.OpenBracket)
                pairedBracketType = FieldRangeModifierItemInterface.CloseBracket;
            else if (bracketType == FieldRangeModifierItemInterface.CloseBracket)
                pairedBracketType = FieldRangeModifierItemInterface.OpenBracket;

            if (pairedBracketType != null)
            {
                // seek forward or backward to find the corresponding 
                // bracket
                int increment   = ((bracketType == FieldRangeModifierItemInterface.OpenBracket) ? 1 : -1);
                int count       = m_seFieldPanelModel.getFieldCount();
                int index       = m_seFieldPanelModel.getFieldIndex(field);
                // Counts same-kind brackets passed that are still unclosed; e.g. fields ( a ( b )
                // c ) with index 0 selected: index 2 raises the level to 1, index 4 lowers it to
                // 0, and index 6 is selected as the match.
                int bracketLevel = 0; 

                do
                {
                    index += increment;
                    // Reaching either end without a match ends the search, leaving only the
                    // clicked bracket selected.
                    if (index < 0 || index >= count)
                        break;

                    Object field1 = m_seFieldPanelModel.getField(index);
                    
                    if (field1 instanceof FieldRangeModifierItemInterface)
                    {
                        Object bracketType1 = ((FieldRangeModifierItemInterface)field1).getType();

                        if (bracketType1 == bracketType)
                            bracketLevel++;
                        else if (bracketType1 == pairedBracketType)
                        {
                            if (bracketLevel == 0)
                            {
                                // found the paired bracket, select the bracket.
                                super.addSelection(field1);
                                break;
                            }
                            else
                                bracketLevel--;
                        }
                    }
                } while (true);
            }
        }
    }

    // returns the selected item if exactly one item is selected, otherwise null
    public Object getSingleSelection()
    {
        if (getSelectionCount() != 1)
            return null;
        else
            return getSelectionAt(0);
    }

    /**
     * return an integer array, which contains two elements,
     * first element is the lowest index of selected field,
     * second element is the highest index of selected field.
     */
    public int[] getSelectionRange()
    {
        int count = getSelectionCount();
        if (count == 0)
            return null;

        // Ends come from positions in the field model, not from selection order; e.g. selected
        // fields at indexes 5, 2 and 7 give {2, 7}, and fields between the two ends need not be
        // selected.
        int minIndex = -1;
        int maxIndex = -1;

        for (int i=0; i<count; i++)
        {
            Object field = getSelectionAt(i);
            int index = m_seFieldPanelModel.getFieldIndex(field);
            if (i == 0)
            {
                minIndex = index;
                maxIndex = index;
            }
            else
            {
                if (index < minIndex)
                    minIndex = index;
                if (index > maxIndex)
                    maxIndex = index;
            }
        }

        return new int[] {minIndex, maxIndex};
    }
}
