/*
 * Builds and keeps up a Swing menu bar, toolbar area and one reused popup menu from trees of
 * MenuDesc and MenuItemDesc descriptors, where a leaf with a Command becomes a widget and a leaf
 * without one becomes a separator. Merging looks for an existing menu or item by its label text;
 * on a match the new Command is added to the item's QButtonModel, so one widget can serve several
 * commands. Removal takes commands back out and frees a widget once its model has no commands
 * left. Menu bar menus are ordered by merge orders kept in a parallel vector, and items inside
 * menus by the merge order stored on QMenuItem and OrderedSeparator. The same object also shows a
 * command's long description in the status bar on armed or rollover changes, and refreshes popup
 * item state just before the popup becomes visible.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenu;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenuItem;
import com.valvovel.img.query.client.lib.awt.WindowsCoolPopupMenu;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import com.valvovel.img.query.lib.NonTSVector;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.MenuItemUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.util.Enumeration;
import java.util.EventObject;

/**
 * The manager imp to register the commands to UI comp
 */
public class MainMenuManagerImpl implements ChangeListener, MainMenuManager, PopupMenuListener {
    static final boolean TRACE_MENU_ALERT = false;

    /**
     * One Integer merge order per menu bar menu added by addMenuDescToJMenuBar, kept at the same
     * index as its menu and in ascending order. Index i matches menu i only while the menu bar is
     * changed solely through these methods.
     */
    protected NonTSVector m_vtrMenubarMergeOrder;

    protected Container m_mainFramePanel;
    protected JMenuBar m_menuBar;
    protected QueryToolBarArea m_toolBarArea;
    protected IStatusBar m_statusBar;
    protected QueryResource m_queryResource;
    /**
     * Created lazily by getRecyclePopupMenu and reused for every popup; its content is rebuilt on
     * each popupMenu call.
     */
    protected MainPopupMenu m_jpopupMenu;

    /**
     * Popup that empties itself when it hides: all its items are freed through the manager and the
     * invoker is cleared, so each showing starts from an empty menu.
     */
    public static class MainPopupMenu extends WindowsCoolPopupMenu
    {
      private MainMenuManagerImpl manager;
      
      public MainPopupMenu(MainMenuManagerImpl imp)
      {
        super();
        manager = imp;
      }
      
      protected void onPopupWillBecomeInvisible(WindowsCoolPopupMenu.Popup thePopup)
      {
         // Freeing unhooks each QMenuItem from its Command's listener list, so discarded popup
         // items are no longer referenced by long-lived commands.
         manager.freeContainerContent(this);
         setInvoker(null);
  	  } 
    }
    
    /**
     * Menu item bound to a Command through a QButtonModel. It remembers the merge order used to
     * position later insertions, and it follows label changes of the command.
     */
    static class QMenuItem extends WindowsCoolMenuItem implements ChangeListener
    {
      private MainMenuManagerImpl manager;

      Command m_cmd;
      int m_iMergeOrder;

      public QMenuItem(MainMenuManagerImpl imp,Command cmd, int nMergeOrder, boolean bWithAccelerator)
      {
          super();
          manager = imp;
          // The model can hold several commands: later merges of an item with the same label call
          // addCommand on this same model rather than creating a new item.
          DefaultButtonModel model = new QButtonModel();
          ((QButtonModel)model).addCommand(cmd, bWithAccelerator);
          setModel(model);

          // Text, accelerator and icons come only from the first command; commands merged in later
          // do not change them here.
          setText(cmd.getLabel());
          if (cmd.getShortCutKey() != null)
            setAccelerator(cmd.getShortCutKey());

          Icon icon = cmd.getIcon();
          if (icon != null)
          {
              setIcon(icon);
              // The disabled icon is set only when the command has a normal icon.
              setDisabledIcon(cmd.getDisabledIcon());
          }

          // Keeps the text in step with the command's label; free() must undo this registration so
          // the command does not keep the item reachable.
          cmd.addChangeListener(this);
          m_cmd = cmd;
          m_iMergeOrder = nMergeOrder;

          // Lets the manager's stateChanged show the command's long description when this item is
          // armed or rolled over.
          addChangeListener(imp);
      }

      public int getMergeOrder()
      {
        return m_iMergeOrder;
      }

      /**
       * Reverses both listener registrations made in the constructor and detaches the
       * look-and-feel UI. After this, m_cmd is null, while stateChanged still works because it
       * reads the command from the event source.
       */
      public void free()
      {
          removeChangeListener(manager);
          m_cmd.removeChangeListener(this);
          m_cmd = null;
          setUI((MenuItemUI)null);
      }

      /**
       * Only the label is refreshed here; other command properties are not copied back to the
       * item.
       */
      public void stateChanged(ChangeEvent e)
      {
          if (e.getSource() instanceof Command)
          {
              setText(((Command)e.getSource()).getLabel());
          }
      }

      public String toString()
      {
        String sText = super.toString();
        sText += ", " + getText();
        return sText;
      }
    }

