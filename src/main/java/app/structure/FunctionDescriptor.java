/*
 * Describes a function as a JavaType with its JVM name, signature text, owning classifier and
 * suspend flag; getValueParameters returns a raw ArrayList with unchecked elements.
 */
package app.structure;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * 函数规范-在父接口上多了：String,JavaClassifier,boolean,ArrayList
 */
public interface FunctionDescriptor extends JavaType {
    public String getJvmName();
    public String getSignature();
    public JavaClassifier getOwner();
    public boolean isSuspend();
    public ArrayList getValueParameters();
}
