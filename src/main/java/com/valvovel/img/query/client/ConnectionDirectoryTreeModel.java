package com.valvovel.img.query.client;

import com.valvovel.img.query.client.ui.DbTableNode;
import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeModel;

import java.util.Vector;

/**
 * ConnectionDirectoryTreeModel is a tree model responsible to provide data
 * for DirectoryTree and ConnectionTree.
 * <br>The model gives access to an IConnectionDirectory which contains
 * information about the directory, such as folders, reports, connections
 * and cube views.
 */
public interface ConnectionDirectoryTreeModel
	extends TreeModel, TreeExpansionListener
{
	// Types constants used to create nodes.
	public static final int FOLDERS = 1; 
	/**
	 * Type constants are single bits so they can be OR-ed together.
	 */
	public static final int REPORTS = 2; 
	public static final int CONNECTIONS = 4; 
	public static final int CUBEVIEWS = 8; 
	public static final int CUBES = 16; 
	/**
	 * REPORTS | CUBEVIEWS, that is 2 + 8.
	 */
	public static final int REPORTS_AND_CUBEVIEWS = 10;
	/**
	 * CONNECTIONS | CUBES, that is 4 + 16.
	 */
	public static final int CONNECTIONS_AND_CUBES = 20;
	/**
	 * Bit 16, well clear of the item type bits, so it can be combined with them.
	 */
	public static final int FAVORITE_CONNECTIONS = 0x10000;

   /**
    * Gets the complete item properties corresponding to a item ID.
    * @param item IDirectoryItem object to identify a report/cubeview or folder
    * @param prop DirectoryItemPropertyID[] item ID
    * @return Vector properties
    */
   public Vector getItemProperties(IDirectoryItem item, DirectoryItemPropertyID[] prop)
		throws QueryDocumentException;
   
   /**
    * Fetches the table fields for the given table nodes.
    * @param nodes DbTableNode[] the table nodes whose fields are fetched
    * @return boolean result of the fetch
    */
	public boolean fetchTableFields(DbTableNode nodes[]);
		
   /**
    * Gets the IConnectionDirectory which stores directory items information,
    * connections are also included.
    * @return IConnectionDirectory object
    */
	public IConnectionDirectory getIConnectionDirectory();

   /**
    * Frees the IConnectionDirectory from the ConnectionDirectoryTreeModel.
    */
	public void freeConnectionDirectory();
}