    /****************************************************************
     * member variables
     ****************************************************************/
    protected QMenuSelectAdapter m_menuSelectAdapter = new QMenuSelectAdapter();

    /****************************************************************
     * constructor
     ****************************************************************/
    public MainMenuManagerImpl(
            Container mainFramePanel,
            JMenuBar menuBar,
            QueryToolBarArea toolBarArea,
            IStatusBar statusBar,
            QueryResource queryReousrce)
    {
        m_mainFramePanel = mainFramePanel;
        m_menuBar = menuBar;
        m_toolBarArea = toolBarArea;

        // This turns off lightweight tooltip popups through the shared ToolTipManager, a setting
        // for every tooltip in the process, not only for these menus.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
        m_statusBar = statusBar;

        m_queryResource = queryReousrce;

        // Starts empty, matching a menu bar into which this manager has not yet added any menus.
        m_vtrMenubarMergeOrder = new NonTSVector();
    }

    /****************************************************************
     * interface methods
     ****************************************************************/
    /**
     * This method merges the new MenuDesc passed.
     * @param[in] newMenuDesc
     */
    public void mergeMenuDesc(MenuItemDescArray newMenuDesc)
    {
        // A null argument is ignored. Each top-level entry must be a MenuDesc because of the cast
        // below, since only whole menus go onto the bar.
        if (newMenuDesc != null) {
          JMenuBar jmb = getMenuBar();
          // The global default is saved, switched to heavyweight while menus are built, and
          // restored in finally, so the change is undone even when building throws.
          boolean bOrgLightWeightPopupEnabled = JPopupMenu.getDefaultLightWeightPopupEnabled();
          try
          {
            JPopupMenu.setDefaultLightWeightPopupEnabled(false);

            int total = newMenuDesc.getMenuItemCount();
            int i = 0;
            while (i < total)
            {
                // Merging is on, so a menu whose label matches an existing one is extended rather
                // than duplicated, and mnemonics are applied.
                addMenuDescToJMenuBar((MenuDesc)newMenuDesc.getMenuItem(i), jmb, true, true);
                i++;
            }
          }
          finally
          {
            JPopupMenu.setDefaultLightWeightPopupEnabled(bOrgLightWeightPopupEnabled);
          }

          // Revalidates and repaints so the bar lays out the menus that were just inserted.
          jmb.invalidate();
          jmb.validate();
          jmb.repaint();
        }
    }

    /**
     * This method merges the new ToolBarDesc passed.
     * @param[in] newToolBarDesc
     */
    public void mergeToolBarDesc(MenuItemDescArray newToolBarDesc)
    {
      // Toolbars have no submenus, so nested MenuDesc entries are flattened by recursion and only
      // their leaves become toolbar components.
      if (newToolBarDesc != null) {
        Enumeration e = newToolBarDesc.getMenuItems();
        while (e.hasMoreElements()) {
          MenuItemDesc desc = (MenuItemDesc)e.nextElement();
          if (desc instanceof MenuDesc) mergeToolBarDesc((MenuItemDescArray)desc);
          else addToolBarDesc(desc);
        }
        // Runs at every recursion level as well as at the top, so nested descriptors cause
        // repeated layout passes.
        m_toolBarArea.invalidate();
        m_toolBarArea.validate();
        m_toolBarArea.repaint();
      }
    }

    /**
     * This method removes the MenuDesc passed from the menu, removeing and MenuItemDesc that were 
     * previously handled if necessary.
     * @param[in] newMenuDesc
     */
    public void removeMenuDesc(MenuItemDescArray newMenuDesc)
    {
        // Entries must be MenuDesc, the same shape that mergeMenuDesc accepts, so passing back the
        // same descriptor undoes the merge command by command.
        if (newMenuDesc != null)
        {
            JMenuBar jmb = getMenuBar();
            int total = newMenuDesc.getMenuItemCount();
            for (int i = 0; i < total; i++)
                removeMenuDescFromJMenuBar((MenuDesc)newMenuDesc.getMenuItem(i), jmb);

            jmb.invalidate();
            jmb.validate();
            jmb.repaint();
        }
    }

    /**
     * This method removes the ToolBarDesc passed from the toolbar, removing and MenuItemDesc's that were 
     * previously handled if necessary.
     * @param[in] newToolBarDesc
     */
    public void removeToolBarDesc(MenuItemDescArray newToolBarDesc)
    {
      // Nested MenuDesc entries are handled by recursion into this overload; leaves go to the
      // MenuItemDesc overload that removes a single command.
      if (newToolBarDesc != null) {
        for (Enumeration e = newToolBarDesc.getMenuItems(); e.hasMoreElements();) {
          MenuItemDesc desc = (MenuItemDesc)e.nextElement();
          if (desc instanceof MenuDesc) removeToolBarDesc((MenuItemDescArray)desc);
          else removeToolBarDesc(desc);
        }

		// make sure no separator at front or rear
		m_toolBarArea.removeExtraSeparators();

        m_toolBarArea.invalidate();
        m_toolBarArea.validate();
        m_toolBarArea.repaint();
	  }
    }

