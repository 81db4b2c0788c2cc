package app.structure;

import java.util.ArrayList;

import app.structure.i_2;
import app.structure.w_2;

/**
 * 函数规范-在父接口上多了：String,i_2,boolean,ArrayList
 */
public interface FunctionDescriptor extends w_2 {
    public String getJvmName();
    public String getSignature();
    public i_2 getOwner();
    public boolean isSuspend();
    /**
     * This is a raw ArrayList, so the parameter element type is not fixed here.
     */
    public ArrayList getValueParameters();
}
