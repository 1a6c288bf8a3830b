/*
 * Edits the column lists held in a RowsetColumnConfig, either one flat-view list or one list per
 * data-definition group plus one for the tree root. The constructor copies each stored list into a
 * SingleColumnConfig entry. Selecting a tree node loads that entry's field vector into the one
 * shared target panel model, and edits then raise panel-model change events that mark the entry
 * modified and no longer default. Default, Reset and tree reloads replace the vector while
 * m_nEditingIndex is -1, so those changes leave the flags alone. OK and Cancel only record m_bOK
 * and close; entries reach the column config only when saveToColumnConfig is called.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.CSWindowsSplitPane;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.rowset.RowsetColumnConfig;
import com.valvovel.img.query.client.ui.fieldPanel.DefaultQFieldPanelSelectionModel;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeEvent;
import com.valvovel.img.query.client.ui.fieldPanel.PanelModelChangeListener;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionEvent;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldSelectionListener;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelSelectModel;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * 用來編輯 ColumnConfig 設定的 dialog.
 *
 */
public class RowsetColumnConfigDialog
  extends WindowsDialog
  implements ActionListener, TreeSelectionListener, QFieldSelectionListener, PanelModelChangeListener
{
  /**
   * 控制項左邊排列的距離
   */
  final static int LEFT_MARGIN = 8;
  /**
   * 控制項靠右排列時的右邊距離
   */
  final static int RIGHT_MARGIN = 8;
  /**
   * 控制項上方與對話方塊上方邊緣的距離
   */
  final static int TOP_MARGIN = 8;
  /**
   * 控制項下方與對話方塊下方邊緣的距離
   */
  final static int BOTTOM_MARGIN = 10;
  /**
   * 垂直距離間隔
   */
  final static int V_GAP = 6;
  /**
   * 按鈕之間的水平距離間隔
   */
  final static int BUTTON_HGAP = 4;
  /**
   * 對話方塊預設的寬度，長度
   */
  final static int DLG_WIDTH = 465, DLG_HEIGHT = 200;
  /**
   * QueryResource
   */
  protected QueryResource m_queryResource;
  /**
   * IDataDefinition
   */
  protected IDataDefinition m_dataDefinition;
  /**
   * RowsetColumnConfig
   */
  protected RowsetColumnConfig m_columnConfig;
  /**
   * ColumnConfig 是否為單層平面模式
   */
  protected boolean m_bFlatView;
  /**
   * 目前編輯的項目是第幾項 SingleColumnConfig
   */
  protected int m_nEditingIndex = -1;
  /**
   * SingleColumnConfig array
   */
  protected SingleColumnConfig[] m_arySingleConfigs;
  /**
   * 編輯中的 (尚未存入設定) FieldVector
   */
  protected FieldVectorFieldPanelModel m_targetFieldPanelModel;
  /**
   * 群組 tree model
   */
  protected DataDefGroupTreeModel m_groupTreeModel;
  /**
   * select FieldPanel
   */
  protected FieldPanel m_fieldPanelSelect;
  /**
   * target FieldPanel
   */
  protected FieldPanel m_fieldPanelTarget;
  /**
   * group JTree
   */
  protected JTree m_jtreeGroups;
  /**
   * OK Button
   */
  protected JButton m_jbuttonOK;
  /**
   * Cancel Button
   */
  protected JButton m_jbuttonCancel;
  /**
   * Delete Button
   */
  protected JButton m_jbuttonDelete;
  /**
   * Default Button
   */
  protected JButton m_jbuttonDefault;
  /**
   * Reset Button
   */
  protected JButton m_jbuttonReset;
  /**
   * 是否按下 OK Button
   */
  protected boolean m_bOK = false;

  /**
   * constructor.
   *
   * @param owner the owner of the dialog
   * @param resource QueryResource
   * @param queryDoc QueryDocument
   * @param columnConfig RowsetColumnConfig
   * @param bFlatView ColumnConfig 是否為單層平面模式
   */
  public RowsetColumnConfigDialog(
 Component owner,
    QueryResource resource,
    QueryDocument queryDoc,
    RowsetColumnConfig columnConfig,
    boolean bFlatView)
  {
    super(owner);
    m_queryResource     = resource;
    // queryDoc must be non-null here, and it is also passed on to the panel models built below.
    m_dataDefinition    = queryDoc.getDataDocument().getDataDefinition();
    m_columnConfig      = columnConfig;
    m_bFlatView         = bFlatView;
    // Every later read of m_columnConfig assumes this holds.
    Debug.ASSERT(m_columnConfig != null);
    if(!m_bFlatView) {
      // Slot 0 holds the root entry and slots 1..n hold the groups in data-definition order, so
      // with 3 groups the array has 4 entries and group index 2 sits in slot 3.
      int nGroupTreeCount=m_dataDefinition.getGroupCount()+1;
      m_arySingleConfigs = new SingleColumnConfig[nGroupTreeCount];
      // config0 gets no setGroup call; saveToColumnConfig passes whatever its getGroup returns,
      // matching the getConfig(null) read here.
      SingleColumnConfig config0 = new SingleColumnConfig();
      config0.setFieldVector(m_columnConfig.getConfig(null));
      config0.setDefault(m_columnConfig.isUsingDefaultConfig(null));
      m_arySingleConfigs[0] = config0;
      for(int i = 1; i < nGroupTreeCount; i++) {
        // The i-1 offset accounts for slot 0 being taken by the root entry.
        IGroup group = m_dataDefinition.getGroups(i-1);
        SingleColumnConfig config = new SingleColumnConfig();
        config.setGroup(group);
        config.setFieldVector(m_columnConfig.getConfig(group));
        config.setDefault(m_columnConfig.isUsingDefaultConfig(group));
        m_arySingleConfigs[i] = config;
      }
      // The tree model exists only in grouped mode; in flat view it and m_jtreeGroups stay null,
      // so every tree access below is guarded by m_bFlatView.
      m_groupTreeModel = new DataDefGroupTreeModel(
        m_dataDefinition,
        m_queryResource.getString("RowsetColumnConfigDialog.GroupTreeRootLabel"));
    } else {
      // Flat view keeps a single entry, always edited at index 0.
      m_arySingleConfigs = new SingleColumnConfig[1];
      SingleColumnConfig config0 = new SingleColumnConfig();
      config0.setFieldVector(m_columnConfig.getFlatViewConfig());
      config0.setDefault(m_columnConfig.isUsingDefaultFlatViewConfig());
      m_arySingleConfigs[0] = config0;
    }
    // Created before createControls because the target FieldPanel is built around this model.
    m_targetFieldPanelModel = new FieldVectorFieldPanelModel(m_queryResource, queryDoc);
    setTitle(m_queryResource.getString("RowsetColumnConfigDialog.Title"));
    setResizable(true);
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    // Layout adds the components created here, so this call must come first.
    createControls(resource, queryDoc);
    layoutControls();
    // 選取第一個配置進行編輯
    if(m_bFlatView) {
      // In flat view there is no tree to raise a selection event, so the single config is loaded
      // into the target model directly; as there, the index is -1 while it is loaded.
      m_nEditingIndex = -1;
      m_targetFieldPanelModel.setFieldVector(m_arySingleConfigs[0].getFieldVector());
      // Set only after the load, so the load itself cannot clear the entry's default flag.
      m_nEditingIndex = 0;
    } else {
      m_nEditingIndex = 0;
      // Selecting row 0 raises a TreeSelectionEvent that reaches valueChanged at once and loads
      // the matching entry; the index set just before stays if no entry matches.
      m_jtreeGroups.setSelectionRow(0);
    }
    // key 事件，對 OK Button 進行 key->click 動作
    KeyListener listener = new KeyListener() {
      public void keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
          // Enter on any registered component goes through actionPerformed exactly as a click
          // would, closing with m_bOK true.
          m_jbuttonOK.doClick();
        }
      }
      public void keyReleased(KeyEvent e) {}
      public void keyTyped(KeyEvent e) {}
    };
    m_fieldPanelSelect.addKeyListener(listener);
    m_fieldPanelTarget.addKeyListener(listener);
    if(!m_bFlatView) {
      // The tree only exists in grouped mode.
      m_jtreeGroups.addKeyListener(listener);
    }
    addKeyListener(listener);
    // 監聽 field panel 選取事件
    m_fieldPanelTarget.getSelectionModel().addQFieldSelectionListener(this);
    // Both listeners are added after the first entry is loaded, so that first load raises no
    // onPanelModelChanged call.
    m_fieldPanelTarget.getModel().addPanelModelChangeListener(this);
    // 設定 delete 按鈕狀態
    m_jbuttonDelete.setEnabled(false);
    // Runs after layoutControls has set the dialog's size, so the centering uses the final size.
    DialogUtilities.centerComponent(this, owner);
  }

  /**
   * 釋放資源
   *
   */
  public void dispose() {
    // Drops the models and controls before super.dispose; the event handlers below read these
    // fields and must not run afterward.
    m_queryResource = null;
    m_dataDefinition = null;
    m_columnConfig = null;
    m_arySingleConfigs = null;
    m_targetFieldPanelModel = null;
    m_groupTreeModel = null;
    m_fieldPanelSelect = null;
    m_fieldPanelTarget = null;
    m_jtreeGroups = null;
    m_jbuttonOK = null;
    m_jbuttonCancel = null;
    m_jbuttonDelete = null;
    m_jbuttonDefault = null;
    m_jbuttonReset = null;
    super.dispose();
  }

  /**
   * 建立操作控制項
   *
   * @param resource QueryResource
   * @param queryDoc QueryDocument
   */
  protected void createControls(QueryResource resource, QueryDocument queryDoc) {
    //建立 fieldPanelSelect
    QPanelSelectModel panelModel =
      new QPanelSelectModel(resource, queryDoc) {
        // Gives the source panel a fixed id string.
        public String getID() {
          return "RowsetColumnConfigDialog.SourceFieldPanel";
        }
      };
    m_fieldPanelSelect = new FieldPanel(
      resource,
      panelModel,
      new DefaultQFieldPanelSelectionModel(panelModel), 0, 0, 0, 0);
    // The source panel is read-only; both panels name this dialog as their drag-and-drop
    // container.
    m_fieldPanelSelect.setReadOnly(true);
    m_fieldPanelSelect.setDndContainer(this);
    // 設定 fieldPanelTarget
    if(m_bFlatView) {
      m_fieldPanelTarget = new FieldPanel(
        resource,
        m_targetFieldPanelModel,
        new DefaultQFieldPanelSelectionModel(m_targetFieldPanelModel), 0, 0, 0, 0);
      m_fieldPanelTarget.setDndContainer(this);
    }
    else {
      // Compared with flat view, the grouped target panel differs only in its four trailing
      // numeric arguments, and the group tree is built next to it.
      m_fieldPanelTarget = new FieldPanel(
        resource,
        m_targetFieldPanelModel,
        new DefaultQFieldPanelSelectionModel(m_targetFieldPanelModel),
        4, 7, 2, 7);
      m_fieldPanelTarget.setDndContainer(this);
      m_jtreeGroups = new JTree(m_groupTreeModel);
      m_jtreeGroups.setShowsRootHandles(true);
      m_jtreeGroups.addTreeSelectionListener(this);
      // A tiny minimum size lets the split pane shrink the tree side almost away.
      m_jtreeGroups.setMinimumSize(new Dimension(5, 5));
      // The renderer attaches itself to the tree through setTree.
      WindowsTreeRenderer renderer = new DataDefGroupTreeRenderer(resource);
      renderer.setTree(m_jtreeGroups);
    }
    // 設定 delete button
    m_jbuttonDelete = new JButton();
    // initButton sets each button's text before makeControlsSameSize below, so sizing works from
    // the final labels.
    initButton(m_jbuttonDelete, resource, "RowsetColumnConfigDialog.Delete");
    // 設定 default button
    m_jbuttonDefault = new JButton();
    initButton(m_jbuttonDefault, resource, "RowsetColumnConfigDialog.Default");
    // 設定 reset button
    m_jbuttonReset = new JButton();
    initButton(m_jbuttonReset, resource, "RowsetColumnConfigDialog.Reset");
    // 調整按鈕尺寸一致
    DialogUtilities.makeControlsSameSize(0, 0, new JComponent[] {
       m_jbuttonDelete, m_jbuttonDefault, m_jbuttonReset });
    // 設定 OK button
    m_jbuttonOK = new JButton();
    initButton(m_jbuttonOK, resource, "RowsetColumnConfigDialog.OK");
    // 設定 Cancel button
    m_jbuttonCancel = new JButton();
    initButton(m_jbuttonCancel, resource, "RowsetColumnConfigDialog.Cancel");
    // 調整按鈕尺寸一致
    DialogUtilities.makeControlsSameSize(0, 0, new JComponent[] {
       m_jbuttonOK, m_jbuttonCancel });
  }

  /**
   * 排列操作控制項位置
   *
   */
  protected void layoutControls() {
    JPanel pnlContent = new JPanel();
    // V_GAP separates the source panel (north), the editing area (center) and the OK/Cancel row
    // (south).
    pnlContent.setLayout(new BorderLayout(0, V_GAP));
    pnlContent.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN,
                                                         BOTTOM_MARGIN, RIGHT_MARGIN));
    setContentPane(pnlContent);
    pnlContent.add(m_fieldPanelSelect,BorderLayout.NORTH);
    if(m_bFlatView) {
      JPanel pnlFieldPanelTarget2 = createFieldPanelTargetPanel();
      pnlContent.add(pnlFieldPanelTarget2, BorderLayout.CENTER);
      // FieldPanel 左邊配置的寬度一致
      int nWidth = Math.max(
        m_fieldPanelSelect.getLabelPreferredWidth(),
        m_fieldPanelTarget.getLabelPreferredWidth());
      m_fieldPanelSelect.setLabelPreferredWidth(nWidth);
      m_fieldPanelTarget.setLabelPreferredWidth(nWidth);
    } else {
      JPanel pnlFieldPanelTarget2 = createFieldPanelTargetPanel();
      // 垂直、水平捲軸皆在需要時顯示
      WindowsScrollPane scroller2 = new WindowsScrollPane(WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scroller2.setViewportView(m_jtreeGroups);
      scroller2.setBorder(null);
      scroller2.setViewportBorder(
        WindowsBevelBorder.createLoweredBorder());
      // A minimum width of 2 lets the splitter collapse the tree side.
      scroller2.setMinimumSize(new Dimension(2, 0));
      // 水平分割：左為群組樹，右為 field panel
      CSWindowsSplitPane splitter = new CSWindowsSplitPane(CSWindowsSplitPane.HORIZONTAL_SPLIT,
                                                     scroller2, pnlFieldPanelTarget2);
      pnlContent.add(splitter, BorderLayout.CENTER);
    }
    JPanel pnlBottom = new JPanel();
    pnlBottom.setLayout(new BoxLayout(pnlBottom, BoxLayout.X_AXIS));
    // The leading glue pushes OK and Cancel to the right edge.
    pnlBottom.add(Box.createHorizontalGlue());
    pnlBottom.add(m_jbuttonOK);
    pnlBottom.add(Box.createHorizontalStrut(BUTTON_HGAP));
    pnlBottom.add(m_jbuttonCancel);
    pnlContent.add(pnlBottom, BorderLayout.SOUTH);
    // *** 設定視窗大小 ***
    setSize(DLG_WIDTH, DLG_HEIGHT);
    validate();
  }

  /**
   * 建立 target field panel 與其按鈕列的面板
   *
   * @return JPanel
   */
  protected JPanel createFieldPanelTargetPanel() {
    JPanel pnl = new JPanel();
    pnl.setLayout(new BoxLayout(pnl, BoxLayout.Y_AXIS));
    // Stacks the target panel above its Delete/Default/Reset row.
    pnl.add(m_fieldPanelTarget);
    pnl.add(Box.createVerticalStrut(V_GAP));
    JPanel pnlButton = new JPanel();
    pnlButton.setLayout(new BoxLayout(pnlButton, BoxLayout.X_AXIS));
    pnlButton.add(Box.createHorizontalGlue());
    pnlButton.add(m_jbuttonDelete);
    pnlButton.add(Box.createHorizontalStrut(BUTTON_HGAP));
    pnlButton.add(m_jbuttonDefault);
    pnlButton.add(Box.createHorizontalStrut(BUTTON_HGAP));
    pnlButton.add(m_jbuttonReset);
    // A trailing strut equal to the target panel's right inset lines the buttons up with the
    // panel's inner edge.
    pnlButton.add(
      Box.createHorizontalStrut(m_fieldPanelTarget.getInsets().right));
    pnl.add(pnlButton);
    // The vertical glue takes extra height so the button row stays right under the panel.
    pnl.add(Box.createVerticalGlue());
    return pnl;
  }

  /**
   * 初始化按鈕
   *
   * @param button JButton
   * @param resource QueryResource
   * @param commandname String
   */
  protected void initButton(
    JButton button, QueryResource resource, String commandname) {
    // The resource key doubles as the action command, and actionPerformed tells the buttons apart
    // by it, so each key must be distinct.
    button.setActionCommand(commandname);
    button.setText(resource.getString(commandname));
    button.addActionListener(this);
  }

  /**
   * 回存至 ColumnConfig
   *
   */
  public void saveToColumnConfig() {
    // beginChanges and endChanges bracket every write below as one batch.
    m_columnConfig.beginChanges();
    if(!m_bFlatView) {
      for(int i = 0; i < m_arySingleConfigs.length; i++) {
        SingleColumnConfig config = m_arySingleConfigs[i];
        // Entries never changed are skipped. Default entries remove their stored config; the rest
        // store their current field array.
        if(config.isModified()) {
          if(config.isDefault()) {
            m_columnConfig.removeConfig(config.getGroup());
          } else {
            m_columnConfig.addConfig(config.getGroup(),
              config.getFieldVector().toFieldArray());
          }
        }
      }
    } else {
      SingleColumnConfig config = m_arySingleConfigs[0];
      if(config.isModified()) {
        if(config.isDefault()) {
          // Null clears the stored flat-view list, matching the default case.
          m_columnConfig.setFlatViewConfig(null);
        }
        else {
          m_columnConfig.setFlatViewConfig(config.getFieldVector().toFieldArray());
        }
      }
    }
    m_columnConfig.endChanges();
  }

  /**
   * 判斷是不是按下 OK Button
   *
   * @return boolean
   */
  public boolean isOK() {
    return m_bOK;
  }

  /**
   * 對於 OK, Cancel, Delete, Default and Reset Button 進行事件處理
   *
   * @param evt 可能是 OK, Cancel, Delete, Default or Reset event
   */
  public void actionPerformed(ActionEvent evt) {
    // Dispatches by comparing the event's command with each button's command, in this order.
    if(evt.getActionCommand().equals(m_jbuttonOK.getActionCommand())) {
      m_bOK = true;
      // close dialog
      closeDialog();
    } else if(evt.getActionCommand().equals(m_jbuttonCancel.getActionCommand())) {
      m_bOK = false;
      // close dialog
      closeDialog();
    } else if(evt.getActionCommand().equals(m_jbuttonDelete.getActionCommand())) {
      // removeFields changes the target model; when that raises a panel-model change,
      // onPanelModelChanged marks the current entry modified.
      Object[] selections = m_fieldPanelTarget.getSelectionModel().getSelections();
      if(selections.length > 0) {
        m_targetFieldPanelModel.removeFields(selections);
      }
    } else if(evt.getActionCommand().equals(m_jbuttonDefault.getActionCommand())) {
      // The index is -1 only while a vector is being reloaded.
      if(m_nEditingIndex >= 0) {
        SingleColumnConfig config = m_arySingleConfigs[m_nEditingIndex];
        IField[] defaultFields = null;
        if(m_bFlatView) {
          defaultFields = m_columnConfig.getDefaultFlatViewConfig();
        } else {
          // With no selected node, defaultFields stays null and nothing changes.
          TreePath path = m_jtreeGroups.getSelectionPath();
          if(path != null) {
            Object obj = path.getLastPathComponent();
            IGroup group = m_groupTreeModel.getGroup(obj);
            defaultFields = m_columnConfig.getDefaultConfig(group);
          }
        }
        if(defaultFields != null) {
          // The editing index is -1 while the vector is replaced, so the change event from
          // setFieldVector does not clear the default flag set here.
          int nIndex = m_nEditingIndex;
          m_nEditingIndex = -1;
          config.getFieldVector().set(defaultFields);
          // Default and modified together make saveToColumnConfig remove this group's stored
          // config instead of storing a list.
          config.setDefault(true);
          config.setModified(true);
          // Reloads the panel from the entry's updated vector.
          m_targetFieldPanelModel.setFieldVector(config.getFieldVector());
          m_nEditingIndex = nIndex;
        }
      }
    } else if(evt.getActionCommand().equals(m_jbuttonReset.getActionCommand())) {
      if(m_nEditingIndex >= 0) {
        SingleColumnConfig config = m_arySingleConfigs[m_nEditingIndex];
        // Reset reloads the list stored in the column config, discarding edits made in this
        // dialog.
        IField[] fields = null;
        boolean bDefault = false;
        if(m_bFlatView) {
          fields = m_columnConfig.getFlatViewConfig();
          bDefault = m_columnConfig.isUsingDefaultFlatViewConfig();
        } else {
          TreePath path = m_jtreeGroups.getSelectionPath();
          if(path != null) {
            Object obj = path.getLastPathComponent();
            IGroup group = m_groupTreeModel.getGroup(obj);
            fields = m_columnConfig.getConfig(group);
            bDefault = m_columnConfig.isUsingDefaultConfig(group);
          }
        }
        // A null list, for example with no tree selection, leaves the entry untouched.
        if(fields != null) {
          int nIndex = m_nEditingIndex;
          m_nEditingIndex = -1;
          config.getFieldVector().set(fields);
          // The default flag is copied from the column config, and modified is cleared so
          // saveToColumnConfig skips this entry.
          config.setDefault(bDefault);
          config.setModified(false);
          m_targetFieldPanelModel.setFieldVector(config.getFieldVector());
          m_nEditingIndex = nIndex;
        }
      }
    }
  }

  /**
   * 非單層平面模式時，選取 group tree 節點時所做的事件處理
   *
   * @param evt TreeSelectionEvent
   */
  public void valueChanged(TreeSelectionEvent evt) {
    // Only newly selected paths are handled; the deselection half of a change is ignored.
    if(evt.isAddedPath()) {
      Debug.ASSERT(!m_bFlatView);
      Object obj = evt.getPath().getLastPathComponent();
      IGroup selectedGroup = m_groupTreeModel.getGroup(obj);
      for(int i = 0; i < m_arySingleConfigs.length; i++) {
        SingleColumnConfig config = m_arySingleConfigs[i];
        // Groups are matched by identity and the first match is loaded; if none matches, the
        // previous vector and index stay as they were.
        if(config.getGroup() == selectedGroup) {
          m_nEditingIndex = -1;
          m_targetFieldPanelModel.setFieldVector(config.getFieldVector());
          m_nEditingIndex = i;
          break;
        }
      }
      // Clears the target panel's selection after the vector is swapped.
      m_fieldPanelTarget.getSelectionModel().clearSelection();
      return;
    }
  }

  /**
   * 若有使用者 field selection 事件則將 delete 按鈕設成可使用狀態
   *
   * @param qse QFieldSelectionEvent
   */
  public void fieldSelected(QFieldSelectionEvent qse) {
    // Any new selection enables Delete.
    m_jbuttonDelete.setEnabled(true);
  }

  /**
   * 若有使用者取消 field selection 事件，依剩餘的選取數量設定 delete 按鈕狀態
   *
   * @param qse QFieldSelectionEvent
   */
  public void fieldUnselected(QFieldSelectionEvent qse) {
    // Delete stays enabled while anything remains selected; for example, unselecting one of two
    // fields leaves a count of 1, so it stays enabled.
    m_jbuttonDelete.setEnabled(m_fieldPanelTarget.getSelectionModel().getSelectionCount() > 0);
  }

  /**
   * 當修改 model 或 dnd 操作時，將目前所設定的 default 狀態去除
   *
   * @param evt PanelModelChangeEvent
   */
  public void onPanelModelChanged(PanelModelChangeEvent evt) {
    // Programmatic loads run with the index at -1, so only edits made while an entry is open clear
    // its default flag and mark it for saving.
    if(m_nEditingIndex >= 0) {
      m_arySingleConfigs[m_nEditingIndex].setDefault(false);
      m_arySingleConfigs[m_nEditingIndex].setModified(true);
    }
  }
}
