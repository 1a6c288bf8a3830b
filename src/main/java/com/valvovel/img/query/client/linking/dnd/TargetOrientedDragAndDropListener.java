package com.valvovel.img.query.client.linking.dnd;

/**
* Implementation of DragAndDropListener that handle TargetOrientedDropTarget 
* objects.  
* Depending of boolean variable associate with event data (DroppedEvent
* object) the method processDropped, sometimes targetAcceptSource method is invoked.
* The last method is supposed to be overridden for implementation of custom 
* tracking logic.     
*/

public class TargetOrientedDragAndDropListener implements DragAndDropListener {

  /**
   * DragAndDropListener interface implementation
   * 
   * @param dragData
   *            DroppedEvent
   */
  public void processDropped(DroppedEvent dragData) {
    DropTarget target = dragData.m_target;
    // The target is notified only when the drop was accepted and the target is target-oriented.
    // Everything else is ignored.
    if (dragData.m_accept && target != null
        && target instanceof TargetOrientedDropTarget)
      targetAcceptSource((TargetOrientedDropTarget)target, dragData.m_source,
          dragData);
  }

  /**
   * Do a notification for the target object that is ready to accept the source
   * object. The method is supposed to be overried if the target object implements 
   * some sort of trackiing or it/target can be realised at the another window.
   * 
   * @param target
   *            TargetOrientedDropTarget
   * @param source
   *            DragSource
   * @param event
   *            DroppedEvent
   * @return boolean "true" means that acceptSource target object method was 
   * call and it returns true result.                   
   */
  public boolean targetAcceptSource(TargetOrientedDropTarget target, DragSource source,
      DroppedEvent event) {
    // Subclasses can override this hook. The result is ignored by processDropped.
    return target.acceptSource(source, event);
  }
}
