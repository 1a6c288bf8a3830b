package com.valvovel.img.query.autoupgrade;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Modal dialog asking for the query server's address when none was given; isOK tells whether the
 * user confirmed it with OK (or Enter).
 */
class PromptQueryServerDialog extends Dialog
    implements ActionListener
{

    public PromptQueryServerDialog(Frame f, ResourceBundle bundle)
    {
        super(f, bundle.getString("PromptQueryServerDialog.Title"), true);
        m_text = new TextField(30);
        m_text.addActionListener(this);
        DialogContentPanel content = new DialogContentPanel(new BorderLayout(0, 8));
        content.add(new Label(bundle.getString("PromptQueryServerDialog.Label")), "North");
        content.add(m_text, "Center");
        Panel buttons = new Panel(new MessageBoxButtonsLayout(8, 70));
        Button ok = new Button(bundle.getString("MessageBox.Button.OK"));
        ok.setActionCommand(MessageBox.OK_CMD);
        ok.addActionListener(this);
        Button cancel = new Button(bundle.getString("MessageBox.Button.Cancel"));
        cancel.setActionCommand(MessageBox.CANCEL_CMD);
        cancel.addActionListener(this);
        buttons.add(ok);
        buttons.add(cancel);
        content.add(buttons, "South");
        add(content);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e)
            {
                PromptQueryServerDialog.this.setVisible(false);
            }

        }
);
        pack();
    }

    public void actionPerformed(ActionEvent e)
    {
        m_bOK = !MessageBox.CANCEL_CMD.equals(e.getActionCommand());
        setVisible(false);
    }

    public boolean isOK()
    {
        return m_bOK;
    }

    public String getQueryServer()
    {
        return m_text.getText().trim();
    }

    protected TextField m_text;
    protected boolean m_bOK;
}