    /**
     * This method handle the popup of the popup menu.
     * @param[in] client
     * @param[in] source
     * @param[in] clickPoint
     */
    public void popupMenu(Component client, Component source, Point clickPoint)
    {
        // Always the same MainPopupMenu instance; its old content is freed first in case it was
        // not emptied on hide.
        MainPopupMenu popupMenu = getRecyclePopupMenu();

        // clean old menu
        freeContainerContent(popupMenu);
        // Hidden before it is refilled so the rebuild does not happen on a visible popup.
        popupMenu.setVisible(false);

        // Walks from the clicked component up to, but not including, the main frame panel, or to
        // the root. The innermost MenuSupport is asked first, so its items come first and outer
        // contributions follow, each after a separator.
        for (Component parent = source;
                 parent != m_mainFramePanel && parent != null;
                 parent = parent.getParent())
        {
            if (parent instanceof MenuSupport)
            {
              MenuItemDescArray popupMenuDesc = ((MenuSupport)parent).getSupportedPopupMenu(source, clickPoint);
              // Each ancestor receives the original source and click point, not its own
              // coordinates.
              popupMenu = mergePopupMenu(popupMenuDesc, popupMenu);
            }
        }

        if (popupMenu != null)
        {
            Point newPoint = null;
            // clickPoint is in source coordinates and is converted into client coordinates. For
            // example, a click at (10,5) in a source placed at (100,40) inside client becomes
            // (110,45).
            if (client != source) newPoint = SwingUtilities.convertPoint(source, clickPoint.x, clickPoint.y, client);
            else newPoint = clickPoint;

            popupMenu.show(client, newPoint.x, newPoint.y);
        }
    }

    /**
     * This method return the menubar for further manipulation.
     */
    protected JMenuBar getMenuBar() { return m_menuBar; }

    /**
     * This method return a popup menu. It will reuse the previous created one after 
     * cleaning up the old content.
     */
    protected MainPopupMenu getRecyclePopupMenu() {
        // The menu is created once and registered with this manager, so popupMenuWillBecomeVisible
        // refreshes item states before every showing. It is forced to heavyweight.
        if (m_jpopupMenu == null) {
            m_jpopupMenu = new MainPopupMenu(this);
	    m_jpopupMenu.addPopupMenuListener(this);
            m_jpopupMenu.setLightWeightPopupEnabled(false);
        }
        return m_jpopupMenu;
    }

    /**
     * This method merges the popup menu description with a popupmenu. It will return 
     * the popupmenu passed with the new description handled.
     * @param[in] menudesc a popup menu description 
     * @param[out] jpopupMenu a popup menu
     */
    protected MainPopupMenu mergePopupMenu(MenuItemDescArray menudesc, MainPopupMenu jpopupMenu) {
      // A separator goes in only when the menu already has items, so it falls between
      // contributions from different ancestors and never at the top. Submenus are added without
      // merging by label, and without mnemonics.
      Debug.ASSERT(jpopupMenu != null);
      if (menudesc != null) {
          if (jpopupMenu.getComponentCount() > 0) jpopupMenu.addSeparator();

          for (Enumeration e = menudesc.getMenuItems(); e.hasMoreElements();) {
            MenuItemDesc desc = (MenuItemDesc)e.nextElement();
            // ignore mnemonic for popup menu items
            if (desc instanceof MenuDesc) addMenuDescToJPopupMenu((MenuDesc)desc, jpopupMenu, false, false);
            else {
              Command cmd = desc.getCommand();
              if (cmd != null) {
                jpopupMenu.add(makeMenuItem(desc, cmd, false));
              }
              else jpopupMenu.addSeparator();
            }
          }
      }
      return jpopupMenu;
    }

    /****************************************************************
     * menu manipulation functions
     ****************************************************************/
    /**
     * This method adds the MenuItemDesc to the menu passed.<br>
     * @param[in,out] menu
     * @param[in] desc
     * @param[in] bMerge
     * @param[in] bAutoMnemonic
     */
    protected void addMenuItemDescToJMenu(JMenu menu, MenuItemDesc desc, boolean bMerge, boolean bAutoMnemonic) {
      // Submenu descriptors recurse. A leaf either reuses a same-labelled item, adding its command
      // to that item's model, or becomes a new item placed by merge order. A leaf without a
      // command becomes an ordered separator.
      if (desc instanceof MenuDesc) addMenuDescToJMenu((MenuDesc)desc, menu, bMerge, bAutoMnemonic);
      else {
        JMenuItem menuItem = null;

        Command cmd = desc.getCommand();
        // add command to menuitem
        if (cmd != null) {
            // search for existence of menuitem with same label
            if (bMerge) {
              int total = menu.getMenuComponentCount();
              for (int i = 0; i < total; i++) {
                Component comp = menu.getMenuComponent(i);

                if (comp instanceof JMenuItem) {
                  JMenuItem temp = (JMenuItem)comp;
                  // Matching uses exact label text only; accelerator, icon and command identity
                  // play no part.
                  if (cmd.getLabel().equals(temp.getText())) {
                    menuItem = temp;
                    break;
                  }
                }
              }
            }

            // A matched item keeps its position and look; only its model gains the extra command.
            if (menuItem == null) insertMenuItemIntoMenu(menu, makeMenuItem(desc, cmd, bAutoMnemonic), desc);
            else ((QButtonModel)menuItem.getModel()).addCommand(cmd, bAutoMnemonic);
        }
        else insertSeparatorIntoMenu(menu, desc);
      }
    }

