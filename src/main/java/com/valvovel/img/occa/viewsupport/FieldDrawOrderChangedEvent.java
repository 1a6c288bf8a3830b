package com.valvovel.img.occa.viewsupport;

/**
 * The event broadcasted by a FieldDrawOrder when its order changes. Listeners
 * will need to use getSource() to extract the FieldDrawOrder that changed. 
 *
 * @see FieldDrawOrder
 * @see FieldDrawOrderListener
 */
public class FieldDrawOrderChangedEvent {
    
    public static final int ORDER = 1;
    public static final int TYPE = 2;
    
    private Object source;
    private int type;

    /**
     * create a FieldDrawOrderChangedEvent of type ORDER. The source of this
     * event should be a FieldDrawOrder.
     */
    public FieldDrawOrderChangedEvent(Object source) {
        this.source = source;
        this.type = ORDER;
    }
    
    public FieldDrawOrderChangedEvent(Object source, int type) {
	this.source = source;
	// This constructor ignores its type argument and always stores TYPE.
	this.type = TYPE;
    }

    /**
     * get the FieldDrawOrder causing this change
     */
    public Object getSource() {
        return source;
    }
    
    public int getType () {
	return type;
    }
}
