// Stand-in for Carry On's CarryOnData: only what the mod calls.
package tschipp.carryon.common.carry;

public class CarryOnData {
}
