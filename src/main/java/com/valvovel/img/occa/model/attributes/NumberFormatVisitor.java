/*
 * Copies number-format attributes onto the HolosNumberFormat given at construction, choosing the
 * action from each attribute's type string. String attributes toggle flags or set text, byte
 * attributes set digit counts and characters, and short attributes set a fixed fraction length;
 * names that are not recognised are ignored. Each visit changes hnf at once, so the order in which
 * attributes are visited decides which setting wins when two touch the fraction digits.
 */
package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.holostools.util.HolosNumberFormat;

//Applies number format attributes to a HolosNumberFormat
public class NumberFormatVisitor extends AttributeVisitor {
    
    private HolosNumberFormat hnf;
    
    public NumberFormatVisitor(HolosNumberFormat hnf)
    {
        this.hnf = hnf;
    }
    
    public void visitStringAttribute(StringAttribute stringATT)
    {        
        String aName = stringATT.getTypeString();
        // bool is the inverse of isNO(), and it is the value passed to each flag setter below.
        boolean bool = !stringATT.isNO();
        if (aName.equals("MINUS")) {
            hnf.setMinus(bool);
        }
        else if (aName.equals("PLUS")){
            hnf.setPlus(bool);
        }
        else if (aName.equals("PERCENT")){
            hnf.setPercent(bool);
        }
        else if (aName.equals("MONEY")) {
            System.out.println("TO DO: money");
        }
        else if (aName.equals("EFORMAT")) {
            hnf.setEformat(bool);
        }
        else if (aName.equals("BRACKET")) {
            hnf.setBrackets(bool);
        }
        else if (aName.equals("BRIEF")) {
            hnf.setBrief(bool);
        }
        else if (aName.equals("REPLACE")) {
            hnf.setReplace(stringATT.getValue());
        }
        else if (aName.equals("PREFIX")) {
            hnf.setPrefix(stringATT.getValue());
        }
        else if (aName.equals("POSTFIX")) {
            hnf.setPostfix(stringATT.getValue());
        }
        
        //I am overloading FIXED and FIXEDLENGTH to be NO FIXED.  Very nasty but
        //it is probably acceptable to just set some huge number for FIXED which has
        //no value.
        if (!bool && (aName.equals("FIXED") || aName.equals("FIXEDLENGTH"))) {
            hnf.setMaxFracDigits(10);
            hnf.setMinFracDigits(0);
        }        
    }
    
    public void visitByteAttribute(ByteAttribute byteATT)
    {
        String aName = byteATT.getTypeString();
        boolean bool = !byteATT.isNO();
        
        // Only the positive form applies values. For RADIX and TRIPLEX the byte is cast to a char,
        // so 44 would set a comma.
        if (bool) {
            if (aName.equals("SCALE")) {
                //SCALE is ignored
            }
            else if (aName.equals("FIXED")) {
                hnf.setMinFracDigits(byteATT.getValue());
                hnf.setMaxFracDigits(byteATT.getValue());
            }
            else if (aName.equals("RADIX")) {
                hnf.setRadix((char)byteATT.getValue());
            }
            else if (aName.equals("RADIXPOSN")) {
                hnf.setRadixPosn(byteATT.getValue());
            }
            else if (aName.equals("TRIPLEX")) {
                hnf.setTriplexChar((char)byteATT.getValue());
            }
        }
        else {  //no
            // For the NO form the first three characters of the type string are dropped before
            // matching; a type string shorter than three characters throws
            // StringIndexOutOfBoundsException.
            String name = aName.substring(3);
            if (name.equals("TRIPLEX")) {
                hnf.setTriplex(false);
            }
            else if (name.equals("RADIXPOSN")) {
                hnf.setRadix('.');
                hnf.setRadixPosn(0);
            }
        }
    }
    
    public void visitShortAttribute(ShortAttribute shortATT)
    {
        // Sets both minimum and maximum fraction digits to the short value, as FIXED does for a
        // byte; the off flag is not checked here.
        if (shortATT.getTypeString().equals("FIXEDLENGTH")) {
            hnf.setMinFracDigits(shortATT.getValue());
            hnf.setMaxFracDigits(shortATT.getValue());
         }
    }
   
}
