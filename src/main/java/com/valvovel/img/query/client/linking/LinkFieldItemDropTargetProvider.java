/*
 * Adds nothing to DropTargetProvider; it only gives that contract this name.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.linking.dnd.DropTargetProvider;

public interface LinkFieldItemDropTargetProvider extends DropTargetProvider {
}
