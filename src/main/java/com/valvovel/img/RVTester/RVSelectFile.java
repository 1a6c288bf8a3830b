/*
 * An AWT dialog for exporting a report: the user picks a format from a list and a destination
 * file, then the dialog passes both to the report viewer's exportView. Select File opens a modal
 * save dialog; choosing a file stores it in fileName, shows the path and enables Export Report, so
 * exporting is only possible after a choice. Cancel and the window's close box only hide the
 * dialog, so its fields and chosen file remain for the next time it is shown.
 */
package com.valvovel.img.RVTester;

import com.valvovel.img.ReportViewer.ReportViewerBean;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

public class RVSelectFile extends Dialog
{
    /**
     * Set by addNotify so the inset adjustment runs once, even if the native peer is created
     * again.
     */
    boolean fComponentsAdjusted = false;
    Panel typePanel;
    Label typeLabel;
    Choice formatType;
    Panel directoryPanel;
    Label destLabel;
    Label destination;
    Panel actionPanel;
    Button selectFile;
    Button exportReport;
    Button cancel;
    /**
     * These values equal the positions of the four formatType entries, so getSelectedIndex yields
     * one of them directly.
     */
    public static final int toCrystalReport = 0;
    public static final int toMSWord = 1;
    public static final int toMSExcel = 2;
    public static final int toRTF = 3;
    ReportViewerBean reportViewer;
    /**
     * Stays null until a file is chosen; a later cancelled choice keeps the previous file but
     * disables Export.
     */
    File fileName;

//	select file
    private transient ActionListener selectFileActionListener;
//	export report
    private transient ActionListener exportReportActionListener;
//	cancel
    private transient ActionListener cancelActionListener;

