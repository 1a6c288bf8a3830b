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
import java.util.ResourceBundle;

/**
    Panel that contains all panels required for ChartWizard tool.
 */
public class ChartWizardPanel extends JPanel
{
    /**
        Main method for testing
     */
    public static void main(String[] args) throws ClassNotFoundException
    {
        // the experts' own setup stands in for the client's object store (the font dialog's texts)
        com.valvovel.img.experts.ExpertDefaultSetup.Setup();
        // Any look-and-feel failure is ignored, so the test frame still opens with the default
        // look.
        try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); }
        catch (Exception ex)   {}

        JFrame frame = new JFrame("Chart Wizard Test Frame");
        frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
        // The wizard's pages read the selection and the data field model, so the test frame gives
        // it an empty query document's.
        ChartWizardPanel panel = new ChartWizardPanel(new DefaultChartWizardModel(
            new com.valvovel.img.query.client.reportviewer.DefaultChartDataFieldModel(
                new com.valvovel.img.query.datadefinition.CReportDocument(new com.valvovel.img.query.datadefinition.CDatabase()),
                new com.valvovel.img.query.client.QueryResourceDefault()),
            new DefaultChartSelectionModel()));
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.show();
    }

    /**
        Constructs a new instance of Chart Wizard panel with given model
     */
    public ChartWizardPanel(ChartWizardModel cwm)
    {
        // The vertical gap equals BOTTOM_MARGIN, so the tabs and the button row are as far apart
        // as the buttons are from the bottom edge.
        super(new BorderLayout(GAP, BOTTOM_MARGIN));
        this.cwm = cwm;
        // This must run before tabPages is added below, because it is what creates tabPages.
        setupTabbedPage();
        setBorder(BorderFactory.createEmptyBorder(
                      TOP_MARGIN, LEFT_MARGIN,
                      BOTTOM_MARGIN, RIGHT_MARGIN));
        add(tabPages, BorderLayout.CENTER);
        add(createActionButtons(), BorderLayout.SOUTH);
        setPreferredSize(new Dimension(640, 480));
    }

    /**
        Create the tabbed page
     */
    protected void setupTabbedPage()
    {
        tabPages = new JTabbedPane();
        // The listener is attached before any tab exists, so tab selections made while inserting
        // also reach onSwitchTab.
        tabPages.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    onSwitchTab();
                }
            });

        ChartWizPagePanel pagePanel = null;
        ChartWizPageModel pageModel = null;
        // Steps are walked from last to first, and each one is inserted at index 0. Tab order
        // therefore ends up matching step order: with 3 steps the tabs read 0, 1, 2.
        for (int i = cwm.getStepCount()-1; i >=0; --i) {
            pagePanel = cwm.getStepPanel(i);
            pageModel = cwm.getStepModel(i);
            tabPages.insertTab(pageModel.getPageName(), null, pagePanel, null, 0);
        }
        // the first step's page opens (the JDK's tabbed pane keeps the first inserted, last, selected)
        tabPages.setSelectedIndex(0);

        // This makes sure the selected page is activated even if no change event fired. The
        // currentPage check in onSwitchTab stops a page being activated twice.
        onSwitchTab();
    }

    /**
        Create all action buttons add to bottom of panel
     */
    protected JPanel createActionButtons()
    {
        // create all push buttons
        JButton btnOK = null;
        JButton btnCancel = null;

        // Both labels come from the model's bundle, so a missing key fails here while the panel is
        // being built.
        ResourceBundle rsrc = cwm.getResourceBundle();
        btnOK = new JButton(
            rsrc.getString("LABEL.BUTTON.Ok"));
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cwm.acceptChange();
            }
        });

        btnCancel = new JButton(
            rsrc.getString("LABEL.BUTTON.Cancel"));
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cwm.cancelChange();
            }
        });

        // make all command button's width same
        JComponent buttons[] = {btnOK, btnCancel};
        // This sizes both buttons before they are laid out, so the row shows equal widths.
        makeControlsSameSize(buttons);

        // layout buttons at right-bottom corner
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // The leading glue pushes both buttons to the right edge.
        panel.add(Box.createHorizontalGlue());
        panel.add(btnOK);
        panel.add(Box.createHorizontalStrut(10));
        panel.add(btnCancel);

        return panel;
    }

    /**
        Switch between tabbed pages
     */
    protected void onSwitchTab()
    {
        Component c = tabPages.getSelectedComponent();
        // Components that are not wizard pages leave currentPage unchanged.
        if (c instanceof ChartWizPagePanel) {
            ChartWizPagePanel pagePanel = (ChartWizPagePanel) c;
            // Reselecting the same page sends no notification.
            if (currentPage == pagePanel) return;

            // The old page is deactivated before the new one is activated. On the first call there
            // is no old page.
            if (currentPage != null)
                currentPage.onSwitchPage(false);
            pagePanel.onSwitchPage(true);
            currentPage = pagePanel;
        }
    }

    /**
        Helper method to resize a group of controls to same size
     */
    static protected void makeControlsSameSize(JComponent[] cc)
    {
        // An array with zero or one control needs no change.
        if (cc.length <= 1) return;

        // Width and height are maximised separately. For example, 60x25 and 80x23 both become
        // 80x25.
        int maxWidth=0, maxHeight=0;
        for (int i = 0; i < cc.length; ++i) {
            Dimension d = cc[i].getPreferredSize();
            maxWidth  = Math.max(maxWidth,  d.width);
            maxHeight = Math.max(maxHeight, d.height);
        }

        // All controls share this one Dimension instance as their preferred size.
        Dimension d = new Dimension(maxWidth, maxHeight);
        for (int i = 0; i < cc.length; ++i)
            cc[i].setPreferredSize(d);
    }

    // data members
    protected JTabbedPane    tabPages;
    protected ChartWizardModel    cwm;
    protected ChartWizPagePanel currentPage;

    // utility constants
    static protected final int GAP = 5;
    static protected final int TOP_MARGIN = 0;
    static protected final int LEFT_MARGIN = 2;
    static protected final int BOTTOM_MARGIN = 10;
    static protected final int RIGHT_MARGIN = 2;
}
