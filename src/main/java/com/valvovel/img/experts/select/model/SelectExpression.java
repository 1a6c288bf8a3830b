package com.valvovel.img.experts.select.model;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import java.awt.Component;
import java.awt.Dialog;

/**
 * The model of the select expert query expression.<p>
 *
 * <i>Synopsis</i>SexpExpression ::= ExpressionTerm<sub>0</sub> ... ExpressionTerm<sub>n</sub>, where:<br>
 * ExpressionTerm ::= FieldRangeItem | BooleanOperator | OpenBracket | CloseBracket<br>
 * BooleanOperator ::= "and" | "or"<br>
 * OpenBracket ::= "(" <br>
 * CloseBracket ::= ")" <br>
 *
 * where FieldRangeItem is an object reference.
 *
 */
public interface SelectExpression extends EditableListModel
{
    /**
     * Creates a field range expression item for a boolean operator.<p>
     *
     * <i>Synopsis</i>Task at member: creator, expression factory method.
     */
    public FieldRangeModifierItemInterface createModifierItem(Object type);

    /**
     * Accepts (commits) a newly modified expression.<p>
     *
     * <i>Synopsis</i>Task at member: command (mutator),
     * The newly modified expression is accepted and committed for use by the consumer.<p>
     *
     * Its signature resembles the {@link CellEditor} interface method {@link CellEditor#stopCellEditing}.
     * @see CellEditor#stopCellEditing
     */
    public void accept();

    /**
     * Verificates whether the expression is a valid expression.<p>
     *
     * <i>Synopsis</i>Task at member: query (observer).
     * @return Returns true for success otherwise it returns false and -- if 'errorInfo array is passed --
     * the following information is stored into the provided array (if sufficient length):<p>
     * o 0 (array item) -- object that caused the error<br>
     * o 1 -- error message<br>
     */
    public boolean verify(Object[] errorInfo);


    /**
     * Verifies the select expression. VerifyError data for the errors given by
     * {@link SelectExpression#verify}.
     */
    public class VerifyError
    {
        /**
         * The error message describing the error reference in {@link #m_problemItem}.<p>
         */
        public String m_errorMessage;
        /**
         * The item determined to be the error subject (cause of error).
         */
        public Object m_problemItem;

        /**
         * Helper method.
         * @param expression The expression to verify.
         * @param comp The parent component.
         * @return If successful the returned object is null; otherwise it the object in question that caused the error.
         */
        static public Object Verify(SelectExpression expression, Component comp)
        {
            // Returns null when the expression is valid; otherwise shows a modal error dialog over
            // comp and returns the offending element so the caller can select it.
            VerifyError error = VerifyError.Verify(expression);
            if (error == null)
            {
                return null;
            }
            JDialog dialog = error.createErrorDialog(comp);
            dialog.show();
            return error.m_problemItem;
        }

        /**
         * Helper method.
         * @return Returns a VerifyError instance if problem exists with the expression; otherwise returns null.
         */
        public static VerifyError Verify(SelectExpression expression)
        {
            // Two slots: index 0 receives the problem element, index 1 the message, matching the
            // verify contract.
            Object info[] = new Object[2];
            if (expression.verify(info) == false)
            {
                String msg = (String)info[1];
                Object source = info[0];
                // A failed verify must always name an element; a null here breaks that contract
                // and is treated as an internal error, not a user error.
                if (source == null)
                {
                    throw new InternalError("unexpected NULL element in question");
                }
                return new VerifyError(msg, source);
            }
            return null;
        }

        public VerifyError(String message, Object problemItem)
        {
            m_errorMessage = message;
            m_problemItem = problemItem;
        }

        /**
         * Accesses the JOptionPane prepared dialog containing the error message.
         */
        public JDialog createErrorDialog(Component parentComponent)
        {
            return createErrorDialog(parentComponent, "");
        }

        /**
         * Accesses the JOptionPane prepared dialog containing the error message.
         */
        public JDialog createErrorDialog(Component parentComponent, String title)
        {
            // The dialog carries only the message; the problem item is left for the caller to use.
            JOptionPane optionPane = new JOptionPane(m_errorMessage, JOptionPane.ERROR_MESSAGE);
            return optionPane.createDialog(parentComponent, title);
        }
    };
}