    /**
     * This method insert a menuitem into the menu at the merge order.<br>
     * @param[in,out] menu
     * @param[in,out] menuitem
     * @param[in] desc
     */
    protected void insertMenuItemIntoMenu(JMenu menu, JMenuItem menuItem, MenuItemDesc desc) {
          // Merge order 0 means append at the end. Any other order inserts before the first
          // component whose order is larger, so equal orders go after existing ones. Components
          // other than QMenuItem and OrderedSeparator, including submenus and plain separators,
          // count as 0 and never cause an insert. Example: orders [10, 20, 0, 30] and a new item
          // with order 25 go to index 3, before 30.
          if (desc.getMergeOrder() == 0) {
            menu.add(menuItem);
          }
          else {
            int total = menu.getMenuComponentCount();
            Component currentComp = null;
            int currentOrder = 0;
            for (int i = 0; i < total; i++) {
                Component comp = menu.getMenuComponent(i);
                int nOrder = 0;

        	if (comp instanceof QMenuItem) nOrder = ((QMenuItem)comp).getMergeOrder();
        	else if (comp instanceof OrderedSeparator) nOrder = ((OrderedSeparator)comp).getMergeOrder();

                if (nOrder > desc.getMergeOrder()) {
          	    menu.insert(menuItem, i);
          	    return;
        	}
            }
            menu.add(menuItem);
          }
    }

    /**
     * This method insert a separator into the menu at the merge order.<br>
     * @param[in,out] menu
     * @param[in] desc
     */
    protected void insertSeparatorIntoMenu(JMenu menu, MenuItemDesc desc) {
          // Order 0 appends a plain separator. A nonzero order places an OrderedSeparator by the
          // same rule as insertMenuItemIntoMenu, but only when the menu is a WindowsCoolMenu;
          // otherwise no separator is added.
          if (desc.getMergeOrder() == 0) menu.addSeparator();
          else if (menu instanceof WindowsCoolMenu) {
            WindowsCoolMenu xpMenu = (WindowsCoolMenu)menu;
            int total = menu.getMenuComponentCount();
            Component currentComp = null;
            int currentOrder = 0;
            for (int i = 0; i < total; i++) {
                Component comp = menu.getMenuComponent(i);
                int nOrder = 0;

        	if (comp instanceof QMenuItem) nOrder = ((QMenuItem)comp).getMergeOrder();
        	else if (comp instanceof OrderedSeparator) nOrder = ((OrderedSeparator)comp).getMergeOrder();

                if (nOrder > desc.getMergeOrder()) {
          	    // OrderedSeparator keeps its order so that later items and separators can be
          	    // positioned relative to it.
          	    xpMenu.insertSeparator(i, new OrderedSeparator(desc.getMergeOrder()));
          	    return;
        	}
            }
            xpMenu.addSeparator(new OrderedSeparator(desc.getMergeOrder()));
          }
    }

    /**
     * This method remove the MenuItemDesc from the menu passed.<br>
     * @param[in,out] menu
     * @param[in] desc
     */
    protected void removeMenuItemDescFromJMenu(JMenu menu, MenuItemDesc desc)
    {
        // Leaves without a command, that is separators, are skipped here; stray separators are
        // cleaned afterwards by removeDuplicatedSeparator. An item leaves the menu only when its
        // model has no commands left, which mirrors how merging shares items.
        if (desc instanceof MenuDesc) removeMenuDescFromJMenu((MenuDesc)desc, menu);
        else {
          JMenuItem menuItem = null;

          Command cmd = desc.getCommand();
          if (cmd != null) {
            // search for existence of menuitem with same label
            int total = menu.getMenuComponentCount();
            for (int i = 0; i < total; i++) {
              Component comp = menu.getMenuComponent(i);
              if (comp instanceof JMenuItem) {
                JMenuItem temp = (JMenuItem)comp;

                if (cmd.getLabel().equals(temp.getText())) {
                  menuItem = temp;
                  break;
                }
              }
            }

            if (menuItem != null) {
              // The cast assumes items matched by label were built by makeMenuItem, whose model is
              // a QButtonModel.
              QButtonModel model = (QButtonModel)menuItem.getModel();
              model.removeCommand(cmd);
              if (model.getCommandCount() == 0) {
                freeMenuItem(menuItem);
                menu.remove(menuItem);
              }
            }
          }
        }
    }

