package app.structure;

import app.structure.l_2;

/**
 * 拥有名称的类
 */
public interface Named extends l_2 {
    /**
     * This has the same signature as NamedDescriptor.getName(), but this interface is unrelated to
     * it.
     */
    public lf.e_2 getName();
}
