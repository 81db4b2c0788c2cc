package com.welrarex.middlewareInterface.bean;

/**
 * The product class can match the recognized product.
 *
 */
public class Product {
    /**
     * The flag to control whether recognition be continued after matched success.
     */
    private boolean completed;
    /**
     * the product name
     */
    protected final String name;
    /**
     * The product sku
     */
    protected final String sku;

    /**
     * Create a default Product instance
     * @param sku the sku of the product
     * @param name the displayed name of the product.
     */
    public Product(String sku, String name){
        this.sku= sku;
        this.name=name;
    }

    /**
     * get the product name
     * @return the product name if has; otherwise returns <code>null</code>.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get the product sku.
     * @return The product SKU
     * @see #sku
     */
    public final String getSku()
    {
        return sku;
    }

    /**
     * To testify whether continuous recognition is required.
     * @return The status of recognition.
     */
    public final boolean isCompleted()
    {
        return completed;
    }

    /**
     * Match the given value against the product name
     * @param value the value to match
     * @return <code>true</code> if the value equals the product name, otherwise returns <code>false</code>
     */
    public boolean match(String value)
    {
        return value.equals(name);
    }

    /**
     * Set the recognition status whether continuous recognition is required.
     * @param completed The status of recognition.
     */
    public void setCompleted(boolean completed)
    {
        this.completed=completed;
    }
}