    public RVSelectFile(Frame parent, boolean modal, ReportViewerBean reportViewer)
    {
        super(parent, modal);
        // Three rows, one per panel added below; the GridLayout assigns the real sizes when the
        // dialog is laid out.
        this.setLayout(new GridLayout(3, 1, 10, 10));
        // Runs the overridden setVisible with false, so the centring code, which reads the
        // parent's bounds, is skipped.
        setVisible(false);
        setSize(276, 179);
        setBackground(new Color(12632256));

        typePanel = new Panel();
        typePanel.setLayout(new GridLayout(2, 1, 0, 0));
        typePanel.setBounds(0, 0, 276, 53);
        add(typePanel);

        typeLabel = new Label("Export Format:");
        typeLabel.setBounds(0, 0, 276, 26);
        typePanel.add(typeLabel);

        formatType = new Choice();
        formatType.addItem("Crystal Reports(*.rpt)");
        formatType.addItem("Microsoft Word(*.doc)");
        formatType.addItem("Microsoft Excel(*.xls)");
        formatType.addItem("Rich Text(*.rtf)");
        try
        {
            // Selects the first entry, matching toCrystalReport.
            formatType.select(toCrystalReport);
        }
        catch (IllegalArgumentException e) {}

        formatType.setBounds(0, 26, 276, 26);
        formatType.setBackground(new Color(16777215));
        typePanel.add(formatType);

        directoryPanel = new Panel();
        directoryPanel.setLayout(new GridLayout(2, 1, 20, 0));
        directoryPanel.setBounds(0, 63, 276, 53);
        add(directoryPanel);

        destLabel = new Label("Export File Destination:");
        destLabel.setBounds(0, 0, 276, 26);
        destLabel.setBackground(new Color(12632256));
        directoryPanel.add(destLabel);

        destination = new Label("");
        destination.setBounds(0, 26, 276, 26);
        directoryPanel.add(destination);

        actionPanel = new Panel();
        actionPanel.setLayout(new GridLayout(1, 3, 10, 20));
        actionPanel.setBounds(0, 126, 276, 53);
        add(actionPanel);

        selectFile = new Button();
        selectFile.setLabel("Select File...");
        selectFile.setBounds(0, 0, 85, 53);
        selectFile.setBackground(new Color(12632256));
        actionPanel.add(selectFile);

        exportReport = new Button();
        exportReport.setLabel("Export Report");
        exportReport.setBounds(95, 0, 85, 53);
        exportReport.setBackground(new Color(12632256));
        actionPanel.add(exportReport);
        // Enabled only by selectFileActionPerformed once a file has been picked.
        exportReport.setEnabled(false);

        cancel = new Button();
        cancel.setLabel("Cancel");
        cancel.setBounds(190, 0, 85, 53);
        cancel.setBackground(new Color(12632256));
        actionPanel.add(cancel);

        setTitle("Export Report");
        this.reportViewer = reportViewer;

        SymWindow aSymWindow = new SymWindow(this);
        this.addWindowListener(aSymWindow);

        exportReportActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The list position is passed as the format code; the dialog stays open after
                // exporting.
                RVSelectFile.this.reportViewer.exportView(formatType.getSelectedIndex(), fileName);
                System.out.println("Exported Report");
            }
        };
        exportReport.addActionListener(exportReportActionListener);

        selectFileActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectFileActionPerformed(e);
            }
        };
        selectFile.addActionListener(selectFileActionListener);
        cancelActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelActionPerformed(e);
            }
        };
        cancel.addActionListener(cancelActionListener);
        }

    // Grows the dialog by its insets and shifts the components inside them, once.
    public void addNotify()
    {
        // The size is read before the peer exists, so the insets reported after super.addNotify
        // are added to the designed size.
        Dimension d = getSize();
        super.addNotify();
        if (fComponentsAdjusted)
            return;
        // With insets of 4 on the left, right and bottom and 23 on top, 276 by 179 becomes 284 by
        // 206.
        setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++)
        {
            Point p = components[i].getLocation();
            p.translate(insets().left, insets().top);
            components[i].setLocation(p);
        }
        fComponentsAdjusted = true;
    }

    /**
     * Passes no report viewer, then replaces the default title with the given one.
     */
    public RVSelectFile(Frame parent, String title, boolean modal)
    {
        this(parent, modal, null);
        setTitle(title);
    }

    public void setVisible(boolean b)
    {
        if (b)
        {
            Rectangle bounds = getParent().getBounds();
            Rectangle abounds = getBounds();
            // Centres on the parent: a parent at x 100 with width 800 and a dialog width of 284
            // gives x = 100 + (800 - 284) / 2 = 358.
            setLocation(bounds.x + (bounds.width - abounds.width) / 2, bounds.y + (bounds.height - abounds.height) / 2);
        }
        super.setVisible(b);
    }

    static class SymWindow extends WindowAdapter
    {
        public void windowClosing(WindowEvent event)
        {
            Object object = event.getSource();
            // Only closing events from the dialog it was built for are forwarded.
            if (object == adaptee)
                adaptee.Dialog1_WindowClosing(event);
        }
        private RVSelectFile adaptee;

        SymWindow(RVSelectFile adaptee)
        {
            this.adaptee = adaptee;
        }

    }

    void Dialog1_WindowClosing(WindowEvent event)
    {
        setVisible(false);
    }

    void selectFileActionPerformed(ActionEvent e)
    {
        // Each call creates a new owner Frame for the modal save dialog.
        FileDialog fileDialog = new FileDialog(new Frame(), "Select File To Be Exported", FileDialog.SAVE);
        fileDialog.setModal(true);
        // The controls are disabled while the modal file dialog is open and re-enabled once show()
        // returns.
        selectFile.setEnabled(false);
        cancel.setEnabled(false);
        formatType.setEnabled(false);
        fileDialog.show();
        selectFile.setEnabled(true);
        cancel.setEnabled(true);
        formatType.setEnabled(true);
        // getFile returns null when the user cancels the file dialog.
        if (fileDialog.getFile() != null)
        {
            System.out.println(fileDialog.getDirectory() + " " + fileDialog.getFile());
            // The File is built from directory and name, while the label shows the two strings
            // joined.
            fileName = new File(fileDialog.getDirectory(), fileDialog.getFile());
            destination.setText(fileDialog.getDirectory() + fileDialog.getFile());
            exportReport.setEnabled(true);
        }
        else
        {
            exportReport.setEnabled(false);
        }
    }

    /**
     * Only hides the dialog, keeping the chosen format and file for reuse.
     */
    void cancelActionPerformed(ActionEvent e)
    {
        setVisible(false);
    }
}
