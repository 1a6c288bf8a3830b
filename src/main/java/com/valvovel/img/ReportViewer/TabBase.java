package com.valvovel.img.ReportViewer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

/**
* provides drawing and click detection for CSTab header.
*/
public abstract class TabBase {

   /**
    * These three lists run in parallel: index i in each refers to the same tab, and addTab and
    * removeTab keep them in step.
    */
   private Vector tabTitles = new Vector();
   private Vector tabNames = new Vector();
   private Vector tabComponents = new Vector();
   /**
    * Once a panel is set, every configuration setter refuses changes.
    */
   private java.awt.Panel panel = null;
   private java.awt.CardLayout cardLayout = null;
   protected int selectedIndex = 0;
   protected int barX = 0;
   protected int barBottom = 0;
   protected Dimension size = null;
   protected int tabOffset;
   protected int tabPadding;
   protected int slant;
   protected String fontFamily;
   protected int fontStyle;
   protected int fontSize;
   protected Font font;
   protected FontMetrics metrics = null;
   protected int lineHeight = 0;
   protected int descent = 0;

   static final int DEFAULT_TAB_OFFSET = 5;
   static final int DEFAULT_SLANT = 2;
   static final int DEFAULT_FONT_SIZE = 12;
   /**
    * Math.ceil of an int changes nothing, so the default padding equals the default slant, 2.
    */
   static final int DEFAULT_TAB_PADDING = (int)Math.ceil(DEFAULT_SLANT);
   static final String DEFAULT_FONT_FAMILY = "Dialog";
   static final int DEFAULT_FONT_STYLE = Font.PLAIN;

   protected TabBase() {
      tabOffset = DEFAULT_TAB_OFFSET;
      tabPadding = DEFAULT_TAB_PADDING;
      slant = DEFAULT_SLANT;
      fontFamily = DEFAULT_FONT_FAMILY;
      fontStyle = DEFAULT_FONT_STYLE;
      fontSize = DEFAULT_FONT_SIZE;
      font = new Font(fontFamily, fontStyle, fontSize);
   }

   /*------------------------------------------------------------------------------*
    * Paint tab header
    *------------------------------------------------------------------------------*/
   public void paint(Graphics g) {
      int x = 0;
      int selX = 0;

      // Nothing is painted until size is set.
      if (size == null)
         return;
      g.setFont(font);
      // Metrics, line height and descent are taken from the first Graphics and kept afterwards.
      if (metrics == null) {
         metrics = g.getFontMetrics();
         lineHeight = metrics.getHeight();
         descent = metrics.getMaxDescent();
      }
      x = tabOffset;
      selX = x;
      // Unselected tabs are drawn in order, and each drawTab returns the next x; the selected
      // tab's slot is only measured here.
      for (int i = 0; i < tabTitles.size(); i++) {
         if (i != selectedIndex) {
            x = drawTab(g, (String)tabTitles.elementAt(i), x, false);
            continue;
         }
         selX = x;
         x += measureTab((String)tabTitles.elementAt(i));
      }
      // The selected tab is drawn last so it lies over its neighbours; selectedIndex must be a
      // valid index whenever tabs exist.
      if (tabTitles.size()>0) {
         drawTab(g, (String)tabTitles.elementAt(selectedIndex), selX, true);
      }
   }
   /*------------------------------------------------------------------------------*
    * set CardLayout panel for this tab bar
    *------------------------------------------------------------------------------*/
   public void setPanel(Panel p) {
      panel = p;
      // The panel's layout must be a CardLayout, or this cast fails.
      cardLayout = (CardLayout)panel.getLayout();
   }

   abstract int measureTab(String tabTitle);

   public abstract boolean containsPoint(int x, int y);

   public abstract int tabPlacement();

   protected abstract int drawTab(Graphics g, String title, int position, boolean selected);

   abstract void reshape(int x, int y, int width, int height);

   protected Color getBackgroundColor() {
      return panel.getBackground();
   }

