/*
 * Shows a modal window with read-only text in a scrolling area and a Close button beneath it.
 * Closing by the button or by the window frame disposes the dialog, and dispose detaches the text
 * area's UI delegate first.
 */
package com.valvovel.img.query.client.lib;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.plaf.TextUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AssertionDialog extends JDialog {
  /**
   * Public and mutable, so changing it affects the size of dialogs created afterwards.
   */
  public static Dimension SIZE = new Dimension(600,320);
  protected JTextArea textArea;

  public AssertionDialog(String text) {
    // A null component makes getFrameForComponent fall back to the shared root frame, so the
    // dialog gets an owner without the caller passing one; true makes it modal.
    super(JOptionPane.getFrameForComponent(null),"ASSERT!",true);

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    Container topPanel = new JPanel();
    topPanel.setLayout(new FlowLayout());
    JButton button = (JButton)topPanel.add(new JButton("Close"));
    button.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setVisible(false);
          dispose();
        }
      });

    textArea = new JTextArea(text);
    textArea.setEditable(false);
    textArea.setBackground(SystemColor.window);


    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(new JScrollPane(textArea),BorderLayout.CENTER);
    contentPane.add(topPanel,BorderLayout.SOUTH);

    setLocation(50,50);
    setResizable(true);
    setSize(SIZE);
  }

  public void dispose() {
    /* release the text area's UI delegate */
    if ( textArea!= null ) {
      textArea.setUI((TextUI) null);
    }
    super.dispose();
  }
}
