/*
 * Marker interface with no methods; IModifiedBlock extends it.
 */
package bogdan.deceased_expansion.access;

public interface IInteractable {

}