   /*------------------------------------------------------------------------------*
    * Set distance from left/upper edge of tab bar to first tab.
    *
    * @param int offset Distance in pixels from edge to first tab.
    *------------------------------------------------------------------------------*/
   public void setTabOffset(int offset) {
      // Configuration is accepted only before setPanel; afterwards the call logs and leaves the
      // value unchanged.
      if (cardLayout != null) {
         System.err.println("CSTabBar.setTabOffset: tab offset must be set before passing tab bar to CSTab.");
         return;
      } else {
         if (offset < 0) {
            System.err.println("CSTabBar.setTabOffset: tab offset must be set before passing tab bar to CSTab.");
            return;
         } else {
            tabOffset = offset;
         }
      }
   }

   /*------------------------------------------------------------------------------*
    * Get distance from left/upper edge of tab bar to first tab.
    *------------------------------------------------------------------------------*/
   public int getTabOffset() {
      return tabOffset;
   }

   /*------------------------------------------------------------------------------*
    * Set font size used for text in tab headers; the tab padding is set to a
    * sixth of it, rounded up.
    *
    * @param int size Font size to use for text in tabs.
    *------------------------------------------------------------------------------*/
   public void setFontSize(int size) {
      if (cardLayout != null) {
         System.err.println("CSTabBar.setFontSize: font size must be set before passing tab bar to CSTab.");
         return;
      } else {
         // Zero is accepted; only negative sizes are refused.
         if (size < 0) {
            System.err.println("CSTabBar.setFontSize: font size must be a positive whole number.");
            return;
         } else {
            fontSize = size;
            // The padding follows the size; for example, 12 gives 2 and 14 gives ceil(14 / 6.0) =
            // 3. It goes through setTabPadding, so the same before-panel rule applies.
            setTabPadding((int)Math.ceil(fontSize/6.0));
            font = new Font(fontFamily, fontStyle, fontSize);
         }
      }
   }

   /*------------------------------------------------------------------------------*
    * Get font size used for text in tab headers.
    *------------------------------------------------------------------------------*/
   public int getFontSize() {
      return fontSize;
   }

   /*------------------------------------------------------------------------------*
    * Set family of font used for text in tab headers. This family must be
    * available on the local system where the options will be used.
    *
    * @param String family Font family to use for text in tabs. By default, this
    *   is Dialog.
    *------------------------------------------------------------------------------*/
   public void setFontFamily(String family) {
      if (cardLayout != null) {
         System.err.println("CSTabBar.setFontFamily: font family must be set before passing tab bar to CSTab.");
         return;
      } else {
         fontFamily = family;
         font = new Font(fontFamily, fontStyle, fontSize);
      }
   }

   /*------------------------------------------------------------------------------*
    * Get family of font used for text in tab headers.
    *------------------------------------------------------------------------------*/
   public String getFontFamily() {
      return fontFamily;
   }

   /*------------------------------------------------------------------------------*
    * Set style of font used for text in tab headers. This style must be
    * available for the font family in use on the local system where the
    * tab headers will be used.
    *
    * @param int style Font style to use for text in tabs. By default, this is
    *  FONT.PLAIN.
    *------------------------------------------------------------------------------*/
   public void setFontStyle(int style) {
      if (cardLayout != null) {
         System.err.println("CSTabBar.setFontStyle: font style must be set before passing tab bar to CSTab.");
         return;
      } else {
         fontStyle = style;
         font = new Font(fontFamily, fontStyle, fontSize);
      }
   }

   /*------------------------------------------------------------------------------*
    * Get style of font used for text in tab headers.
    *------------------------------------------------------------------------------*/
   public int getFontStyle() {
      return fontStyle;
   }

   /*------------------------------------------------------------------------------*
    * Set padding around tab labels.
    *
    * @param int padding The number of pixels used to pad each tab label.
    *------------------------------------------------------------------------------*/
   public void setTabPadding(int padding) {
      if (cardLayout != null) {
         System.err.println("CSTabBar.setTabPad: tab padding must be set before passing tab bar to CSTab.");
         return;
      } else {
         if (padding < 0) {
            System.err.println("CSTabBar.setTabPad: tab padding must be a positive whole number.");
            return;
         } else {
            tabPadding = padding;
         }
      }
   }

   /*------------------------------------------------------------------------------*
    * Get number of pixels used for padding around each tab label.
    *------------------------------------------------------------------------------*/
   public int getTabPadding() {
      return tabPadding;
   }

