/*
 * Merges menu descriptions into a Swing menu bar, removes them again, builds context popups from
 * the component hierarchy and mirrors iconed menu commands onto a toolbar. Each item gets a
 * QButtonModel holding a stack of commands: merging an existing command ID adds another command to
 * that item's model, and removal takes it out, dropping the item once none remain. Toolbar buttons
 * share the menu item's model, so enabled and selected state stay in step. Every merge or removal
 * revalidates the menu bar and rebuilds the toolbar from scratch.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.JMenuEnumeration;
import com.valvovel.img.query.client.lib.awt.MenuItemEnumeration;
import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenu;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenuItem;
import com.valvovel.img.query.client.lib.awt.WindowsCoolPopupMenu;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.util.Enumeration;

public class MainMenuManagerImpl implements ChangeListener, MainMenuManager 
{
	/**
	 * Upper bound for popupMenu's walk up the parent chain; the walk stops before reaching it.
	 */
	protected Container m_mainFramePanel;
	protected JMenuBar m_menuBar;
	protected JToolBar m_toolBar;
	protected IStatusBar m_statusBar;

	protected QueryResource m_queryResource;

	public MainMenuManagerImpl(Container mainFramePanel, JMenuBar menuBar, JToolBar toolBar, IStatusBar statusBar, QueryResource resource)
	{
		m_mainFramePanel = mainFramePanel;
		m_menuBar =  menuBar;
		m_toolBar = toolBar;
		m_statusBar = statusBar;
		
		m_queryResource = resource;
	}

	/**
	 * Each top-level entry is cast to MenuDesc, so the array must hold only menus; a menu whose
	 * text equals an entry's label is extended rather than duplicated.
	 */
	public void mergeMenuDesc(MenuItemDescArray menuDescArray)
	{
		if(menuDescArray != null){
			JMenuBar menuBar = getMenuBar();

			// The global default is restored in finally, so an exception while building menus
			// cannot leave it switched off for the rest of the application.
			boolean old = JPopupMenu.getDefaultLightWeightPopupEnabled();
			try {
				//create and add heavyweight components instead
				JPopupMenu.setDefaultLightWeightPopupEnabled(false);

				JMenuEnumeration menuEnum = JMenuEnumeration.Create(menuBar);
				
				int menuDescCount = menuDescArray.getMenuItemCount();
				for(int i=0; i<menuDescCount; ++i){
					// The search in addMenuDescToJMenuEnum advances the enumeration, so it must be
					// rewound for each entry or later labels would only be matched against menus
					// after the previous hit.
					menuEnum.reset();
					addMenuDescToJMenuEnum((MenuDesc)menuDescArray.getMenuItem(i), menuEnum, true);
				}
			}
			finally {
				JPopupMenu.setDefaultLightWeightPopupEnabled(old);
			}
			// Done after merging because menus created by the merge are appended after any
			// existing Help menu.
			moveHelpToTheEnd(menuBar);
			menuBar.invalidate();
			menuBar.validate();
			menuBar.repaint();
			updateToolBar();
		}
	}

	/**
	 * Mirrors mergeMenuDesc but creates nothing, so the lightweight popup default is left alone.
	 */
	public void removeMenuDesc(MenuItemDescArray menuDescArray)
	{
		if(menuDescArray != null){
			JMenuBar menuBar = getMenuBar();

			JMenuEnumeration menuEnum = JMenuEnumeration.Create(menuBar);
			
			int menuDescCount = menuDescArray.getMenuItemCount();
			for(int i=0; i<menuDescCount; ++i){
				menuEnum.reset();
				removeMenuDescFromJMenuEnum((MenuDesc)menuDescArray.getMenuItem(i), menuEnum);
			}
			menuBar.invalidate();
			menuBar.validate();
			menuBar.repaint();
			updateToolBar();
		}
	}
	
	/**
	 * Single popup reused by every popupMenu call, created lazily by getRecyclePopupMenu.
	 */
	protected WindowsCoolPopupMenu m_jpopupMenu;
	protected QMenuSelectAdapter m_menuSelectAdapter = new QMenuSelectAdapter();

	/**
	 * Walks from invoked up through its parents until null or the main frame panel. Each
	 * MenuSupport along the way contributes a group, innermost first, with separators between
	 * groups. For example, a MenuSupport list inside a MenuSupport panel yields the list's items,
	 * a separator, then the panel's items.
	 */
	public void popupMenu(Component invoker, Component invoked, Point pt) 
	{
		JPopupMenu jpopup = getRecyclePopupMenu();
		jpopup.removeAll();
		jpopup.setVisible(false);

		Component invokedChild = invoked;
		for(; invoked!=m_mainFramePanel && invoked!=null; invoked=invoked.getParent())
			if( invoked instanceof MenuSupport )
				jpopup = mergePopupMenu( ((MenuSupport)invoked).getSupportedPopupMenu(invokedChild, pt), jpopup);

		if( jpopup != null ){
			//translate pt to be relative to the invoker
			if( invoker != invokedChild )
				pt = SwingUtilities.convertPoint(invokedChild, pt.x, pt.y, invoker);
			// pt is in invokedChild's coordinates, because that is the component the MenuSupport
			// contributors were given.
			jpopup.show(invoker, pt.x, pt.y);
		}
	}

	protected JMenuBar getMenuBar()
	{
		return m_menuBar;
	}

	/**
	 * Forces a heavyweight popup for this menu regardless of the global default set in
	 * mergeMenuDesc.
	 */
	protected WindowsCoolPopupMenu getRecyclePopupMenu()
	{
		if(m_jpopupMenu == null){
			m_jpopupMenu = new WindowsCoolPopupMenu();
			m_jpopupMenu.setLightWeightPopupEnabled(false);
		}
		return m_jpopupMenu;
	}

	/**
	 * The separator is only added when the popup already has content, so the first group never
	 * starts with one. Nested menus are built with merging off, so each becomes a new submenu.
	 * Entries without a command become separators. A null description leaves the popup unchanged.
	 */
	protected JPopupMenu mergePopupMenu(MenuItemDescArray menuDesc, JPopupMenu jpopupMenu)
	{
		Debug.ASSERT(jpopupMenu != null);
		if (menuDesc != null){
			if( jpopupMenu.getComponentCount() > 0 )
				jpopupMenu.addSeparator();

			JMenuEnumeration menuEnum = JMenuEnumeration.Create(jpopupMenu);

			for(Enumeration enumration=menuDesc.getMenuItems(); enumration.hasMoreElements();){
				MenuItemDesc menuItem = (MenuItemDesc)enumration.nextElement();

				if( menuItem instanceof MenuDesc ){
					menuEnum.reset();
					addMenuDescToJMenuEnum((MenuDesc)menuItem, menuEnum, false);
					continue;
				}

				Command command = menuItem.getCommand();
				if( command != null ){
					// Popup items are never matched by ID, so each gets a fresh model holding just
					// this command.
					JMenuItem jmenuItem = makeMenuItem(menuItem);
					jpopupMenu.add(jmenuItem);
          		((QButtonModel)((AbstractButton)jmenuItem).getModel()).addCommand(command);
				}
				else{
					jpopupMenu.addSeparator();
				}
			}

			return jpopupMenu;
		}
		else
			return jpopupMenu;
	}

	/**
	 * With bMerge, scans the enumeration from its current position for a menu whose text equals
	 * the label. Matching is by visible label, not ID. If nothing matches, or merging is off, a
	 * new menu is created and added through the enumeration. Child entries are added recursively,
	 * then separator runs are collapsed.
	 */
	protected void addMenuDescToJMenuEnum(MenuDesc subMenuDesc, JMenuEnumeration menuEnum, boolean bMerge)
	{
		JMenu jMenu = null;
		
		if( bMerge ){
			while( menuEnum.hasMoreMenus() ){
				JMenu subMenu = menuEnum.nextMenu();
				if( subMenu.getText().equals(subMenuDesc.getLabel()) ){
					jMenu = subMenu;
					break;
				}
			}
		}

		// A separator marks off the merged group from existing items. If the group starts with its
		// own separator, the doubled pair is collapsed below.
		if (jMenu == null){
			jMenu = makeMenu(subMenuDesc);
			menuEnum.add(jMenu);
		}
		else 
		{
			//when merging, add separator 
			if( jMenu.getItemCount() > 0 )
				jMenu.addSeparator(); //we'll remove duplicated ones later
		}

		
		for(Enumeration enumration=subMenuDesc.getMenuItems(); enumration.hasMoreElements();)
			addMenuItemDescToJMenu(jMenu, (MenuItemDesc)enumration.nextElement(), bMerge);

		//check and remove duplicated separators
		removeDuplicatedSeparator(jMenu);
	}

	/**
	 * Entries without a command are skipped here. Separators left over at the end or doubled up
	 * are cleaned by removeDuplicatedSeparator.
	 */
	void removeMenuDescFromJMenuEnum(MenuDesc subMenuDesc, JMenuEnumeration menuEnum)
	{
		JMenu jMenu = null;
		
		//locate the jMenu
		while( menuEnum.hasMoreMenus() ){
			JMenu subMenu = menuEnum.nextMenu();
			if( subMenu.getText().equals(subMenuDesc.getLabel()) ){
				jMenu = subMenu;
				break;
			}
		}

		if (jMenu != null){
			for(Enumeration enumration=subMenuDesc.getMenuItems(); enumration.hasMoreElements();)
				removeMenuItemDescFromJMenu(jMenu, (MenuItemDesc)enumration.nextElement());
	
			//check and remove duplicated separators
			removeDuplicatedSeparator(jMenu);
	
			// Example: a menu holding only a merged group's item and a separator loses the item.
			// The now-trailing separator is then removed, the count drops to 0, and the menu
			// itself goes.
			if( jMenu.getMenuComponentCount() == 0 )
				menuEnum.remove(jMenu);
		}
	}

	protected void addMenuItemDescToJMenu(JMenu jMenu, MenuItemDesc menuItem, boolean bMerge)
	{
		//submenu
		if( menuItem instanceof MenuDesc ){
			addMenuDescToJMenuEnum((MenuDesc)menuItem, JMenuEnumeration.Create(jMenu), bMerge);
			return;
		}
	
		//menuitem
		Command command = menuItem.getCommand();
		if( command != null ){
	 		JMenuItem jmenuItem = null;

		 	//menuitem
 			String commandID = command.getID();

			// AbstractButton.getActionCommand reads the model's action command, which QButtonModel
			// sets to its first command's ID. A repeated ID therefore stacks onto the existing
			// item instead of adding a second one.
			if (bMerge){
				//locate menu item by ID
		 		MenuItemEnumeration miEnum = new MenuItemEnumeration(jMenu);
		 		while( miEnum.hasMoreMenuItems() ){
		 			JMenuItem mi = miEnum.nextMenuItem();
					if(commandID.equals(mi.getActionCommand())){
						jmenuItem = mi;
						break;
					}
		 		}
			}

			// Whether new or found, the item gets the command added. QButtonModel performs the
			// most recently added command.
			if( jmenuItem == null ){
				jmenuItem = makeMenuItem(menuItem);
				jMenu.add(jmenuItem);
			}

			//set the command
    		((QButtonModel)((AbstractButton)jmenuItem).getModel()).addCommand(command);
		}
		else{
			// Separators are never matched when merging; extra ones are collapsed afterwards by
			// the caller.
			jMenu.addSeparator();
		}
	}

	//remove menu item
	protected void removeMenuItemDescFromJMenu(JMenu jMenu, MenuItemDesc menuItem)
	{
		//submenu
		if( menuItem instanceof MenuDesc ){
			removeMenuDescFromJMenuEnum((MenuDesc)menuItem, JMenuEnumeration.Create(jMenu));
			return;
		}
	
		//menuitem
		Command command = menuItem.getCommand();
		if( command != null ){
	 		JMenuItem jmenuItem = null;

		 	//menuitem
 			String commandID = command.getID();

			//locate menu item by ID
	 		MenuItemEnumeration miEnum = new MenuItemEnumeration(jMenu);
	 		while( miEnum.hasMoreMenuItems() ){
	 			JMenuItem mi = miEnum.nextMenuItem();
				if(commandID.equals(mi.getActionCommand())){
					jmenuItem = mi;
					break;
				}
	 		}

			if( jmenuItem != null ){
				//remove the command
	    		QButtonModel qbuttonModel = (QButtonModel)((AbstractButton)jmenuItem).getModel();
	    		qbuttonModel.removeCommand(command);
	    		// The item stays while other merges still hold commands on it. For example,
	    		// merging the same ID twice gives a count of 2, so the first removal leaves 1 and
	    		// keeps the item.
	    		if( qbuttonModel.getCommandCount() == 0 )
	    			jMenu.remove(jmenuItem);
			}
		}
	}

	/**
	 * Scans from last to first. bSeparator starts true, so trailing separators are dropped, as is
	 * any separator that directly precedes another. Separators at the start survive. Example: [A,
	 * Sep, Sep, B, Sep] becomes [A, Sep, B]. Removing by index while counting down leaves the
	 * indices still to be visited unchanged.
	 */
	protected void removeDuplicatedSeparator(JMenu jMenu)
	{
		boolean bSeparator = true;
		int countComponents = jMenu.getMenuComponentCount();
		
		for (int i=countComponents; i>0; i--){
			Component menuComponent = jMenu.getMenuComponent(i-1);
			if( menuComponent instanceof JSeparator ){
				if( bSeparator )
					jMenu.remove(i-1);
				else
					bSeparator = true;
			}
			else{
				bSeparator = false;
			}
		}
	}

		
	/**
	 * The ID becomes the action command that moveHelpToTheEnd checks; the label is the text that
	 * merging matches on.
	 */
	protected JMenu makeMenu(MenuDesc menuDesc)
	{
		WindowsCoolMenu menu = new WindowsCoolMenu();
        menu.setActionCommand(menuDesc.getID());
		menu.setText(menuDesc.getLabel());
       menu.setMnemonic(menuDesc.getMnemonic());
		menu.addMenuListener( m_menuSelectAdapter );

		return menu;
	}

	/**
	 * Dereferences the command, so callers must pass a description with a non-null command. The
	 * model starts empty; callers add the command afterwards, which sets the action command used
	 * for ID matching.
	 */
	protected JMenuItem makeMenuItem(MenuItemDesc menuItemDesc)
	{
		WindowsCoolMenuItem menuItem = new WindowsCoolMenuItem();
		Command command = menuItemDesc.getCommand();
		Icon menuIcon = command.getIcon();

		menuItem.setText(command.getLabel());
		menuItem.setModel(new QButtonModel());

		//listen to button model changed event, so we can update state
		menuItem.addChangeListener(this);

		if( command.getShortCutKey() != null){
			menuItem.setAccelerator(command.getShortCutKey());
		}
		
		if( menuIcon != null){
			menuItem.setIcon(menuIcon);
			menuItem.setDisabledIcon(command.getDisabledIcon());
		}
		return menuItem;
	}
	
	/**
	 * Only items whose current command has an icon get a button. Each button shares its item's
	 * model.
	 */
	public void updateToolBar()
	{
		m_toolBar.removeAll();
		
		//for each button command, create a toolbar button
		JMenuEnumeration menuEnum = JMenuEnumeration.Create(getMenuBar());
		boolean addSeparator = false;
		while( menuEnum.hasMoreMenus() ){
	 		JMenu jmenu = menuEnum.nextMenu();
	 		// Arms a separator once earlier menus produced buttons. The separator is only placed
	 		// just before this menu's first iconed button, so menus without icons add neither a
	 		// group nor a stray separator.
	 		if( m_toolBar.getComponentCount() > 0 )
	 			addSeparator = true;

			MenuItemEnumeration menuItemEnum = new MenuItemEnumeration(jmenu);
			while(menuItemEnum.hasMoreMenuItems()){
				AbstractButton button = (AbstractButton)menuItemEnum.nextMenuItem();
				if(button.getModel() instanceof QButtonModel){
					QButtonModel qbuttonModel = (QButtonModel)button.getModel();
					Command command = qbuttonModel.getCommand();
					if(command.getIcon() != null){
						if(addSeparator){
							m_toolBar.addSeparator();
							addSeparator = false;
						}
						addToolBarButton(qbuttonModel, command.getIcon(), command.getDisabledIcon(), command.getShortDesc());
					}
				}
			}
		}

		//layout
		m_toolBar.validate();
		m_toolBar.invalidate();
		m_toolBar.repaint();
	}

	/**
	 * Sharing the menu item's model means clicking the button runs QButtonModel's
	 * fireActionPerformed, which performs the command. It also means enabled and selected changes
	 * show on both the item and the button.
	 */
	protected void addToolBarButton(QButtonModel qbuttonModel, Icon icon, Icon disabledIcon, String toolTip)
	{
		//create a button, use the specified button model
		WindowsCoolBarButton toolButton =  new WindowsCoolBarButton();
		toolButton.setIcon(icon);
		toolButton.setDisabledIcon(disabledIcon);
		toolButton.setToolTipText(toolTip);

		//in order to simulate menuitem
		toolButton.setModel(qbuttonModel);

		//listen to button model changed event, so we can update state and display status
		toolButton.addChangeListener(this);

		m_toolBar.add(toolButton);
	}

	/** 
	 * This method is called whenever the button state is changed. 
	 * The states include 1) enabled, 2) selected, and 3) armed.
	 */
	public void stateChanged(ChangeEvent e) 
	{
		// Only components made by makeMenuItem and addToolBarButton register this listener, and
		// both carry a QButtonModel, so the casts hold.
		AbstractButton button = (AbstractButton)e.getSource();
		QButtonModel bmodel = (QButtonModel)button.getModel();

		// Armed covers a highlighted menu item and rollover a hovered toolbar button; both show
		// the newest command's long description.
		if(bmodel.isArmed() || bmodel.isRollover()){
			Command command = bmodel.getCommand();
			//update status bar
			if( command != null ) m_statusBar.showText( command.getLongDesc() );
		}
	}
	
	/**
	 * Only the first top-level menu with the action command "Menu.Help" is moved. Removing it and
	 * adding it again puts it last.
	 */
	protected void moveHelpToTheEnd(JMenuBar bar){
		int count = bar.getMenuCount();
		int pos = 0;
		
		boolean found = false;
		for (int i = 0; i < count; i++){
			JMenu jmenu = bar.getMenu(i);
			String ac = jmenu.getActionCommand();
			if (ac.equals("Menu.Help")){
				pos = i;
				found = true;
				break;
			}
		}

		if (found){
			JMenu menu = bar.getMenu(pos);
			bar.remove(pos);
			bar.add(menu);
		}
	}
}
