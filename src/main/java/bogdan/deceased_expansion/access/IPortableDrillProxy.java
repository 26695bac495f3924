/*
 * Exposes two boolean queries: client ctrl state and enchantability.
 */
package bogdan.deceased_expansion.access;

public interface IPortableDrillProxy {

	boolean dead$isClientCtrlDown();

	boolean dead$isEnchantable();

}
