/*
 * Shows a chart wizard as a tabbed panel, one tab per step taken from the ChartWizardModel, above
 * a right-aligned OK/Cancel row whose buttons call the model's acceptChange and cancelChange. The
 * constructor stores the model first because both setupTabbedPage and createActionButtons read it.
 * A change listener on the tabs sends every selection change to onSwitchTab. That method tells the
 * previously active page it is being left and the newly selected page it is being entered, then
 * keeps the new page in currentPage. main only builds a test frame around a default model.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ChartWizardPanel extends JPanel
{
    
    protected JTabbedPane tabPages;
    protected ChartWizardModel cwm;
    /**
     * Page last told it is active; null until the first ChartWizPagePanel tab is selected.
     */
    protected ChartWizPagePanel currentPage;

    /**
     * used when displaying the content in a frame
     */
    public static void main(String[] args)
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception ex)
        {
        }

        JFrame frm = new JFrame("Chart Wizard Test Frame");
        frm.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });

        ChartWizardPanel cwPanel =
            new ChartWizardPanel(new DefaultChartWizardModel(null, null));
        frm.getContentPane().add(cwPanel, BorderLayout.CENTER);
        frm.pack();
        frm.show();
    }
    
    public ChartWizardPanel(ChartWizardModel cwMdl)
    {
        // The vertical gap BOTTOM_MARGIN (10 px) separates the tabs from the button row; the
        // horizontal gap is GAP (5 px).
        super(new BorderLayout(GAP, BOTTOM_MARGIN));
        cwm = cwMdl;
        
        setupTabbedPage();
        setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, 
            BOTTOM_MARGIN, RIGHT_MARGIN));
            
        this.add(tabPages, BorderLayout.CENTER);
        this.add(createActionButtons(), BorderLayout.SOUTH);
        setPreferredSize(new Dimension(640, 480));
    }
    
    protected void setupTabbedPage()
    {
        
        tabPages = new JTabbedPane();
        tabPages.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                ChartWizardPanel.this.onSwitchTab();
            }
        });
        
        ChartWizPagePanel p;
        ChartWizPageModel pm;
        ChartWizPageModel prev = null;
        ChartWizPageModel next = null;

        // add pages in the opposite order so that the first page is in front
        for (int i = cwm.getStepCount() - 1; i >= 0; i--)
        {
            // Each insert goes to index 0, so with three steps the tabs build up as 2, then 1 2,
            // then 0 1 2. The tab title comes from the step's page model.
            p = cwm.getStepPanel(i);
            pm = cwm.getStepModel(i);
            tabPages.insertTab(pm.getPageName(), null, p, "", 0);
        }

        // Called directly because the first insert into an empty JTabbedPane selects that tab
        // before this loop ends, and the later inserts shift it rather than firing for step 0;
        // so step 0 is selected here and this call makes sure the page shown is the one activated.
        if (tabPages.getTabCount() > 0)
            tabPages.setSelectedIndex(0);
        // With no steps the selected component is null and onSwitchTab does nothing.
        onSwitchTab();
        
    }
    
    protected JPanel createActionButtons()
    {
        // ResourceBundle.getString throws MissingResourceException if the label key is absent.
        String strOk = cwm.getResourceBundle().getString("LABEL.BUTTON.Ok");
        JButton btnOk = new JButton(strOk);
        btnOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cwm.acceptChange();
            }
        });
        
        String strCancel = cwm.getResourceBundle().getString("LABEL.BUTTON.Cancel");
        JButton btnCancel = new JButton(strCancel);
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cwm.cancelChange();
            }
        });

        // Sizing happens before the buttons join the BoxLayout row, which reads their preferred
        // sizes.
        makeControlsSameSize(new JComponent[]{btnOk, btnCancel});

        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
        // The glue takes the spare width and pushes both buttons to the right edge, with GAP * 2
        // (10 px) between them.
        p.add(Box.createHorizontalGlue());
        p.add(btnOk);
        p.add(Box.createHorizontalStrut(GAP * 2));
        p.add(btnCancel);
        
        return p;

    }
    
    protected void onSwitchTab()
    {
        Component c = tabPages.getSelectedComponent();
        // A selected tab that is not a ChartWizPagePanel, or no selection at all, leaves
        // currentPage as it is.
        if (c instanceof ChartWizPagePanel)
        {
            ChartWizPagePanel p = (ChartWizPagePanel)c;
            // Reselecting the active page sends no calls.
            if (currentPage == p)
                return;
					
            // The old page is deactivated before the new one is activated.
            if (currentPage != null)
                currentPage.onSwitchPage(false);
					
            p.onSwitchPage(true);
            currentPage = p;
        }
    }
    
    /**
     * Sets every component's preferred size to the largest width and the largest height found, so
     * 60x25 and 80x23 both become 80x25; an array of zero or one component is left untouched.
     */
    protected static void makeControlsSameSize(JComponent[] comp)
    {
        if (comp.length <= 1)
            return;
            
        int maxWidth = 0;
        int maxHeight = 0;
        Dimension d;
        for (int i = 0; i < comp.length; i++)
        {
            d = comp[i].getPreferredSize();
            maxWidth = Math.max(maxWidth, d.width);
            maxHeight = Math.max(maxHeight, d.height);
        }
        
        d = new Dimension(maxWidth, maxHeight);
        for (int i = 0; i < comp.length; i++)
            comp[i].setPreferredSize(d);
    }

    
    protected final static int GAP = 5;
    protected final static int TOP_MARGIN = 0;
    protected final static int LEFT_MARGIN = 2;
    protected final static int BOTTOM_MARGIN = GAP * 2;
    protected final static int RIGHT_MARGIN = 2;

}
