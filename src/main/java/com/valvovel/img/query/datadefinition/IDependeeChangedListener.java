/*
 * Callback for objects that must react when something they depend on changes, receiving a change
 * event.
 */
package com.valvovel.img.query.datadefinition;

public interface IDependeeChangedListener {

    void dependeeChanged(CDataChangeEvent e);

}
