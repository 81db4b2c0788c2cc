package app.base;

/**
 * Marker for the models of the contracts; BaseActivity creates the model from its second type
 * argument.
 */
public interface BaseModel {
}
