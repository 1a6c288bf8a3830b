package com.valvovel.img.ReportViewer;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Displays lines of text in a scrollable dialog with an OK button.
 */
public class ListDialog extends Dialog {

    /** Supplies the label of the OK button.
     */
    protected ExportOptions controller;
    /** The lines of text shown in the list.
     */
    protected String []items;
    /** OK push button
     */
    protected Button okButton = new Button();
    /** Minimum dialog width.
     */
    protected static final int MIN_WIDTH = 200;
    /** Minimum dialog height.
     */
    protected static final int MIN_HEIGHT = 120;
    /** Size passed to the text panel.
     */
    protected int listWidth = 300;
    /** Spacing around the list and the button.
     */
    protected static final int MARGIN = 5;

    /**
     * Creates the dialog; it is modal unless running on a legacy platform.
     *
     * @param controller supplies the button label
     * @param owner the owning frame
     * @param title the dialog title
     * @param items the lines of text to show
     */
    public ListDialog(
        ExportOptions controller,
        Frame owner,
        String title,
        String[] items) {
            // Modality is fixed here and cannot change after construction.
            super(owner, !PlatformSupport.isJava10OrLegacyNetscape());
            this.controller = controller;
            setTitle(title);

            this.items = items;
    }

    /**
     * Lays out the dialog, centers it over its parent and shows it.
     */
    public void showCentered() {
        // Must come first: pack() in layoutComponents sets the size that bounds() reads for
        // centering.
        layoutComponents();
        Rectangle parentRect = getParent().bounds();
        Rectangle dialogRect = bounds();
        int x = parentRect.x + ( (parentRect.width - dialogRect.width) / 2);
        // Clamped so the top-left corner stays on screen. For example, a parent at x 10 with width
        // 100 and a dialog of width 300 gives -90, which becomes 0.
        if (x < 0)
            x = 0;
        int y = parentRect.y + ( (parentRect.height - dialogRect.height) / 2);
        if (y < 0)
            y = 0;
        move(x, y);
        // The listener object is created only for its constructor's side effects. On legacy
        // platforms, handleEvent closes the dialog instead.
        if (!PlatformSupport.isJava10OrLegacyNetscape())
            new DialogListeners();
        PlatformSupport.showWindow(this);
    }

    /**
     * Adds the scrollable list and the OK button.
     */
    protected void layoutComponents() {
        setResizable(true);
        GridBagLayout g = new GridBagLayout();
        setLayout(g);
        GridBagConstraints c = new GridBagConstraints();
        ScrollPanel sp;

        // The list cell takes all the extra space in both directions when the dialog is resized.
        c.anchor = c.CENTER;
        c.fill = c.BOTH;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;

        TextLabelPanel tlp = new TextLabelPanel(items);

        tlp.setMargin(new Insets(MARGIN, MARGIN, MARGIN, MARGIN));
        tlp.setMinHeight(listWidth);

        sp = new ScrollPanel(tlp, true, true);
        add(sp);
        c.gridx = 0;
        c.gridy = 0;
        g.setConstraints(sp, c);

        // The button keeps its natural size and is centered in the row below the list.
        c.fill = c.NONE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.insets = new Insets(MARGIN, MARGIN, MARGIN, MARGIN);

        okButton.setLabel(controller.ok);
        add(okButton);
        c.gridx = 0;
        c.gridy = 1;
        g.setConstraints(okButton, c);

        pack();
    }

    /**
     * Closes the dialog when the OK button is pressed.
     *
     * @param evt the event
     *
     * @return the result of the superclass handling
     */
    public boolean handleEvent(Event evt) {
        // Closes the dialog under the old event model. The event is still passed to the
        // superclass.
        if (evt.target == okButton && evt.id == Event.ACTION_EVENT)
            PlatformSupport.disposeWindow(this);

        return super.handleEvent(evt);
    }

    /**
     * Enforces a minimum dialog size.
     */
    public Dimension minimumSize() {
        // Only raises the size: for example, 150x300 becomes 200x300.
        Dimension d = super.minimumSize();
        if (d.width < MIN_WIDTH)
            d.width = MIN_WIDTH;
        if (d.height < MIN_HEIGHT)
            d.height = MIN_HEIGHT;
        return d;
    }

    /**
     * Registers the listeners that close the dialog.
     */
    class DialogListeners {
        /**
         * Registers both listeners on the enclosing dialog; the object itself is not kept.
         */
        public DialogListeners() {
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    PlatformSupport.disposeWindow(ListDialog.this);
                }
            });
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    PlatformSupport.disposeWindow(ListDialog.this);
                }
            });
        }
    }
}
