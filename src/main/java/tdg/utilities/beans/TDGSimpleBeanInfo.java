package tdg.utilities.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

import com.valvovel.img.holostools.util.ImageLoader;

/**
 * A BeanInfo built from a subclass' list of TDGSimplePropertyDescriptors, its bean class, its
 * icon files and its description. A listed property whose methods the bean lacks is left out.
 */
public abstract class TDGSimpleBeanInfo extends SimpleBeanInfo
{
  public abstract TDGSimplePropertyDescriptor[] getPropertyDescriptionInits();

  public abstract Class getBeanClass();

  public abstract String getIcon16FileName();

  public abstract String getIcon32FileName();

  public abstract String getBeanDescription();

  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor bd = new BeanDescriptor(getBeanClass());
    bd.setShortDescription(getBeanDescription());
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    TDGSimplePropertyDescriptor[] inits = getPropertyDescriptionInits();
    Vector v = new Vector();
    for (int i = 0; i < inits.length; i++)
    {
      TDGSimplePropertyDescriptor d = inits[i];
      try
      {
        PropertyDescriptor pd = new PropertyDescriptor(d.getName(), getBeanClass(), d.getGetter(), d.getSetter());
        pd.setBound(d.isBound());
        if (d.getEditorClass() != null)
          pd.setPropertyEditorClass(d.getEditorClass());
        v.addElement(pd);
      }
      catch (IntrospectionException e)
      {
        // the bean has no such pair of methods
      }
    }
    PropertyDescriptor[] result = new PropertyDescriptor[v.size()];
    v.copyInto(result);
    return result;
  }

  public Image getIcon(int kind)
  {
    String file = (kind == ICON_COLOR_16x16 || kind == ICON_MONO_16x16) ? getIcon16FileName() : getIcon32FileName();
    return file == null ? null : ImageLoader.loadImage(getBeanClass(), file);
  }
}
