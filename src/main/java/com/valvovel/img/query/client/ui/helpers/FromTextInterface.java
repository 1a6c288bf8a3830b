package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import java.awt.Component;

/**
 * This interface provides the function for converting from a text to
 * an object. The object can be a Java object, or an object whose type
 * is defined by the object user.
 *
 * A programmer may implement this interface so that the class may be
 * further used with the helper classes
 */
public interface FromTextInterface
{
    /**
     * return the object corresponding to the input text
     */
    public Object fromText(String text, String[] errMsg);

    /**
     * Helper class for using the FromTextInterface
     */
    class H
    {
        /**
         * invoke fromText function of the provided 'userinterface'. Show error
         * when necessary.
         * null is returned in case of error, or if the input text is empty
         * and 'internalizing' is false.
         */
        public static Object FromText(FromTextInterface userinterface,
                                      String inputtext,
                                      Component parentComponent,
                                      boolean internalizing)
        {
            // A null result means empty input without internalizing, and no error is shown.
            Result result = Result.FromText(userinterface,
                                            inputtext,
                                            internalizing);

            if (result == null)
                return null;

            if (result.isOK())
                return result.getValue();

            // show error message
            result.showError(parentComponent);
            return null;
        }


        /**
         * similar to FromText(), except that it uses JTextComponent, and the
         * JTextComponent is turned to be the focus, after the error message is
         * displayed
         */
        public static Object FromTextField(FromTextInterface userinterface,
                                           JTextComponent textfield,
                                           boolean internalizing)
        {
            Result result = Result.FromText(userinterface,
                                            textfield.getText(),
                                            internalizing);

            if (result == null)
                return null;

            if (result.isOK())
                return result.getValue();

            // The error is shown first and the focus request is queued afterwards, so focus comes
            // back after the dialog closes.
            result.showError(textfield);

            // request the focus back later
            if(textfield.getRootPane() != null)
            {
                textfield.getRootPane().repaint();
                SwingUtilities.invokeLater(new RequestFocus(textfield));
            }
            return null;
        }
    }

    class RequestFocus implements Runnable
    {
        JComponent m_component;
        RequestFocus(JComponent c)
        {
            m_component = c;
        }
        public void run()
        {
            Config.Trace("request focus");
            m_component.requestFocus();
        }
    }

    class Result
    {
        public Result(Object value, String errMsg, String caption)
        {
            m_value        = value;
            m_errorMessage = errMsg;
            m_errorTitle   = caption;
        }

        public static Result FromText(FromTextInterface userinterface, String text,
                                      boolean internalizing)
        {
            // Empty or null text is only converted when internalizing.
            if (!internalizing && (text == null || text.equals("")))
            {
                return null;
            }

            // The callee fills slot 0 with the error message and slot 1 with the dialog caption.
            String[] theStringBuffer = new String[2];
            Object theValue = userinterface.fromText(text, theStringBuffer);
            return new Result(theValue, theStringBuffer[0], theStringBuffer[1]);
        }

        public boolean isOK()
        {
            // A null value is the only sign of failure, so fromText cannot return null as a valid
            // result.
            if (m_value == null)
            {
                return false;
            }

            return true;
        }

        public Object getValue()
        {
            return m_value;
        }

        /**
         * Shows the error on the event dispatch thread at a later point rather than right away.
         */
        public void showErrorLater(Component parent)
        {
            SwingUtilities.invokeLater(new ShowError(parent));
        }

        public void showError(Component parent)
        {
            MessageBox.showMessageDialog(parent, m_errorMessage, m_errorTitle, JOptionPane.ERROR_MESSAGE);
        }

        protected Object m_value;
        protected String m_errorMessage;
        protected String m_errorTitle;
        protected class ShowError implements Runnable
        {
            public ShowError(Component parent)
            {
                m_parentComponent = parent;
            }
            public void run()
            {
                showError(m_parentComponent);
            }
            protected Component m_parentComponent;
        }
    }
}
