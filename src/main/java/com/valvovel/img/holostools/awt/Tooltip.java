/*
 * A hover tooltip panel whose size follows its label text and which appears only after a delay.
 * show starts a thread that waits 1.5 seconds before really showing the panel. hide cancels that
 * wait once every show has been matched, using a reference count. The thread and the count are
 * guarded by the object's monitor.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.HolosLocale;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;

/**
 * Tooltip hover widget.
 * It is created once and shown after a delay.
 */
 public class Tooltip extends PopupPanel implements Runnable {
    private final static int DELAY = 1500;

    public Tooltip() {
        super();
        setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
        setBackground(new Color(254, 236, 199));

        // smaller dialog font for English
        if (HolosLocale.getDefault().getLanguage().equals("en")) {
            setFont(new Font("Dialog", Font.PLAIN, 11));
            }

        label = new Label("", Label.CENTER);
        add(label);
        }

    /**
     * calculate based on current label string
     */
    public Dimension preferredSize() {
        Graphics g = getGraphics();

        // Before the panel can be displayed there is no Graphics, so the inherited size is used.
        if (g == null) {
            return super.preferredSize();
            }

        FontMetrics fm = g.getFontMetrics();

        // Text width plus 16 and line height plus 12; for example, a 60-pixel string in a 14-pixel
        // font gives 76 by 26.
        return new Dimension(fm.stringWidth(label.getText()) + 16,
            fm.getHeight() + 12);
        }

    public void setTip(String tipText) {
        label.setText(tipText);
        this.resize(preferredSize());
        // The tip must already be in a container, or getParent returns null here.
        getParent().validate();
        }

    public synchronized void show() {
        if (wait != null) {
            wait.stop();
            }

        wait = new Thread(this);
        refCount++;
        wait.start();
        }

    public synchronized void hide() {
        refCount--;
        if ((refCount <= 0) && (wait != null)) {
            refCount = 0;
            wait.stop();
            wait = null;
            }
        super.hide();
        }

    public void paint(Graphics g) {
        g.setColor(getForeground());
        g.drawRect(0, 0, (size().width - 1), (size().height - 1));
        }

    public synchronized void run() {
        try {
            // wait releases the monitor, so show or hide can run meanwhile and stop this thread
            // before it shows the panel.
            wait(DELAY);
            super.show();
            }
        catch (InterruptedException e) {
            }
        }

    private Label label;
    private int refCount = 0;
    private Thread wait = null;
    }
