/*
 * Declares the model operations DropTree delegates to: checking and accepting a dropped
 * Transferable at a target path, building a Transferable, and removing or moving dragged nodes.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import java.awt.datatransfer.Transferable;

public interface DropTreeModel 
	extends TreeModel {

	boolean canAcceptTransferable(TreePath targetPath, Transferable transfer);
	boolean acceptTransferable(TreePath targetPath, Transferable transfer);

	Transferable createTransferable(TreePath[] aryPaths);

	boolean removeNodes(TreePath[] aryPaths);
	boolean moveNodes(TreePath targetPath, TreePath[] aryPaths);

}