    /**
     * This method remove duplicated seperator from the menu.
     * @param[in,out] menu
     */
    protected void removeDuplicatedSeparator(JMenu menu)
    {
        // Scans from the end toward the front. The flag starts true, so trailing separators are
        // dropped, and a separator survives only when the next later component is not a separator.
        // Removing at i-1 while counting down leaves the lower indices still to visit unchanged.
        boolean bDuplicatedSeparator = true;
        JMenuItem currentItem = null;
        for (int i = menu.getMenuComponentCount(); i > 0; i--)
        {
            Component prev = menu.getMenuComponent(i-1);
            if (prev instanceof JSeparator)
            {
                if (bDuplicatedSeparator)
                    menu.remove(i-1);
                else
                    bDuplicatedSeparator = true;
            }
            else
                bDuplicatedSeparator = false;
        }

        // A leading separator is dropped last. Example: [Sep, A, Sep, Sep, B, Sep] becomes [Sep,
        // A, Sep, B] after the loop and [A, Sep, B] after this step.
        if ((menu.getMenuComponentCount() > 0) &&
            (menu.getMenuComponent(0) instanceof JSeparator))
            menu.remove(0);
    }

    /****************************************************************
     * Toolbar manipulation functions
     ****************************************************************/
    /**
     * This method add the ToolBarDesc to the toolbar.
     * @param[in] desc
     */
    protected void addToolBarDesc(MenuItemDesc desc) {
      // A null command adds nothing. A separator command goes to its own toolbar type when it is
      // also a ToolBarCommand, and otherwise to the standard toolbar.
      Command command = desc.getCommand();
      
      if (command != null) {
        if (command instanceof ToolBarSeparatorCommand) {
          if (command instanceof ToolBarCommand) m_toolBarArea.addSeparator(((ToolBarCommand)command).getToolBarType());
          else m_toolBarArea.addSeparator(QueryToolBarArea.STANDARD_TOOLBAR);
        }
        else
        {
          ToolBarComponent button = null;
          Component comps[] = null;
          if (command instanceof ToolBarCommand)
          {
              comps = m_toolBarArea.getToolBarComponents(((ToolBarCommand)command).getToolBarType());
          }
          else
          {
              comps = m_toolBarArea.getToolBarComponents(QueryToolBarArea.STANDARD_TOOLBAR);
          }

          // Existing components on the chosen toolbar are matched by command label, so a second
          // command with the same label joins that component instead of adding a new one.
          for (int i = 0; i < comps.length; i++)
          {
              if (comps[i] instanceof ToolBarComponent &&
                  (command.getLabel().equals(((ToolBarComponent)comps[i]).getCommand().getLabel())))
              {
                  button = (ToolBarComponent)comps[i];
                  break;
              }
          }

          // createToolBarComponent can return null, for example for a command without an icon, and
          // then the command is not placed on the toolbar at all.
          if (button == null)
              button = createToolBarComponent(command);

          if (button != null)
              button.addCommand(command);
        }
      }
    }
    
    /**
     * This method remove the ToolBarDesc from the toolbar.
     * @param[in] desc
     */
    protected void removeToolBarDesc(MenuItemDesc desc)
    {
      Command cmd = desc.getCommand();
      // The type is remembered so that removeComponent targets the same toolbar that was searched.
      int nToolBarType = QueryToolBarArea.STANDARD_TOOLBAR;

      if (cmd != null) {
        Component button = null;
        Component comps[] = null;
        if (cmd instanceof ToolBarCommand) {
            nToolBarType = ((ToolBarCommand)cmd).getToolBarType();
            comps = m_toolBarArea.getToolBarComponents(nToolBarType);
        }
        else comps = m_toolBarArea.getToolBarComponents(QueryToolBarArea.STANDARD_TOOLBAR);

        for (int i = 0; i < comps.length; i++)
        {
            if (comps[i] instanceof ToolBarComponent && (cmd.getLabel().equals(((ToolBarComponent)comps[i]).getCommand().getLabel())))
            {
                button = comps[i];
                break;
            }
        }

        if (button != null) {
          ToolBarComponent tbButton = (ToolBarComponent)button;
          tbButton.removeCommand(cmd);
          // The component is freed and removed only after its last command is gone. The change
          // listener added by createToolBarButton is detached first.
          if (tbButton.getCommandCount() == 0) {
            tbButton.free();
            if (tbButton instanceof ToolBarButton) ((ToolBarButton)tbButton).removeChangeListener(this);
            m_toolBarArea.removeComponent(button, nToolBarType);
          }
        }
      }
    }

    /****************************************************************
     * Helper JMenu creators
     ****************************************************************/
    /**
     * This method is a helper function to free up the menu.<br>
     * @param[in,out] menu
     */
    protected final void freeMenu(JMenu menu) {
        // Frees the submenu's popup content, which recurses into nested menus through
        // freeContainerContent, and detaches the listener that makeMenu added.
        freeContainerContent(menu.getPopupMenu());
        menu.removeMenuListener(m_menuSelectAdapter);
    }

