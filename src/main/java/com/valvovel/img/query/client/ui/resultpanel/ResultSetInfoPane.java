/*
 * Builds the status strip for a result view: a 1-based current-record field, a total-record label,
 * four navigation buttons, a group-context label and a window control. It listens to the table's
 * model and selection to keep the numbers current. It also listens to the tree's selection and
 * model to show the selected grouping path as a bracketed label. The buttons and the record field
 * act only by firing action commands. A listener attached through addListeners carries out the
 * navigation. cleanup undoes the four registrations made in the constructor.
 */
package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsCoolButton;
import com.valvovel.img.query.client.ui.helpers.SizableWindow;
import com.valvovel.img.query.client.ui.helpers.WindowControl;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

class ResultSetInfoPane
   extends JPanel
   implements TableModelListener, ListSelectionListener, TreeSelectionListener, TreeModelListener
{
   /**
    * These action commands let a single ActionListener tell the record field and the four buttons
    * apart; the *_TOOLTIP constants are resource keys for the button tooltips.
    */
   public static final String SET_CURRENT_REC = "ResultSetInfoPane.SetCurrentRecord";
   public static final String JUMP_TO_START = "ResultSetInfoPane.JumpToStart";
   public static final String JUMP_TO_START_TOOLTIP = "ResultSetInfoPane.JumpToStart.ToolTip";
   public static final String JUMP_TO_END = "ResultSetInfoPane.JumpToEnd";
   public static final String JUMP_TO_END_TOOLTIP = "ResultSetInfoPane.JumpToEnd.ToolTip";
   public static final String JUMP_TO_NEXT = "ResultSetInfoPane.JumpToNext";
   public static final String JUMP_TO_NEXT_TOOLTIP = "ResultSetInfoPane.JumpToNext.ToolTip";
   public static final String JUMP_TO_PREV = "ResultSetInfoPane.JumpToPrev";
   public static final String JUMP_TO_PREV_TOOLTIP = "ResultSetInfoPane.JumpToPrev.ToolTip";

   /**
    * Spacing values in pixels: GAP separates the record-panel items, the margins form the empty
    * border, and LEFT_MARGIN also sets the strut before the group label.
    */
   protected static final int GAP = 3;
   protected static final int LEFT_MARGIN = 12;
   protected static final int RIGHT_MARGIN = 12;
   protected static final int TOP_MARGIN = 6;
   protected static final int BOTTOM_MARGIN = 6;

   protected JTable m_Table;
   protected JTree m_Tree;

   protected JLabel m_lblGroupContext;
   protected JLabel m_lblTotalRecCount;
   protected JTextField m_fieldCurrentRecNum;
   protected WindowControl m_windowControl;
   protected JButton m_jbuttonJumpToStart;
   protected JButton m_jbuttonJumpToEnd;
   protected JButton m_jbuttonJumpToNext;
   protected JButton m_jbuttonJumpToPrev;

   /**
    * The static icons are shared by every pane and loaded on the first construction.
    */
   protected static Icon sm_IconJumpToStart;
   protected static Icon sm_IconJumpToEnd;
   protected static Icon sm_IconJumpToNext;
   protected static Icon sm_IconJumpToPrev;

   public ResultSetInfoPane(QueryResource resource, JTable table, JTree tree, SizableWindow win)
   {
      super();
      m_Table = table;
      m_Tree = tree;

      // Create and setup the info panel
      // -------------------------------
      setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));
      setMinimumSize(new Dimension(0, 0));

      // Create the buttons
      // ------------------------------
      int count = m_Table.getRowCount();
      // Clamps the count so the initial total label never shows a negative number.
      if (count < 0) count = 0;
      // The field and label get a maximum size of 60x20 so the X_AXIS BoxLayout does not stretch
      // them across the free width.
      Dimension defFieldSize = new Dimension(60, 20);
      m_lblTotalRecCount = new JLabel(String.valueOf(count));
      m_lblTotalRecCount.setMaximumSize(defFieldSize);
      m_fieldCurrentRecNum = new JTextField();
      m_fieldCurrentRecNum.setMaximumSize(defFieldSize);
      m_fieldCurrentRecNum.setActionCommand(SET_CURRENT_REC);
      m_fieldCurrentRecNum.setHorizontalAlignment(JTextField.RIGHT);

      // Only the end icon is tested, because all four icons are assigned together in this block.
      if (sm_IconJumpToEnd == null) {
         sm_IconJumpToStart = resource.getIcon("FirstPage");
         sm_IconJumpToEnd = resource.getIcon("LastPage");
         sm_IconJumpToNext = resource.getIcon("NextPage");
         sm_IconJumpToPrev = resource.getIcon("PrevPage");
      }

      m_jbuttonJumpToStart = createVCRButton(sm_IconJumpToStart, resource.getString(JUMP_TO_START_TOOLTIP), JUMP_TO_START);
      m_jbuttonJumpToEnd = createVCRButton(sm_IconJumpToEnd, resource.getString(JUMP_TO_END_TOOLTIP), JUMP_TO_END);
      m_jbuttonJumpToNext = createVCRButton(sm_IconJumpToNext, resource.getString(JUMP_TO_NEXT_TOOLTIP), JUMP_TO_NEXT);
      m_jbuttonJumpToPrev = createVCRButton(sm_IconJumpToPrev, resource.getString(JUMP_TO_PREV_TOOLTIP), JUMP_TO_PREV);

      m_windowControl = new WindowControl(win, resource, true);

      // Create the labels
      // -----------------
      m_lblGroupContext = new JLabel("");

      // Setup the record panel
      // --------------------
      JPanel panelRec = new JPanel();
      panelRec.setLayout(new BoxLayout(panelRec, BoxLayout.X_AXIS));
      panelRec.add(new JLabel(resource.getString("LABLE.RecordNumber")));
      panelRec.add(Box.createHorizontalStrut(GAP));
      panelRec.add(m_fieldCurrentRecNum);
      panelRec.add(Box.createHorizontalStrut(GAP));
      panelRec.add(new JLabel(resource.getString("LABLE.TotalOf")));
      panelRec.add(Box.createHorizontalStrut(GAP));
      panelRec.add(m_lblTotalRecCount);
      panelRec.add(m_jbuttonJumpToStart);
      panelRec.add(m_jbuttonJumpToPrev);
      panelRec.add(m_jbuttonJumpToNext);
      panelRec.add(m_jbuttonJumpToEnd);
      panelRec.add(Box.createHorizontalStrut(LEFT_MARGIN));
      panelRec.add(m_lblGroupContext);

      // Assemble all of the parts
      // -------------------------
      setLayout(new BorderLayout());
      add(panelRec, BorderLayout.CENTER);
      add(m_windowControl, BorderLayout.EAST);

      // The listeners are attached to whatever model and selection model each component holds
      // right now; cleanup removes them from those same objects.
      m_Table.getModel().addTableModelListener(this);
      m_Table.getSelectionModel().addListSelectionListener(this);
      m_Tree.getSelectionModel().addTreeSelectionListener(this);
      m_Tree.getModel().addTreeModelListener(this);
   }

   /**
    * TableModelListener interface
    */
   public void tableChanged(TableModelEvent e)
   {
      // Recomputes both numbers on any model change, because inserted or removed rows can shift
      // the selected row as well as the total.
      int iRec = m_Table.getSelectedRow();
      int count = m_Table.getRowCount();
      if (count < 0) count = 0;
      String strCount = String.valueOf(count);
      TableModel model = m_Table.getModel();
      // A ResultGridModel supplies its own count text, which replaces the plain number in the
      // total label.
      if (model instanceof ResultGridModel) {
         ResultGridModel gridModel = (ResultGridModel)model;
         strCount = gridModel.getRowCountString();
      }
      m_lblTotalRecCount.setText(strCount);

      // For example, with 10 rows and row 9 selected the field shows "10"; with no selection,
      // getSelectedRow returns -1 and the field is cleared.
      if ((iRec >= 0) && (iRec <= count)) {
         // Update the record number field. The table row index
         // is 0 based, so increment it to be 1 based
         m_fieldCurrentRecNum.setText(String.valueOf(++iRec));
      }
      else {
         m_fieldCurrentRecNum.setText("");
      }

      repaint();
   }

   /**
    * ListSelectionListener interface
    */
   public void valueChanged(ListSelectionEvent e)
   {
      // An empty selection (-1) leaves the previous number in the field; only tableChanged clears
      // it.
      int iRec = m_Table.getSelectedRow();

      // Update the record number field. The table row index
      // is 0 based, so increment it to be 1 based
      if (iRec >= 0) {
         m_fieldCurrentRecNum.setText(String.valueOf(++iRec));
         repaint();
      }
   }

   /**
    * TreeModelListener interface
    */
   public void treeNodesChanged(TreeModelEvent e) { }
   public void treeNodesInserted(TreeModelEvent e) { }
   public void treeNodesRemoved(TreeModelEvent e) { }
   public void treeStructureChanged(TreeModelEvent e)
   {
      // If level is 1, just hide the grouping label
      TreePath path = m_Tree.getSelectionPath();
      // No selection, or a selection of only the root, leaves no grouping to describe, so the
      // label is emptied and the panel laid out again.
      if ((path == null) || (path.getPathCount() <= 1)) {
         m_lblGroupContext.setText("");
         invalidate();
         validate();
         repaint();
      }
   }

   /**
    * TreeSelectionListener interface
    */
   public void valueChanged(TreeSelectionEvent e)
   {
      // The label skips the root and lists each deeper ITotallerNode by name; for example, root →
      // "East" → "Boston" gives "[ East, Boston ]".
      TreePath path = e.getPath();
      StringBuffer sbLabel = new StringBuffer(128);
      Object[] pathElems = path.getPath();
      if (pathElems.length > 1) {
         sbLabel.append("[ ");
         // Only the nodes between the root and the last one get a trailing ", "; the last node is
         // added after the loop without one.
         for (int i=1; i<pathElems.length-1; i++) {
            Object node = path.getPathComponent(i);
            if (node instanceof ITotallerNode) {
               ITotallerNode tn = (ITotallerNode)node;
               sbLabel.append(tn.getName());
               sbLabel.append(", ");
            }
         }
         Object node = path.getPathComponent(pathElems.length-1);
         if (node instanceof ITotallerNode) {
            ITotallerNode tn = (ITotallerNode)node;
            sbLabel.append(tn.getName());
         }
         sbLabel.append(" ]");
      }
      // A path holding only the root leaves the buffer empty, which hides the label text.
      m_lblGroupContext.setText(sbLabel.toString());
      m_lblGroupContext.invalidate();
      // The label's text width changes, so the panel is invalidated and validated to lay the strip
      // out again before repainting.
      invalidate();
      validate();
      repaint();
   }

   /**
    * Pressing Enter in the record field sends SET_CURRENT_REC, and each button sends its JUMP_*
    * command; the listener tells them apart by action command.
    */
   public void addListeners(ActionListener listener)
   {
      m_fieldCurrentRecNum.addActionListener(listener);
      m_jbuttonJumpToStart.addActionListener(listener);
      m_jbuttonJumpToEnd.addActionListener(listener);
      m_jbuttonJumpToNext.addActionListener(listener);
      m_jbuttonJumpToPrev.addActionListener(listener);
   }

   /**
    * Takes the listener off all five components that addListeners attached it to; call it with the
    * same listener instance.
    */
   public void removeListeners(ActionListener listener)
   {
      m_fieldCurrentRecNum.removeActionListener(listener);
      m_jbuttonJumpToStart.removeActionListener(listener);
      m_jbuttonJumpToEnd.removeActionListener(listener);
      m_jbuttonJumpToNext.removeActionListener(listener);
      m_jbuttonJumpToPrev.removeActionListener(listener);
   }

   /**
    * Detaches the table and tree listeners and removes the child components; listeners added
    * through addListeners are not removed here.
    */
   protected void cleanup()
   {
      m_Table.getModel().removeTableModelListener(this);
      m_Table.getSelectionModel().removeListSelectionListener(this);
      m_Tree.getSelectionModel().removeTreeSelectionListener(this);
      m_Tree.getModel().removeTreeModelListener(this);
      removeAll();
   }

   protected JButton createVCRButton(Icon icon, String tooltip, String actionCmd)
   {
      WindowsCoolButton button = new WindowsCoolButton();
      button.setIcon(icon);
      button.setToolTipText(tooltip);
      // A Y alignment of 0.5 centres the button vertically among the labels in the X_AXIS
      // BoxLayout.
      button.setAlignmentY(0.5f);
      // The button does not request focus when clicked, so focus stays where it was.
      button.setRequestFocusEnabled(false);
      button.setActionCommand(actionCmd);

      return(button);
   }
}