   /*------------------------------------------------------------------------------*
    * Set slant used for sides of tabs.
    *
    * @param int slantValue Slant of the tab sides.
    *------------------------------------------------------------------------------*/
   public void setSlant(int slantValue) {
      if (cardLayout != null) {
         System.err.println("CSTabBar.setSlant: slant of tab sides must be set before passing tab bar to CSTab.");
         return;
      } else {
         if (slantValue < 0) {
            System.err.println("CSTabBar.setSlant: slant must be a positive whole number.");
            return;
         } else {
            slant = slantValue;
         }
      }
   }

   int getSlant() {
      return slant;
   }

   /*------------------------------------------------------------------------------*
    * Add tab to tab bar.
    *
    * @param String title Label for tab in tab header.
    * @param String name Name used to lookup component in card layout.
    * @param Component component Component displayed when tab is selected.
    *
    * @return int Zero-based index of new tab in lists.
    *------------------------------------------------------------------------------*/
   public int addTab(String title, String name, Component component) {
      // setPanel must come first; the name registered here is the one showTab passes to the card
      // layout.
      panel.add(name, component);
      tabTitles.addElement(title);
      tabNames.addElement(name);
      tabComponents.addElement(component);
      return getTabCount()-1;
   }

   /*------------------------------------------------------------------------------*
    * Remove tab from tab bar.
    *
    * @param int index Zero-based index of tab node to remove. Tabs to the right of
    *   this tab will be shifted to the left accordingly.
    *------------------------------------------------------------------------------*/
   public void removeTab(int index) {
      // Selection moves to the tab before the removed one, or stays 0; the card shown is not
      // changed here.
      panel.remove(getTabComponent(index));
      tabTitles.removeElementAt(index);
      tabNames.removeElementAt(index);
      tabComponents.removeElementAt(index);
      selectedIndex = index;
      if (selectedIndex>0)
         selectedIndex--;
   }

   /*------------------------------------------------------------------------------*
    * Flip card layout to tab panel with specified tab index.
    *
    * @param int index Zero-based index of tab panel to show.
    *------------------------------------------------------------------------------*/
   protected void showTab(int index) {
      // The index must be valid, since the card is looked up by its stored name.
      cardLayout.show(panel, getTabName(index));
      selectedIndex = index;
   }

   /*------------------------------------------------------------------------------*
    * Get label in tab header.
    *
    * @param int index Zero-based index of tab node.
    *------------------------------------------------------------------------------*/
   protected String getTabTitle(int index) {
      return (String)tabTitles.elementAt(index);
   }

   /*------------------------------------------------------------------------------*
    * Set label in tab header.
    *
    * @param int index Zero-based index of tab to update.
    * @param String title Label to display for specified tab.
    *------------------------------------------------------------------------------*/
   public void setTabTitle(int index, String title) {
      // The new title is shown only on the next paint.
      tabTitles.setElementAt(title, index);
   }

   /*------------------------------------------------------------------------------*
    * Get card layout name of card panel for specified index.
    *
    * @param int index Zero-based index of tab node.
    *------------------------------------------------------------------------------*/
   protected String getTabName(int index) {
      return (String)tabNames.elementAt(index);
   }

   /*------------------------------------------------------------------------------*
    * Get component associated with card panel for specified index.
    *
    * @param int index Zero-based index of tab node.
    *------------------------------------------------------------------------------*/
   protected Component getTabComponent(int index) {
      return (Component)tabComponents.elementAt(index);
   }

   /*------------------------------------------------------------------------------*
    * Get index of card panel with specified name.
    *
    * @param String name Name of card panel whose index is to be returned.
    *------------------------------------------------------------------------------*/
   protected int indexOfName(String name) {
      // Returns -1 when no tab has that name.
      return tabNames.indexOf(name);
   }

   /*------------------------------------------------------------------------------*
    * Get index of component for specified card panel.
    *
    * @param Component component Card panel component whose index is to be returned.
    *------------------------------------------------------------------------------*/
   protected int indexOfComponent(Component component) {
      return tabComponents.indexOf(component);
   }

   /*------------------------------------------------------------------------------*
    * Get number of tabs panels in tab bar.
    *------------------------------------------------------------------------------*/
   protected int getTabCount() {
      return tabTitles.size();
   }

   /*------------------------------------------------------------------------------*
    * Get index of currently selected tab.
    *------------------------------------------------------------------------------*/
   public int getSelectedIndex() {
      return selectedIndex;
   }

}