    /**
     * This method is a helper function to create menu.<br>
     * @param[in] desc
     * @param[in] bWithAccelerator
     * @return menu created
     */
    protected final JMenu makeMenu(MenuDesc desc, boolean bWithAccelerator) {
          // Every menu built here is a WindowsCoolMenu, which lets insertSeparatorIntoMenu add
          // ordered separators to it.
          WindowsCoolMenu menu = new WindowsCoolMenu();

          menu.setActionCommand(desc.getID());
          menu.setText(desc.getLabel());
          // The mnemonic is set only when asked; popup submenus pass false.
          if (bWithAccelerator) menu.setMnemonic(desc.getMnemonic());

          menu.addMenuListener(m_menuSelectAdapter);

          return menu;
    }

    /**
     * This method is a helper function to dispose menuitem properly.<br>
     * @param[in] menu item
     */
    protected final void freeMenuItem(JMenuItem menuItem) {
        // QMenuItems also drop their command and listener links; other items only lose their UI
        // delegate.
        if (menuItem instanceof QMenuItem)  ((QMenuItem)menuItem).free();
        else menuItem.setUI((MenuItemUI)null);
    }
    
    /**
     * This method is a helper function to create menuitem.<br>
     * @param[in] desc
     * @param[in] cmd
     * @param[in] bWithAccelerator
     * @return menuitem created
     */
    protected final JMenuItem makeMenuItem(MenuItemDesc desc, Command cmd, boolean bWithAccelerator) {
        // The descriptor's merge order is stored on the item so that later insertions into the
        // same menu can be ordered around it.
        return new QMenuItem(this, cmd, desc.getMergeOrder(), bWithAccelerator);
    }

    /**
     * This method is a helper function to create toolbar component.
     * @param[in] cmd
     * @return toolbar component create
     */
    protected ToolBarComponent createToolBarComponent(Command cmd) {
        Component button = null;

        // Only a ToolBarCommand can ask for a combo box or a toolbar other than the standard one;
        // any other command becomes a button on the standard toolbar.
        if (cmd instanceof ToolBarCommand) {
          ToolBarCommand tbCmd = (ToolBarCommand)cmd;
          // component type 2 is a combo box
          if (tbCmd.getComponentType() == ToolBarCommand.TOOLBAR_COMBOBOX) button = createToolBarComboBox(cmd);
          else button = createToolBarButton(cmd);

          // The component is added to the area only when one was created; the returned cast
          // expects both component kinds to implement ToolBarComponent.
          if (button != null) m_toolBarArea.addItem(button, tbCmd.getToolBarType());
        }
        else {
          button = createToolBarButton(cmd);
          if (button != null) m_toolBarArea.addItem(button, QueryToolBarArea.STANDARD_TOOLBAR);
        }

        return (ToolBarComponent)button;
    }

    /**
     * This method is a helper function to create toolbar button.
     * @param[in] cmd
     * @return toolbar button created
     */
    protected Component createToolBarButton(Command cmd)
    {
        // Returns null for commands without an icon, so icon-less commands get no toolbar button.
        if (cmd.getIcon() == null) return null;

        AbstractButton button = new ToolBarButton(cmd);
        // Registers the manager so that hovering or arming the button shows the command's long
        // description.
        button.addChangeListener(this);
        return button;
    }

    /**
     * This method is a helper function to create toolbar combobox.
     * @param[in] cmd
     * @return toolbar combobox created
     */
    protected Component createToolBarComboBox(Command cmd)
    {
      // The command must implement both ChoiceItemState and ToolBarCommand; createToolBarComponent
      // checks only ToolBarCommand before calling this.
      return new ToolbarComboBox(cmd, ((ChoiceItemState)cmd).getChoiceModel(), ((ToolBarCommand)cmd).getComponentSize());
    }

    /**
     * This method is to handle the stateChanged event from buttons on the toolbar.<br>
     * The buttons contained that fire the stateChanged event.
     * @param[in] e the change event.
     */
    public void stateChanged(ChangeEvent e)
    {
        // Shared by QMenuItems and toolbar buttons; the cast assumes the source is an
        // AbstractButton whose model is a QButtonModel.
        QButtonModel model = (QButtonModel)((AbstractButton)e.getSource()).getModel();

        // Just respond to armed/rollover state
        if (!model.isArmed() && !model.isRollover()) return;

        Command cmd = model.getCommand();
        // Status text changes only on armed or rollover states and is not cleared when they end.
        if (cmd != null) m_statusBar.showText(cmd.getLongDesc());
    }

    /****************************************************************
     * PopupMenuListener
     ****************************************************************/
    public void popupMenuCanceled(PopupMenuEvent e) {}

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
        // Only direct children of the popup are refreshed; items inside submenus are not updated
        // here.
        JPopupMenu popup = (JPopupMenu)e.getSource();

