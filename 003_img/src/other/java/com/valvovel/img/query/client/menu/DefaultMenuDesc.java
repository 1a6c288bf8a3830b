package com.valvovel.img.query.client.menu;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandLabel;

/**
 * Default menu description.
 *
 *
 * @see com.valvovel.img.query.client.menu.DefaultMenuItemDesc
 */
public class DefaultMenuDesc
	extends
		DefaultMenuItemDescArray
	implements
		MenuDesc
{
	String			m_sID;
	CommandLabel	m_cmdLabel;

	// Constructors
	//

	/**
	 * Constructor.
	 * @param sID Menu id.
	 */
	public DefaultMenuDesc( String sID )
	{
		// A null resource is passed on to CommandLabel, which then resolves the label from the id
		// alone.
		this( (QueryResource)null, sID );
	}

	/**
	 * Constructor.
	 * @param queryResource Query resource to use.
	 * @param sID Menu id.
	 */
	public DefaultMenuDesc( QueryResource queryResource, String sID )
	{
		super();
		// The id is stored before the label is built because the label is looked up by this id.
		m_sID = sID;
		// get the label from the resource based on m_sID
		m_cmdLabel = new CommandLabel( m_sID, queryResource );
	}

	// Implement MenuDesc interface
	//

	public String			getLabel() { return m_cmdLabel.getLabel(); }
	public int				getMnemonic() { return m_cmdLabel.getMnemonic(); }
	/**
	 * A menu never carries a command of its own, so code that tests getCommand() for null treats a
	 * menu and a separator alike unless it checks for MenuDesc first.
	 */
	public Command		getCommand() { return null; }

	// Implement MenuItemDesc interface
	//

	public String getID() { return m_sID; }
}
