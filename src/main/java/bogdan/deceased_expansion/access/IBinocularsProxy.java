/*
 * Interface pairing start and stop calls for binocular use.
 */
package bogdan.deceased_expansion.access;

public interface IBinocularsProxy {

	void dead$stopUsingBinoculars();

	void dead$startUsingBinoculars();
}
