/*
 * Declares an empty class with no fields or methods.
 */
package bogdan.deceased_expansion;

public class DeceasedServerConfig {

}
