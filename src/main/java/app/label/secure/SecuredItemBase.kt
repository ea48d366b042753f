package app.label.secure

/**
 * Declares no members, so implementing it adds no contract.
 */
interface SecuredItemBase
