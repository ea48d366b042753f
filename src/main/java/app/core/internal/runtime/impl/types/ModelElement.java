package app.core.internal.runtime.impl.types;

/**
 * The marker that app.model.base.BaseModel extends; it declares no members.
 */
public interface ModelElement {
}
