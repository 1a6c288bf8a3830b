package com.valvovel.img.query.client.linking.dnd;

import java.awt.Component;

/**
* Provides TargetOrientedDropTarget finding.
* If the finded drop object is TargetOrientedDropTarget canAcceptSource method 
* of the object is invoked to determine that the drop can be done    
*/
public class TargetOrientedDropTargetProvider extends DefaultDropTargetProvider {
  /**
   * TargetOrientedDropTargetProvider constructor
   * 
   * @param containerComponent
   *            Component
   * @param excludeComponent
   *            Component
   */
  public TargetOrientedDropTargetProvider(Component containerComponent,
      Component excludeComponent) {
    super(containerComponent, excludeComponent);
  }

  /**
   * TargetOrientedDropTargetProvider constructor
   * 
   * @param containerComponent
   *            Component
   * @param excludeComponent
   *            Component
   * @param autoScrollHelper
   *            int
   */
  public TargetOrientedDropTargetProvider(Component containerComponent,
      Component excludeComponent, int autoScrollHelper) {
    super(containerComponent, excludeComponent, autoScrollHelper);
  }

  /**
   * Testing if the result a TargetOrientedDropTarget. In that case the 
   * calls canAcceptSource method of the target object. 
   * 
   * @param source
   *            DragSource
   * @param dragData
   *            FindDropTargetData
   * @param result
   *            Object
   * @return boolean
   */
  public boolean canBeDropTarget(DragSource source,
      FindDropTargetData dragData, Object result) {
    // Only target-oriented targets can be drop targets here, and each must also accept the source.
    // Any other DropTarget is rejected.
    if (super.canBeDropTarget(source, dragData, result)
        && result instanceof TargetOrientedDropTarget) {
      TargetOrientedDropTarget target = (TargetOrientedDropTarget)result;
      if (target.canAcceptSource(source, dragData))
        return true;
    }
    return false;
  }
}
