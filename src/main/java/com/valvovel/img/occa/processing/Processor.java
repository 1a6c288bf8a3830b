/*
 * Interface for running named calls on a processor, with a Call class that collects a public name,
 * a method name, ordered arguments and a return type. A caller gets a Call from newCall or the
 * constructor and adds arguments. It may set the return type to one of the NUMBER, STRING, OBJECT
 * or NONE constants. It then calls Call.invoke, which hands the Call to its processor's
 * invoke(Call).
 */
package com.valvovel.img.occa.processing;

import java.util.List;
import java.util.Vector;

public interface Processor {
    public static final String NUMBER = "NUMBER";
    public static final String STRING = "STRING";
    public static final String OBJECT = "OBJECT";
    public static final String NONE   = "NONE";
    
    public Processor.Call newCall(String publicName, String methodName);
    public Processor.Call newCall(String publicName);
    public Object invoke(Processor.Call call);
    public Object invoke(String objectName, String objectProperty, String targetMethod, String methodArg);
    public void close();
    
    public static class Call {
        private Processor processor;
        private String    publicName;
        private String    method;
        /**
         * Arguments keep the order they were added in; numeric ones are boxed as Double.
         */
        private List      args = new Vector();
        private String    returnType;
        
        public Call(Processor p, String publicName, String methodName) {
            processor = p;
            this.publicName = publicName;
            this.method = methodName;
            // Return type is NONE until setReturnType is called.
            returnType = NONE;
        }
        
        public void addNumber(double number) {
            addArgument(new Double(number));
        }
        
        public void addObject(Object string) {
            args.add(string);
        }
        
        public void addArgument(double number) {
            addArgument(new Double(number));
        }
        
        public void addArgument(Object argument) {
            args.add(argument);
        }
        
        public List getArguments() {
            // Returns the live list, so changes made by the caller affect the call.
            return args;
        }
        
        public String getMethod() {
            return method;
        }
        
        public String getPublicName() {
            return publicName;
        }
        
        public String getReturnType() {
            return returnType;
        }
        
        public Object invoke() {
            return processor.invoke(this);
        }
        
        public void setReturnType(String type) {
            returnType = type;
        }
    }
}