        // update state of all menuitem
        int total = popup.getComponentCount();
        for (int i = 0; i < total; i++)
        {
            Component comp = popup.getComponentAtIndex(i);

            if (comp instanceof JMenuItem)
            {
                ButtonModel model = ((JMenuItem)comp).getModel();

                if ((model != null) && (model instanceof QButtonModel))
                {
                    ((QButtonModel)model).updateState();
                }
            }
        }
    }

    /**
     * This method cleans up the components within the container including disposing JMenuItem
     * properly.
     * @param[in,out] container
     */
    public void freeContainerContent(Container container)
    {
        // Only direct children are freed one by one, with nested menus handled through freeMenu.
        // removeAll then detaches everything, separators included.
        int total = container.getComponentCount();

        for (int i = 0; i < total; i++)
        {
            Component comp = container.getComponent(i);

            if (comp instanceof QMenuItem)
                ((QMenuItem)comp).free();
            else if (comp instanceof JMenu)
                freeMenu((JMenu)comp);
        }

        container.removeAll();
    }

    /****************************************************************
     * Helper functions to extract/add MenuDesc
     ****************************************************************/
    /**
     * This method inserts the MenuItemDesc in the menubar, if necessary it will merge
     * @param[in] menu menu description to be added
     * @param[in] menuBar the menubar
     * @param[in] bMerge flag to enable merging

    */
    protected void addMenuDescToJMenuBar(MenuDesc menu, JMenuBar menuBar, boolean bMerge, boolean bAutoMnemonic)
    {
        // With merging on, an existing bar menu whose text equals the descriptor label receives
        // the new items. Otherwise a new menu is inserted by merge order.
        JMenu targetMenu = null;
        if (bMerge)
        {
            int total = menuBar.getMenuCount();
            for (int i = 0; i < total; i++)
            {
                JMenu testMenu = menuBar.getMenu(i);
                if (testMenu.getText().equals(menu.getLabel()))
                {
                    targetMenu = testMenu;
                    break;
                }
            }
        }

        if (targetMenu == null)
        {
            targetMenu = makeMenu(menu, bAutoMnemonic);
            boolean bInserted = false;
            // Inserted before the first bar menu whose stored order is larger, with the vector
            // updated at the same index. Example: stored [10, 20, 40] and a new order 30 give
            // index 2 and [10, 20, 30, 40]; an equal order goes after.
            int nMergeOrder = menu.getMergeOrder();
            int size = m_vtrMenubarMergeOrder.size();
            for (int i = 0; i < size; i++)
            {
                if (((Integer)m_vtrMenubarMergeOrder.elementAt(i)).intValue() > nMergeOrder)
                {
                    menuBar.add(targetMenu, i);
                    m_vtrMenubarMergeOrder.insertElementAt(new Integer(nMergeOrder), i);
                    bInserted = true;
                    break;
                }
            }

            if (!bInserted)
            {
                menuBar.add(targetMenu);
                m_vtrMenubarMergeOrder.addElement(new Integer(nMergeOrder));
            }
        }
        else
        {
            // A separator marks the start of the newly merged group; any duplicate or edge
            // separator it creates is removed by removeDuplicatedSeparator below.
            if (targetMenu.getItemCount() > 0)
                targetMenu.addSeparator();
        }

        for (Enumeration e = menu.getMenuItems(); e.hasMoreElements(); )
        {
            MenuItemDesc menuItem = (MenuItemDesc)e.nextElement();
            addMenuItemDescToJMenu(targetMenu, menuItem, bMerge, bAutoMnemonic);
        }

        removeDuplicatedSeparator(targetMenu);
    }

    /**
     * This method removes the MenuDesc from the menubar
     * @param[in] menu menu description to be removed
     * @param[in] menuBar the menubar

    */
    void removeMenuDescFromJMenuBar(MenuDesc menu, JMenuBar menuBar)
    {
        // Finds the bar menu by label and removes each described leaf from it. A menu left empty
        // is freed and removed, together with its merge-order entry at the same index.
        JMenu targetMenu = null;
        int selectedIndex = -1;
        int menuCount = menuBar.getMenuCount();
        for (int i = 0; i < menuCount; i++)
        {
            JMenu testMenu = menuBar.getMenu(i);
            if (testMenu.getText().equals(menu.getLabel()))
            {
                selectedIndex = i;
                targetMenu = testMenu;
                break;
            }
        }

        if (targetMenu != null)
        {
            for (Enumeration e = menu.getMenuItems(); e.hasMoreElements(); )
            {
                MenuItemDesc menuItem = (MenuItemDesc)e.nextElement();
                removeMenuItemDescFromJMenu(targetMenu, menuItem);
            }

            removeDuplicatedSeparator(targetMenu);

            if (targetMenu.getMenuComponentCount() == 0)
            {
                // selectedIndex is set whenever targetMenu was found, so the vector entry and the
                // bar menu are removed at the same index.
                if (selectedIndex >= 0)
                    m_vtrMenubarMergeOrder.removeElementAt(selectedIndex);
                freeMenu(targetMenu);
                menuBar.remove(selectedIndex);
            }
        }
    }

    /**
     * This method insert the MenuDesc in to the jmenu<br>
     * @param[in] menu
     * @param[in] parentMenu
     * @param[in] bMerge
     * @param[in] bAutoMnemonic
     */
    protected void addMenuDescToJMenu(MenuDesc menu, JMenu parentMenu, boolean bMerge, boolean bAutoMnemonic)
    {
        // A new submenu is positioned by its merge order through insertMenuItemIntoMenu. Later
        // insertions read that submenu's order as 0 because it is not a QMenuItem.
        JMenu targetMenu = null;
        if (bMerge)
        {
            int total = parentMenu.getMenuComponentCount();
            for (int i = 0; i < total; i++)
            {
                Component comp = parentMenu.getMenuComponent(i);

                if (comp instanceof JMenu)
                {
                    JMenu testMenu = (JMenu)comp;
                    if (testMenu.getText().equals(menu.getLabel()))
                    {
                        targetMenu = testMenu;
                        break;
                    }
                }
            }
        }

        if (targetMenu == null)
        {
            targetMenu = makeMenu(menu, bAutoMnemonic);
            insertMenuItemIntoMenu(parentMenu, targetMenu, menu);
        }
        else
        {
            if (targetMenu.getItemCount() > 0)
                targetMenu.addSeparator();
        }

        for (Enumeration e = menu.getMenuItems(); e.hasMoreElements(); )
        {
            MenuItemDesc menuItem = (MenuItemDesc)e.nextElement();
            addMenuItemDescToJMenu(targetMenu, menuItem, bMerge, bAutoMnemonic);
        }

        removeDuplicatedSeparator(targetMenu);
    }

    /**
     * This method removes the MenuDesc from the jmenu
     * @param[in] menu
     * @param[in] parentMenu
     */
    void removeMenuDescFromJMenu(MenuDesc menu, JMenu parentMenu)
    {
        // Mirrors removeMenuDescFromJMenuBar for nested menus; an emptied submenu is freed and
        // removed by reference, so selectedIndex is not needed for removal.
        JMenu targetMenu = null;
        int selectedIndex = -1;
        int total = parentMenu.getMenuComponentCount();
        for (int i = 0; i < total; i++)
        {
            Component comp = parentMenu.getMenuComponent(i);

            if (comp instanceof JMenu)
            {
                JMenu testMenu = (JMenu)comp;
                if (testMenu.getText().equals(menu.getLabel()))
                {
                    targetMenu = testMenu;
                    selectedIndex = i;
                    break;
                }
            }
        }

        if (targetMenu != null)
        {
            for (Enumeration e = menu.getMenuItems(); e.hasMoreElements(); )
            {
                MenuItemDesc menuItem = (MenuItemDesc)e.nextElement();
                removeMenuItemDescFromJMenu(targetMenu, menuItem);
            }

            removeDuplicatedSeparator(targetMenu);

            if (targetMenu.getMenuComponentCount() == 0)
            {
                freeMenu(targetMenu);
                parentMenu.remove(targetMenu);
            }
        }
    }

    /**
     * This method insert a PopupMenuDesc into the JPopupMenu.
     * @param[in] menudesc the popupdesc
     * @param[in,out] jpopupmenu the jmenu
     * @param[in] bAutoMnemonic
     */
    protected void addMenuDescToJPopupMenu(MenuDesc menudesc, JPopupMenu jpopupmenu, boolean bMerge, boolean bAutoMnemonic)
    {
        // Unlike menu bar and submenu insertion, a new popup submenu is simply appended at the end
        // without regard to merge order.
        JMenu targetMenu = null;
        if (bMerge)
        {
            int total = jpopupmenu.getComponentCount();
            for (int i = 0; i < total; i++)
            {
                Component comp = jpopupmenu.getComponentAtIndex(i);

                if (comp instanceof JMenu)
                {
                    JMenu testMenu = (JMenu)comp;
                    if (testMenu.getText().equals(menudesc.getLabel()))
                    {
                        targetMenu = testMenu;
                        break;
                    }
                }
            }
        }

        // did not merged, create a new one
        if (targetMenu == null)
        {
            targetMenu = makeMenu(menudesc, bAutoMnemonic);
            jpopupmenu.add(targetMenu);
        }
        else
        {
            if (targetMenu.getItemCount() > 0)
                targetMenu.addSeparator();
        }

        for (Enumeration e = menudesc.getMenuItems(); e.hasMoreElements(); )
        {
            MenuItemDesc menuItem = (MenuItemDesc)e.nextElement();
            addMenuItemDescToJMenu(targetMenu, menuItem, bMerge, bAutoMnemonic);
        }

        // Runs after every fill, so separators added by merging or descriptors never end up at the
        // edges or doubled.
        removeDuplicatedSeparator(targetMenu);
    }
}
