/*
 * Shows the explanation of each error reported through TDGErrorManager as text in a scrolling area
 * inside an internal frame. The constructor registers an anonymous listener with the static
 * manager, and each event is appended to the area after any earlier messages.
 */
package tdg.visual.jfc;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tdg.event.TDGError;
import tdg.event.TDGErrorListener;
import tdg.event.TDGErrorManager;

//file: LW_MessageAreaFrame.java

/** Receives messages reported through TDGErrorManager & displays them in a separate JInternalFrame
 */
public class LW_MessageAreaFrame extends JInternalFrame
{

    private LW_ChartEditorPane       m_parent = null;

    public LW_MessageAreaFrame(LW_ChartEditorPane theParent)  {
        // The flags make the frame resizable, maximizable and iconifiable but not closable.
        super("Message Area",true,false,true,true);
        m_parent = theParent;

        m_textArea = new JTextArea(5, 30);
        m_textArea.setVisible(true);
        getContentPane().add(new JScrollPane(m_textArea));

        TDGErrorManager.addErrorListener(new  TDGErrorListener() {
            public void errorEvent(TDGError e) {
                switch (e.getID()) {
                    // every message is appended to the existing messages
                    default:
                        // A newline goes before the message only when the area already holds text,
                        // so the first message has no leading blank line.
                        if (getText() != null && getText().length() > 0)
                            m_textArea.append("\n" + e.getExplanation() );
                        else
                            m_textArea.append(e.getExplanation());
                        break;
                }
            }
        });
    }

    public void setText(String s)   {
        if (m_textArea.getDocument() != null)
            m_textArea.setText(s);
    }

    public String getText()   {
        String s = null;
        // Returns null when the text area has no document.
        if (m_textArea.getDocument() != null)
            s = m_textArea.getText();

        return s;
    }

    public void append(String s)   {
        m_textArea.append(s);
    }

    private JTextArea m_textArea;
}
