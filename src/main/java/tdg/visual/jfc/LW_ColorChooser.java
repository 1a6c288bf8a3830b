package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

public class LW_ColorChooser extends JPanel
{
   /**
    *  Color chooser with swatch panels, hsb, and rgb panels.
    */


   /**
    *  Create a color chooser.
    */
   public LW_ColorChooser()
   {
      this(Color.white);
   }


   /**
    * Create a color chooser with the specified initial color. 
    */
   public LW_ColorChooser(Color initialColor)
   {
      this(new LW_DefaultColorSelectionModel(initialColor));
   }


   /**
    * Create a color chooser with the specified color selection model.
    */
   public LW_ColorChooser(LW_ColorSelectionModel model)
   {
   
      m_selectionModel = model;
      m_selectedColor = m_selectionModel.getSelectedColor();
      // The original color starts equal to the model's initial color until setOriginalColor
      // replaces it.
      m_originalColor = m_selectedColor;
   
      // Tabs, checkbox row and preview are stacked vertically in that order.
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
   
      // build the tabbed panels
      JTabbedPane tabbedPane = new JTabbedPane();
      tabbedPane.addTab("Swatch", new JScrollPane(new LW_SwatchChooserPanel(this)));
      tabbedPane.addTab("HSB", new LW_HSBChooserPanel(this));
      tabbedPane.addTab("RGB", new LW_RGBChooserPanel(this));
      tabbedPane.setAlignmentX(Component.CENTER_ALIGNMENT);
      add(tabbedPane);
   
      // create the preview panel
      m_previewPanel = new PreviewPanel(this);
      // The preview listens to the model so it repaints whenever the selected color changes.
      m_selectionModel.addChangeListener(m_previewPanel);
      m_previewPanel.setAlignmentY(Component.TOP_ALIGNMENT);
   
      // create the transparent checkbox, listen to its events
      m_cbTransparentColor = new JCheckBox("Transparent");
      // Toggling the checkbox refreshes model listeners and repaints the preview panel.
      m_cbTransparentColor.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            m_selectionModel.refreshListeners();
            m_previewPanel.repaint();
         }
      });
      m_cbTransparentColor.setAlignmentY(Component.TOP_ALIGNMENT);
   
      // build the "checkbox-preview" combo
      Box aBox = Box.createHorizontalBox();
      aBox.add(Box.createRigidArea(INDENT_AREA));
      aBox.add(m_cbTransparentColor);
      aBox.add(Box.createHorizontalGlue());
      add(aBox);
      add(m_previewPanel);
      add(Box.createVerticalGlue());
   }


   /**
    * Return true if the transparent color is chosen.
    */
   public boolean isColorTransparent()
   {
      return m_cbTransparentColor.isSelected();
   }


   /**
    * Set the transparent choice.
    */
   public void setColorTransparent(boolean flag) 
   { 
      m_cbTransparentColor.setSelected(flag); 
   }


   /**
    * Return the color selected in the chooser.
    */
   public Color getColor() 
   { 
      return m_selectionModel.getSelectedColor(); 
   }


   /*
    * Set the original color shown in the preview.
    */
   public void setOriginalColor(Color color)
   {
      m_originalColor = color;
      m_previewPanel.repaint();
   }


   /**
    * Return the color selection model for the chooser.
    */
   public LW_ColorSelectionModel getColorSelectionModel() 
   { 
      return m_selectionModel; 
   }


   // Class to show the original and selected colors, and transparency
   private class PreviewPanel extends JPanel implements ChangeListener, MouseListener
   {
    
      // MouseListener methods
      public void mouseClicked(MouseEvent event)
      {
         if (event.getSource() == m_cbTransparentColor)
         {
            // Listeners are refreshed even though the color is unchanged, so they can read the new
            // transparency state.
            m_selectionModel.refreshListeners();
            repaint();
         }
      }
      public void mousePressed(MouseEvent event) {}
      public void mouseReleased(MouseEvent event) {}
      public void mouseEntered(MouseEvent event) {}
      public void mouseExited(MouseEvent event) {}
   
   
      // ChangeListener method: repaint the panel when the color model changes
      public void stateChanged(ChangeEvent e)
      {
         LW_ColorSelectionModel sm = (LW_ColorSelectionModel) e.getSource();
         m_selectedColor = sm.getSelectedColor();
         repaint();
      }
   
   
      // Panel Painter
      public void paintComponent(Graphics g)
      {
      
         // draw original color and related text
         g.setColor(m_originalColor);
         g.fillRect(10, 5, 38, 28);
         g.setColor(Color.black);
         g.drawString("Original", 10, 45);
      
         // if transparent, paint background color in selected area
         if (isColorTransparent())
            g.setColor(getBackground());
         else      
            g.setColor(m_selectedColor);
         g.fillRect(60, 5, 38, 28);
         g.setColor(Color.black);
         g.drawString("Selected", 60, 45);
      
      }
   
      // Preferred dimensions
      public Dimension getPreferredSize()
      {
         // Fits two 38-pixel swatches at x 10 and 60 plus the labels at y 45.
         return new Dimension(114, 56);
      }
      
      
      // PreviewPanel constructor
      PreviewPanel(LW_ColorChooser chooser)
      {
         this.chooser = chooser;
      }
      
   
      private final LW_ColorChooser chooser;
   }  // end Preview Panel class
   
      
   // Swing color chooser components
   protected JCheckBox m_cbTransparentColor;
   protected Color m_originalColor;
   protected Color m_selectedColor;
   protected PreviewPanel m_previewPanel;
   protected LW_ColorSelectionModel m_selectionModel;

   // Component separations
   private static final int SPACER = 5;
   private static final int INDENT_STRUT = 5;
   /**
    * A 10 by 5 rigid area indenting the transparent checkbox.
    */
   private static final Dimension INDENT_AREA = new Dimension(INDENT_STRUT * 2, SPACER);

}

/* eof */
