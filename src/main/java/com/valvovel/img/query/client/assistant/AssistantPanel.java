/*
 * Shows a step-by-step help assistant in a panel with a help pane and Prev, Next and Cancel
 * buttons, hosted in a JPopupWeightSwitcher placed near the top-right of the screen.
 * setCurrentStep is the central path: it looks the step up in the AssistantModel, loads that
 * step's page, sends the step's ScreenConfig to registered listeners and refreshes the buttons.
 * Button clicks move through steps via actionPerformed. Commands embedded in help-page links
 * arrive through commandLinkActivated, which can jump to a page or send an ad hoc ScreenConfig.
 * Pages load through invokeLater in HTML mode, or synchronously as stripped plain text otherwise.
 */
package com.valvovel.img.query.client.assistant;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.ui.JPopupWeightSwitcher;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

public class AssistantPanel extends JPanel implements ActionListener, CRHLinkListener
{
    public AssistantPanel(QueryResource rc, Container parent, AssistantModel model)
    {
        super();

        m_QueryResource = rc;
        m_AssistantModel = model;
        // The step index stays -1 until the first setCurrentStep call, which the constructor
        // defers to the event queue.
        m_ScreenConfigListener = new Vector(10);
        m_iCurrentStep = -1;
        // This flag must be set before createView, because createView reads it through
        // isUseHTMLPage to pick which pane goes into the scroll pane.
        m_bHTMLOkayForVM = true; // We are running in an HTML aware VM.

        createView();
        createDefaultDoc();
        // The preferred size is set before the location is computed, because the x position uses
        // the preferred width.
        setPreferredSize(new Dimension(225, 300));

        //Assistant panel should be right justifed and under title bar.
        Point dialogLoc = new Point(Toolkit.getDefaultToolkit().getScreenSize().width - getPreferredSize().width - 8, 0);
        // The x position is the screen width minus the panel width minus an 8-pixel margin; on a
        // 1280-pixel screen that is 1280 - 225 - 8 = 1047. The point is then turned into the
        // parent's coordinate space.
        SwingUtilities.convertPointFromScreen(dialogLoc, parent);

        m_ModalSwitcher = new JPopupWeightSwitcher(parent, m_QueryResource.getString("Assistant.Title"), dialogLoc);
        m_ModalSwitcher.setComponent(this);
        m_ModalSwitcher.setLightWeight(false);

        // Showing step 0 is queued rather than done inline, so the window appears and loads its
        // first page only after construction has finished.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                setCurrentStep(0);
            }
        });

    }

    public int getCurrentStep()
    {
        return m_iCurrentStep;
    }

    /**
     * <p>Switches the HTML help pane and the control pane's button states to the current step.</p>
     *
     * @param nStep The index of the step for the dialog to conduct until completion or cancelation.
     */
    public void setCurrentStep(int nStep)
    {
        // Showing the window here means any step change, including a RESTART after a close,
        // reopens the assistant.
        if(!m_ModalSwitcher.isVisible())
        {
            m_ModalSwitcher.setVisible(true);
        }

        m_iCurrentStep = nStep;
        AssistantStep step = m_AssistantModel.getStep(m_iCurrentStep);
        // If the model has no step at this index, the page and screen config stay as they were,
        // but the index still changes and the buttons are refreshed.
        if(step != null)
        {
            showHTMLPage(step.getHelpDocumentURL());
            fireScreenConfigChange(step.getScreenConfig());
        }
        refreshButtonState();
    }

    //////////////////////////////////////////////////// Button event handler
    
    protected final static String BTNCMD_NEXT = "Assistant.NextStep";
    protected final static String BTNCMD_PREV = "Assistant.PrevStep";
    protected final static String BTNCMD_CANCEL = "Assistant.Cancel";
    protected final static String BTNCMD_FINISH = "Assistant.Finish";
    protected final static String BTNCMD_RESTART = "Assistant.RestartStep";

    public void actionPerformed(ActionEvent e)
    {
        String sCommand = e.getActionCommand();
        int nSteps = m_AssistantModel.getStepCount();

        // Moves are bounded by the model's step count: with 3 steps, Next at index 2 and Prev at
        // index 0 leave the step unchanged.
        if (sCommand.equals(BTNCMD_NEXT))
        {
            if(getCurrentStep() < nSteps -1)
            {
                setCurrentStep(getCurrentStep() + 1);
            }
        }
        else if (sCommand.equals(BTNCMD_PREV))
        {
            if(getCurrentStep() > 0)
            {
                setCurrentStep(getCurrentStep() - 1);
            }
        }
        else if (sCommand.equals(BTNCMD_RESTART))
        {
            // Re-entering the same index reloads its page and re-sends its ScreenConfig to every
            // listener.
            setCurrentStep(getCurrentStep());
        }
        else if (sCommand.equals(BTNCMD_CANCEL))
        {
            // On the last step the Cancel button is relabelled as Finish but keeps this action
            // command, so clicking it still ends up here and closes the window.
            closeAssistant();
        }
    }

    /**
     * <p>Closes the Assistant window.</p>
     *
     */
    public void closeAssistant()
    {
        m_ModalSwitcher.setVisible(false);
        // Detaching the panel from the switcher means that reopening through setCurrentStep shows
        // the switcher without this panel unless setComponent is called again.
        m_ModalSwitcher.setComponent(null);
    }


    public void commandLinkActivated(String sHRef)
    {
        System.out.println("===== Assistant receives HTML command: " + sHRef);
        // A link such as "page:step2.html" is cut after its first colon to "step2.html". With no
        // colon, indexOf returns -1 and the whole string is kept. The step lookup matches the same
        // relative URL, and if no step matches, the page is shown without a ScreenConfig change.
        if(sHRef.startsWith(AssistantModel.HTMLCMD_JUMPTOPAGE))
        {
            sHRef = sHRef.substring(sHRef.indexOf(':') + 1);
            showHTMLPage(sHRef);
            AssistantStep step = m_AssistantModel.getStepWithPage(sHRef);
            if(step != null)
            {
                fireScreenConfigChange(step.getScreenConfig());
            }
        }
        else if(sHRef.startsWith(AssistantModel.HTMLCMD_SPECIALCMD))
        {
            sHRef = sHRef.substring(sHRef.indexOf(':') + 1);
            // The text after the colon is wrapped in a new ScreenConfig and sent to listeners,
            // without changing the page or the current step.
            fireScreenConfigChange(new ScreenConfig(sHRef));
        }
    }


    //////////////////////////////////////////////////// Local members
    protected QueryResource m_QueryResource;
    protected AssistantModel m_AssistantModel;
    protected Vector m_ScreenConfigListener;
    protected int m_iCurrentStep;
    protected boolean m_bHTMLOkayForVM;

    protected JPopupWeightSwitcher m_ModalSwitcher;

    protected CRHEditorPane m_HelpPagePane;
    protected JTextArea m_PlainTextHelpPane;

    protected JPanel m_btnPanel;
    protected JButton m_btnNext;
    protected JButton m_btnPrev;
    protected JButton m_btnDefaultView;
    protected JButton m_btnFinish;

    protected static Document sm_docLoading;

    protected void createView()
    {
        // Create the HTML pane and listen for any links
        m_HelpPagePane = new CRHEditorPane();
        m_HelpPagePane.setEditable(false);
        m_HelpPagePane.setOpaque(false);
        m_HelpPagePane.addCRCommandLinkListener(this);

        // Plain text pane
        m_PlainTextHelpPane = new JTextArea();
        m_PlainTextHelpPane.setEditable(false);
        m_PlainTextHelpPane.setOpaque(false);
        m_PlainTextHelpPane.setLineWrap(true);
        m_PlainTextHelpPane.setWrapStyleWord(true);

        // Create navigation buttons and layout
        String asBtnNames[] = {
            BTNCMD_PREV, BTNCMD_NEXT, BTNCMD_CANCEL
        };
        // Each button's action command is its resource key, which actionPerformed and
        // refreshButtonState both match against. The visible label is looked up from that key.
        JButton asBtns[] = new JButton[asBtnNames.length];
        m_btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for(int i = 0; i < asBtnNames.length; i++)
        {
            asBtns[i] = new JButton(m_QueryResource.getString(asBtnNames[i]));
            asBtns[i].setActionCommand(asBtnNames[i]);
            asBtns[i].addActionListener(this);
            m_btnPanel.add(asBtns[i]);
        }

        // Make same size
        DialogUtilities.makeControlsSameSize(0, 0, asBtns);

        /*
        * Create main view.
        * The assistant dialog is simple. Only two layout is needed : the center html pane and NON-wrapped
        * buttons on the south.
        */
        setLayout( new BorderLayout() );
        if(isUseHTMLPage())
        {
            add(new WindowsScrollPane(m_HelpPagePane), BorderLayout.CENTER);
        }
        else
        {
            add(new WindowsScrollPane(m_PlainTextHelpPane), BorderLayout.CENTER);
        }
        add(m_btnPanel, BorderLayout.SOUTH);
    }

    protected boolean isUseHTMLPage()
    {
        return m_bHTMLOkayForVM;
    }

    /**
     * Creates the default document used when displaying a Step HTML page
     *
     */
    protected void createDefaultDoc()
    {
        // The document is static and shared by all instances, so the loading text is built only
        // once, by the first panel created. The BadLocationException cannot arise from inserting
        // at offset 0 of an empty document, so it is ignored.
        if(sm_docLoading == null)
        {
            sm_docLoading = new PlainDocument();
            try
            {
                sm_docLoading.insertString(0, m_QueryResource.getString("Assistant.Loading"), null);
            }
            catch(BadLocationException e)
            {}
        }
    }

    /**
     * Updates the enabled state and labels of the navigation buttons
     *
     */
    protected void refreshButtonState()
    {
        // The step counts as the last one when the index equals count - 1. With 4 steps, index 3
        // disables Next and turns Cancel into Finish.
        boolean bIsStepFinish = (getCurrentStep() == (m_AssistantModel.getStepCount() - 1));

        Component[] comps = m_btnPanel.getComponents();
        if(comps == null || comps.length <= 0)
        {
            return;
        }

        String sActionCmd = null;
        for(int i = 0; i < comps.length; i++)
        {
            if(comps[i] instanceof JButton)
            {
                JButton btn = (JButton)comps[i];
                sActionCmd = btn.getActionCommand();
                if(sActionCmd.equals(BTNCMD_NEXT))
                {
                    btn.setEnabled(bIsStepFinish == false);
                }
                else if (sActionCmd.equals(BTNCMD_PREV))
                {
                    btn.setEnabled(getCurrentStep() > 0);
                }
                else if (sActionCmd.equals(BTNCMD_CANCEL))
                {
                    if(bIsStepFinish)
                    {
                        btn.setText(m_QueryResource.getString("Assistant.Finish"));
                    }
                    else
                    {
                        btn.setText(m_QueryResource.getString("Assistant.Cancel"));
                    }
                }
            }
        }
    }

    /**
     * Support differed loading of the HTML page
     *
     *
     */
    public class PageLoader implements Runnable
    {
        protected String m_url;
        public PageLoader(String sURL)
        {
            m_url = sURL;
        }

        public void run()
        {
            // The model's base location and the relative URL are joined with no separator, so the
            // base must end with one. Because the path comes from Class.getResource, it is
            // resolved against this class's package unless it starts with "/".
            URL url = getClass().getResource(m_AssistantModel.getBaseLocation() + m_url);
            try
            {
                m_HelpPagePane.setPage(url);
            }
            catch(IOException ioe)
            {
                // A page that fails to load is only reported on the console, and the pane keeps
                // its previous content.
                String sError = MessageFormat.format(m_QueryResource.getString("Assistant.CantLoadHelpPage"), new Object[] {m_url});
                System.out.println("======= " + sError);
            }
        }
    }

    protected void showHTMLPage(String url)
    {
        if(isUseHTMLPage())
        {
            // Loading is deferred with invokeLater, so the page appears after the current event
            // finishes, not when this method returns.
            SwingUtilities.invokeLater(new PageLoader(url));
        }
        else
        {
            // Show the page as plain text with the HTML markup stripped
            Class assistantClass = getClass();
            String sBase = m_AssistantModel.getBaseLocation();

            // The plain-text path reads the resource synchronously on the calling thread and
            // replaces the whole text area with the stripped text.
            String sText = HTMLStripper.PlainTextFromHTMLStream(assistantClass.getResourceAsStream(sBase + url));
            m_PlainTextHelpPane.setText(sText);
        }
    }

    ////////////////////////////////////////////////////////// ScreenConfigListener
    public void addScreenConfigListener(ScreenConfigListener configListener)
    {
        // Duplicates are allowed, so a listener added twice is notified twice, and each
        // removeElement call removes only one occurrence.
        m_ScreenConfigListener.addElement(configListener);
    }

    public void removeScreenConfigListener(ScreenConfigListener configListener)
    {
        m_ScreenConfigListener.removeElement(configListener);
    }

    protected void fireScreenConfigChange(ScreenConfig screenConfig)
    {
        Object listener = null;
        Enumeration listeners = m_ScreenConfigListener.elements();

        for(; listeners.hasMoreElements(); )
        {
            listener = listeners.nextElement();
            // Listeners are called in the order they were registered, and entries that are not
            // ScreenConfigListeners are skipped.
            if(listener instanceof ScreenConfigListener)
            {
                ((ScreenConfigListener)listener).showScreenConfig(screenConfig);
            }
        }
    }

}
