/*
 * Declares a member-free interface, so its implementors gain only ModelElement's contract.
 */
package app.model.base;

import app.core.internal.runtime.impl.types.ModelElement;

public interface BaseModel extends ModelElement {
}
