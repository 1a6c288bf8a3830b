package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.command.DefaultCommand;

/**
 * Default abstraction of menu item description.
 *
 *
 * @see com.valvovel.img.query.client.menu.DefaultMenuDesc
 */
public
class DefaultMenuItemDesc
	implements
		MenuItemDesc
{
	// Instance variable.
	//

	/**
	 * @associates DefaultCommand 
	 */
	Command						m_command;

	// Static values.
	//
	
	public static DefaultMenuItemDesc SeparatorDesc = new DefaultMenuItemDesc();


	// Constructors.
	//

	/**
	 * Constructor.
	 * Builds a separator, which has no command.
	 */
	public DefaultMenuItemDesc()
	{
		// The null command makes this item a separator; getID() on it throws, because it
		// dereferences the command.
		this( (Command)null );
	}

	/**
	 * Constructor.
	 * @param queryResource Query resource to use.
	 * @param id ID of this menu item description.
	 * @param type Type of menu item.
	 */
	public DefaultMenuItemDesc( QueryResource queryResource, String id, Class type )
	{
		// The DefaultCommand is built here, so each item made through these constructors owns a
		// fresh command.
		this( new DefaultCommand( queryResource, id, type ) );
	}

	/**
	 * Constructor.
	 * @param queryResource Query resource to use.
	 * @param id ID of this menu item description.
	 * @param type Type of menu item.
	 * @param state Initial state of the corresponding command.
	 */
	public DefaultMenuItemDesc( QueryResource queryResource, String id, Class type, CommandState state )
	{
		this( new DefaultCommand( queryResource, id, type, state ) );
	}

	/**
	 * Constructor.
	 * @param id ID of this menu item description.
	 * @param type Type of menu item.
	 */
	public DefaultMenuItemDesc( String id, Class type )
	{
		this( (QueryResource)null, id, type );
	}

	/**
	 * Constructor.
	 * @param id ID of this menu item description.
	 * @param type Type of menu item.
	 * @param state Initial state of the corresponding command.
	 */
	public DefaultMenuItemDesc( String id, Class type, CommandState state )
	{
		this( (QueryResource)null, id, type, state );
	}

	/**
	 * Constructor.
	 * @param command Command.
	 */
	public DefaultMenuItemDesc( Command command )
	{
		super();
		m_command = command;
	}

	// Implement MenuItemDesc interface
	//

	public Command	getCommand() { return m_command; }
	/**
	 * Throws for separators and for any item built with a null command.
	 */
	public String	getID() { return m_command.getID(); }
}
